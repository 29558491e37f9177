/*
 * Looks up the chat screen's views by id under a given root view and stores each one in a
 * ChatActivity field. It then wires nine of those views so that their clicks all go to
 * ChatActivity.onClick with the clicked view. The views that carry a click listener are also kept
 * in this object's own fields, because unbind needs them to detach the listeners after it has
 * nulled the activity's references. The binding must be created once the layout is in place, and
 * unbind may run only once: a second call throws.
 */
package com.evdatra.liangyuan.ui.message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.view.ChatInput;
import com.evdatra.liangyuan.view.CirImageView;
import com.evdatra.liangyuan.view.reward.RewardLayout;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind nulls it, and unbind reads a null
     * here as the sign that the bindings were already cleared.
     */
    private ChatActivity activity;
    /**
     * Each of these nine fields holds a view that got a click listener, so that unbind can detach
     * it. The views for ll_heart and iv_tree_entry are held only here and have no matching
     * activity field.
     */
    private View backView;
    private View tellView;
    private View moreView;
    private View videoView;
    private View toHeadView;
    private View heartValueView;
    private View yourHeadView;
    private View heartLayoutView;
    private View treeEntryView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity activity) {
        // Searches the whole window from its decor view, so the views are found only once the
        // activity's content view has been set. Otherwise the first required lookup fails.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity activity, View source) {
        // Stored first so that unbind can later reach the same activity and can detect a repeated
        // call.
        this.activity = activity;
        // Each required lookup throws an IllegalStateException naming the field when the id is
        // absent under source. The typed variant also throws when the view is not of the given
        // class, so a layout change fails here rather than later as a null or a bad cast.
        activity.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'rlTitleBar'", RelativeLayout.class);
        activity.iv_blr_user = Utils.findRequiredViewAsType(source, R.id.iv_blr_user, "field 'iv_blr_user'", ImageView.class);
        activity.ivGIft = Utils.findRequiredViewAsType(source, R.id.ivgifanim, "field 'ivGIft'", ImageView.class);
        // For a view that is both a field and a click target, the view is found once and cast into
        // the field. The same untyped reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        activity.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been let through, so a fast double tap on back reaches onClick once. Every listener here
        // forwards to the one activity.onClick, which has to tell the views apart by the id of p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.rv_chat_list = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'rv_chat_list'", RecyclerView.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        activity.input_panel = Utils.findRequiredViewAsType(source, R.id.input_panel, "field 'input_panel'", ChatInput.class);
        activity.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tell, "field 'tv_tell' and method 'onClick'");
        activity.tv_tell = Utils.castView(view, R.id.tv_tell, "field 'tv_tell'", TextView.class);
        tellView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video, "field 'tv_video' and method 'onClick'");
        activity.tv_video = Utils.castView(view, R.id.tv_video, "field 'tv_video'", TextView.class);
        videoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
        activity.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mSVGAImageView = Utils.findRequiredViewAsType(source, R.id.svga_image_for_chat_rview, "field 'mSVGAImageView'", SVGAImageView.class);
        activity.rvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rvTopic'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_to_head, "field 'mIvToHead' and method 'onClick'");
        activity.mIvToHead = Utils.castView(view, R.id.iv_to_head, "field 'mIvToHead'", CirImageView.class);
        toHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_heart_value, "field 'mIvHeartValue' and method 'onClick'");
        activity.mIvHeartValue = Utils.castView(view, R.id.iv_heart_value, "field 'mIvHeartValue'", ImageView.class);
        heartValueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mTvHeartValue = Utils.findRequiredViewAsType(source, R.id.tv_heart_value, "field 'mTvHeartValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_your_head, "field 'mIvYourHead' and method 'onClick'");
        activity.mIvYourHead = Utils.castView(view, R.id.iv_your_head, "field 'mIvYourHead'", CirImageView.class);
        yourHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        activity.mRewardLayout = Utils.findRequiredViewAsType(source, R.id.layout_reward, "field 'mRewardLayout'", RewardLayout.class);
        activity.rvMsgTop = Utils.findRequiredViewAsType(source, R.id.rv_msg_top, "field 'rvMsgTop'", RecyclerView.class);
        activity.tvChatHint = Utils.findRequiredViewAsType(source, R.id.tv_chat_hint, "field 'tvChatHint'", TextView.class);
        // ll_heart and iv_tree_entry are only click targets. The activity has no field for them,
        // so they are reachable only through heartLayoutView and treeEntryView.
        view = Utils.findRequiredView(source, R.id.ll_heart, "method 'onClick'");
        heartLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tree_entry, "method 'onClick'");
        treeEntryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so it can be nulled before the activity's fields are
        // cleared. Any second call then takes the throw below.
        ChatActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        // After these twenty assignments the activity no longer holds the views. Activity code
        // that touches one of these fields after unbind gets a NullPointerException.
        activity.rlTitleBar = null;
        activity.iv_blr_user = null;
        activity.ivGIft = null;
        activity.iv_back = null;
        activity.rv_chat_list = null;
        activity.refreshLayout = null;
        activity.input_panel = null;
        activity.tv_msg_count = null;
        activity.tv_tell = null;
        activity.tv_video = null;
        activity.iv_more = null;
        activity.mSVGAImageView = null;
        activity.rvTopic = null;
        activity.mIvToHead = null;
        activity.mIvHeartValue = null;
        activity.mTvHeartValue = null;
        activity.mIvYourHead = null;
        activity.mRewardLayout = null;
        activity.rvMsgTop = null;
        activity.tvChatHint = null;
        // The listeners are removed from the views themselves because each anonymous listener
        // holds the activity. After this, clicks on a view that is still attached do nothing.
        backView.setOnClickListener(null);
        backView = null;
        tellView.setOnClickListener(null);
        tellView = null;
        videoView.setOnClickListener(null);
        videoView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        toHeadView.setOnClickListener(null);
        toHeadView = null;
        heartValueView.setOnClickListener(null);
        heartValueView = null;
        yourHeadView.setOnClickListener(null);
        yourHeadView = null;
        heartLayoutView.setOnClickListener(null);
        heartLayoutView = null;
        treeEntryView.setOnClickListener(null);
        treeEntryView = null;
    }
}
