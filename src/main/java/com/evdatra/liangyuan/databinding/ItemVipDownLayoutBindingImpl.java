package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_vip_down_layout, which binds no variables. */
public class ItemVipDownLayoutBindingImpl extends PlainLayoutBinding {

  public ItemVipDownLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
