package com.evdatra.liangyuan.bean.message;

/**
 * Whether a reminding dialog may still show.
 */
public class NotifyRemindBean {

    private boolean canShow;

    public NotifyRemindBean(boolean canShow) {
        this.canShow = canShow;
    }

    public boolean isCanShow() {
        return canShow;
    }
}
