/*
 * Stand-in for GSYVideoPlayer (see com.shuyu.gsyvideoplayer.GSYVideoManager): how every player scales
 * its picture.
 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    /** Fills the view, cropping the picture. */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
