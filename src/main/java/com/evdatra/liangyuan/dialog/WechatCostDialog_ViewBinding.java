/*
 * Butter Knife binding for WechatCostDialog. The constructor copies four text views into the
 * dialog's fields and sends clicks on the close icon and the look button to the dialog's single
 * onClick, which must tell them apart by view. unbind reverses both steps, and it works only once
 * per binding. The two clickable views are kept as fields so unbind can detach their listeners.
 */
package com.evdatra.liangyuan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

/**
 * Binds the title and cost views and routes the close and look clicks to onClick.
 */
public class WechatCostDialog_ViewBinding implements Unbinder {
    private WechatCostDialog target;

    private View delView;

    private View lookView;

    @UiThread
    public WechatCostDialog_ViewBinding(final WechatCostDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not a TextView,
        // naming the field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
        target.mTvCostText = Utils.findRequiredViewAsType(source, R.id.tv_cost_text, "field 'mTvCostText'", TextView.class);
        target.mTvCostNote = Utils.findRequiredViewAsType(source, R.id.tv_cost_note, "field 'mTvCostNote'", TextView.class);
        delView = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        // The debouncing listener filters out rapid repeat clicks before forwarding to onClick.
        delView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        lookView = Utils.findRequiredView(source, R.id.tv_look, "method 'onClick'");
        lookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WechatCostDialog target = this.target;
        // target is cleared below, so a second unbind fails here instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvCost = null;
        target.mTvCostText = null;
        target.mTvCostNote = null;

        // Removing the listeners drops the anonymous classes, so the views no longer reference the
        // dialog.
        delView.setOnClickListener(null);
        delView = null;
        lookView.setOnClickListener(null);
        lookView = null;
    }
}
