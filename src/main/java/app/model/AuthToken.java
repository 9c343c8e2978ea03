/*
 * Carries a sign-in answer read by Gson: the e-mail, access and refresh tokens, expiry, token
 * type, user name and status.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class AuthToken {
    @SerializedName("email")
    private String email;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * A key missing from the JSON leaves its field at the Java default, so strings read as null
     * and expiresIn as 0.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("status")
    private String status;

    public final String getAccessToken() {
        return accessToken;
    }

    public final String getEmail() {
        return email;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final String getStatus() {
        return status;
    }

    public final String getUserName() {
        return userName;
    }
}
