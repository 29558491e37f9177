package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of activity_go_cash_out_layout, which binds no variables. */
public class ActivityGoCashOutLayoutBindingImpl extends PlainLayoutBinding {

  public ActivityGoCashOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
