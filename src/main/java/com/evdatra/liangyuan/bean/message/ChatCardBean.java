package com.evdatra.liangyuan.bean.message;

/**
 * The peer's profile card at the top of the chat.
 */
public class ChatCardBean {

    private String nick_name;
    private String intro;

    public String getNick_name() {
        return nick_name;
    }

    public String getIntro() {
        return intro;
    }
}
