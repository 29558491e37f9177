package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_cash_out_type_layout, which binds no variables. */
public class ItemCashOutTypeLayoutBindingImpl extends PlainLayoutBinding {

  public ItemCashOutTypeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
