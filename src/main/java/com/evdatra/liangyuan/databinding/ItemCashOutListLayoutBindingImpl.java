package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_cash_out_list_layout, which binds no variables. */
public class ItemCashOutListLayoutBindingImpl extends PlainLayoutBinding {

  public ItemCashOutListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
