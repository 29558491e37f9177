package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of fragment_home_yhwman_video_layout, which binds no variables. */
public class FragmentHomeYhwmanVideoLayoutBindingImpl extends PlainLayoutBinding {

  public FragmentHomeYhwmanVideoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
