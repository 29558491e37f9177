/*
 * Supplies layouts that bind no variables with a ViewDataBinding whose hooks do no work. The
 * constructor registers zero observable fields and tags the root view, and each override is empty
 * or returns false.
 */
package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of layouts that bind no variables: nothing to execute or observe.
 */
public abstract class PlainLayoutBinding extends ViewDataBinding {

  protected PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 is the count of local observable fields, so no field listeners are allocated for
    // onFieldChange to answer.
    super(bindingComponent, root, 0);
    // Tagging the root lets DataBindingUtil.getBinding find this binding again from the inflated
    // view.
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returning false tells callers the variable id is not one this layout knows, so the value is
    // dropped.
    return false;
  }
}
