/*
 * Shows the users to greet as rows of name, avatar and selection mark, and keeps each row's choice
 * in the selected flag of its RecListBean.ListBean, so the list passed to updateItems or addItems
 * is where the picks can be read back.
 */
package com.evdatra.liangyuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;

/**
 * The users to greet, each with its avatar, name and selection mark; a tap toggles the selection.
 */
public class ManAccostAdapter extends BaseRecyclerMoreAdapter<RecListBean.ListBean> {

    public ManAccostAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_man_accost, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecListBean.ListBean bean = mDatas.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_name)).setText(bean.getNick_name());
        ImageLoadeUtils.loadImage(bean.getAvatar(), item.findViewById(R.id.iv_head));
        ImageView select = item.findViewById(R.id.iv_select);
        // The mark takes its state from the bean at every bind, so a recycled view never shows the
        // previous row's choice.
        select.setSelected(bean.isSelect());
        // Each bind installs a new listener that captures this position's bean. A recycled row
        // therefore never toggles an old item, and the flag is flipped before the mark is redrawn
        // from it, so bean and view agree.
        item.setOnClickListener(v -> {
            bean.setSelect(!bean.isSelect());
            select.setSelected(bean.isSelect());
        });
    }
}
