package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of red_pack_finish_tip_pop_layout, which binds no variables. */
public class RedPackFinishTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public RedPackFinishTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
