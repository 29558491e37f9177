/*
 * Looks up eight views of the video invitation pop by id, once, in the constructor, and exposes
 * them as public final fields. These are the title texts, the tips, the rounded avatar, the close
 * icon and the start area.
 */
package com.evdatra.liangyuan.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdatra.liangyuan.R;
import com.makeramen.roundedimageview.RoundedImageView;

/** Typed handles to the views of video_invitation_pop_layout. */
public abstract class VideoInvitationPopLayoutBinding extends PlainLayoutBinding {

  public final TextView title;
  public final TextView subTitle;
  public final TextView tvtimetips;
  public final TextView tvjlitips;
  public final TextView tvbuttontip;
  public final RoundedImageView rivavatar;
  public final ImageView ivclosepop;
  /**
   * In this layout stvstartlimit is typed as a ViewGroup, while the pay pop's binding types the
   * same id as a TextView. Each lookup throws ClassCastException unless that layout's view is an
   * instance of the declared type.
   */
  public final ViewGroup stvstartlimit;

  protected VideoInvitationPopLayoutBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    title = root.findViewById(R.id.title);
    // The field is named subTitle but reads the view with id sub_title.
    subTitle = root.findViewById(R.id.sub_title);
    tvtimetips = root.findViewById(R.id.tvtimetips);
    tvjlitips = root.findViewById(R.id.tvjlitips);
    tvbuttontip = root.findViewById(R.id.tvbuttontip);
    rivavatar = root.findViewById(R.id.rivavatar);
    ivclosepop = root.findViewById(R.id.ivclosepop);
    stvstartlimit = root.findViewById(R.id.stvstartlimit);
  }
}
