/*
 * Binds WomanAccostDialog's close icon, list, accost button and checkbox from the layout into the
 * dialog's fields, and sends clicks on the close icon and accost button to its onClick. Those two
 * views are also kept here so unbind can remove their listeners after setting every bound field to
 * null; unbind works once and throws on a second call.
 */
package com.evdatra.liangyuan.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class WomanAccostDialog_ViewBinding implements Unbinder {
  private WomanAccostDialog target;

  private View viewIvDel;

  private View viewTvAccost;

  @UiThread
  public WomanAccostDialog_ViewBinding(WomanAccostDialog target) {
    // Lookups run under the window's decor view, so the layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WomanAccostDialog_ViewBinding(final WomanAccostDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; castView then checks the type, and
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onClick'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_accost, "field 'mTvAccost' and method 'onClick'");
    target.mTvAccost = Utils.castView(view, R.id.tv_accost, "field 'mTvAccost'", TextView.class);
    viewTvAccost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WomanAccostDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, mCheckbox is null, so saveAccostShowState returns early, while initView uses the
    // views without checks and must not run again.
    target.mIvDel = null;
    target.mRvList = null;
    target.mTvAccost = null;
    target.mCheckbox = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvAccost.setOnClickListener(null);
    viewTvAccost = null;
  }
}
