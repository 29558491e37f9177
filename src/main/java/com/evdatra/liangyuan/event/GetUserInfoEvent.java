package com.evdatra.liangyuan.event;

/**
 * The user's profile changed on the server and is to be fetched again.
 */
public class GetUserInfoEvent {
}
