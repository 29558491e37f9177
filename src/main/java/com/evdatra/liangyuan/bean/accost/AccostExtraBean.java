package com.evdatra.liangyuan.bean.accost;

/**
 * What an automatic greeting carries in its sender's extra: auto_msg 1 from a host, 2 from a user.
 */
public class AccostExtraBean {

    private int auto_msg;

    public void setAuto_msg(int auto_msg) {
        this.auto_msg = auto_msg;
    }
}
