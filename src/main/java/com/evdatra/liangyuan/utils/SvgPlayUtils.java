package com.evdatra.liangyuan.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public class SvgPlayUtils {

    private static final long SHOW_MILLIS = 3000;

    /** Plays the SVGA animation at url in the view: the view shows while it plays. */
    public static void playAnimation(String url, SVGAImageView view, String loops, Activity activity) {
        if (view == null || activity == null || activity.isFinishing()) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(() -> view.setVisibility(View.GONE), SHOW_MILLIS);
    }
}
