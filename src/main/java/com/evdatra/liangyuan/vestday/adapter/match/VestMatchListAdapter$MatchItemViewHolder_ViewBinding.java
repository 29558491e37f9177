/*
 * Wires a match-list row's view fields to views in its inflated row layout, and clears them again
 * later. The constructor looks up each required view by resource id, checks it against the field's
 * class and stores it in the holder. unbind nulls those same fields and drops the holder. Bind
 * once, then unbind once: a second unbind finds no stored holder and throws.
 */
package com.evdatra.liangyuan.vestday.adapter.match;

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
import com.evdatra.liangyuan.view.ChatGSYVideoPlayer;

public class VestMatchListAdapter$MatchItemViewHolder_ViewBinding implements Unbinder {

    private VestMatchListAdapter.MatchItemViewHolder holder;

    @UiThread
    public VestMatchListAdapter$MatchItemViewHolder_ViewBinding(VestMatchListAdapter.MatchItemViewHolder target,
                                                                View source) {
        this.holder = target;
        // Each lookup throws if source lacks the id or the view is of another class, with the
        // quoted field name in the message, so the row layout must contain all six ids.
        target.cl_match_root = Utils.findRequiredViewAsType(source, R.id.cl_match_root, "field 'cl_match_root'", ConstraintLayout.class);
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
        target.ll_online = Utils.findRequiredViewAsType(source, R.id.ll_online, "field 'll_online'", LinearLayout.class);
        target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", ChatGSYVideoPlayer.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VestMatchListAdapter.MatchItemViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference is cleared before the fields, so any repeated unbind stops at
            // the null check above instead of touching the old target.
            this.holder = null;
            target.cl_match_root = null;
            target.iv_head = null;
            target.tv_name = null;
            target.iv_call = null;
            target.ll_online = null;
            target.video_player = null;
        }
    }
}
