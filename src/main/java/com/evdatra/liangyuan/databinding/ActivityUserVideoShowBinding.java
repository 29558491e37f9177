/*
 * Inflates or wraps a screen layout with a ConstraintLayout root holding back and gift images, a
 * SmartRefreshLayout with a MaterialHeader, and a RecyclerView, exposing each as a final field.
 * The inflate overloads produce a view tree and pass it to bind. bind looks up the five children
 * in a fixed order and either returns a holder with all of them set or throws with the resource
 * name of the first one absent.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdatra.liangyuan.R;

public final class ActivityUserVideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final MaterialHeader materHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Reachable only through bind, which guarantees all arguments are non-null.
   */
  private ActivityUserVideoShowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivGift, @NonNull MaterialHeader materHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivGift = ivGift;
    this.materHeader = materHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root bind was given, cast there to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityUserVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, which the caller must attach to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attachToRoot is false so the inflater
    // returns the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_user_video_show, parent, false);
    if (attachToParent) {
      // Attaching here rather than in inflate keeps root as the returned value, but needs a
      // non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVideoShowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it names exactly the view that
    // was missing.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.mater_header;
      MaterialHeader materHeader = ViewBindings.findChildViewById(rootView, id);
      if (materHeader == null) {
        break missingId;
      }

      // This ID's resource name is camelCase, unlike the snake_case IDs around it, so the lookup
      // must use R.id.refreshLayout as it stands.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityUserVideoShowBinding((ConstraintLayout) rootView, ivBack, ivGift,
          materHeader, refreshLayout, rvList);
    }
    // Builds the message from the resource name of the first missing ID, for example one ending in
    // id/mater_header when only the header is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
