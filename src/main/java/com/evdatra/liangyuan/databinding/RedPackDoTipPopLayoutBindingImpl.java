package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of red_pack_do_tip_pop_layout, which binds no variables. */
public class RedPackDoTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public RedPackDoTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
