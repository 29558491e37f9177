package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of add_yh_video_pop_layout, which binds no variables. */
public class AddYhVideoPopLayoutBindingImpl extends PlainLayoutBinding {

  public AddYhVideoPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
