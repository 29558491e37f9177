package com.evdatra.liangyuan.bean.me;

/**
 * The automatic accost report, and whether it could be read.
 */
public class AccostAutoEvent {

    private final AccostAutoBean bean;
    private final boolean success;

    public AccostAutoEvent(AccostAutoBean bean, boolean success) {
        this.bean = bean;
        this.success = success;
    }
}
