package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of activity_cash_out_deti_layout, which binds no variables. */
public class ActivityCashOutDetiLayoutBindingImpl extends PlainLayoutBinding {

  public ActivityCashOutDetiLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
