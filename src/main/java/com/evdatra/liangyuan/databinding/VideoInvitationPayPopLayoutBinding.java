/*
 * Looks up four views of the paid video invitation pop by id, once, in the constructor, and
 * exposes them as public final fields for the code that fills the pop.
 */
package com.evdatra.liangyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdatra.liangyuan.R;

/** Typed handles to the views of video_invitation_pay_pop_layout. */
public abstract class VideoInvitationPayPopLayoutBinding extends PlainLayoutBinding {

  public final TextView tvtitle;
  public final TextView tvsubtitle;
  public final ImageView ivclosepop;
  public final TextView stvstartlimit;

  protected VideoInvitationPayPopLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    // findViewById gives null when the root has no view with this id, and the implicit cast throws
    // ClassCastException if the view found is not a TextView.
    tvtitle = root.findViewById(R.id.tvtitle);
    tvsubtitle = root.findViewById(R.id.tvsubtitle);
    ivclosepop = root.findViewById(R.id.ivclosepop);
    stvstartlimit = root.findViewById(R.id.stvstartlimit);
  }
}
