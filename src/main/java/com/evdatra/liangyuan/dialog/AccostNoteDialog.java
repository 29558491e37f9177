/*
 * Tells the user they lack coins to greet. The OK button opens TopUpMoneyActivity and closes the
 * dialog; the delete icon only closes it.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;

/**
 * Tells the user that greeting takes coins they do not have, and leads to top-up.
 */
public class AccostNoteDialog extends BaseDialog {

    public AccostNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_accost_note;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // The activity is started with the dialog's own context before the dialog is
            // dismissed.
            mContext.startActivity(new Intent(mContext, TopUpMoneyActivity.class));
            dismiss();
        });
    }
}
