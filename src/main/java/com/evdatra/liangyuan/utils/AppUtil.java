/*
 * Small view and activity helpers: one rewrites a view's margins in place, the other compares the
 * front activity's exact class with a given one.
 */
package com.evdatra.liangyuan.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;

public class AppUtil {

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // The cast throws when the parent's layout params carry no margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        view.setLayoutParams(params);
    }

    /** Whether the activity in front is of this class. */
    public static boolean isActivityTop(Context context, Class<? extends Activity> cls) {
        Activity top = ActivityUtils.getTopActivity();
        // Compared by exact class, so a subclass of cls at the front gives false.
        return top != null && top.getClass() == cls;
    }
}
