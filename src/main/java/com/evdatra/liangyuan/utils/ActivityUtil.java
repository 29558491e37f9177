package com.evdatra.liangyuan.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ActivityUtil {

    /** The activity in front, as utilcode tracks it. */
    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
