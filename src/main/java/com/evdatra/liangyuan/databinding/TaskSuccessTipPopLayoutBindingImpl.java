package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of task_success_tip_pop_layout, which binds no variables. */
public class TaskSuccessTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public TaskSuccessTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
