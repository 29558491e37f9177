/*
 * Connects WeChatNoteDialog to its layout. Two text views are assigned to the dialog's fields, and
 * clicks on the sure view go to the dialog's no-argument onClick. unbind clears all of it and
 * throws on a second call.
 */
package com.evdatra.liangyuan.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class WeChatNoteDialog_ViewBinding implements Unbinder {
    private WeChatNoteDialog target;

    private View view2131298121;

    @UiThread
    public WeChatNoteDialog_ViewBinding(WeChatNoteDialog target) {
        // The root is the dialog window's decor view, so content must already be set on the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeChatNoteDialog_ViewBinding(final WeChatNoteDialog target, View source) {
        this.target = target;

        View view;
        // Throws if either id is missing from the layout or is not a TextView.
        target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        view2131298121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WeChatNoteDialog target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvValue = null;
        target.mTvNote = null;

        view2131298121.setOnClickListener(null);
        view2131298121 = null;
    }
}
