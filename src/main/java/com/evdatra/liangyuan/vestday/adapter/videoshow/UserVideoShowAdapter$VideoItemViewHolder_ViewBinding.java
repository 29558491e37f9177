/*
 * Connects the twelve view fields of a video-show card holder to views in its inflated layout and
 * releases them afterwards. The constructor finds each required view by resource id, checks its
 * class and stores it in the holder's package-visible field. unbind clears the same fields and
 * forgets the holder. Calls must come in order, bind once and then unbind once, because a second
 * unbind finds no stored holder and throws.
 */
package com.evdatra.liangyuan.vestday.adapter.videoshow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.view.VideoShowGSYVideoPlayer;

public class UserVideoShowAdapter$VideoItemViewHolder_ViewBinding implements Unbinder {

    private UserVideoShowAdapter.VideoItemViewHolder holder;

    @UiThread
    public UserVideoShowAdapter$VideoItemViewHolder_ViewBinding(UserVideoShowAdapter.VideoItemViewHolder target,
                                                                View source) {
        this.holder = target;
        // A missing id or a view of another class makes the lookup throw, naming the quoted field
        // in the message, so the card layout must hold all twelve ids.
        target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        target.iv_user_big_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_big_avatar, "field 'iv_user_big_avatar'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.iv_user_bg = Utils.findRequiredViewAsType(source, R.id.iv_user_bg, "field 'iv_user_bg'", ImageView.class);
        // The view under this id must be a VideoShowGSYVideoPlayer or a subclass for the class
        // check to pass.
        target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", VideoShowGSYVideoPlayer.class);
        target.cl_video_call = Utils.findRequiredViewAsType(source, R.id.cl_video_call, "field 'cl_video_call'", ConstraintLayout.class);
        target.ll_follow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'll_follow'", LinearLayout.class);
        target.ll_say_hi = Utils.findRequiredViewAsType(source, R.id.ll_say_hi, "field 'll_say_hi'", LinearLayout.class);
        target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
        target.iv_real_name = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'iv_real_name'", ImageView.class);
        target.tv_tags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'tv_tags'", TextView.class);
        target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVideoShowAdapter.VideoItemViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling the holder first makes any later unbind fail at the check above rather than
            // clear a stale target again.
            this.holder = null;
            target.iv_user_avatar = null;
            target.iv_user_big_avatar = null;
            target.tv_nickname = null;
            target.iv_user_bg = null;
            target.video_player = null;
            target.cl_video_call = null;
            target.ll_follow = null;
            target.ll_say_hi = null;
            target.ll_chat = null;
            target.iv_real_name = null;
            target.tv_tags = null;
            target.tv_sign = null;
        }
    }
}
