package com.evdatra.liangyuan.bean.message;

/**
 * A sender with unread messages: the conversation, the sender's name and avatar, and the count.
 */
public class MsgTopBean {

    private final String targetId;
    private final String name;
    private final String img;
    private int unReadCount;

    public MsgTopBean(String targetId, String name, String img) {
        this.targetId = targetId;
        this.name = name;
        this.img = img;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
