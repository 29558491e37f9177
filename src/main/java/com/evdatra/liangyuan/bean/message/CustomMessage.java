/*
 * Wraps an IM message whose content is a CustomContent and parses its JSON into a MyCustomBean
 * once, at construction. The parsed bean drives the row text here, and subclasses read it too.
 */
package com.evdatra.liangyuan.bean.message;

import android.content.Context;

import com.google.gson.Gson;

/**
 * A row of one of the app's own kinds: its MyCustomBean, read from the CustomContent's JSON.
 */
public class CustomMessage extends Message {

    private final MyCustomBean mMyCustomBean;

    public CustomMessage(io.rong.imlib.model.Message message) {
        super(message);
        // The cast requires a CustomContent, or construction fails with ClassCastException.
        mMyCustomBean = new Gson().fromJson(((CustomContent) message.getContent()).getContent(), MyCustomBean.class);
    }

    public MyCustomBean getmMyCustomBean() {
        return mMyCustomBean;
    }

    @Override
    public String getSummary(Context context) {
        MyCustomBean.ExtInfo info = mMyCustomBean.getExt_info();
        switch (mMyCustomBean.getType()) {
            case "image":
                return "[图片]";
            case "gift":
            case "gift_receive":
                // A gift named Rose with a null status text gives "[礼物] Rose"; with a status text,
                // that text follows after a space.
                return "[礼物] " + info.getGift_name() + (info.getGift_status_text() == null ? "" : " " + info.getGift_status_text());
            // Every type other than image, gift and gift_receive is summarised as a video.
            default:
                return "[视频]";
        }
    }
}
