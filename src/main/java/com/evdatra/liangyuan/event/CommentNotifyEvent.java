package com.evdatra.liangyuan.event;

/**
 * Another user liked or commented on one of the user's moments.
 */
public class CommentNotifyEvent {
}
