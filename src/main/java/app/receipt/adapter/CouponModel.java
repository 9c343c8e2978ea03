/*
 * Mutable coupon record of text, value range and usage counts; a new instance starts enabled,
 * visible and not expired.
 */
package app.receipt.adapter;

public final class CouponModel {
    public String title;
    public String code;
    public String state;

    public int minValue;
    public int maxValue;
    public int quantity;
    public int totalCount;
    public int usedCount;

    public boolean expired;
    public boolean enabled = true;
    public boolean visible = true;
}
