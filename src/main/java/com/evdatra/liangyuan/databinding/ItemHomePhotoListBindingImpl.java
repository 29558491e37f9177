package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_home_photo_list, which binds no variables. */
public class ItemHomePhotoListBindingImpl extends PlainLayoutBinding {

  public ItemHomePhotoListBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
