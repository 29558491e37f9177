package com.evdatra.liangyuan.bean.home;

/**
 * The home screen's start-up notes: a pending account cancellation.
 */
public class VoicePopDetailBean {

    private String cancel_info;

    public String getCancel_info() {
        return cancel_info;
    }
}
