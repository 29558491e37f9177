package com.evdatra.liangyuan.event;

/**
 * Asks the home screen to show its next queued dialog.
 */
public class ShowDialogEvent {

    private final int step;

    public ShowDialogEvent(int step) {
        this.step = step;
    }
}
