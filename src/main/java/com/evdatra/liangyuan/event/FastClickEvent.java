package com.evdatra.liangyuan.event;

/**
 * A tap on the tab that is already selected; the tag names the tab.
 */
public class FastClickEvent {

    private final String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
