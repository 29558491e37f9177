package com.evdatra.liangyuan.vestday.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Wires the fragment's views and the iv_notify click handler.
 */
public class VestDynamicFragment_ViewBinding implements Unbinder {
  private VestDynamicFragment target;

  private View sourceView;

  @UiThread
  public VestDynamicFragment_ViewBinding(final VestDynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_notify, "field 'iv_notify' and method 'onClick'");
    target.iv_notify = Utils.castView(view, R.id.iv_notify, "field 'iv_notify'", ImageView.class);
    // The click source is kept so unbind() can detach its listener.
    sourceView = view;
    // Debounced, so the handler is skipped for a repeat click that arrives before the previous one
    // has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", ImageView.class);
    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.tvNotifyNum = Utils.findRequiredViewAsType(source, R.id.tv_notify_num, "field 'tvNotifyNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VestDynamicFragment target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_notify = null;
    target.iv_publish = null;
    target.magic_indicator = null;
    target.view_pager = null;
    target.tvNotifyNum = null;

    // Detaches the listener so the view no longer holds a reference to the fragment.
    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
