package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of activity_add_cash_acc_layout, which binds no variables. */
public class ActivityAddCashAccLayoutBindingImpl extends PlainLayoutBinding {

  public ActivityAddCashAccLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
