package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of activity_vip_buy_layout, which binds no variables. */
public class ActivityVipBuyLayoutBindingImpl extends PlainLayoutBinding {

  public ActivityVipBuyLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
