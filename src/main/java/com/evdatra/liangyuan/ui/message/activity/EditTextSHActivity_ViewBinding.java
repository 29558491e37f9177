/*
 * Binds the greeting editor's list, input and counter fields from a root view. It sends clicks on
 * iv_back and stv_save_text to EditTextSHActivity.onClick, which tells them apart by view id. The
 * two clickable views are kept here only so that unbind can remove their listeners after nulling
 * the three fields, and a second unbind throws.
 */
package com.evdatra.liangyuan.ui.message.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdatra.liangyuan.R;

public class EditTextSHActivity_ViewBinding implements Unbinder {
    private EditTextSHActivity activity;
    /**
     * Held only for unbind, because the activity has no field for either view.
     */
    private View backView;
    private View saveTextView;

    @UiThread
    public EditTextSHActivity_ViewBinding(EditTextSHActivity activity) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EditTextSHActivity_ViewBinding(final EditTextSHActivity activity, View source) {
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_text_edit, "field 'mRecyclerView'", RecyclerView.class);
        activity.edt_input_text_sh = Utils.findRequiredViewAsType(source, R.id.edt_input_text_sh, "field 'edt_input_text_sh'", EditText.class);
        activity.tv_num_tips = Utils.findRequiredViewAsType(source, R.id.tv_num_tips, "field 'tv_num_tips'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stv_save_text, "method 'onClick'");
        saveTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTextSHActivity activity = this.activity;
        // A null activity means unbind already ran, and throwing makes a double unbind visible at
        // once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.mRecyclerView = null;
        activity.edt_input_text_sh = null;
        activity.tv_num_tips = null;
        backView.setOnClickListener(null);
        backView = null;
        saveTextView.setOnClickListener(null);
        saveTextView = null;
    }
}
