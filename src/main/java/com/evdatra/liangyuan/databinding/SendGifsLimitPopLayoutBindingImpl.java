package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of send_gifs_limit_pop_layout, which binds no variables. */
public class SendGifsLimitPopLayoutBindingImpl extends PlainLayoutBinding {

  public SendGifsLimitPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
