package com.evdatra.liangyuan.bean.guide;

/**
 * That a host's call invitation was shown for this user.
 */
public class GuideAuthorCallCacheBean {

    private String toUserId;

    public GuideAuthorCallCacheBean(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserId() {
        return toUserId;
    }
}
