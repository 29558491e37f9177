package com.evdatra.liangyuan.bean.rongpush;

/**
 * A daily task that was finished.
 */
public class DailyTaskFinishBean {
}
