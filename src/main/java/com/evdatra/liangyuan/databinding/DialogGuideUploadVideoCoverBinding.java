/*
 * Inflates or wraps a dialog layout with a RoundLinearLayout root, a delete image and a publish
 * text view, exposed as final fields. The inflate overloads create the tree and bind checks both
 * children by ID. Either a complete holder is returned or an exception names the first absent ID.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.view.RoundLinearLayout;

public final class DialogGuideUploadVideoCoverBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvPublish;

  /**
   * Only bind constructs instances, after confirming both children exist.
   */
  private DialogGuideUploadVideoCoverBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // The root was cast to RoundLinearLayout when bind built this object.
    return rootView;
  }

  @NonNull
  public static DialogGuideUploadVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideUploadVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_guide_upload_video_cover, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideUploadVideoCoverBinding bind(@NonNull View rootView) {
    int id;
    // iv_del is looked up first, so if both views are missing only iv_del is named.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // A root of any other type than RoundLinearLayout makes this cast throw.
      return new DialogGuideUploadVideoCoverBinding((RoundLinearLayout) rootView, ivDel, tvPublish);
    }
    // Turns the failing int ID into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
