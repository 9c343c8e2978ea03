/*
 * Holds the redirect_payment_url string from a payment answer, read by Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentRedirect {
    @SerializedName("redirect_payment_url")
    private String redirectPaymentUrl;

    public final String getRedirectPaymentUrl() {
        return redirectPaymentUrl;
    }
}
