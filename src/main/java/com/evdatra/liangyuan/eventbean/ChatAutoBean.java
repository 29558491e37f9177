package com.evdatra.liangyuan.eventbean;

import java.io.Serializable;

/**
 * A message to send on opening a chat: its type (text, image, voice, video), its text or file
 * address, and a voice's length.
 */
public class ChatAutoBean implements Serializable {

    private String msg_type;
    private String content;
    private int duration;

    public String getMsg_type() {
        return msg_type;
    }

    public String getContent() {
        return content;
    }

    public int getDuration() {
        return duration;
    }
}
