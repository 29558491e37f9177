package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_vip_up_layout, which binds no variables. */
public class ItemVipUpLayoutBindingImpl extends PlainLayoutBinding {

  public ItemVipUpLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
