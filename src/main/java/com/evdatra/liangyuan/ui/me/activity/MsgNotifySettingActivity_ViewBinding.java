/*
 * Connects the activity's views for ButterKnife. The constructor finds both toggle images and the
 * back button under the source view, stores the images in the activity's fields, and sends all
 * three clicks to the activity's onClick through debouncing listeners. It keeps its own references
 * to the three views so that unbind can remove their listeners. After unbind, the activity's image
 * fields are null.
 */
package com.evdatra.liangyuan.ui.me.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class MsgNotifySettingActivity_ViewBinding implements Unbinder {
  private MsgNotifySettingActivity target;

  private View backView;

  private View vibrateOnView;

  private View soundOnView;

  @UiThread
  public MsgNotifySettingActivity_ViewBinding(MsgNotifySettingActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content view; a
    // missing id makes findRequiredView fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNotifySettingActivity_ViewBinding(final MsgNotifySettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_vibrate_on, "field 'iv_vibrate_on' and method 'onClick'");
    target.iv_vibrate_on = Utils.castView(view, R.id.iv_vibrate_on, "field 'iv_vibrate_on'", ImageView.class);
    vibrateOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound_on, "field 'iv_sound_on' and method 'onClick'");
    target.iv_sound_on = Utils.castView(view, R.id.iv_sound_on, "field 'iv_sound_on'", ImageView.class);
    soundOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button gets only a click listener and no field, since the activity declares no view
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNotifySettingActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_vibrate_on = null;
    target.iv_sound_on = null;

    vibrateOnView.setOnClickListener(null);
    vibrateOnView = null;
    soundOnView.setOnClickListener(null);
    soundOnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
