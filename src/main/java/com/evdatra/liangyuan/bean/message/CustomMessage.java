package com.evdatra.liangyuan.bean.message;

import com.google.gson.Gson;

/**
 * A row of one of the app's own kinds: its MyCustomBean, read from the CustomContent's JSON.
 */
public class CustomMessage extends Message {

    private final MyCustomBean mMyCustomBean;

    public CustomMessage(io.rong.imlib.model.Message message) {
        super(message);
        mMyCustomBean = new Gson().fromJson(((CustomContent) message.getContent()).getContent(), MyCustomBean.class);
    }

    public MyCustomBean getmMyCustomBean() {
        return mMyCustomBean;
    }
}
