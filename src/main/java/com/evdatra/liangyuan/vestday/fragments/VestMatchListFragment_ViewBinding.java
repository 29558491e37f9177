/*
 * Binds the four view fields of `VestMatchListFragment` from an inflated view, and `unbind` clears
 * them again. The constructor looks up each id with `findRequiredViewAsType`, which fails if a
 * view is missing or has another type. `unbind` may be called only once.
 */
package com.evdatra.liangyuan.vestday.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdatra.liangyuan.R;

public class VestMatchListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first `unbind`, and null marks the bindings as cleared.
   */
  private VestMatchListFragment target;

  @UiThread
  public VestMatchListFragment_ViewBinding(VestMatchListFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mater_header = Utils.findRequiredViewAsType(source, R.id.mater_header, "field 'mater_header'", MaterialHeader.class);
    target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VestMatchListFragment target = this.target;
    // A second `unbind` throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.mater_header = null;
    target.tvNull = null;
  }
}
