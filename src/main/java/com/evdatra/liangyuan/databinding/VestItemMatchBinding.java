/*
 * Binds one match item: a ConstraintLayout root holding a call icon, a rounded avatar, an online
 * indicator, a name text and a ChatGSYVideoPlayer. inflate creates the tree from
 * R.layout.vest_item_match and passes it to bind, which casts the root first and then checks five
 * child IDs in order, throwing at the first one absent. clMatchRoot and rootView end up as the
 * same object, so getRoot and clMatchRoot are interchangeable.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.view.ChatGSYVideoPlayer;

public final class VestItemMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView; bind assigns it by casting the root, not by searching children.
   */
  @NonNull
  public final ConstraintLayout clMatchRoot;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RoundedImageView ivHead;

  @NonNull
  public final LinearLayout llOnline;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ChatGSYVideoPlayer videoPlayer;

  /**
   * Only bind calls this, after each looked-up view has passed its null check.
   */
  private VestItemMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMatchRoot, @NonNull ImageView ivCall,
      @NonNull RoundedImageView ivHead, @NonNull LinearLayout llOnline, @NonNull TextView tvName,
      @NonNull ChatGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clMatchRoot = clMatchRoot;
    this.ivCall = ivCall;
    this.ivHead = ivHead;
    this.llOnline = llOnline;
    this.tvName = tvName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are dropped and the item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back rather than the parent; parent, if given,
    // only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vest_item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestItemMatchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup so a break can report the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails at once with
      // ClassCastException; it cannot break to missingId.
      ConstraintLayout clMatchRoot = (ConstraintLayout) rootView;

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundedImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_online;
      LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
      if (llOnline == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_player;
      ChatGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new VestItemMatchBinding((ConstraintLayout) rootView, clMatchRoot, ivCall, ivHead,
          llOnline, tvName, videoPlayer);
    }
    // Example: if iv_head is missing after iv_call was found, ll_online and later IDs are skipped
    // and the message ends in :id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
