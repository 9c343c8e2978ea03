/*
 * Describes one scooter, either filled by Gson from JSON, built from explicit values or copied
 * from a ScooterRide. Setters change most fields after creation; soc and colorCode are set only by
 * the constructors or Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Scooter {
    @SerializedName("id")
    private String id;
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;
    @SerializedName("plate")
    private String plate;
    @SerializedName("model_code")
    private int modelCode;
    @SerializedName("soc")
    private int soc;
    @SerializedName("soc_level")
    private int socLevel;
    @SerializedName("remaining_mileage")
    private double remainingMileage;
    /**
     * Gson calls the no-arg constructor, which sets -1 first, so a JSON without color_code leaves
     * -1 rather than 0.
     */
    @SerializedName("color_code")
    private int colorCode;
    @SerializedName("service_id")
    private String serviceId;
    @SerializedName("service_type")
    private int serviceType;

    public Scooter() {
        colorCode = -1;
    }

    public final int getSoc() {
        return soc;
    }

    public final int getColorCode() {
        return colorCode;
    }

    public final String getId() {
        return id;
    }

    public final double getLat() {
        return lat;
    }

    public final String getPlate() {
        return plate;
    }

    public final double getLng() {
        return lng;
    }

    public final int getModelCode() {
        return modelCode;
    }

    public final double getRemainingMileage() {
        return remainingMileage;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final int getServiceType() {
        return serviceType;
    }

    public final int getSocLevel() {
        return socLevel;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setPlate(String plate) {
        this.plate = plate;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    public final void setModelCode(int code) {
        this.modelCode = code;
    }

    public final void setRemainingMileage(double mileage) {
        this.remainingMileage = mileage;
    }

    public final void setServiceId(String id) {
        this.serviceId = id;
    }

    public final void setServiceType(int type) {
        this.serviceType = type;
    }

    public final void setSocLevel(int level) {
        this.socLevel = level;
    }

    /**
     * Takes every field, including colorCode, so callers pass the color explicitly; soc comes
     * before remainingMileage and socLevel here, unlike the field order.
     */
    public Scooter(String id, double lat, double lng, String plate, int soc, double remainingMileage, int socLevel, int modelCode, String serviceId, int serviceType, int colorCode) {
        this.id = id;
        this.lat = lat;
        this.lng = lng;
        this.plate = plate;
        this.soc = soc;
        this.remainingMileage = remainingMileage;
        this.socLevel = socLevel;
        this.modelCode = modelCode;
        this.serviceId = serviceId;
        this.serviceType = serviceType;
        this.colorCode = colorCode;
    }

    /**
     * Copies the scooter fields of a ride one by one, mapping ride getters such as getScooterId
     * and getScooterModelCode onto the plain fields.
     */
    public Scooter(ScooterRide trip) {
        // Set to -1 first and overwritten from the ride below, so the ride's own color code always
        // ends up stored.
        colorCode = -1;
        // trip must not be null; the first getter call would throw NullPointerException.
        id = trip.getScooterId();
        lat = trip.getLat();
        lng = trip.getLng();
        plate = trip.getPlate();
        soc = trip.getSoc();
        remainingMileage = trip.getRemainingMileage();
        socLevel = trip.getSocLevel();
        modelCode = trip.getScooterModelCode();
        serviceId = trip.getServiceId();
        serviceType = trip.getServiceType();
        colorCode = trip.getScooterColorCode();
    }
}
