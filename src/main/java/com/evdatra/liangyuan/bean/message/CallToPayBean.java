package com.evdatra.liangyuan.bean.message;

/**
 * The server's payment guide for a first call: its msg_obj.
 */
public class CallToPayBean {

    private MsgObjBean msg_obj;

    public MsgObjBean getMsg_obj() {
        return msg_obj;
    }

    public static class MsgObjBean {
    }
}
