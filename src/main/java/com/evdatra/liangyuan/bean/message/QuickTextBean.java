package com.evdatra.liangyuan.bean.message;

import java.util.List;

/**
 * The quick phrases offered in a chat.
 */
public class QuickTextBean {

    private List<String> auto_list;

    public List<String> getAuto_list() {
        return auto_list;
    }
}
