package com.evdatra.liangyuan.bean.rongpush;

/**
 * A daily task that can be done.
 */
public class DailyTaskDoBean {
}
