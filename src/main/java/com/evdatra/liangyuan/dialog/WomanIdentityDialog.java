package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Asks a host to verify that she is a real person.
 */
public class WomanIdentityDialog extends NoticeDialog {

    public WomanIdentityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("真人认证", "完成真人认证后即可接听视频", "知道了");
    }
}
