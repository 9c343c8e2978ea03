/*
 * Plain JUnit with no Android runtime. It fills CouponData fields directly, wraps them in
 * CouponCardItem and reads the getters a card would bind. In both cases shown, the card counts as
 * a promotion only when conversion dates are set. setValidityText on the card shows up through the
 * coupon's getExpiredDate.
 */
package app.receipt.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A card shows a coupon's validity period, or a cooperated promotion's conversion period. */
public class CouponCardItemTest {

    @Test
    public void couponsShowTheirValidityAndPromotionsTheirConversionPeriod() {
        CouponData coupon = new CouponData();
        coupon.validFrom = "2026/12/01";
        coupon.validTo = "2026/12/31";
        coupon.state = 1;
        CouponCardItem couponCard = new CouponCardItem(coupon);
        // The text is set on the card but read back from the coupon, so the card writes into the
        // CouponData it wraps.
        couponCard.setValidityText("Expires 2026/12/31");
        assertFalse(couponCard.isPromotion());
        assertEquals("2026/12/01", coupon.getDurationStartTime());
        assertEquals("2026/12/31", coupon.getDurationEndTime());
        assertEquals("Expires 2026/12/31", coupon.getExpiredDate());
        // The state value 1 set above comes back as the colour type.
        assertEquals(1, coupon.getExpiredColorType());

        CouponData promotion = new CouponData();
        promotion.convertFrom = "2026/11/01";
        promotion.convertTo = "2026/11/30";
        promotion.summary = "NT$50 off rides over NT$100";
        assertTrue(new CouponCardItem(promotion).isPromotion());
        // No validity dates are set on a promotion, so its start time is convertFrom.
        assertEquals("2026/11/01", promotion.getDurationStartTime());
        assertEquals("NT$50 off rides over NT$100", promotion.getPromotionInfo());
    }
}
