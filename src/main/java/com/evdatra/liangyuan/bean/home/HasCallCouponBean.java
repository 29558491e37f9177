package com.evdatra.liangyuan.bean.home;

/**
 * How many free call coupons the user has.
 */
public class HasCallCouponBean {

    private int free_call_coupon;

    public int getFree_call_coupon() {
        return free_call_coupon;
    }
}
