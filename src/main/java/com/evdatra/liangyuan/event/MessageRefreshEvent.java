package com.evdatra.liangyuan.event;

/**
 * Asks the conversation list to clean up and refresh.
 */
public class MessageRefreshEvent {
}
