/*
 * Shows a returning user's discount notice with fixed texts. Its button opens TopUpMoneyActivity,
 * then closes the dialog.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;

import androidx.annotation.NonNull;

/**
 * A returning user's top-up discount; its button leads to top-up.
 */
public class OldUserDiscountDialog extends NoticeDialog {

    public OldUserDiscountDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("老用户专享", "充值即享专属优惠", "去充值");
    }

    @Override
    protected void onButton(View button) {
        mContext.startActivity(new Intent(mContext, TopUpMoneyActivity.class));
        // This dismiss also calls NoticeDialog's close listener, if one was set.
        dismiss();
    }
}
