/*
 * Gson request body that sends a payment method code and a prime string. Action and fraud_id keep
 * their field initializers, because no setter writes them.
 */
package com.galmetia.goshare.data.remote.apireqbody;

import com.google.gson.annotations.SerializedName;

public final class PaymentRequestBody {
    @SerializedName("payment_method")
    private int paymentMethod;

    @SerializedName("prime")
    private String prime;

    @SerializedName("action")
    private int action = 0;

    @SerializedName("fraud_id")
    private String fraudId = "";

    public final void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPrime(String prime) {
        this.prime = prime;
    }
}
