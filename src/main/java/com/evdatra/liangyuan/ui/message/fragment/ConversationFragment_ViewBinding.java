/*
 * Fills the fragment's three view fields from the inflated view and routes both header buttons to
 * target.onClick through one shared listener. unbind clears the fields and listeners and can run
 * only once.
 */
package com.evdatra.liangyuan.ui.message.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

/**
 * Binds the fragment's views and its header clicks, and releases them again in unbind().
 */
public class ConversationFragment_ViewBinding implements Unbinder {
  private ConversationFragment target;

  private View readAllView;

  private View clearView;

  @UiThread
  public ConversationFragment_ViewBinding(final ConversationFragment target, View source) {
    this.target = target;

    target.tv_im_state = Utils.findRequiredViewAsType(source, R.id.tv_im_state, "field 'tv_im_state'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tv_null'", TextView.class);
    // One DebouncingOnClickListener serves both buttons, so a click that follows another too
    // closely is dropped whichever button it hits; onClick tells the buttons apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    };
    // findRequiredView throws if the id is missing from the layout, naming the method in its
    // message.
    readAllView = Utils.findRequiredView(source, R.id.tv_read_all, "method 'onClick'");
    readAllView.setOnClickListener(click);
    clearView = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    clearView.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationFragment target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_im_state = null;
    target.rv_list = null;
    target.tv_null = null;

    // Listeners are cleared so the views no longer reach the fragment through the click handler.
    readAllView.setOnClickListener(null);
    readAllView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
