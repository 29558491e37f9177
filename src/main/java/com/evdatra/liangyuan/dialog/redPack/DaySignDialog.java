/*
 * A NoticeDialog with fixed daily sign-in texts. showDialog is a plain alias for show, so callers
 * may use either with the same effect.
 */
package com.evdatra.liangyuan.dialog.redPack;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.dialog.NoticeDialog;

/**
 * The daily sign-in.
 */
public class DaySignDialog extends NoticeDialog {

    public DaySignDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("每日签到", "每天签到领取金币", "签到");
    }

    public void showDialog() {
        show();
    }
}
