package com.evdatra.liangyuan.bean.guide;

/**
 * The invitation to become a host.
 */
public class DialogAuchorInviteBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
