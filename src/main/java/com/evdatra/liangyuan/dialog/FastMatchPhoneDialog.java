/*
 * A confirmation asking the user to bind a phone before a quick match. OK opens BindPhoneActivity,
 * then closes; cancel only closes.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.content.Intent;

import com.evdatra.liangyuan.ui.login.BindPhoneActivity;

/**
 * Why a quick match could not start: 为了您的账号安全，请先绑定手机号再使用速配
 */
public class FastMatchPhoneDialog extends ConfirmDialog {

    public FastMatchPhoneDialog(Context context, int callType) {
        super(context, "温馨提示");
        setShowHint("为了您的账号安全，请先绑定手机号再使用速配");
        setOkText("去绑定");
        setCancelText("取消");
        // This listener replaces the default dismiss, so it must dismiss explicitly.
        setOnSureListener(() -> {
            context.startActivity(new Intent(context, BindPhoneActivity.class));
            dismiss();
        });
    }
}
