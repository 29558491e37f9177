package com.evdatra.liangyuan.event;

/**
 * A banner was tapped; action names what it does.
 */
public class BannerActionEvent {

    private final String action;

    public BannerActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
