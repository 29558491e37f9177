package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of close_security_limit_pop_layout, which binds no variables. */
public class CloseSecurityLimitPopLayoutBindingImpl extends PlainLayoutBinding {

  public CloseSecurityLimitPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
