/*
 * An event carrying configuration as an untyped Object, so each receiver must cast it to the type
 * it expects.
 */
package com.evdatra.liangyuan.event;

/**
 * The app's configuration arrived.
 */
public class AppConfigEvent {

    private final Object infoBean;

    public AppConfigEvent(Object infoBean) {
        this.infoBean = infoBean;
    }

    public Object getInfoBean() {
        return infoBean;
    }
}
