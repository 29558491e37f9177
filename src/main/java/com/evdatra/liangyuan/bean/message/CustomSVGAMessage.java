package com.evdatra.liangyuan.bean.message;

import android.content.Context;

/**
 * A gift with an animation; the gift travels in the message's expansion.
 */
public class CustomSVGAMessage extends Message {

    public CustomSVGAMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    @Override
    public String getSummary(Context context) {
        return "[礼物] " + (getMessage().getExpansion() == null ? "" : getMessage().getExpansion().get("name"));
    }
}
