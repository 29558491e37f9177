package com.evdatra.liangyuan.dialog;

import android.content.Context;

/**
 * The server's note on why a quick match could not start.
 */
public class FastMatchNoteDialog extends ConfirmDialog {

    public FastMatchNoteDialog(Context context, int callType, String tip) {
        super(context, "温馨提示");
        setShowHint(tip);
        setOkText("知道了");
        setCancelText("取消");
    }
}
