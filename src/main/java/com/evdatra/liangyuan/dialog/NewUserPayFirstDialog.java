/*
 * Shows a new user's first top-up offer from the bean's title and content. Its button opens
 * TopUpMoneyActivity, then closes the dialog.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;
import com.evdatra.liangyuan.bean.guide.DialogNewRechargeBean;

import androidx.annotation.NonNull;

/**
 * A new user's first top-up offer; its button leads to top-up.
 */
public class NewUserPayFirstDialog extends NoticeDialog {

    private final DialogNewRechargeBean bean;

    public NewUserPayFirstDialog(@NonNull Context context, DialogNewRechargeBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        showTexts(bean.getTitle(), bean.getContent(), "去充值");
    }

    @Override
    protected void onButton(View button) {
        // Top-up starts before dismiss, and dismiss then fires any close listener set on the
        // NoticeDialog.
        mContext.startActivity(new Intent(mContext, TopUpMoneyActivity.class));
        dismiss();
    }
}
