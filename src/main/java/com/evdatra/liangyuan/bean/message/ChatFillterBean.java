package com.evdatra.liangyuan.bean.message;

import java.util.List;

/**
 * The IM accounts whose conversations the server says to remove.
 */
public class ChatFillterBean {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
