/*
 * Shows users as square cells, each with an avatar, display name, online badge, call button and
 * embedded video player. The cell side is half the screen width less 8dp. A cell's video player is
 * visible only at the position stored in playVideoPosition, so callers set that position and then
 * rebind rows for the change to show. Avatar and video taps report the row position through
 * UserItemClickListener, while the call button also hands over the user bean.
 */
package com.evdatra.liangyuan.vestday.adapter.match;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.home.ItemUserInfoBean;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.utils.ScreenUtils;
import com.evdatra.liangyuan.view.ChatGSYVideoPlayer;

public class VestMatchListAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    /**
     * The default -1 matches no adapter position, so every video player starts hidden.
     */
    private int playVideoPosition = -1;

    private String from;

    public VestMatchListAdapter(Context context, String from) {
        super(context);

        this.from = from;

        // Example: if dip2px gives 24px for 8dp on a 1080px-wide screen, each cell side is (1080 -
        // 24) / 2 = 528px; integer division drops any odd pixel.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 8)) / 2;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (null == mDatas) return 0;
        return mDatas.size();
    }

    public int getPlayVideoPosition() {
        return playVideoPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MatchItemViewHolder) holder).bind(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MatchItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vest_item_match, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so an id follows the slot, not the user shown in it.
        return position;
    }

    class MatchItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cl_match_root)
        ConstraintLayout cl_match_root;

        @BindView(R.id.iv_head)
        ImageView iv_head;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_call)
        ImageView iv_call;

        @BindView(R.id.ll_online)
        LinearLayout ll_online;

        // 视频播放器
        @BindView(R.id.video_player)
        ChatGSYVideoPlayer video_player;

        public MatchItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams videoParams = video_player.getLayoutParams();

            ViewGroup.LayoutParams headParams = iv_head.getLayoutParams();

            // The avatar and the player get the same square side so both fill one cell. itemW is
            // already set because the adapter constructor finishes before any holder is made.
            headParams.width = headParams.height = itemW;
            videoParams.width = videoParams.height = itemW;

            iv_head.setLayoutParams(headParams);
            video_player.setLayoutParams(videoParams);

        }

        public void bind(ItemUserInfoBean itemBean, int position) {

            ImageLoadeUtils.loadImage(itemBean.getAvatar(), iv_head);

            // A non-empty remark overrides the nickname; a null or empty remark falls back to
            // nick_name.
            String tempName = itemBean.getNick_name();
            if (!TextUtils.isEmpty(itemBean.getRemark())) {
                tempName = itemBean.getRemark();
            }

            tv_name.setText(tempName);

            // Only status 1 shows the online badge; any other value hides it.
            ll_online.setVisibility(itemBean.getOnline_status() == 1 ? View.VISIBLE : View.GONE);

            // Listeners capture this bind's position and are replaced on each rebind, so a
            // recycled holder reports the row it now shows. The listener field is read at click
            // time, so it may be set after binding.
            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != userItemClickListener) userItemClickListener.userItemClick(position);
                }
            });

            video_player.setOnVideoClick(new ChatGSYVideoPlayer.OnVideoClickListener() {
                @Override
                public void onVideoClick() {
                    if (null != userItemClickListener) userItemClickListener.userItemClick(position);
                }
            });

            iv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != userItemClickListener) userItemClickListener.onUserCallClick(position, itemBean);
                }
            });

            // Every other row hides its player, which also resets a recycled holder that last
            // showed the playing row.
            if (position == playVideoPosition) {
                video_player.setVisibility(View.VISIBLE);
            } else {
                video_player.setVisibility(View.GONE);
            }
        }
    }

    private int itemW;

    /**
     * Only stores the index; no rows are refreshed here, so the caller must rebind the old and new
     * rows.
     */
    public void setPlayVideoPosition(int playVideoPosition) {
        this.playVideoPosition = playVideoPosition;
    }

    private UserItemClickListener userItemClickListener;

    public void setOnUserItemClickListener(UserItemClickListener userItemClickListener) {
        this.userItemClickListener = userItemClickListener;
    }

    /**
     * userItemClick fires for both avatar and video taps; onUserCallClick fires for the call
     * button and also receives the bean.
     */
    public interface UserItemClickListener {
        void userItemClick(int position);

        void onUserCallClick(int position, ItemUserInfoBean itemUserInfoBean);
    }
}
