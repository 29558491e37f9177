package com.evdatra.liangyuan.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.view.CirImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.MyViewHolder> {

    private Context mContext;
    private List<RecListBean.ListBean> mList = new ArrayList<>();
    public AutoPollAdapter(List<RecListBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext=mContext;
    }

    public  String getItem(int i){
        // Unlike binding, this index is not wrapped. A null list or an index at or past the size
        // gives an empty string instead of a user id.
        return (mList == null || i >= mList.size() ? "" : mList.get(i).getUser_id() + "");
    }

    /**
     * Reports the real item count, since getItemCount is effectively endless.
     */
    public int getListSize(){
        return (mList!=null)?mList.size():0;
    }

    public void setList(List<RecListBean.ListBean> mList) {
        // The list given may be the one held already, which must keep its items.
        if (this.mList != mList) {
            this.mList.clear();
        }
        this.mList = mList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Adapter positions run far past the list, so each one wraps by the list size: position 7
        // with 3 items binds item 1. An empty list has no positions to bind.
        holder.mTvNickName.setText(mList.get(position%mList.size()).getNick_name());
        ImageLoadeUtils.loadImage(mList.get(position%mList.size()).getAvatar(),holder.mIvIcon);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_accost,parent,false);
        return new AutoPollAdapter.MyViewHolder(view);
    }

    // Effectively endless so the items repeat while auto-scrolling; none while there are no items
    @Override
    public int getItemCount() {
        return getListSize() == 0 ? 0 : Integer.MAX_VALUE;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvNickName;
        private CirImageView mIvIcon;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.mIvIcon = itemView.findViewById(R.id.iv_head);
            this.mTvNickName = itemView.findViewById(R.id.tv_name);
        }
    }

}
