/*
 * An XPopup center popup announcing a daily task. Its single override hands the library a layout
 * id, and the library inflates that layout in the centered frame, so the layout holds all content.
 */
package com.evdatra.liangyuan.dialog.pushPop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.rongpush.DailyTaskDoBean;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * A daily task that can be done.
 */
public class TaskCandoTipPop extends CenterPopupView {

    public TaskCandoTipPop(@NonNull Context context, DailyTaskDoBean bean) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // Everything the user sees in this popup is defined by this layout.
        return R.layout.task_can_do_tip_pop_layout;
    }
}
