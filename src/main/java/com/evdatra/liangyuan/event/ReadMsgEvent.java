package com.evdatra.liangyuan.event;

/**
 * Posted when conversations were removed, so unread counts are read again.
 */
public class ReadMsgEvent {
}
