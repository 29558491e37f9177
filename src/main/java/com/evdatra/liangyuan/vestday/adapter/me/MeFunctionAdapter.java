package com.evdatra.liangyuan.vestday.adapter.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.me.VestMeFunctionBean;
import com.evdatra.liangyuan.utils.ClickUtils;

/**
 * Binds one fixed function entry per item. The icon and label come from the bean's type string,
 * not from the bean's own text.
 */
public class MeFunctionAdapter extends BaseRecyclerMoreAdapter<VestMeFunctionBean> {

    private int itemW,bottomMargin;
    public OnItemClickListener mOnItemClickListener;

    public MeFunctionAdapter(Context context){
        super(context);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry binds nothing and gets no click listener.
        VestMeFunctionBean bean = mDatas.get(position);
        if (bean == null) {
            return;
        }
        // Switching on a String throws NullPointerException when getType() returns null, so every
        // bean needs a non-null type.
        switch (bean.getType()) {
            case "task":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_task);
                viewHolder.tvText.setText("每日福利");
                break;
            case "cost":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_small_acount);
                viewHolder.tvText.setText("收费设置");
                break;
            case "account":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_pack);
                viewHolder.tvText.setText("我的账户");
                break;
            case "invite":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_invite);
                viewHolder.tvText.setText("邀请好友");
                break;
            case "identify":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_indentify);
                viewHolder.tvText.setText("认证中心");
                break;
            case "face":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_face);
                viewHolder.tvText.setText("美颜设置");
                break;
            case "help":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_help);
                viewHolder.tvText.setText("客服");
                break;
            case "setting":
                viewHolder.ivIcon.setImageResource(R.mipmap.icon_vest_me_setting);
                viewHolder.tvText.setText("设置");
                break;
            default:
                break;

        }

        // A new listener is set on every bind and replaces the one from the holder's previous
        // position.
        viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback only runs when ClickUtils.isFastClick() returns true. Otherwise the
                // tap is dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // With no listener registered, taps are ignored.
                if(null != mOnItemClickListener){
                    mOnItemClickListener.onClick(position);
                }

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vest_me_bottom_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * All three views must exist in item_vest_me_bottom_view. findViewById returns null for a
     * missing id, and binding would then throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvText;
        private LinearLayout llMain;

        public ViewHolder(@NonNull View view) {
            super(view);
            llMain = view.findViewById(R.id.ll_main);
            ivIcon = view.findViewById(R.id.icon);
            tvText = view.findViewById(R.id.tv_text);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public abstract void onClick(int position);
    }
}
