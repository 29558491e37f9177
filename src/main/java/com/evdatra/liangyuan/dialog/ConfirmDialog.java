/*
 * Builds a two-button confirmation whose texts and listeners come from setters. initView reads the
 * texts once, when BaseDialog's onCreate runs, so set them before the first show. Null button
 * texts keep the layout's labels. A listener replaces the default dismiss, so a listener that
 * wants the dialog closed must call dismiss itself, as the subclasses here do.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;

/**
 * A title, a hint and two buttons. Each button calls its listener; without one it closes the dialog.
 */
public class ConfirmDialog extends BaseDialog {

    public interface OnSureListener {
        void onClickOk();
    }

    public interface CancelListener {
        void onClick();
    }

    private final String title;
    /**
     * A null hint makes tv_hint show empty text.
     */
    private String hint;
    private String okText;
    private String cancelText;
    private OnSureListener sureListener;
    private CancelListener cancelListener;

    public ConfirmDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_hint)).setText(hint);
        TextView ok = findViewById(R.id.tv_ok);
        TextView cancel = findViewById(R.id.tv_cancel);
        if (okText != null) {
            ok.setText(okText);
        }
        if (cancelText != null) {
            cancel.setText(cancelText);
        }
        // Listeners are read at click time, so one set after showing still takes effect, unlike
        // the texts.
        ok.setOnClickListener(v -> {
            if (sureListener != null) {
                sureListener.onClickOk();
            } else {
                dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick();
            } else {
                dismiss();
            }
        });
    }

    public void setShowHint(String hint) {
        this.hint = hint;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Replaces any earlier listener; passing null restores the plain dismiss.
     */
    public void setOnSureListener(OnSureListener listener) {
        this.sureListener = listener;
    }

    public void setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }
}
