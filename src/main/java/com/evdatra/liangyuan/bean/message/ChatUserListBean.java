package com.evdatra.liangyuan.bean.message;

import com.evdatra.liangyuan.bean.db.ConversationBean;

import java.util.List;

/**
 * The profiles of conversation peers, by IM account.
 */
public class ChatUserListBean {

    private List<ConversationBean> list;

    public List<ConversationBean> getList() {
        return list;
    }
}
