/*
 * Holds one chat's IM account and its ChatView, and is driven by the chat screen: start subscribes
 * to MessageEvent and loads the draft, stop unsubscribes, and each other public call makes one IM
 * or HTTP request whose result goes to the view. The server's ChatBean is cached in chatBean after
 * a fetch and is null until then; getTopics and the block calls read it. History pages are mapped
 * into app Messages with the time-header flag set here, which ChatAdapter reads. Every IM call
 * uses the private conversation type.
 */
package com.evdatra.liangyuan.ui.message.presenter;

import android.content.Context;

import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.db.ConversationBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.bean.message.ChatBean;
import com.evdatra.liangyuan.bean.message.CustomContent;
import com.evdatra.liangyuan.bean.message.Message;
import com.evdatra.liangyuan.bean.message.MessageFactory;
import com.evdatra.liangyuan.bean.message.MyCustomBean;
import com.evdatra.liangyuan.bean.message.QuickTextBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.utils.IMUtil;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import chat.ChatView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.RecallNotificationMessage;

/**
 * The chat with one IM account: its history, sending and taking back, drafts and read state through
 * the IM client; the chat's information, quick phrases and blocks through the server. Messages from
 * the peer reach the view as MessageEvent hands them on; the others' unread count updates with them.
 */
public class ChatPresenter implements Observer {

    /**
     * History is read 20 messages at a time.
     */
    private static final int PAGE_SIZE = 20;
    private static final Conversation.ConversationType PRIVATE = Conversation.ConversationType.PRIVATE;

    private final Context context;
    private final ChatView view;
    private final String imAccount;
    private ChatBean chatBean;

    public ChatPresenter(Context context, ChatView view, String imAccount) {
        this.context = context;
        this.view = view;
        this.imAccount = imAccount;
    }

