/*
 * A presenter that sends two POST requests through OkGo and routes their results. startChat saves
 * the returned conversation peer to the local database and then opens the chat screen.
 * userAttention reports either the server's value or an error message to the UserDetailView. Both
 * requests are tagged with the presenter instance, so OkGo can cancel them by that tag. The
 * context and view given to the constructor are held for the presenter's whole life.
 */
package com.evdatra.liangyuan.ui.home.userDetail;

import android.content.Context;
import android.content.Intent;

import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.bean.db.ConversationBean;
import com.evdatra.liangyuan.db.DbManager;
import com.evdatra.liangyuan.ui.message.activity.ChatActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * A user's actions on another user: starting a chat and following.
 */
public class UserDetailPresenter {

    private final Context context;
    private final UserDetailView view;

    public UserDetailPresenter(Context context, UserDetailView view) {
        this.context = context;
        this.view = view;
    }

    /** Asks the server for the chat with the user, stores the peer, and opens the chat screen. */
    public void startChat(String userId) {
        OkGo.<LzyResponse<ConversationBean>>post(ApiUrls.START_CHAT)
                .params("chat_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ConversationBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ConversationBean>> response) {
                        ConversationBean peer = response.body().data;
                        // The peer is written to the conversation table before the chat screen is
                        // started, so it is already stored when ChatActivity opens.
                        DbManager.getInstance().getConversationDataDao().update(peer);
                        Intent intent = new Intent(context, ChatActivity.class);
                        // Only the peer's im account is passed to ChatActivity.
                        intent.putExtra("im_account", peer.getIm_account());
                        context.startActivity(intent);
                    }
                });
    }

    /** type 1 follows the user. */
    public void userAttention(String userId, int type) {
        OkGo.<LzyResponse<Integer>>post(ApiUrls.USER_ATTENTION)
                .params("follow_user_id", userId)
                .params("type", type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Integer>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Integer>> response) {
                        // The integer from the response is passed on as the liked state.
                        view.attentionSuccess(response.body().data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<Integer>> response) {
                        // The base class's error handling runs first. The view then gets the
                        // server's own message for a MyServerException, or the exception's message
                        // for anything else, such as a network failure.
                        super.onError(response);
                        Throwable e = response.getException();
                        view.attentionError(e instanceof MyServerException ? ((MyServerException) e).getMsg() : e.getMessage());
                    }
                });
    }
}
