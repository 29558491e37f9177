package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_home_yhman_t_layout, which binds no variables. */
public class ItemHomeYhmanTLayoutBindingImpl extends PlainLayoutBinding {

  public ItemHomeYhmanTLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
