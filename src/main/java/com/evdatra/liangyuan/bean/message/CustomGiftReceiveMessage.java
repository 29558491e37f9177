package com.evdatra.liangyuan.bean.message;

/**
 * A gift the user sent, waiting to be claimed.
 */
public class CustomGiftReceiveMessage extends CustomMessage {

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        super(message);
    }
}
