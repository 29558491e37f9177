/*
 * Inflates or wraps the notification settings screen layout and exposes its LinearLayout root and
 * five child views (a back image, sound and vibrate images, a sound row and a title) as final
 * fields. Both inflate overloads end in bind, which looks each child up by ID and either builds
 * the holder or throws naming the first ID it could not find. A caller therefore gets either a
 * fully populated object or an exception, never a partly filled one.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;

public final class ActivityMsgNotifySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSoundOn;

  @NonNull
  public final ImageView ivVibrateOn;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityMsgNotifySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivSoundOn, @NonNull ImageView ivVibrateOn,
      @NonNull RelativeLayout rlSound, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSoundOn = ivSoundOn;
    this.ivVibrateOn = ivVibrateOn;
    this.rlSound = rlSound;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout because bind cast it to that.
    return rootView;
  }

  @NonNull
  public static ActivityMsgNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned tree sits in no hierarchy and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while still returning the layout's own root view, not the parent.
    View root = inflater.inflate(R.layout.activity_msg_notify_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgNotifySettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so a break leaves id holding the first ID
    // not found among rootView's descendants.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sound_on;
      ImageView ivSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOn == null) {
        break missingId;
      }

      id = R.id.iv_vibrate_on;
      ImageView ivVibrateOn = ViewBindings.findChildViewById(rootView, id);
      if (ivVibrateOn == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityMsgNotifySettingBinding((LinearLayout) rootView, ivBack, ivSoundOn,
          ivVibrateOn, rlSound, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/name form, so if iv_sound_on were
    // absent the message would end in id/iv_sound_on; later IDs are never checked once one is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
