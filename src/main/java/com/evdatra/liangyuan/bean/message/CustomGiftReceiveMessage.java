package com.evdatra.liangyuan.bean.message;

import android.content.Context;

/**
 * A gift the user sent, waiting to be claimed.
 */
public class CustomGiftReceiveMessage extends CustomMessage {

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    @Override
    public String getSummary(Context context) {
        return "[礼物] " + getmMyCustomBean().getExt_info().getGift_name() + " " + nonNull(getmMyCustomBean().getExt_info().getGift_status_text());
    }
}
