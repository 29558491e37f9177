/*
 * A host-list user, read through getters. Only tags and is_followed have setters, so these two are
 * the fields that code here can change after the list has loaded.
 */
package com.evdatra.liangyuan.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A user as the host lists show one.
 */
public class ItemUserInfoBean implements Serializable {

    private int user_id;
    private String nick_name;
    private String remark;
    private String avatar;
    private String video;
    private int online_status;
    private int real_avatar;
    /**
     * Stays null if unset. setTags replaces the reference rather than copying the list, so later
     * changes to the passed list show here.
     */
    private List<String> tags;
    private String self_intro;
    private int is_followed;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVideo() {
        return video;
    }

    public int getOnline_status() {
        return online_status;
    }

    public int getReal_avatar() {
        return real_avatar;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }
}
