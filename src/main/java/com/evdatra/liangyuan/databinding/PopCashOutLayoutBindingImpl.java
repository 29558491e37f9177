package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of pop_cash_out_layout, which binds no variables. */
public class PopCashOutLayoutBindingImpl extends PlainLayoutBinding {

  public PopCashOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
