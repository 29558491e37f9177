package com.evdatra.liangyuan.utils;

import com.evdatra.liangyuan.bean.message.MsgTopBean;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The senders with unread messages, newest first: one entry per sender, kept by PushUtil.
 */
public class MsgHelper {

    public static CopyOnWriteArrayList<MsgTopBean> mList = new CopyOnWriteArrayList<>();
}
