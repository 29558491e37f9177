/*
 * Lists the phrase strings from the base adapter's data, one row each, and reports a tapped row's
 * position to the single listener set through setOnClickItemListener.
 */
package com.evdatra.liangyuan.ui.message.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;

/**
 * The quick phrases in a row; a tap hands the phrase's position on.
 */
public class QuickTopicTextAdapter extends BaseRecyclerMoreAdapter<String> {

    public interface OnClickItemListener {
        void onClick(int position);
    }

    /**
     * Null until set, and taps are ignored while it is null.
     */
    private OnClickItemListener listener;

    public QuickTopicTextAdapter(Context context) {
        super(context);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_quick_topic, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(mDatas.get(position));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time, so it matches the list even if rows moved
                // since binding; it can be RecyclerView.NO_POSITION (-1) for a row being removed.
                listener.onClick(holder.getAdapterPosition());
            }
        });
    }
}
