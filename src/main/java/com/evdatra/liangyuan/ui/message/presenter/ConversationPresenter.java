/*
 * Keeps the private-chat conversation list from RongIMClient in step with a ConversationView.
 * Refreshes come from MessageEvent observer updates, EventBus events and the presenter's own
 * delete, pin and read operations. Each refresh fetches the conversation list, wraps each
 * conversation in a NomalConversation holding any ConversationBean cached in DbManager, and shows
 * it at once. Targets with no cached bean are then requested from CHAT_USER_LIST, stored and shown
 * again. A separate expiry pass lets the server pick which stale, non-pinned conversations to
 * remove, then removes them and their history. The shared list, the busy flags and the
 * pending-callback counters tie these steps together.
 */
package com.evdatra.liangyuan.ui.message.presenter;

import static io.rong.imlib.model.Conversation.ConversationType.PRIVATE;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.utils.Log;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.base.data.AppConfig;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.db.ConversationBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.bean.message.ChatFillterBean;
import com.evdatra.liangyuan.bean.message.ChatUserListBean;
import com.evdatra.liangyuan.bean.message.NomalConversation;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.db.DbManager;
import com.evdatra.liangyuan.event.MessageRefreshEvent;
import com.evdatra.liangyuan.event.ReadMsgEvent;
import com.evdatra.liangyuan.eventbean.EventBean;
import com.evdatra.liangyuan.utils.httputils.NetWorkUtils;

import contract.ConversationView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so MessageEvent can push IM messages, app events and connection states into
 * update.
 */
public class ConversationPresenter implements Observer {
    private Context context;
    private long lastRefreshTime;//上次刷新消息列表时间。防止过度刷新
    /**
     * Bound to the main looper, so the delayed refresh after expiry deletions runs on the UI
     * thread whatever thread the Rong callback used.
     */
    private Handler mainHandler;
    private ConversationView view;
    private boolean isRefresh;//是否正在刷新消息列表

    private boolean notChatClearing;//未聊天会话清理中，等待服务端返回 im_accounts


    /**
     * Allows only one CHAT_USER_LIST request at a time. It is cleared in onFinish, or right away
     * when there is no network.
     */
    private boolean loadingUserInfo;

    /**
     * Counts removal callbacks in clearNotChatMsg, both successes and errors, and is compared with
     * the size of the server's list to find the last one. It is reset before each batch.
     */
    private int deletedCount = 0;

    private int removingCount = 0;//清空时尚未回调的删除数

    private int readingCount = 0;//全部已读时尚未回调的清除数

    /**
     * Worked example: if the configured value were 30, this would be 30 * 60 * 1000 = 1,800,000
     * ms. The long literals make the product use long arithmetic.
     */
    private long chatExpireMillis = AppConfig.CLEAR_CHAT_MINUTES * 60L * 1000L;//未回消息过期时间（毫秒），配置单位为分钟

    /**
     * Copy-on-write, so a loop over the list in a callback sees a stable snapshot while
     * buildConversationList clears and refills it. The same instance is handed to
     * view.refreshData.
     */
    private CopyOnWriteArrayList<NomalConversation> conversations;

    /**
     * Registers with both MessageEvent and EventBus before storing view and context, so events are
     * routed to this presenter from the moment it is built.
     */
    public ConversationPresenter(Context context, ConversationView view) {
        mainHandler = new Handler(Looper.getMainLooper());

        conversations = new CopyOnWriteArrayList<>();

        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        this.view = view;
        this.context = context;
    }


