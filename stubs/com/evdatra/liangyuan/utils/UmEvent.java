/*
 * Analytics stand-in: the app reports events to an analytics service, which can't be had here; the
 * events are only logged.
 */
package com.evdatra.liangyuan.utils;

import com.socks.library.KLog;

public class UmEvent {

    public static void onEventObject(String eventId, String page, String name) {
        KLog.d("UmEvent", eventId, page, name);
    }
}
