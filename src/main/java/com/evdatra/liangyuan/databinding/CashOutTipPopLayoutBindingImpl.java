package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of cash_out_tip_pop_layout, which binds no variables. */
public class CashOutTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public CashOutTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
