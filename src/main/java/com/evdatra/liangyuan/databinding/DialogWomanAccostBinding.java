/*
 * Inflates or wraps a dialog layout with a LinearLayout root holding a checkbox, two images, a
 * RecyclerView and two text views, each exposed as a final field. Both inflate overloads pass the
 * new tree to bind. bind resolves the six children in a fixed order and stops at the first absent
 * ID, throwing with its resource name. Returned objects therefore always carry non-null references
 * for all six views.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdatra.liangyuan.R;

public final class DialogWomanAccostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAccost;

  @NonNull
  public final TextView tvNote;

  /**
   * Private; bind is the only caller and passes only references it has checked.
   */
  private DialogWomanAccostBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivDel, @NonNull ImageView ivTitle, @NonNull RecyclerView rvList,
      @NonNull TextView tvAccost, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivDel = ivDel;
    this.ivTitle = ivTitle;
    this.rvList = rvList;
    this.tvAccost = tvAccost;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is typed LinearLayout because bind casts rootView to it.
    return rootView;
  }

  @NonNull
  public static DialogWomanAccostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWomanAccostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires as its
    // root type.
    View root = inflater.inflate(R.layout.dialog_woman_accost, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWomanAccostBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkbox, iv_del, iv_title, rv_list, tv_accost, tv_note; id is set before
    // each search so a break leaves the failing one.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The value is assigned to a RecyclerView variable, so a view with this ID but another type
      // causes a ClassCastException rather than the missing-view error.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_accost;
      TextView tvAccost = ViewBindings.findChildViewById(rootView, id);
      if (tvAccost == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogWomanAccostBinding((LinearLayout) rootView, checkbox, ivDel, ivTitle, rvList,
          tvAccost, tvNote);
    }
    // If iv_title and tv_note were both absent, the message would name only iv_title, since the
    // chain stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
