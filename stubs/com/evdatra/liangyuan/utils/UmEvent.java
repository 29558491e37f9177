/*
 * Analytics stand-in: the app reports events to an analytics service, which can't be had here; the
 * events are only logged.
 */
package com.evdatra.liangyuan.utils;

import com.socks.library.KLog;

public class UmEvent {

    public static final String MESSAGE_FRAGMENT_NAME = "首页";
    public static final String MESSAGE_RDM_VOICE = "hp_rdm_voice";
    public static final String MESSAGE_RDM_VOICE_NAME = "随机语音";
    public static final String MESSAGE_CHAT_DETI_CALL_VOICE = "msg_chat_call_voice";
    public static final String MESSAGE_CHAT_DETI_CALL_VOICE_NAME = "消息详情_语音通话";
    public static final String MESSAGE_CHAT_DETI_CALL_VIDEO = "msg_chat_call_video";
    public static final String MESSAGE_CHAT_DETI_CALL_VIDEO_NAME = "消息详情_视频通话";

    public static void onEventObject(String eventId, String page, String name) {
        KLog.d("UmEvent", eventId, page, name);
    }
}
