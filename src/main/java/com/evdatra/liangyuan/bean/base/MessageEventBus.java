package com.evdatra.liangyuan.bean.base;

/**
 * An EventBus event: a tag naming what happened and its payload.
 */
public class MessageEventBus {

    private final String tag;
    private final Object message;

    public MessageEventBus(String tag, Object message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public Object getMessage() {
        return message;
    }
}
