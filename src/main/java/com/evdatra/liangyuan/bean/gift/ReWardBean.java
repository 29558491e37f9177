package com.evdatra.liangyuan.bean.gift;

/**
 * A gift another user sent: who and what.
 */
public class ReWardBean {

    private String send_nick;
    private String gift_name;

    public String getSend_nick() {
        return send_nick;
    }

    public String getGift_name() {
        return gift_name;
    }
}