    /**
     * Base for IM callbacks whose error does nothing, so a failed IM call leaves the view
     * unchanged.
     */
    private abstract static class Result<T> extends RongIMClient.ResultCallback<T> {
        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
        }
    }

    public void start() {
        // Must be paired with stop, or the shared MessageEvent keeps holding this presenter and
        // its view.
        MessageEvent.getInstance().addObserver(this);
        RongIMClient.getInstance().getTextMessageDraft(PRIVATE, imAccount, new Result<String>() {
            @Override
            public void onSuccess(String draft) {
                // A null draft means none is saved, and nothing is shown.
                if (draft != null) {
                    view.showDraft(draft);
                }
            }
        });
        refreshCount();
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    public ChatBean getChatBean() {
        return chatBean;
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof io.rong.imlib.model.Message) {
            io.rong.imlib.model.Message message = (io.rong.imlib.model.Message) arg;
            // Messages from other chats are not shown here, but they still reach refreshCount
            // below, which keeps the other chats' count current.
            if (imAccount != null && imAccount.equals(message.getTargetId())) {
                // A recall arrives as a message whose content is the notification, and it is
                // handed on as a taken-back message rather than a new row.
                if (message.getContent() instanceof RecallNotificationMessage) {
                    view.showBackMessage(message);
                } else {
                    view.showReceiveMessage(message);
                }
            }
            refreshCount();
        }
    }

    /** The unread messages of the other conversations. */
    private void refreshCount() {
        RongIMClient.getInstance().getConversationList(new Result<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                int count = 0;
                // Sums every private conversation except this one: with this chat at 2 unread and
                // two others at 3 and 1, the view gets 4.
                for (Conversation conversation : conversations) {
                    if (!conversation.getTargetId().equals(imAccount)) {
                        count += conversation.getUnreadMessageCount();
                    }
                }
                view.getMessageCount(count);
            }
        }, PRIVATE);
    }

    /** The chat's information from the server; the peer's profile goes to the view as well. */
    public void getChatInfo() {
        // Runs after chatBean is set, so the peer's id, nick name and avatar come from the fresh
        // data; topics are requested only now because they need chat_user_id.
        fetchChatInfo(() -> {
            ConversationBean peer = new ConversationBean();
            peer.setUser_id(chatBean.chat_user_id);
            peer.setNick_name(chatBean.getNick_name());
            peer.setAvatar(chatBean.getAvatar());
            view.getUserInfoSuccess(peer);
            view.getUserInfoSuccess(chatBean);
            getTopics();
        });
    }

    /** Fetches the chat's information into chatBean, then runs then. */
    private void fetchChatInfo(Runnable then) {
        OkGo.<LzyResponse<ChatBean>>post(ApiUrls.CHAT_INFO).params("im_account", imAccount).tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        // The cached value is replaced before then runs, so the callback sees this
                        // response's data.
                        chatBean = response.body().data;
                        then.run();
                    }
                });
    }

    private void getTopics() {
        // Reads chatBean.chat_user_id, so it can run only after a fetch has filled chatBean, as
        // getChatInfo ensures.
        OkGo.<LzyResponse<QuickTextBean>>post(ApiUrls.CHAT_TOPIC).params("chat_user_id", chatBean.chat_user_id).tag(this)
                .execute(new JsonCallback<LzyResponse<QuickTextBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickTextBean>> response) {
                        view.getChatTopicSuccess(response.body().data);
                    }
                });
    }

    /** The chat's information again, after the intimacy changed. */
    public void reFreshQmd() {
        fetchChatInfo(() -> view.reFreshQmd(chatBean));
    }

    /** The newest page of the history. */
    public void getMessage(String imAccount) {
        loadPage(-1);
    }

    /** The page before the oldest message shown (null: the newest page). */
    public void getMessage(io.rong.imlib.model.Message oldest) {
        // An oldestId of -1 asks the IM client for the newest messages; any other value asks for
        // the page before that id.
        loadPage(oldest == null ? -1 : oldest.getMessageId());
    }

    private void loadPage(int oldestId) {
        RongIMClient.getInstance().getHistoryMessages(PRIVATE, imAccount, oldestId, PAGE_SIZE, new Result<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                List<Message> page = new ArrayList<>();
                io.rong.imlib.model.Message previous = null;
                for (io.rong.imlib.model.Message message : messages) {
                    // Each message's extra is set from it and the message before it in this page,
                    // and that is the flag ChatAdapter checks for "1"; the first message is
                    // compared with null.
                    message.setExtra(IMUtil.isHasTime(message, previous));
                    previous = message;
                    Message row = MessageFactory.getMessage(message);
                    // Messages that MessageFactory returns null for are dropped, so a page can
                    // hold fewer than 20 rows.
                    if (row != null) {
                        page.add(row);
                    }
                }
                view.showSendMessageList(page);
            }
        });
    }

    public void readMessages(String imAccount) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(PRIVATE, imAccount, new Result<Boolean>() {
            @Override
            public void onSuccess(Boolean cleared) {
                // After the unread state is cleared, the other chats' count is fetched again.
                refreshCount();
            }
        });
    }

    /** Sends the message; shown first as sending when show, then as sent or failed. */
    public void sendMessage(io.rong.imlib.model.Message message, boolean show) {
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                // With show, the row appears as soon as the IM client stores the message and is
                // marked as sending; the later callbacks update it by message or by id.
                if (show) {
                    view.showSendMessage(message);
                    message.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENDING);
                }
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (show) {
                    view.onSendMessageSuccess(message);
                } else {
                    view.showSendMessage(message);
                }
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                if (show) {
                    view.onSendMessageFail(errorCode, message.getMessageId());
                } else {
                    view.insertOutgoingMessageForFail(message);
                }
            }
        });
    }

    private void sendCustom(String type, String path, boolean show) {
        // The custom content is the MyCustomBean as JSON, carrying its type and the local file
        // path that ChatAdapter later loads images from.
        MyCustomBean bean = new MyCustomBean(type);
        bean.getExt_info().setLocal_path(path);
        sendMessage(io.rong.imlib.model.Message.obtain(imAccount, PRIVATE, CustomContent.obtain(new Gson().toJson(bean))), show);
    }

    public void startSendImage(String path, String name, boolean show, boolean auto) {
        sendCustom("image", path, show);
    }

    public void startSendVideo(String path, String name, boolean show, boolean auto) {
        sendCustom("video", path, show);
    }

    public void revokeMessage(io.rong.imlib.model.Message message) {
        RongIMClient.getInstance().recallMessage(message, null, new Result<RecallNotificationMessage>() {
            @Override
            public void onSuccess(RecallNotificationMessage notification) {
                // The original message is passed on, not the returned notification.
                view.showBackMessage(message);
            }
        });
    }

    /** Keeps the unsent text for the next time; null drops it. */
    public void saveDraft(String imAccount, String draft) {
        // The save result is not used.
        RongIMClient.getInstance().saveTextMessageDraft(PRIVATE, imAccount, draft, new Result<Boolean>() {
            @Override
            public void onSuccess(Boolean saved) {
            }
        });
    }

    public void user_black_add(int userId) {
        black(ApiUrls.USER_BLACK_ADD, userId, 1, "已拉黑");
    }

    public void user_black_remove(int userId) {
        black(ApiUrls.USER_BLACK_REMOVE, userId, 0, "已取消拉黑");
    }

    /**
     * blocking is written into the cached chatBean only if it was loaded: 1 after adding to the
     * block list, 0 after removing. The toast shows on success either way.
     */
    private void black(String url, int userId, int blocking, String done) {
        OkGo.<LzyResponse<Object>>post(url).params("black_user_id", userId).tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        if (chatBean != null) {
                            chatBean.setIs_blocking(blocking);
                        }
                        ToastUtil.showToast(done);
                    }
                });
    }
}
