/*
 * A RecyclerView adapter over the HomeTopTabBean items held in the base adapter's mDatas. Each row
 * is inflated from one layout and shows the item's name. A tap passes the item's type string to
 * the listener when one is set.
 */
package com.evdatra.liangyuan.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.home.HomeTopTabBean;

/**
 * The home screen's top entrances; a tap hands the entrance's type to the listener.
 */
public class HomeEntryTabAdapter extends BaseRecyclerMoreAdapter<HomeTopTabBean> {

    public interface OnItemClickListener {
        void onClick(String type);
    }

    private OnItemClickListener listener;

    public HomeEntryTabAdapter(Context context) {
        super(context);
    }

    /**
     * Rows bound earlier read this field at click time, so replacing the listener affects them
     * right away.
     */
    public void setOnItemClickListenter(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous ViewHolder is enough because the row's views are looked up by id on
        // every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_entry_tab, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeTopTabBean bean = mDatas.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(bean.getName());
        // The lambda captures the bean for this position, and rebinding a recycled row replaces
        // the listener, so a tap reports the item currently shown.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (listener != null) {
                listener.onClick(bean.getType());
            }
        });
    }
}
