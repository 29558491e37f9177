/*
 * Wraps the view_gift_wall layout so callers reach its gift wall icon and gift info text as typed
 * fields instead of looking them up by ID. Both inflate overloads inflate the layout and pass the
 * root to bind, which finds the two child views and stops with the missing view's resource name if
 * either is absent.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;

public final class ViewGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftWallIcon;

  @NonNull
  public final TextView tvSendGiftInfo;

  private ViewGiftWallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftWallIcon,
      @NonNull TextView tvSendGiftInfo) {
    this.rootView = rootView;
    this.ivGiftWallIcon = ivGiftWallIcon;
    this.tvSendGiftInfo = tvSendGiftInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView still builds layout params from
    // the parent while letting the caller choose whether to attach; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGiftWallBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves the ID of the
    // first missing view for the error message below.
    missingId: {
      id = R.id.iv_gift_wall_icon;
      ImageView ivGiftWallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftWallIcon == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_info;
      TextView tvSendGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftInfo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ViewGiftWallBinding((ConstraintLayout) rootView, ivGiftWallIcon, tvSendGiftInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
