package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_deti_cash_out_layout, which binds no variables. */
public class ItemDetiCashOutLayoutBindingImpl extends PlainLayoutBinding {

  public ItemDetiCashOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
