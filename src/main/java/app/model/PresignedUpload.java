/*
 * Holds a presigned upload target read by Gson: the address, HTTP method, content type and expiry.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class PresignedUpload {
    @SerializedName("presigned_url")
    private String presignedUrl;
    @SerializedName("method")
    private String uploadMethod;
    @SerializedName("content_type")
    private String contentType;
    /**
     * expiredTime arrives as a string here, unlike the long expiry fields of the other models.
     */
    @SerializedName("expired_time")
    private String expiredTime;

    public final String getContentType() {
        return contentType;
    }

    public final String getPresignedUrl() {
        return presignedUrl;
    }
}
