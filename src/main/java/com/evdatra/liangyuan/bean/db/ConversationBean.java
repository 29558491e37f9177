/*
 * Holds a conversation peer's IM account, user id, nickname and avatar through plain getters and
 * setters. It is serializable, so it can be put in a Bundle, and ChatView receives it through
 * getUserInfoSuccess.
 */
package com.evdatra.liangyuan.bean.db;

import java.io.Serializable;

/**
 * The stored profile of a conversation's peer.
 */
public class ConversationBean implements Serializable {

    private String im_account;
    /**
     * Stays 0 until it is set, so 0 cannot be told apart from an unset peer.
     */
    private int user_id;
    private String nick_name;
    private String avatar;

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
