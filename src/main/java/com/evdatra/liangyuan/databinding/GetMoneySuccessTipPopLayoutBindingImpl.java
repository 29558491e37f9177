package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of get_money_success_tip_pop_layout, which binds no variables. */
public class GetMoneySuccessTipPopLayoutBindingImpl extends PlainLayoutBinding {

  public GetMoneySuccessTipPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