    /**
     * Runs three asynchronous stages in turn: read the local private conversations, send the
     * expired non-pinned target ids to CHAT_FILTER_ACCOUNTS, then remove every account the server
     * sends back and refresh once all removals have reported.
     */
    public void clearNotChatMsg() {

        // Re-entry guard. Every end path resets it: Rong error, null list, no expired ids, HTTP
        // error, empty server list, or a server list being received.
        if (notChatClearing)
            return;

        notChatClearing = true;

        KLog.d(" clearNotChatMsg -->>  "," ---");

        List<String> tagIdList = new ArrayList<>();
        tagIdList.clear();

        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {

                if (conversations == null) {
                    notChatClearing = false;
                    return;
                }

                for (Conversation conversation : conversations) {
                    if (conversation == null)
                        continue;
                    // A conversation is kept while its last sent time plus the expiry is still at
                    // or after now. Example with 30 minutes: a message sent 10 minutes ago gives a
                    // limit 20 minutes ahead, so it is skipped.
                    if ((conversation.getSentTime() + chatExpireMillis) >= System.currentTimeMillis())//消息没有过期
                        continue;
                    String targetId = conversation.getTargetId();
                    // Pinned conversations are never offered for deletion, however old they are.
                    if (!conversation.isTop())
                        tagIdList.add(targetId);//收集过期会话的 targetId
                }
                if (tagIdList.size() > 0) {
                    // Builds a comma-separated id string for the request, skipping empty ids. The
                    // separator is added unless the index is the last one, so ["a","b"] becomes
                    // "a,b".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < tagIdList.size(); i++) {
                        String imAccount = tagIdList.get(i);
                        if (TextUtils.isEmpty(imAccount))
                            continue;
                        stringBuilder.append(imAccount);
                        boolean isLast = (i == tagIdList.size() - 1);
                        if (!isLast) {
                            stringBuilder.append(",");
                        }
                    }
                    // The server gets every expired account and answers with the subset that
                    // should actually be deleted.
                    OkGo.<LzyResponse<ChatFillterBean>>post(ApiUrls.CHAT_FILTER_ACCOUNTS)
                            .params("im_accounts", stringBuilder.toString(), new boolean[0])
                            .tag(this)
                            .execute(new JsonCallback<LzyResponse<ChatFillterBean>>() {
                                @Override
                                public void onError(Response<LzyResponse<ChatFillterBean>> response) {
                                    super.onError(response);
                                    notChatClearing = false;
                                }

                                @Override
                                public void onSuccess(Response<LzyResponse<ChatFillterBean>> response) {
                                    KLog.d(" onSuccess -->> " + new Gson().toJson(response.body().data));
                                    //返回被过滤filter后的im_accounts,这些账号是需要删除的会话
                                    if (response.body().data == null || response.body().data.getList() == null
                                            || response.body().data.getList().size() == 0) {
                                        notChatClearing = false;
                                        return;
                                    }
                                    // The flag is cleared before any removal starts, so a new
                                    // clearNotChatMsg can begin while these removals are still
                                    // pending.
                                    notChatClearing = false;
                                    List<String> list = response.body().data.getList();
                                    if (list == null || list.size() <= 0)
                                        return;
                                    deletedCount = 0;
                                    KLog.d("  list = " + list.size());
                                    for (String s : list) {
                                        // Each account is removed separately. On success
                                        // deleteHistory also wipes its remote and local messages;
                                        // on error the history is left in place.
                                        RongIMClient.getInstance().removeConversation(PRIVATE, s, new RongIMClient.ResultCallback<Boolean>() {

                                            @Override
                                            public void onSuccess(Boolean aBoolean) {
                                                KLog.d(" 删除 会话 onSuccess aBoolean =" + aBoolean);
                                                deletedCount = deletedCount + 1;
                                                deleteHistory(s);
                                                // Success and error both advance the counter, so the
                                                // last callback to arrive triggers the refresh.
                                                // Example: three accounts with two successes and one
                                                // failure, and the third callback sees 3 == 3.
                                                if (list.size() != 0 && deletedCount == list.size()) {
                                                    // Posted to the main thread after 500 ms. If another
                                                    // refresh ran within the previous second, the
                                                    // throttle in refreshConversationListSon drops this
                                                    // one.
                                                    mainHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            refreshConversationListSon();
                                                            EventBus.getDefault().post(new ReadMsgEvent());
                                                        }
                                                    }, 500);
                                                }
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode e) {
                                                KLog.d(" 删除 会话 onError ");
                                                deletedCount = deletedCount + 1;
                                                // The error path refreshes too, but it does not post
                                                // ReadMsgEvent as the success path does.
                                                if (list.size() != 0 && deletedCount == list.size()) {
                                                    mainHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            refreshConversationListSon();
                                                        }
                                                    }, 500);

                                                }
                                            }
                                        });
                                    }
                                }

                            });
                } else {
                    KLog.d(" tagIdList = 0 ");
                    notChatClearing = false;
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Failure to read local conversations just releases the guard; nothing is removed.
                notChatClearing = false;
            }
        }, PRIVATE);

    }


    /**
     * 删除所有会话
     */
    public void delAllConversation() {
        // Removes every non-pinned conversation in the current list. The refresh runs once the last
        // removal has reported, or at the last index when nothing is removed.
        if (conversations == null || conversations.size() == 0)
            return;
        for (int i = 0; i < conversations.size(); i++) {
            Conversation conversation = conversations.get(i).getConversation();
            if (!conversation.isTop()) {//非置顶消息删除
                // The counter is a field shared with readAllMsg-style completion logic. It is
                // raised before each call, so the final decrement in whichever callback comes last
                // reaches zero.
                removingCount++;
                RongIMClient.getInstance().removeConversation(PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        KLog.d(" 删除 onSuccess ");
                        if (--removingCount == 0) {
                            refreshConversationListSon();
                            EventBus.getDefault().post(new ReadMsgEvent());
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        KLog.d(" 删除 onSuccess ");
                        if (--removingCount == 0) {
                            refreshConversationListSon();
                            EventBus.getDefault().post(new ReadMsgEvent());
                        }
                    }
                });
            }

            // Covers the case where nothing was queued. Example: three conversations, all pinned,
            // so at index 2 removingCount is still 0 and the refresh runs here instead of in a
            // callback.
            if (i == conversations.size() - 1 && removingCount == 0) {
                refreshConversationListSon();
                EventBus.getDefault().post(new ReadMsgEvent());
            }
        }
    }


    /**
     * Starts local history cleanup and conversation removal together; the removal does not wait
     * for the cleanup. Only a successful removal refreshes the list and posts ReadMsgEvent, and
     * errors are ignored.
     */
    public void delConversation(final String targetId) {

        RongIMClient.getInstance().cleanHistoryMessages(PRIVATE, targetId, 0, true, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.d("  onSuccess -->> ");
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                KLog.d("  onError -->> ");

            }
        });

        RongIMClient.getInstance().removeConversation(PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean aBoolean) {
                DbManager.getInstance().getConversationDataDao().queryOne(targetId);

                refreshConversationListSon();

                EventBus.getDefault().post(new ReadMsgEvent());
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * 删除远端历史消息及本地消息
     */
    private void deleteHistory(final String targetId) {

        // Called only from the expiry pass. An empty id is ignored. Otherwise remote history and
        // local messages are deleted by two independent calls whose results are only logged.
        if (TextUtils.isEmpty(targetId))
            return;

        RongIMClient.getInstance().cleanRemoteHistoryMessages(PRIVATE, targetId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.d(" 删除 远端消息 onSuccess  ");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.d(" 删除 远端消息 onError  = ");

            }
        });


        RongIMClient.getInstance().deleteMessages(PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                KLog.d(" 删除 本地消息 onSuccess  = " + aBoolean + ", getTargetId = " + targetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                KLog.d(" 删除 本地远端消息 onError  = ");
            }
        });
    }


    /**
     * Only the SAY_HELLO_AUTO_EVENT tag triggers a refresh; other tags are ignored. It runs on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus messageEvent) {
        if ("SAY_HELLO_AUTO_EVENT".equals(messageEvent.getTag())) {
            refreshConversationListSon();
        }
    }

    /**
     * Starts the expiry pass and refreshes at once. The current list is shown now, and the expiry
     * pass refreshes again once its deletions finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageRefreshEvent(MessageRefreshEvent event) {
        Log.d(" messageRefreshEvent -->", " --");
        clearNotChatMsg();
        refreshConversationListSon();
    }


    /**
     * 设置所有私信已读
     */
    public void readAllMsg() {
        if (conversations == null || conversations.size() == 0)
            return;

        // Unread flags are cleared one conversation at a time. The refresh runs once the last of
        // these callbacks has come.
        for (NomalConversation conversation : conversations) {
            // Raised before each request, so the counter only returns to zero after every
            // per-conversation callback, success or error, has arrived.
            readingCount++;
            RongIMClient.getInstance().clearMessagesUnreadStatus(PRIVATE, conversation.getConversation().getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    KLog.d(" 设置私信已读 onSuccess ");
                    if (--readingCount == 0) {
                        refreshConversationListSon();
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    KLog.d(" 设置私信已读 onError ");
                    if (--readingCount == 0) {
                        refreshConversationListSon();
                    }
                }
            });
        }
    }

    /**
     * Fetches the private conversations and rebuilds the list. Calls within 1 s of the last
     * attempt are dropped, not queued. Example: calls at 0 s and 0.4 s run only the first, so a
     * change in that window needs a later trigger to show.
     */
    public void refreshConversationListSon() {
        if (System.currentTimeMillis() - lastRefreshTime < 1 * 1000) {
            KLog.d("refreshConversationListSon", "  -->>  refreshListTime = " + lastRefreshTime);
            return;
        }

        // The timestamp is updated before the in-flight check, so a call turned away because a
        // fetch is running still restarts the one-second window.
        lastRefreshTime = System.currentTimeMillis();

        if (isRefresh) {
            KLog.d("refreshConversationListSon", "  -->>  isRefresh = " + isRefresh);
            return;
        }
        isRefresh = true;
        KLog.d(" refreshConversationListSon -->>  ");
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {

            @Override
            public void onSuccess(final List<Conversation> conversations) {
                KLog.d(" refreshConversationList -->> ");
                // A null result still updates the view, with an empty list, instead of leaving
                // stale rows.
                if (conversations != null) {
                    buildConversationList(conversations);
                } else {
                    view.refreshData(new ArrayList<>());
                }
                // Cleared only after the list is built and handed to the view, so a refresh cannot
                // start while buildConversationList is refilling the shared list.
                isRefresh = false;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.d(" 获取 历史消息失败 errorCode = " + errorCode);
                isRefresh = false;
            }
        }, PRIVATE);
    }


    public void setConversationToTop(final Conversation conversation) {
        // Toggles the pin state by sending the opposite of the conversation's current isTop, then
        // refreshes only on success.
        RongIMClient.getInstance().setConversationToTop(PRIVATE, conversation.getTargetId(), !conversation.isTop(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                KLog.d("  置顶 onSuccess ");
                refreshConversationListSon();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                KLog.d("  置顶 onError ");
            }
        });
    }


    /**
     * Only notifications from MessageEvent.MyObservable are handled. IM messages and most
     * EventBean kinds refresh the list. Connection states map to view codes: 1 for connected, 3
     * for unconnected, 0 for no network. The other states are only logged.
     */
    @Override
    public void update(Observable o, Object imMessage) {

        if (o instanceof MessageEvent.MyObservable) {
            if (imMessage instanceof Message) {
                refreshConversationListSon();
            } else if (imMessage instanceof EventBean) {
                EventBean event = (EventBean) imMessage;
                if (event.isHandUpdate()) {
                    refreshConversationListSon();
                } else if (event.isOutLineMessage()) {
                    refreshConversationListSon();
                } else if (event.isOne_key_hi_finish()) {
                    // 一键打招呼完成时不刷新
                } else if (event.isCall_over_notif()) {
                    refreshConversationListSon();
                }
            } else if (imMessage instanceof RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                switch ((RongIMClient.ConnectionStatusListener.ConnectionStatus) imMessage) {
                    case CONNECTED:
                        view.getRongYunState(1);
                        KLog.d(" 融云 -->> ", " 连接成功  ");
                        break;
                    case UNCONNECTED:
                        KLog.d(" 融云 -->> ", " 断开连接  ");
                        view.getRongYunState(3);
                        break;
                    case TOKEN_INCORRECT:
                        KLog.d(" 融云 -->> Token 不正确 ");
                        break;
                    case CONNECTING:
                        KLog.d(" 融云 -->> 连接中 ");
                        break;
                    case NETWORK_UNAVAILABLE:
                        view.getRongYunState(0);
                        break;
                    default:
                        KLog.d(" 融云 -->> ", " error  = ");
                        break;
                }
            }
        }


    }


    /**
     * Rebuilds the shared list from scratch. A conversation with a cached bean gets it right away;
     * the others are shown without one and their target ids are gathered for a single user-info
     * request.
     */
    private void buildConversationList(List<Conversation> conversations1) {
        conversations.clear();
        StringBuilder buffer = new StringBuilder();
        if (conversations1 != null) {
            for (int i = 0; i < conversations1.size(); i++) {
                if (conversations1.get(i) == null)
                    continue;
                ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(conversations1.get(i).getTargetId());
                NomalConversation nomalConversation = new NomalConversation();
                if (conversationBean == null) {
                    if (conversations1.get(i).getTargetId() != null) {
                        buffer.append(conversations1.get(i).getTargetId());
                        buffer.append(",");
                    }
                } else {
                    nomalConversation.setConversationBean(conversationBean);
                }
                nomalConversation.setConversation(conversations1.get(i));
                conversations.add(nomalConversation);
            }
            // The view gets the list before any user info is fetched, so rows for uncached targets
            // show up first without a bean.
            view.refreshData(conversations);
            if (buffer.length() > 0) {

                // Drops the trailing comma left by the loop. For example, "a,b," becomes "a,b".
                String im_Accounts = new StringBuilder(buffer.substring(0, buffer.length() - 1)).toString();
                fetchUserInfo(im_Accounts);
            }
        } else {
            view.refreshData(new ArrayList<>());
        }
    }


    private void fetchUserInfo(String buffer) {
        KLog.d("getUsersInfoList  -->>  im_accounts=" + buffer);

        // With no network the request is skipped and the flag cleared. Uncached ids stay uncached
        // until a later rebuild tries again.
        if (!NetWorkUtils.isNetworkAvailable(context)) {
            loadingUserInfo = false;
            return;
        }
        // A call made while a request is in flight is dropped, not merged. Its ids are only
        // fetched again on a later rebuild.
        if (loadingUserInfo)
            return;
        loadingUserInfo = true;
        OkGo.<LzyResponse<ChatUserListBean>>post(ApiUrls.CHAT_USER_LIST)
                .params("im_accounts", buffer, new boolean[0])
                .tag(context)
                .execute(new JsonCallback<LzyResponse<ChatUserListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<ChatUserListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        loadingUserInfo = false;
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ChatUserListBean>> response) {
                        // If the context is gone or its Activity is finishing or destroyed, the
                        // response is dropped and nothing is written to the database.
                        if (context == null)
                            return;
                        if (context instanceof Activity) {
                            Activity activity = (Activity) context;
                            if (activity.isFinishing() || activity.isDestroyed())
                                return;
                        }
                        KLog.d(" onSuccess -->> ");
                        if (response.body().data != null)
                            DbManager.getInstance().getConversationDataDao().addAll(response.body().data.getList());
                        // 用数据库中的用户信息更新列表中的会话
                        for (int i = 0; i < conversations.size(); i++) {
                            // Each list item's bean is read again from the database by its
                            // account, so items cached earlier and items just added are both
                            // refreshed.
                            ConversationBean conversationBeanDb = DbManager.getInstance().getConversationDataDao().queryOne(conversations.get(i).getIm_account());
                            if (conversationBeanDb != null) {
                                conversations.get(i).setConversationBean(conversationBeanDb);
                            }
                        }
                        // Hands the same list instance back to the view, now carrying the newly
                        // stored beans.
                        view.refreshData(conversations);
                    }
                });
    }
}
