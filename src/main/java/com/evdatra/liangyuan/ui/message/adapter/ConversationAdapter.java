/*
 * Binds each NomalConversation in the base adapter's mDatas to one row, taking the name and avatar
 * from its server profile when present and the rest from the IM Conversation inside it. Taps and
 * long presses lead out of the adapter: a tap starts ChatActivity with the conversation's IM
 * account, and the long-press dialog calls the presenter for pinning and deleting.
 */
package com.evdatra.liangyuan.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.message.Message;
import com.evdatra.liangyuan.bean.message.MessageFactory;
import com.evdatra.liangyuan.bean.message.NomalConversation;
import com.evdatra.liangyuan.ui.message.activity.ChatActivity;
import com.evdatra.liangyuan.ui.message.presenter.ConversationPresenter;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;

import io.rong.imlib.model.Conversation;

/**
 * The private conversations: peer, last message, time, unread count and pin. A tap opens the chat;
 * a long press offers pinning and deleting through the presenter.
 */
public class ConversationAdapter extends BaseRecyclerMoreAdapter<NomalConversation> {

    /**
     * Receives the pin and delete choices; the adapter never changes its own list here.
     */
    private final ConversationPresenter presenter;

    public ConversationAdapter(Context context, ConversationPresenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conversation, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NomalConversation item = mDatas.get(position);
        Conversation conversation = item.getConversation();
        View view = holder.itemView;
        // Until the server's profile arrives, the peer is shown by its IM account.
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.getConversationBean() == null
                ? item.getIm_account() : item.getConversationBean().getNick_name());
        // With no profile yet, the loader is given a null avatar address.
        ImageLoadeUtils.loadImage(mContext, item.getConversationBean() == null ? null : item.getConversationBean().getAvatar(),
                (ImageView) view.findViewById(R.id.iv_head));
        // A null from MessageFactory leaves the preview empty.
        Message latest = MessageFactory.getMessage(conversation.getLatestMessage());
        ((TextView) view.findViewById(R.id.tv_content)).setText(latest == null ? "" : latest.getSummary(mContext));
        ((TextView) view.findViewById(R.id.tv_time)).setText(DateFormat.format("MM-dd HH:mm", conversation.getSentTime()));
        TextView unread = view.findViewById(R.id.tv_unread);
        // A count of 0 hides the badge, but its text is still set, so the view always holds the
        // current count.
        unread.setVisibility(conversation.getUnreadMessageCount() > 0 ? View.VISIBLE : View.GONE);
        unread.setText(String.valueOf(conversation.getUnreadMessageCount()));
        view.findViewById(R.id.tv_top).setVisibility(conversation.isTop() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("im_account", item.getIm_account())));
        view.setOnLongClickListener(v -> {
            new AlertDialog.Builder(mContext)
                    .setItems(new String[]{conversation.isTop() ? "取消置顶" : "置顶", "删除"}, (dialog, which) -> {
                        if (which == 0) {
                            presenter.setConversationToTop(conversation);
                        } else {
                            presenter.delConversation(item.getIm_account());
                        }
                    }).show();
            // Returning true consumes the long press, so no tap fires when the finger lifts.
            return true;
        });
    }
}
