/*
 * Wraps a single CouponModel as one list entry.
 */
package app.receipt.adapter;

public final class CouponItem {
    public final CouponModel coupon;

    public CouponItem(CouponModel coupon) {
        this.coupon = coupon;
    }
}
