/* Stand-in for RongCloud IM (see io.rong.imlib.RongIMClient): a conversation of the client store. */
package io.rong.imlib.model;

public class Conversation {

    /**
     * Only PRIVATE is defined in this stub, while RongCloud's ConversationType also has other
     * kinds, such as GROUP and CHAT_ROOM.
     */
    public enum ConversationType {
        PRIVATE
    }

    private final ConversationType conversationType;
    private final String targetId;
    private boolean top;
    private int unreadMessageCount;
    private Message latestMessage;
    private long sentTime;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public long getSentTime() {
        return sentTime;
    }

    /** Makes the message the latest one of the conversation. */
    public void setLatestMessage(Message message) {
        this.latestMessage = message;
        this.sentTime = message.getSentTime();
    }
}
