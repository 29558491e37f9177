/*
 * Fills VestMatchFragment's four view fields from the inflated layout, sends random-match clicks
 * to its onClick, and clears the fields and the click listener again on unbind.
 */
package com.evdatra.liangyuan.vestday.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VestMatchFragment_ViewBinding implements Unbinder {
  private VestMatchFragment target;

  private View randomMatchView;

  /**
   * Utils throws when a required id is missing or has the wrong type. tv_random_match is looked up
   * once, cast, and kept in randomMatchView so that unbind can remove its listener.
   */
  @UiThread
  public VestMatchFragment_ViewBinding(VestMatchFragment target, View source) {
    this.target = target;

    target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_random_match, "field 'tv_random_match' and method 'onClick'");
    target.tv_random_match = Utils.castView(view, R.id.tv_random_match, "field 'tv_random_match'", TextView.class);
    randomMatchView = view;
    // Clicks pass through DebouncingOnClickListener before reaching onClick, which also applies
    // its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_call_video_guide = Utils.findRequiredViewAsType(source, R.id.tv_call_video_guide, "field 'tv_call_video_guide'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VestMatchFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magic_indicator = null;
    target.view_pager = null;
    target.tv_random_match = null;
    target.tv_call_video_guide = null;

    // Dropping the listener releases the listener's reference to the fragment along with the view.
    randomMatchView.setOnClickListener(null);
    randomMatchView = null;
  }
}
