/*
 * Wraps a single message string read by Gson from the message key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Message2 {
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return message;
    }
}
