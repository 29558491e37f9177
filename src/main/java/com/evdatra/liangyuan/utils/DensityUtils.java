/*
 * Converts dp to pixels through ScreenUtils.dip2px, which rounds to the nearest pixel.
 */
package com.evdatra.liangyuan.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return ScreenUtils.dip2px(context, dp);
    }
}
