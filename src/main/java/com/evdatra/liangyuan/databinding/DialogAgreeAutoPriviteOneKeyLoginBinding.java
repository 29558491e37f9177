/*
 * Inflates or wraps a dialog layout with a RelativeLayout root and two text views, one to agree
 * and one to cancel, exposed as final fields. inflate creates the view tree and bind finds both
 * children by ID. If either is absent, bind throws with that ID's resource name instead of
 * returning a holder.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;

public final class DialogAgreeAutoPriviteOneKeyLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  /**
   * Only bind calls this, once both text views are known to be non-null.
   */
  private DialogAgreeAutoPriviteOneKeyLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAgree, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the view passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static DialogAgreeAutoPriviteOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeAutoPriviteOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the dialog's root, while a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_agree_auto_privite_one_key_login, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeAutoPriviteOneKeyLoginBinding bind(@NonNull View rootView) {
    int id;
    // tv_agree is checked before tv_cancel, so if both are missing the exception names tv_agree.
    missingId: {
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a RelativeLayout.
      return new DialogAgreeAutoPriviteOneKeyLoginBinding((RelativeLayout) rootView, tvAgree,
          tvCancel);
    }
    // Converts the numeric ID into a readable resource name so the failure message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
