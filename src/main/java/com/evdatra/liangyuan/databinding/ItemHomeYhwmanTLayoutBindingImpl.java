package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_home_yhwman_t_layout, which binds no variables. */
public class ItemHomeYhwmanTLayoutBindingImpl extends PlainLayoutBinding {

  public ItemHomeYhwmanTLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
