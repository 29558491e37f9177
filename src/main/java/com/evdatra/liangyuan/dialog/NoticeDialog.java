package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;

/**
 * Base of the home screen's notices: a title, a text and one button; the close listener hears
 * every close.
 */
public abstract class NoticeDialog extends BaseDialog {

    private DialogListeners.DismissListener closeListener;

    public NoticeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notice;
    }

    /** Fills in the texts; the button runs onButton. */
    protected void showTexts(String title, String text, String button) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_hint)).setText(text);
        TextView ok = findViewById(R.id.tv_ok);
        ok.setText(button);
        ok.setOnClickListener(this::onButton);
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
    }

    /** The button closes the dialog unless a subclass does more. */
    protected void onButton(View button) {
        dismiss();
    }

    public void setCloseListener(DialogListeners.DismissListener closeListener) {
        this.closeListener = closeListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (closeListener != null) {
            closeListener.onDismiss();
        }
    }
}
