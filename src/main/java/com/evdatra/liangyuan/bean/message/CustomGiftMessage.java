package com.evdatra.liangyuan.bean.message;

/**
 * A gift sent to the user, to claim.
 */
public class CustomGiftMessage extends CustomMessage {

    public CustomGiftMessage(io.rong.imlib.model.Message message) {
        super(message);
    }
}
