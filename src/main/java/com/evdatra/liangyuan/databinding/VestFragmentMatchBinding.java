/*
 * Binds the match screen layout, giving typed access to its tab indicator, two text views and page
 * container. inflate creates the tree from R.layout.vest_fragment_match and passes it to bind;
 * bind can also be called on a tree built elsewhere, provided its root is a RelativeLayout.
 * Lookups run in a fixed order and the first missing ID aborts with a NullPointerException naming
 * it, so a returned instance has all four child fields set.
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
import androidx.viewpager.widget.ViewPager;

import com.evdatra.liangyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VestFragmentMatchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvCallVideoGuide;

  @NonNull
  public final TextView tvRandomMatch;

  @NonNull
  public final ViewPager viewPager;

  private VestFragmentMatchBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvCallVideoGuide,
      @NonNull TextView tvRandomMatch, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.tvCallVideoGuide = tvCallVideoGuide;
    this.tvRandomMatch = tvRandomMatch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VestFragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout_* attributes get no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VestFragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value; parent, if
    // given, only shapes its layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vest_fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VestFragmentMatchBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can report the ID that was not found.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_call_video_guide;
      TextView tvCallVideoGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvCallVideoGuide == null) {
        break missingId;
      }

      id = R.id.tv_random_match;
      TextView tvRandomMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomMatch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes only after all four children are found; a root of another type then
      // fails with ClassCastException rather than the missing-view error.
      return new VestFragmentMatchBinding((RelativeLayout) rootView, magicIndicator,
          tvCallVideoGuide, tvRandomMatch, viewPager);
    }
    // getResourceName turns the int ID into a readable name, e.g. a missing view_pager gives a
    // message ending in :id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
