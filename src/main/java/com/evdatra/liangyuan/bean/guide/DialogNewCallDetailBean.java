package com.evdatra.liangyuan.bean.guide;

/**
 * The new user's free call coupons.
 */
public class DialogNewCallDetailBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
