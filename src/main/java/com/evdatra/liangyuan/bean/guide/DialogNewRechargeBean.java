package com.evdatra.liangyuan.bean.guide;

/**
 * The new user's first top-up offer.
 */
public class DialogNewRechargeBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
