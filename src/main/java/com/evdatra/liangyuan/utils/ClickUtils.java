package com.evdatra.liangyuan.utils;

import android.os.SystemClock;

/**
 * Guards against repeated taps: isFastClick is true when at least a second has passed since the
 * previous call, false for a tap that follows too soon.
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean pass = now - lastClickTime >= MIN_DELAY_TIME;
        lastClickTime = now;
        return pass;
    }
}
