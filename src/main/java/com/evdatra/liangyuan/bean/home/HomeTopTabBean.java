package com.evdatra.liangyuan.bean.home;

/**
 * One entrance: its type (the action) and its name.
 */
public class HomeTopTabBean {

    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
