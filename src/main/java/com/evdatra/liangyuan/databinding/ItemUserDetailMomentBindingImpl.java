package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_user_detail_moment, which binds no variables. */
public class ItemUserDetailMomentBindingImpl extends PlainLayoutBinding {

  public ItemUserDetailMomentBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
