package com.evdatra.liangyuan.bean.message;

import android.content.Context;

import com.evdatra.liangyuan.utils.ToastUtil;

import io.rong.imlib.RongIMClient;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

/**
 * A chat row's message: the IM message and how the row shows it. Texts and voices are shown by this
 * class; the app's own kinds by its subclasses (see MessageFactory).
 */
public class Message {

    private final io.rong.imlib.model.Message message;

    public Message(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }

    /** Whether the signed-in user sent it. */
    public boolean isSelf() {
        String me = RongIMClient.getInstance().getCurrentUserId();
        return me != null && me.equals(message.getSenderUserId());
    }

    /** The row's text. */
    public String getSummary(Context context) {
        if (message.getContent() instanceof TextMessage) {
            return ((TextMessage) message.getContent()).getContent();
        }
        if (message.getContent() instanceof HQVoiceMessage) {
            return "[语音] " + ((HQVoiceMessage) message.getContent()).getDuration() + "\"";
        }
        return "";
    }

    /** Saving keeps a message's file; this kind has none. */
    public void save() {
        ToastUtil.showToast("该消息不支持保存");
    }
}
