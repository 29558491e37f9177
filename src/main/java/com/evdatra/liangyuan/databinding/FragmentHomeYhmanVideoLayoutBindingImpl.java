package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of fragment_home_yhman_video_layout, which binds no variables. */
public class FragmentHomeYhmanVideoLayoutBindingImpl extends PlainLayoutBinding {

  public FragmentHomeYhmanVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
