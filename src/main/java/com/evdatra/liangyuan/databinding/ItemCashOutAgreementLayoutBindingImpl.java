package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** The binding of item_cash_out_agreement_layout, which binds no variables. */
public class ItemCashOutAgreementLayoutBindingImpl extends PlainLayoutBinding {

  public ItemCashOutAgreementLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
