package com.evdatra.liangyuan.bean.base;

/**
 * A host's invitation to a video call, pushed by the server.
 */
public class VideoInvitationPopBean {
    public String title;
    public String sub_title;
    public String invite_title;
    public String invite_sub_title;
    public String avatar;
    public int close_time;
    public int host_user_id;
}
