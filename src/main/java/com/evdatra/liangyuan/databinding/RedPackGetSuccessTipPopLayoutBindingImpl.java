package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of red_pack_get_success_tip_pop_layout, which binds no variables. */
public class RedPackGetSuccessTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public RedPackGetSuccessTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
