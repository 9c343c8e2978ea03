/*
 * Describes a pop-up read by Gson: id, descriptions, a payment method code, a priority and an
 * image address.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class PopupInfo {
    @SerializedName("id")
    private String id;
    /**
     * Has no SerializedName, so under Gson's default naming it matches a key named enabled;
     * without one it stays false until code sets it.
     */
    public boolean enabled;
    @SerializedName("short_description")
    private String shortDescription;
    @SerializedName("description")
    private String description;
    @SerializedName("payment_method")
    private int paymentMethod;
    /**
     * The priority is a raw integer; no ordering is applied within this class.
     */
    @SerializedName("pop_up_priority")
    private int popUpPriority;
    @SerializedName("img_download_url")
    private String imgDownloadUrl;

    public final String getDescription() {
        return description;
    }

    public final String getId() {
        return id;
    }

    public final String getImgDownloadUrl() {
        return imgDownloadUrl;
    }

    public final int getPaymentMethod() {
        return paymentMethod;
    }

    public final int getPopUpPriority() {
        return popUpPriority;
    }
}
