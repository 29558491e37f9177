/*
 * Inflates or wraps a dialog layout with a ConstraintLayout root, two image views and a plain
 * View, exposing each as a final field. Both inflate overloads hand the tree to bind. bind
 * resolves the three children in order and returns a holder only when all are present, otherwise
 * it throws with the first missing ID's resource name.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;

public final class DialogAntiFraudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAntiFraudInfo;

  @NonNull
  public final ImageView ivCancelDialog;

  /**
   * Typed as View, not a subclass, so any kind of widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewClickDetail;

  /**
   * Private, so only bind creates instances, and only after checking all three children.
   */
  private DialogAntiFraudBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAntiFraudInfo, @NonNull ImageView ivCancelDialog,
      @NonNull View viewClickDetail) {
    this.rootView = rootView;
    this.ivAntiFraudInfo = ivAntiFraudInfo;
    this.ivCancelDialog = ivCancelDialog;
    this.viewClickDetail = viewClickDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast to ConstraintLayout in bind.
    return rootView;
  }

  @NonNull
  public static DialogAntiFraudBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view, which bind expects.
    View root = inflater.inflate(R.layout.dialog_anti_fraud, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiFraudBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the error path with id still
    // set to the failing ID.
    missingId: {
      id = R.id.iv_anti_fraud_info;
      ImageView ivAntiFraudInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivAntiFraudInfo == null) {
        break missingId;
      }

      id = R.id.iv_cancel_dialog;
      ImageView ivCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelDialog == null) {
        break missingId;
      }

      id = R.id.view_click_detail;
      // Because the target type is View, this lookup fails only when no descendant has the ID,
      // never because of the widget's type.
      View viewClickDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewClickDetail == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new DialogAntiFraudBinding((ConstraintLayout) rootView, ivAntiFraudInfo,
          ivCancelDialog, viewClickDetail);
    }
    // If only view_click_detail were absent, the message would end in id/view_click_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
