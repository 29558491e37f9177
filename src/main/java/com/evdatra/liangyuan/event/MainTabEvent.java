package com.evdatra.liangyuan.event;

/**
 * The main screen's selected tab changed; tag names it.
 */
public class MainTabEvent {

    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
