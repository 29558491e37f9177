package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of include_chat_title_layout, which binds no variables. */
public class IncludeChatTitleLayoutBindingImpl extends PlainLayoutBinding {

  public IncludeChatTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
