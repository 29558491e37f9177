/*
 * Holds the welfare gift dialog's title and content, which can only be read through the getters.
 */
package com.evdatra.liangyuan.bean.home;

/**
 * The new user's welfare gift.
 */
public class WelfareBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
