/*
 * Connects EditRenameDialog to its layout. The constructor finds the edit field and the close and
 * confirm views under the given root, stores the field on the dialog and sends both clicks to the
 * dialog's onClick. unbind undoes this and may run only once per instance.
 */
package com.evdatra.liangyuan.dialog;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class EditRenameDialog_ViewBinding implements Unbinder {
  private EditRenameDialog target;

  private View viewIvDel;

  private View viewTvSure;

  @UiThread
  public EditRenameDialog_ViewBinding(EditRenameDialog target) {
    // With no root given, views are searched under the dialog window's decor view, so the layout
    // must already be set on the window or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditRenameDialog_ViewBinding(final EditRenameDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not an EditText, and names
    // the field in the message.
    target.mEdContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'mEdContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditRenameDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdContent = null;

    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
