package com.evdatra.liangyuan.event;

import com.evdatra.liangyuan.bean.message.CallToPayBean;

/**
 * The payment guide for the user's first call.
 */
public class FirstCallPayEvent {

    private final CallToPayBean.MsgObjBean msgObj;

    public FirstCallPayEvent(CallToPayBean.MsgObjBean msgObj) {
        this.msgObj = msgObj;
    }
}
