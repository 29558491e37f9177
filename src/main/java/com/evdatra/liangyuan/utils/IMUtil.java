package com.evdatra.liangyuan.utils;

import io.rong.imlib.model.Message;

public class IMUtil {

    /** "1" when the message comes five minutes or more after the previous one, so it gets a time header. */
    public static String isHasTime(Message message, Message previous) {
        return previous == null || message.getSentTime() - previous.getSentTime() >= 5 * 60 * 1000 ? "1" : "0";
    }
}
