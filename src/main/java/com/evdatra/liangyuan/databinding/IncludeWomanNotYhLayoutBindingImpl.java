package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of include_woman_not_yh_layout, which binds no variables. */
public class IncludeWomanNotYhLayoutBindingImpl extends PlainLayoutBinding {

  public IncludeWomanNotYhLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
