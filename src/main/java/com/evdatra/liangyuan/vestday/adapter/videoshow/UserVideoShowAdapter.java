/*
 * Renders one card per user with an avatar, a name, a verification badge, up to four tags and a
 * self-introduction. Each card also has follow, say-hi, chat and video-call buttons, plus either a
 * looping video or a blurred avatar backdrop. Each bind sets every conditional view's visibility
 * from the bean, so recycled holders carry nothing over from the previous user. All button taps go
 * through one VideoShowClickListener, which receives both the bean and the row position.
 */
package com.evdatra.liangyuan.vestday.adapter.videoshow;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.adapter.BaseRecyclerMoreAdapter;
import com.evdatra.liangyuan.bean.home.ItemUserInfoBean;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.view.VideoShowGSYVideoPlayer;

public class UserVideoShowAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    private String from;

    public UserVideoShowAdapter(Context context, String from) {
        super(context);

        this.from = from;
    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty, giving zero cards.
        if (null == mDatas) return 0;
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((VideoItemViewHolder) holder).bind(mDatas.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.vest_item_video_show, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions rather than anything taken from the user bean.
        return position;
    }

    class VideoItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_user_avatar)
        ImageView iv_user_avatar;

        @BindView(R.id.iv_user_big_avatar)
        ImageView iv_user_big_avatar;

        @BindView(R.id.tv_nickname)
        TextView tv_nickname;

        @BindView(R.id.iv_user_bg)
        ImageView iv_user_bg;

        @BindView(R.id.video_player)
        VideoShowGSYVideoPlayer video_player;

        @BindView(R.id.cl_video_call)
        ConstraintLayout cl_video_call;

        @BindView(R.id.ll_follow)
        LinearLayout ll_follow;

        @BindView(R.id.ll_say_hi)
        LinearLayout ll_say_hi;

        @BindView(R.id.ll_chat)
        LinearLayout ll_chat;

        @BindView(R.id.iv_real_name)
        ImageView iv_real_name;

        @BindView(R.id.tv_tags)
        TextView tv_tags;
        @BindView(R.id.tv_sign)
        TextView tv_sign;
        public VideoItemViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

        public void bind(ItemUserInfoBean itemBean, int position) {

            // Only value 1 shows the real-name badge; any other value hides it.
            if (itemBean.getReal_avatar() == 1) {
                iv_real_name.setVisibility(View.VISIBLE);
            } else {
                iv_real_name.setVisibility(View.GONE);
            }

            // Builds the call button's pulse: it scales from 85% to full size about its own centre
            // over 500 ms with linear timing, then reverses, repeating without end. A fresh
            // animation object is made on each bind.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.85f, 1.0f, 0.85f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500);
            scaleAnimation.setInterpolator(new LinearInterpolator());
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);

            cl_video_call.setAnimation(scaleAnimation);

            ImageLoadeUtils.loadImage(itemBean.getAvatar(), iv_user_avatar);
            // The same avatar URL fills both the small avatar and the large picture used when
            // there is no video.
            ImageLoadeUtils.loadImage(itemBean.getAvatar(), iv_user_big_avatar);

            // A non-empty remark overrides the nickname; otherwise nick_name is shown as is.
            String tempName = itemBean.getNick_name();
            if (!TextUtils.isEmpty(itemBean.getRemark())) {
                tempName = itemBean.getRemark();
            }

            tv_nickname.setText(tempName);

            // A null or empty tag list hides the tag line entirely.
            if (null != itemBean.getTags() && itemBean.getTags().size() > 0) {

                // show at most four tags
                if (itemBean.getTags().size() > 4) {
                    // The trim is written back into the bean, so later binds of the same bean
                    // already see at most four tags.
                    itemBean.setTags(itemBean.getTags().subList(0, 4));
                }

                tv_tags.setVisibility(View.VISIBLE);

                StringBuilder stringBuilder = new StringBuilder();

                // Example: tags A, B, C produce "A | B | C"; no separator is added after the last
                // tag.
                for (int i = 0; i < itemBean.getTags().size(); i++) {
                    stringBuilder.append(itemBean.getTags().get(i));

                    if (i != itemBean.getTags().size() - 1) {
                        stringBuilder.append(" | ");
                    }
                }

                tv_tags.setText(stringBuilder.toString());

            } else {
                tv_tags.setVisibility(View.GONE);
            }

            // A null or empty self-introduction hides the line instead of showing blank text.
            if (!TextUtils.isEmpty(itemBean.getSelf_intro())) {
                tv_sign.setText(itemBean.getSelf_intro());
                tv_sign.setVisibility(View.VISIBLE);
            } else {
                tv_sign.setVisibility(View.GONE);
            }

            // Each listener captures this bind's bean and position, and reads the adapter's
            // listener field only when tapped, so taps before a listener is set do nothing.
            cl_video_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onVideoShowClickListener)onVideoShowClickListener.onVideoCallClick(itemBean, position);
                }
            });

            iv_user_avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onVideoShowClickListener)onVideoShowClickListener.onAvatarClick(itemBean, position);
                }
            });

            ll_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onVideoShowClickListener)onVideoShowClickListener.onFollowClick(itemBean, position);
                }
            });

            ll_say_hi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onVideoShowClickListener)onVideoShowClickListener.onSayHiClick(itemBean, position);
                }
            });

            ll_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onVideoShowClickListener)onVideoShowClickListener.onChatClick(itemBean, position);
                }
            });

            // Users already followed (value 1) get no follow button; any other value shows it.
            if (itemBean.getIs_followed() == 1) {
                ll_follow.setVisibility(View.GONE);
            } else {
                ll_follow.setVisibility(View.VISIBLE);
            }

            // A non-empty video URL hides the big avatar and backdrop and shows the player
            // instead, using the avatar as its cover and looping playback.
            if (!TextUtils.isEmpty(itemBean.getVideo())) {
                iv_user_big_avatar.setVisibility(View.GONE);
                iv_user_bg.setVisibility(View.GONE);

                video_player.setVisibility(View.VISIBLE);
                video_player.setCoverUrl(itemBean.getAvatar());
                video_player.setUp(itemBean.getVideo(), true, "");

                video_player.setLooping(true);

            } else {
                // Without a video, the player is hidden and the avatar is also loaded blurred into
                // the backdrop view, with 20 and 4 passed straight to loadBlurImage.
                video_player.setVisibility(View.GONE);
                iv_user_big_avatar.setVisibility(View.VISIBLE);
                iv_user_bg.setVisibility(View.VISIBLE);

                ImageLoadeUtils.loadBlurImage(mContext, itemBean.getAvatar(), iv_user_bg, 20, 4);
            }

        }
    }

    /**
     * Stays null until set; every click handler checks for null before calling it.
     */
    private VideoShowClickListener onVideoShowClickListener;

    public void setOnVideoShowClickListener(VideoShowClickListener onVideoShowClickListener) {
        this.onVideoShowClickListener = onVideoShowClickListener;
    }

    /**
     * Each callback receives the bean and position of the card whose button was tapped.
     */
    public interface VideoShowClickListener {

        void onVideoCallClick(ItemUserInfoBean itemBean, int position);

        void onAvatarClick(ItemUserInfoBean itemBean, int position);

        void onFollowClick(ItemUserInfoBean itemBean, int position);

        void onSayHiClick(ItemUserInfoBean itemBean, int position);

        void onChatClick(ItemUserInfoBean itemBean, int position);
    }
}
