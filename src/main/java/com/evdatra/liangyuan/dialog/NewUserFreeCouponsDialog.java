/*
 * Shows a new user's coupon notice from the bean's title and content; with no onButton override,
 * its button only closes the dialog.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import com.evdatra.liangyuan.bean.guide.DialogNewCallDetailBean;

import androidx.annotation.NonNull;

/**
 * A new user's free call coupons.
 */
public class NewUserFreeCouponsDialog extends NoticeDialog {

    private final DialogNewCallDetailBean bean;

    public NewUserFreeCouponsDialog(@NonNull Context context, DialogNewCallDetailBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        // The bean is dereferenced here, when the dialog is created, so a null bean fails at show
        // time.
        showTexts(bean.getTitle(), bean.getContent(), "立即领取");
    }
}
