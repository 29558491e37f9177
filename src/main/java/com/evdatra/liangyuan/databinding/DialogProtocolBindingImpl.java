package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of dialog_protocol, which binds no variables. */
public class DialogProtocolBindingImpl extends PlainLayoutBinding {

  public DialogProtocolBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
