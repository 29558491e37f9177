/*
 * Binds UserVideoShowActivity's fields with Butter Knife. The constructor looks up each required
 * view in the source view and assigns it to the activity. It also puts a debounced click listener
 * on the back button that calls onClick. unbind clears those fields and the listener, and can run
 * only once per binding.
 */
package com.evdatra.liangyuan.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdatra.liangyuan.R;

public class UserVideoShowActivity_ViewBinding implements Unbinder {
    private UserVideoShowActivity target;

    private View backView;

    @UiThread
    public UserVideoShowActivity_ViewBinding(UserVideoShowActivity target) {
        // Uses the window's decor view as the source, so the activity's layout must be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserVideoShowActivity_ViewBinding(final UserVideoShowActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
        target.iv_gift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'iv_gift'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // The back view is kept so unbind can remove its listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserVideoShowActivity target = this.target;
        // target is set to null on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_list = null;
        target.refreshLayout = null;
        target.mater_header = null;
        target.iv_gift = null;
        target.iv_back = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
