package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of recharge_limit_pop_layout, which binds no variables. */
public class RechargeLimitPopLayoutBindingImpl extends PlainLayoutBinding {

  public RechargeLimitPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
