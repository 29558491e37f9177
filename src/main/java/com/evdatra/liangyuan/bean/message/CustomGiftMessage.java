package com.evdatra.liangyuan.bean.message;

import android.content.Context;

/**
 * A gift sent to the user, to claim.
 */
public class CustomGiftMessage extends CustomMessage {

    public CustomGiftMessage(io.rong.imlib.model.Message message) {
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
