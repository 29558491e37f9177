/*
 * A confirmation for an empty quick-match card. OK opens TopUpMoneyActivity, then closes; cancel
 * has no listener, so it only closes.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;

import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;

/**
 * Why a quick match could not start: 您的速配卡已用完，充值后可继续速配
 */
public class FastMatchCardDialog extends ConfirmDialog {

    public FastMatchCardDialog(Context context, int callType) {
        super(context, "速配卡不足");
        setShowHint("您的速配卡已用完，充值后可继续速配");
        setOkText("去充值");
        setCancelText("取消");
        // This listener replaces the default dismiss, so it closes the dialog itself.
        setOnSureListener(() -> {
            context.startActivity(new Intent(context, TopUpMoneyActivity.class));
            dismiss();
        });
    }
}
