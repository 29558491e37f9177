package com.evdatra.liangyuan.bean.base;

/**
 * The server's note that the balance is too low for a call.
 */
public class VideoInvitationPayPopBean {
    public String title;
    public String sub_title;
}
