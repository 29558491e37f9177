package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_video_hot_layout, which binds no variables. */
public class ItemVideoHotLayoutBindingImpl extends PlainLayoutBinding {

  public ItemVideoHotLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
