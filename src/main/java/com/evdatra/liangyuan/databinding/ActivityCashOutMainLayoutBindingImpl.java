package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of activity_cash_out_main_layout, which binds no variables. */
public class ActivityCashOutMainLayoutBindingImpl extends PlainLayoutBinding {

  public ActivityCashOutMainLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
