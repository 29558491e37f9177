/*
 * A new host's task list, where each TaskBean holds only a name. The list and the names stay null
 * until set.
 */
package com.evdatra.liangyuan.bean.guide;

import java.util.List;

/**
 * A new host's tasks.
 */
public class DialogGuideNewBean {

    private List<TaskBean> task_list;

    public List<TaskBean> getTask_list() {
        return task_list;
    }

    public static class TaskBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
