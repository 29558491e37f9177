/*
 * An immutable event that hands one ReWardBean to subscribers. It is set once in the constructor
 * and never replaced.
 */
package com.evdatra.liangyuan.event;

import com.evdatra.liangyuan.bean.gift.ReWardBean;

/**
 * A gift reward to show.
 */
public class ReWardGiftEvent {

    private final ReWardBean reWardBean;

    public ReWardGiftEvent(ReWardBean reWardBean) {
        this.reWardBean = reWardBean;
    }

    public ReWardBean getReWardBean() {
        return reWardBean;
    }
}
