package com.evdatra.liangyuan.base.data;

/**
 * App-wide settings.
 */
public class AppConfig {

    /** Minutes after which a conversation with no reply counts as expired. */
    public static final int CLEAR_CHAT_MINUTES = 30;
}
