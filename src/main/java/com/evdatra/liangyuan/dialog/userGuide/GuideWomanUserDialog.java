/*
 * A NoticeDialog that builds its message by joining the task names from the guide bean, one per
 * line, under a fixed title and a go-do label.
 */
package com.evdatra.liangyuan.dialog.userGuide;

import android.content.Context;
import com.evdatra.liangyuan.bean.guide.DialogGuideNewBean;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.dialog.NoticeDialog;

/**
 * A new host's tasks, one a line.
 */
public class GuideWomanUserDialog extends NoticeDialog {

    private final DialogGuideNewBean bean;

    public GuideWomanUserDialog(@NonNull Context context, DialogGuideNewBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        StringBuilder tasks = new StringBuilder();
        for (DialogGuideNewBean.TaskBean task : bean.getTask_list()) {
            // A newline is added only before the second and later names, so there is no leading or
            // trailing break. For example, tasks A and B give "A\nB", and an empty list gives an
            // empty message.
            tasks.append(tasks.length() == 0 ? "" : "\n").append(task.getName());
        }
        showTexts("新人任务", tasks.toString(), "去完成");
    }
}
