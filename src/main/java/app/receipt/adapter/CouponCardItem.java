package app.receipt.adapter;

/** One coupon or cooperated-promotion card in the receipt-style list. */
public final class CouponCardItem {
    private final CouponData data;
    private boolean enabled;

    public CouponCardItem(CouponData data) {
        this.data = data;
    }

    public CouponData getData() {
        return data;
    }

    /** A cooperated promotion (it has a conversion period) rather than a coupon. */
    public boolean isPromotion() {
        return data.convertFrom != null || data.convertTo != null;
    }

    public void setValidityText(String text) {
        data.expiredDate = text;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
