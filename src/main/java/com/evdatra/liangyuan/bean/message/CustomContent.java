package com.evdatra.liangyuan.bean.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * The IM content of the app's own message kinds (images, videos, gifts): a MyCustomBean as JSON.
 */
@MessageTag("VC:CustomMsg")
public class CustomContent extends MessageContent {

    private String content;

    public static CustomContent obtain(String json) {
        CustomContent message = new CustomContent();
        message.content = json;
        return message;
    }

    public String getContent() {
        return content;
    }
}
