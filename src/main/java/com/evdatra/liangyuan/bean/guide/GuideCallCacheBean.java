package com.evdatra.liangyuan.bean.guide;

/**
 * That the video call guide was shown for a chat with this user.
 */
public class GuideCallCacheBean {

    private int toUserId;
    private boolean show;

    public GuideCallCacheBean(int toUserId, boolean show) {
        this.toUserId = toUserId;
        this.show = show;
    }

    public int getToUserId() {
        return toUserId;
    }

    public boolean isShow() {
        return show;
    }
}
