/*
 * Stand-in for the RongCloud IM client (io.rong.imlib), which no registry serves: an in-process
 * client store. Messages and conversations live in memory; sending assigns the id, sender and sent
 * time; the conversation operations act on that store; results come back on the main thread. The
 * IM server can't be had: receive(...) is where its deliveries come in, reaching the listeners kept
 * here. Written from the app's calls.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIMClient {

    public enum ErrorCode {
        RC_MSG_SIZE_OUT_OF_LIMIT, RC_NET_UNAVAILABLE, RC_NET_CHANNEL_INVALID, RC_NETWORK_IS_DOWN_OR_UNREACHABLE,
        RC_RECALL_PARAMETER_INVALID, MSG_SEND_OVERFREQUENCY, RC_CONN_OTHER_DEVICE_LOGIN,
        RC_MSG_BLOCKED_SENSITIVE_WORD, RC_SIGHT_MSG_DURATION_LIMIT_EXCEED, REJECTED_BY_BLACKLIST
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    private static final RongIMClient instance = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OnReceiveMessageWrapperListener receiveListener;
    private static OnRecallMessageListener recallListener;
    private static ConnectionStatusListener connectionListener;
    private static RCLogInfoListener logListener;

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> history = new LinkedHashMap<>();
    private final Map<String, String> drafts = new LinkedHashMap<>();
    private int nextMessageId = 1;
    private String currentUserId;

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        connectionListener = listener;
    }

    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        logListener = listener;
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + ":" + targetId;
    }

    private synchronized Message store(Message message, long sentTime) {
        message.setMessageId(nextMessageId++);
        message.setSentTime(sentTime);
        String key = key(message.getConversationType(), message.getTargetId());
        Conversation conversation = conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(message.getConversationType(), message.getTargetId());
            conversations.put(key, conversation);
        }
        conversation.setLatestMessage(message);
        history.computeIfAbsent(key, k -> new ArrayList<>()).add(message);
        return message;
    }

    /**
     * Where the IM server's deliveries come in: a message from senderUserId in the conversation
     * with that user is handed to the receive listener. As its content's MessageTag flag says, it is
     * stored (ISPERSISTED) and counted unread (ISCOUNTED), or neither (NONE). Offline messages count
     * too: the hub refreshes the counts once their batch ends.
     */
    public void receive(String senderUserId, MessageContent content, long sentTime, int left, boolean offline) {
        receive(Message.obtain(senderUserId, Conversation.ConversationType.PRIVATE, content), sentTime, left, offline);
    }

    /** As above, for a message (with its expansion) from the user it is addressed as (its target id). */
    public void receive(Message message, long sentTime, int left, boolean offline) {
        String senderUserId = message.getTargetId();
        message.setSenderUserId(senderUserId);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
        message.setSentTime(sentTime);
        synchronized (this) {
            if ((flag & MessageTag.ISPERSISTED) != 0) {
                store(message, sentTime);
            }
            if (flag == MessageTag.ISCOUNTED) {
                Conversation conversation = conversations.get(key(message.getConversationType(), senderUserId));
                conversation.setUnreadMessageCount(conversation.getUnreadMessageCount() + 1);
            }
        }
        if (receiveListener != null) {
            receiveListener.onReceived(message, left, false, offline);
        }
    }

    /** Where the IM server's connection changes come in: the status reaches the listener. */
    public void changeConnection(ConnectionStatusListener.ConnectionStatus status) {
        if (connectionListener != null) {
            connectionListener.onChanged(status);
        }
    }

    /** Where the IM server's recalls come in: the message stands as a recall notice, and the listener hears of it. */
    public void recall(Message message) {
        Message recalled = recalled(message);
        if (recallListener != null) {
            recallListener.onMessageRecalled(recalled, (RecallNotificationMessage) recalled.getContent());
        }
    }

    /** The stored message (else the one given) with a recall notice for its content. */
    private synchronized Message recalled(Message message) {
        Message stored = find(message.getMessageId());
        Message recalled = stored == null ? message : stored;
        recalled.setContent(new RecallNotificationMessage());
        recalled.setObjectName("RC:RcNtf");
        return recalled;
    }

    /** Signs the client in as the user of the IM account (the IM server can't be had; nothing is checked). */
    public void connect(String userId) {
        currentUserId = userId;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    private synchronized Message find(int messageId) {
        for (List<Message> messages : history.values()) {
            for (Message message : messages) {
                if (message.getMessageId() == messageId) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Up to count messages of the conversation sent before oldestMessageId (-1: the newest), oldest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> page = new ArrayList<>();
        synchronized (this) {
            List<Message> messages = history.getOrDefault(key(type, targetId), new ArrayList<>());
            int end = messages.size();
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getMessageId() == oldestMessageId) {
                    end = i;
                }
            }
            page.addAll(messages.subList(Math.max(0, end - count), end));
        }
        MAIN.post(() -> callback.onSuccess(page));
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        boolean deleted = false;
        synchronized (this) {
            for (List<Message> messages : history.values()) {
                for (int id : messageIds) {
                    deleted |= messages.removeIf(m -> m.getMessageId() == id);
                }
            }
        }
        boolean result = deleted;
        MAIN.post(() -> callback.onSuccess(result));
    }

    /** Takes a sent message back: in the history it stands as a recall notice. */
    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        Message recalled = recalled(message);
        MAIN.post(() -> callback.onSuccess((RecallNotificationMessage) recalled.getContent()));
    }

    /** Adds the entries to the message's expansion. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageId, OperationCallback callback) {
        Message message = find(Integer.parseInt(messageId));
        if (message == null) {
            MAIN.post(() -> callback.onError(ErrorCode.RC_RECALL_PARAMETER_INVALID));
            return;
        }
        synchronized (this) {
            if (message.getExpansion() == null) {
                message.setExpansion(new java.util.HashMap<>());
            }
            message.getExpansion().putAll(expansion);
        }
        MAIN.post(callback::onSuccess);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (content == null) {
                drafts.remove(key(type, targetId));
            } else {
                drafts.put(key(type, targetId), content);
            }
        }
        MAIN.post(() -> callback.onSuccess(true));
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        String draft;
        synchronized (this) {
            draft = drafts.get(key(type, targetId));
        }
        MAIN.post(() -> callback.onSuccess(draft));
    }

    /** The unread messages of all conversations. */
    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                total += conversation.getUnreadMessageCount();
            }
        }
        int result = total;
        MAIN.post(() -> callback.onSuccess(result));
    }

    /** A message's content may be at most this many bytes as JSON. */
    private static final int MAX_CONTENT_BYTES = 128 * 1024;

    /** Stores and sends the message; a content over MAX_CONTENT_BYTES fails with RC_MSG_SIZE_OUT_OF_LIMIT. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        store(message, System.currentTimeMillis());
        callback.onAttached(message);
        if (new Gson().toJson(message.getContent()).getBytes(StandardCharsets.UTF_8).length > MAX_CONTENT_BYTES) {
            MAIN.post(() -> {
                message.setSentStatus(Message.SentStatus.FAILED);
                callback.onError(message, ErrorCode.RC_MSG_SIZE_OUT_OF_LIMIT);
            });
            return;
        }
        MAIN.post(() -> {
            message.setSentStatus(Message.SentStatus.SENT);
            callback.onSuccess(message);
        });
    }

    /** The conversations of the given types, pinned ones first, each group newest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        synchronized (this) {
            for (Conversation conversation : conversations.values()) {
                if (Arrays.asList(types).contains(conversation.getConversationType())) {
                    list.add(conversation);
                }
            }
        }
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        MAIN.post(() -> callback.onSuccess(list));
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            removed = conversations.remove(key(type, targetId)) != null;
        }
        MAIN.post(() -> callback.onSuccess(removed));
    }

    /** Drops the conversation's messages sent up to recordTime (0: all of them). */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        synchronized (this) {
            List<Message> messages = history.get(key(type, targetId));
            if (messages != null) {
                messages.removeIf(m -> recordTime == 0 || m.getSentTime() <= recordTime);
            }
        }
        MAIN.post(callback::onSuccess);
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           OperationCallback callback) {
        cleanHistoryMessages(type, targetId, recordTime, true, callback);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean deleted;
        synchronized (this) {
            deleted = history.remove(key(type, targetId)) != null;
        }
        MAIN.post(() -> callback.onSuccess(deleted));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            found = conversation != null;
            if (found) {
                conversation.setUnreadMessageCount(0);
            }
        }
        MAIN.post(() -> callback.onSuccess(found));
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        boolean found;
        synchronized (this) {
            Conversation conversation = conversations.get(key(type, targetId));
            found = conversation != null;
            if (found) {
                conversation.setTop(isTop);
            }
        }
        MAIN.post(() -> callback.onSuccess(found));
    }
}
