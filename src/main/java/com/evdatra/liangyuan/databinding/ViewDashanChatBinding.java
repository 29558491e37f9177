/*
 * Binds a FrameLayout-rooted chat view holding two ConstraintLayout sections. inflate builds the
 * tree from R.layout.view_dashan_chat and passes it to bind, which finds the two sections by ID,
 * throwing at the first absent one, then casts the root. The root is stored twice, as rootView for
 * getRoot and as the public llChat.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;

public final class ViewDashanChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAccost;

  @NonNull
  public final ConstraintLayout clChatMsg;

  /**
   * Same object as rootView; bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final FrameLayout llChat;

  private ViewDashanChatBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAccost,
      @NonNull ConstraintLayout clChatMsg, @NonNull FrameLayout llChat) {
    this.rootView = rootView;
    this.clAccost = clAccost;
    this.clChatMsg = clChatMsg;
    this.llChat = llChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashanChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashanChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root; a non-null parent is needed
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_dashan_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashanChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_accost;
      ConstraintLayout clAccost = ViewBindings.findChildViewById(rootView, id);
      if (clAccost == null) {
        break missingId;
      }

      id = R.id.cl_chat_msg;
      ConstraintLayout clChatMsg = ViewBindings.findChildViewById(rootView, id);
      if (clChatMsg == null) {
        break missingId;
      }

      // Reached only after both sections are found; a root that is not a FrameLayout then fails
      // here with ClassCastException.
      FrameLayout llChat = (FrameLayout) rootView;

      return new ViewDashanChatBinding((FrameLayout) rootView, clAccost, clChatMsg, llChat);
    }
    // Example: if cl_accost is missing, cl_chat_msg is not looked up and the message ends in
    // :id/cl_accost.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
