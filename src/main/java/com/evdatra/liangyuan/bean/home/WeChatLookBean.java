package com.evdatra.liangyuan.bean.home;

import java.io.Serializable;

/**
 * Another user's WeChat id as the server gives it once paid for, with the intimacy value.
 */
public class WeChatLookBean implements Serializable {

    private String wechat;
    private String close_value;

    public String getWechat() {
        return wechat;
    }

    public String getClose_value() {
        return close_value;
    }
}
