package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of vest_fragment_home_all, which binds no variables. */
public class VestFragmentHomeAllBindingImpl extends PlainLayoutBinding {

  public VestFragmentHomeAllBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
