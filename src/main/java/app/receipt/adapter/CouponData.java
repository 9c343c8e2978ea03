package app.receipt.adapter;

/**
 * What a coupon card shows. Coupons fill validFrom/validTo; cooperated promotions fill
 * convertFrom/convertTo, summary and webUrl instead. label is the past-card stamp (expired,
 * redeemed); state is 1 for an available card and 0 for a past one.
 */
public final class CouponData {
    public String title;
    public String description;
    public String validFrom;
    public String validTo;
    public String convertFrom;
    public String convertTo;
    public String summary;
    public String webUrl;
    public String label;
    public String code;
    public String expiredDate;
    public int state;

    public String getTitle() {
        return title;
    }

    /** The validity line under the title ("Expires ...", "Valid from ..."). */
    public String getExpiredDate() {
        return expiredDate;
    }

    public String getDurationStartTime() {
        return convertFrom != null ? convertFrom : validFrom;
    }

    public String getDurationEndTime() {
        return convertTo != null ? convertTo : validTo;
    }

    public String getStateText() {
        return label;
    }

    public String getCode() {
        return code;
    }

    /** 1 colours the validity line as available, 0 as past. */
    public int getExpiredColorType() {
        return state;
    }

    public String getPromotionInfo() {
        return summary;
    }

    public String getMoreInfoUrl() {
        return webUrl;
    }
}
