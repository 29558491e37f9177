package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of out_yh_video_pop_layout, which binds no variables. */
public class OutYhVideoPopLayoutBindingImpl extends PlainLayoutBinding {

  public OutYhVideoPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
