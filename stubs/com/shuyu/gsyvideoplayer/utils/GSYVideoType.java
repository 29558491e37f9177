/* Stand-in for GSYVideoPlayer (see com.shuyu.gsyvideoplayer.d_2): how every player scales its picture. */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
