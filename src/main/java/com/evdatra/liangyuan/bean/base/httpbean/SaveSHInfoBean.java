package com.evdatra.liangyuan.bean.base.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * The server's reply to saving or deleting a greeting: the whole list as it now stands.
 */
public class SaveSHInfoBean implements Serializable {

    private List<SayHelloBean.MsgArrBean> msg_content;

    public List<SayHelloBean.MsgArrBean> getMsg_content() {
        return msg_content;
    }
}
