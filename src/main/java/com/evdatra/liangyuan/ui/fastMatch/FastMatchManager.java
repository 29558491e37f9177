/*
 * A process-wide singleton, created eagerly when the class loads, that holds the last CallBean
 * stored. getCallBean returns null until setCallBean is called, and each call replaces the
 * previous value.
 */
package com.evdatra.liangyuan.ui.fastMatch;

import com.evdatra.liangyuan.bean.message.CallBean;

/**
 * The call that the last quick match set up.
 */
public class FastMatchManager {

    private static final FastMatchManager instance = new FastMatchManager();
    private CallBean callBean;

    public static FastMatchManager getInstance() {
        return instance;
    }

    public CallBean getCallBean() {
        return callBean;
    }

    public void setCallBean(CallBean callBean) {
        this.callBean = callBean;
    }
}
