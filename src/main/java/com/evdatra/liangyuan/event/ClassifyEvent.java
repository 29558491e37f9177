package com.evdatra.liangyuan.event;

/**
 * The home screen switched its list between all users and one group.
 */
public class ClassifyEvent {
}
