package com.evdatra.liangyuan.utils;

import android.app.Activity;
import android.widget.ImageView;

public class ObjectAnimatorUtils {

    /** Pops the gift picture in large, then shrinks it away (see AnimationUtils). */
    public static void starGiftLargeAnimation(Activity activity, ImageView view, String url) {
        AnimationUtils.starGiftLargeAnimation(activity, view, url, null);
    }
}
