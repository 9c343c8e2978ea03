/*
 * Describes a pricing plan for a scooter model in a service, read by Gson: a minimum price and
 * minutes, a rate and a pause rate.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class ScooterPlan {
    @SerializedName("id")
    private String id;
    @SerializedName("service_id")
    private String serviceId;
    /**
     * planId is an integer while id is a string; they come from separate keys.
     */
    @SerializedName("plan_id")
    private int planId;
    @SerializedName("scooter_model_code")
    private int scooterModelCode;
    /**
     * No price is computed here; the amounts are returned as sent, and their units and how they
     * combine are left to the code that reads them.
     */
    @SerializedName("min_price")
    private double minPrice;
    @SerializedName("rate")
    private double rate;
    @SerializedName("pause_rate")
    private double pauseRate;
    @SerializedName("min_minutes")
    private int minMinutes;
    @SerializedName("expired_time")
    private long expiredTime;

    public final int getMinMinutes() {
        return minMinutes;
    }

    public final double getMinPrice() {
        return minPrice;
    }

    public final double getPauseRate() {
        return pauseRate;
    }

    public final double getRate() {
        return rate;
    }

    public final int getScooterModelCode() {
        return scooterModelCode;
    }

    public final String getServiceId() {
        return serviceId;
    }
}
