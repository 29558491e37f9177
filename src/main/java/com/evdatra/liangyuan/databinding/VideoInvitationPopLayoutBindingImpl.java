/*
 * A concrete class for the abstract invitation pop binding; it adds nothing and passes both
 * arguments up.
 */
package com.evdatra.liangyuan.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class VideoInvitationPopLayoutBindingImpl extends VideoInvitationPopLayoutBinding {

  public VideoInvitationPopLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
