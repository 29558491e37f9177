package com.evdatra.liangyuan.dialog;

import android.content.Context;

/**
 * Why a quick match could not start: 您的等级暂时不能使用速配，多和大家聊聊提升等级吧
 */
public class FastMatchLevelDialog extends ConfirmDialog {

    public FastMatchLevelDialog(Context context, int callType) {
        super(context, "温馨提示");
        setShowHint("您的等级暂时不能使用速配，多和大家聊聊提升等级吧");
        setOkText("知道了");
        setCancelText("取消");
    }
}
