package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of vip_qyi_pop_layout, which binds no variables. */
public class VipQyiPopLayoutBindingImpl extends PlainLayoutBinding {

  public VipQyiPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
