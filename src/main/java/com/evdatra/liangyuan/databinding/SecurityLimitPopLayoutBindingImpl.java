package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of security_limit_pop_layout, which binds no variables. */
public class SecurityLimitPopLayoutBindingImpl extends PlainLayoutBinding {

  public SecurityLimitPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
