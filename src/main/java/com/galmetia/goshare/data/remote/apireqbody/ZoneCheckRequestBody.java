/*
 * Gson request body for a zone check. The action is fixed at construction and can be read back
 * through getAction. The payment method, the prime and the list of extra zone checks are filled in
 * later by setters, and each keeps the Java default (0 or null) until its setter is called.
 */
package com.galmetia.goshare.data.remote.apireqbody;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class ZoneCheckRequestBody {
    @SerializedName("payment_method")
    private int paymentMethod;

    @SerializedName("prime")
    private String prime;

    @SerializedName("enable_extra_zone_checking")
    private List<Integer> enableExtraZoneChecking;

    @SerializedName("action")
    private int action;

    public ZoneCheckRequestBody(int action) {
        this.action = action;
    }

    public final int getAction() {
        return this.action;
    }

    /**
     * Takes a raw ArrayList and stores it as the List<Integer> field, so Gson serializes whatever
     * elements the caller put in it.
     */
    public final void setEnableExtraZoneChecking(ArrayList enableExtraZoneChecking) {
        this.enableExtraZoneChecking = enableExtraZoneChecking;
    }

    public final void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public final void setPrime(String prime) {
        this.prime = prime;
    }
}
