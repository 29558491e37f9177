/*
 * A concrete class for the abstract pay pop binding; it adds nothing and passes both arguments up.
 */
package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VideoInvitationPayPopLayoutBindingImpl extends VideoInvitationPayPopLayoutBinding {

  public VideoInvitationPayPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
