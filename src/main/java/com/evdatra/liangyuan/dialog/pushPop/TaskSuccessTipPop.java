/*
 * An XPopup center popup for a finished daily task. Like its sibling popups, it only returns a
 * layout id, which the library inflates into the centered frame.
 */
package com.evdatra.liangyuan.dialog.pushPop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.rongpush.DailyTaskFinishBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A daily task that was finished.
 */
public class TaskSuccessTipPop extends CenterPopupView {

    public TaskSuccessTipPop(@NonNull Context context, DailyTaskFinishBean bean) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Any text or image shown comes from this layout's own static content.
        return R.layout.task_success_tip_pop_layout;
    }
}
