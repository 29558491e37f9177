package com.evdatra.liangyuan.bean.message;

/**
 * An EventBus event naming what to refresh.
 */
public class EventBean {

    private final String code;

    public EventBean(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
