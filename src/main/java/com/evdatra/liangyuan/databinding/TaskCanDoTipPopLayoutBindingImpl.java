package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of task_can_do_tip_pop_layout, which binds no variables. */
public class TaskCanDoTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public TaskCanDoTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
