/*
 * Holds the is_enable flag from JSON; disable only clears this object's copy and no method sets it
 * again.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class FeatureToggle {
    @SerializedName("is_enable")
    private boolean enabled;

    public final boolean isEnabled() {
        return enabled;
    }

    public final void disable() {
        enabled = false;
    }
}
