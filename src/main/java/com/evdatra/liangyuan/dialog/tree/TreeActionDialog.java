package com.evdatra.liangyuan.dialog.tree;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.dialog.NoticeDialog;

/**
 * The wish tree; from says where it was opened (1: home banner).
 */
public class TreeActionDialog extends NoticeDialog {

    private int from;
    private String toImAccount;
    private int toUserId;
    private String toNickName;

    public TreeActionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("许愿树", toNickName == null ? "许下心愿，收获好运" : "为" + toNickName + "许下心愿", "知道了");
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /** The chat peer the wish is for. */
    public void setToUserInfo(String imAccount, int userId, String nickName) {
        this.toImAccount = imAccount;
        this.toUserId = userId;
        this.toNickName = nickName;
    }
}
