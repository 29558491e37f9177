/*
 * Converts dp to pixels with the application's display density, for callers without a Context.
 */
package com.evdatra.liangyuan.utils;

import com.evdatra.liangyuan.MyApplication;

public class PUtil {

    public static int dip2px(float dp) {
        return ScreenUtils.dip2px(MyApplication.getInstance(), dp);
    }
}
