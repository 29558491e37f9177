package com.evdatra.liangyuan.bean.base;

/**
 * The answer to a greeting: the gift image to play, or, when refused, the reason.
 */
public class ChatAccostBean {

    private String gift_show_image;
    private String tip;

    public String getGift_show_image() {
        return gift_show_image;
    }

    public String getTip() {
        return tip;
    }
}
