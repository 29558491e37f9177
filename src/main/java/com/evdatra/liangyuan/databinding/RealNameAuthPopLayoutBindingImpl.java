package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of real_name_auth_pop_layout, which binds no variables. */
public class RealNameAuthPopLayoutBindingImpl extends PlainLayoutBinding {

  public RealNameAuthPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
