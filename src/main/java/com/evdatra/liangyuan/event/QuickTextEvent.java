package com.evdatra.liangyuan.event;

/**
 * A quick phrase to send in the open chat.
 */
public class QuickTextEvent {

    private final String text;

    public QuickTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
