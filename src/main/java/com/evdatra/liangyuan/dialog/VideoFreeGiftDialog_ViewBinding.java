/*
 * Wires VideoFreeGiftDialog to its layout. The constructor looks up the three bound views and the
 * two clickable views by id in the given root, and sends both clicks to the dialog's single
 * onClick. unbind undoes all of this and can run only once.
 */
package com.evdatra.liangyuan.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class VideoFreeGiftDialog_ViewBinding implements Unbinder {
    private VideoFreeGiftDialog target;

    private View view2131296854;
    private View view2131298097;

    @UiThread
    public VideoFreeGiftDialog_ViewBinding(VideoFreeGiftDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoFreeGiftDialog_ViewBinding(final VideoFreeGiftDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type,
        // naming the field in its message.
        target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
        view2131296854 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled;
        // this happens before onClick's own ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view2131298097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of touching fields that are
        // already cleared.
        VideoFreeGiftDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGift = null;
        target.tvGiftName = null;
        target.tvContent = null;

        // Removing the listeners drops their captured references to the dialog.
        view2131296854.setOnClickListener(null);
        view2131296854 = null;
        view2131298097.setOnClickListener(null);
        view2131298097 = null;
    }
}
