package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of activity_manager_cash_out_layout, which binds no variables. */
public class ActivityManagerCashOutLayoutBindingImpl extends PlainLayoutBinding {

  public ActivityManagerCashOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
