/*
 * Wires the close and publish views of GuideUploadVideoCoverDialog to its onClick through
 * debouncing listeners. No view is stored on the dialog; the two views are kept here only so
 * unbind can detach their listeners. unbind may be called once, and a second call throws.
 */
package com.evdatra.liangyuan.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class GuideUploadVideoCoverDialog_ViewBinding implements Unbinder {
  private GuideUploadVideoCoverDialog target;

  private View viewIvDel;

  private View viewTvPublish;

  @UiThread
  public GuideUploadVideoCoverDialog_ViewBinding(GuideUploadVideoCoverDialog target) {
    // Lookups run under the window's decor view, so the dialog's layout must be in place first, or
    // findRequiredView throws and names the missing onClick binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideUploadVideoCoverDialog_ViewBinding(final GuideUploadVideoCoverDialog target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideUploadVideoCoverDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops their references to the dialog, so the views no longer call
    // into it after unbinding.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
  }
}
