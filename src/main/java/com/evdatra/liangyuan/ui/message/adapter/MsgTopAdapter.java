/*
 * Shows each MsgTopBean from the base adapter's list as its name followed by its unread count, and
 * opens ChatActivity for its target on a tap.
 */
package com.evdatra.liangyuan.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.message.MsgTopBean;
import com.evdatra.liangyuan.ui.message.activity.ChatActivity;

/**
 * Other conversations' unread notices; a tap opens that chat.
 */
public class MsgTopAdapter extends BaseRecyclerMoreAdapter<MsgTopBean> {

    public MsgTopAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_top, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MsgTopBean bean = mDatas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getName() + " " + bean.getUnReadCount());
        // The target id goes into the same "im_account" extra the conversation list uses, so the
        // chat opens just as if it were picked there.
        holder.itemView.setOnClickListener(v ->
                mContext.startActivity(new Intent(mContext, ChatActivity.class).putExtra("im_account", bean.getTargetId())));
    }
}
