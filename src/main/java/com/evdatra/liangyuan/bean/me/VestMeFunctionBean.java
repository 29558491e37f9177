package com.evdatra.liangyuan.bean.me;

/**
 * One entry of the "me" page: its type names the function.
 */
public class VestMeFunctionBean {

    private final String type;

    public VestMeFunctionBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
