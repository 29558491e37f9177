package coupon;

/**
 * Hears how many free call coupons the user has, or that it could not be learned.
 */
public interface CouponCallback {

    void onSuccess(int callCoupon);

    void onError();
}
