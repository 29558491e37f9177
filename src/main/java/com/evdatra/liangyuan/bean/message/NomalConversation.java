package com.evdatra.liangyuan.bean.message;

import com.evdatra.liangyuan.bean.db.ConversationBean;

import io.rong.imlib.model.Conversation;

/**
 * A private conversation with the stored profile of its peer, when there is one.
 */
public class NomalConversation {

    private Conversation conversation;
    private ConversationBean conversationBean;

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public ConversationBean getConversationBean() {
        return conversationBean;
    }

    public void setConversationBean(ConversationBean conversationBean) {
        this.conversationBean = conversationBean;
    }

    /** The peer's IM account: the conversation's target id. */
    public String getIm_account() {
        return conversation.getTargetId();
    }
}
