/*
 * Binds the video-show item layout, giving typed access to its video-call area, avatar and
 * background images, three action rows, four text views and a VideoShowGSYVideoPlayer. inflate
 * builds the tree from R.layout.vest_item_video_show and hands it to bind. bind looks up fourteen
 * child IDs one after another, stopping at the first absent one with a NullPointerException naming
 * it, and only when all are present does it cast the root to ConstraintLayout and call the private
 * constructor. A returned instance therefore has every field set, and getRoot returns the exact
 * view bind received.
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
import com.evdatra.liangyuan.view.VideoShowGSYVideoPlayer;

public final class VestItemVideoShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoCall;

  @NonNull
  public final ImageView ivIconVideoCall;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final RoundedImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserBg;

  @NonNull
  public final ImageView ivUserBigAvatar;

  @NonNull
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final TextView tvLabelVideoCall;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final VideoShowGSYVideoPlayer videoPlayer;

  /**
   * Reached only from bind, once all fourteen lookups have returned non-null views.
   */
  private VestItemVideoShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoCall, @NonNull ImageView ivIconVideoCall,
      @NonNull ImageView ivRealName, @NonNull RoundedImageView ivUserAvatar,
      @NonNull ImageView ivUserBg, @NonNull ImageView ivUserBigAvatar,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llFollow, @NonNull LinearLayout llSayHi,
      @NonNull TextView tvLabelVideoCall, @NonNull TextView tvNickname, @NonNull TextView tvSign,
      @NonNull TextView tvTags, @NonNull VideoShowGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clVideoCall = clVideoCall;
    this.ivIconVideoCall = ivIconVideoCall;
    this.ivRealName = ivRealName;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserBg = ivUserBg;
    this.ivUserBigAvatar = ivUserBigAvatar;
    this.llChat = llChat;
    this.llFollow = llFollow;
    this.llSayHi = llSayHi;
    this.tvLabelVideoCall = tvLabelVideoCall;
    this.tvNickname = tvNickname;
    this.tvSign = tvSign;
    this.tvTags = tvTags;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestItemVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored and the tree is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestItemVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; the parent only fixes
    // layout params and is added to by hand, which needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vest_item_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestItemVideoShowBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break it holds the first missing one.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when several views are missing;
      // reordering them changes the message but not which layouts pass.
      id = R.id.cl_video_call;
      ConstraintLayout clVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (clVideoCall == null) {
        break missingId;
      }

      id = R.id.iv_icon_video_call;
      ImageView ivIconVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (ivIconVideoCall == null) {
        break missingId;
      }

      id = R.id.iv_real_name;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      RoundedImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_user_bg;
      ImageView ivUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBg == null) {
        break missingId;
      }

      id = R.id.iv_user_big_avatar;
      ImageView ivUserBigAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserBigAvatar == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.ll_say_hi;
      LinearLayout llSayHi = ViewBindings.findChildViewById(rootView, id);
      if (llSayHi == null) {
        break missingId;
      }

      id = R.id.tv_label_video_call;
      TextView tvLabelVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVideoCall == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // For a layout missing only tv_tags, the twelve lookups above succeed and this one breaks,
      // so video_player is never searched for.
      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.video_player;
      VideoShowGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The ConstraintLayout cast is last, so a root of another type yields ClassCastException
      // only after all fourteen children are found.
      return new VestItemVideoShowBinding((ConstraintLayout) rootView, clVideoCall,
          ivIconVideoCall, ivRealName, ivUserAvatar, ivUserBg, ivUserBigAvatar, llChat, llFollow,
          llSayHi, tvLabelVideoCall, tvNickname, tvSign, tvTags, videoPlayer);
    }
    // Example: if iv_user_bg is absent, id equals R.id.iv_user_bg and the message ends with a name
    // of the form package:id/iv_user_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
