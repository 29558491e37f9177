package com.evdatra.liangyuan.utils;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

public class StatusBarUtils {

    /** Lays the screen out under a transparent status bar with dark text. */
    public static void setWindowStatusFullWithBlackFont(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true).init();
    }

    /** Lays the screen out under a transparent status bar with light text. */
    public static void setWindowStatusFullWithWhiteFont(Activity activity) {
        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(false).init();
    }
}
