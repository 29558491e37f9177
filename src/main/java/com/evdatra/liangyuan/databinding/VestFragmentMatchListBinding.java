/*
 * Binds the match-list layout: a refresh container with its header, a list and a text view, under
 * a RelativeLayout root. inflate builds the tree from R.layout.vest_fragment_match_list and
 * delegates to bind, which checks the four child IDs in order and stops at the first one absent.
 * Only bind calls the private constructor, so each field of a returned instance is non-null and
 * getRoot returns the same view bind was given.
 */
package com.evdatra.liangyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evdatra.liangyuan.R;

public final class VestFragmentMatchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialHeader materHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNull;

  private VestFragmentMatchListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.materHeader = materHeader;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestFragmentMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree whose root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestFragmentMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects; adding
    // to parent is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.vest_fragment_match_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestFragmentMatchListBinding bind(@NonNull View rootView) {
    // Carries the ID under test out of the labeled block so the error below can name it.
    int id;
    missingId: {
      id = R.id.mater_header;
      MaterialHeader materHeader = ViewBindings.findChildViewById(rootView, id);
      if (materHeader == null) {
        break missingId;
      }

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

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a wrong root type shows up as ClassCastException
      // only when every child is present.
      return new VestFragmentMatchListBinding((RelativeLayout) rootView, materHeader, refreshLayout,
          rvList, tvNull);
    }
    // Example: if mater_header and refreshLayout are found but rv_list is not, tv_null is never
    // looked up and the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
