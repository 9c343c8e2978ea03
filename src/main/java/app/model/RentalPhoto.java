/*
 * Holds a rental's photo address read by Gson.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class RentalPhoto {
    @SerializedName("rental_id")
    private String rentalId;
    /**
     * Gson accepts either key; if both appear, the one later in the JSON wins.
     */
    @SerializedName(value = "photo_url", alternate = "photo_upload_url")
    private String photoUrl;

    public final String getPhotoUrl() {
        return photoUrl;
    }
}
