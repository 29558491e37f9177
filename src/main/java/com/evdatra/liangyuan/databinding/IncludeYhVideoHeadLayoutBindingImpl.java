package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of include_yh_video_head_layout, which binds no variables. */
public class IncludeYhVideoHeadLayoutBindingImpl extends PlainLayoutBinding {

  public IncludeYhVideoHeadLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
