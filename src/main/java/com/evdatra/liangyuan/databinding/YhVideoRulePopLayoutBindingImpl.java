package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of yh_video_rule_pop_layout, which binds no variables. */
public class YhVideoRulePopLayoutBindingImpl extends PlainLayoutBinding {

  public YhVideoRulePopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
