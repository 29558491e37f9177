/*
 * Inflates or wraps a dialog layout whose root is a RoundLinearLayout, exposing a text field, a
 * delete image and a confirm text view as final fields. inflate builds the tree and passes it to
 * bind. bind looks the three children up by ID and throws with the name of the first one missing,
 * so returned objects always have every field set.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.view.RoundLinearLayout;

public final class DialogEditBakNameBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvSure;

  /**
   * All arguments are checked for null in bind before this runs.
   */
  private DialogEditBakNameBinding(@NonNull RoundLinearLayout rootView,
      @NonNull EditText edContent, @NonNull ImageView ivDel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.ivDel = ivDel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the root as a RoundLinearLayout, the type bind casts it to.
    return rootView;
  }

  @NonNull
  public static DialogEditBakNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBakNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens separately below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_edit_bak_name, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBakNameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ed_content, iv_del, tv_sure, and the first one not found stops the chain.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RoundLinearLayout.
      return new DialogEditBakNameBinding((RoundLinearLayout) rootView, edContent, ivDel, tvSure);
    }
    // The int ID is resolved to its resource name so the exception text names the absent view, for
    // example one ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
