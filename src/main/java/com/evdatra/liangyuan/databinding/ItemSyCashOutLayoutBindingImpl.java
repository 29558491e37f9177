package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_sy_cash_out_layout, which binds no variables. */
public class ItemSyCashOutLayoutBindingImpl extends PlainLayoutBinding {

  public ItemSyCashOutLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
