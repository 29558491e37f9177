package com.evdatra.liangyuan.bean.dynamic;

/**
 * How many notices about the user's moments are unread.
 */
public class DynamicNumBean {

    private int new_msg;

    public int getNew_msg() {
        return new_msg;
    }
}
