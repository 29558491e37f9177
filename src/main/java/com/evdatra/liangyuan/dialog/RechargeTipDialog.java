/*
 * Shows two lines of text and one button, all set by the caller through setters. initView applies
 * them once, when the dialog is created, so they must be set before the first show. Later calls do
 * not change a dialog already shown.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;

/**
 * The server's recharge guide: two lines of text and a button whose text and action the caller sets.
 */
public class RechargeTipDialog extends BaseDialog {

    private String text1;
    private String text2;
    private String buttonText;
    private View.OnClickListener buttonListener;

    public RechargeTipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_tip;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_content)).setText(text1);
        ((TextView) findViewById(R.id.tv_content2)).setText(text2);
        TextView button = findViewById(R.id.tv_ok);
        // A null button text leaves the button blank.
        button.setText(buttonText);
        // The button has no built-in dismiss; with a null listener, tapping it does nothing.
        button.setOnClickListener(buttonListener);
    }

    public void setContentText(String text) {
        this.text1 = text;
    }

    public void setContentText2(String text) {
        this.text2 = text;
    }

    /**
     * Despite its name, this sets the button's label, not a third line of content.
     */
    public void setContentText3(String text) {
        this.buttonText = text;
    }

    public void setButtonListener(View.OnClickListener listener) {
        this.buttonListener = listener;
    }
}
