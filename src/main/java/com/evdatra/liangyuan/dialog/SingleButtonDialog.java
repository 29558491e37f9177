/*
 * A BaseDialog that shows a title, an optional hint and one button that only closes it. The hint
 * and button text are plain fields read in initView, so setShowHint and setCancalText take effect
 * only if called before initView runs.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;

/**
 * A title, a hint and one button that closes the dialog.
 */
public class SingleButtonDialog extends BaseDialog {

    private final String title;
    private String hint;
    private String buttonText;

    public SingleButtonDialog(@NonNull Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_single_button;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_hint)).setText(hint);
        TextView button = findViewById(R.id.tv_ok);
        // With no button text set, the button keeps the label from the layout.
        if (buttonText != null) {
            button.setText(buttonText);
        }
        // The button does nothing but dismiss, so any follow-up must come from a dismiss listener
        // set by the caller.
        button.setOnClickListener(v -> dismiss());
    }

    public void setShowHint(String hint) {
        this.hint = hint;
    }

    public void setCancalText(String text) {
        this.buttonText = text;
    }
}
