package com.evdatra.liangyuan.dialog.tree;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.dialog.NoticeDialog;

/**
 * The wish tree; from says where it was opened (1: home banner).
 */
public class TreeActionDialog extends NoticeDialog {

    private int from;

    public TreeActionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("许愿树", "许下心愿，收获好运", "知道了");
    }

    public void setFrom(int from) {
        this.from = from;
    }
}
