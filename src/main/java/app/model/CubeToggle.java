/*
 * Holds the is_cube_enable flag from JSON; disableCube only clears this in-memory copy.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class CubeToggle {
    @SerializedName("is_cube_enable")
    private boolean cubeEnabled;

    public final boolean isCubeEnabled() {
        return cubeEnabled;
    }

    public final void disableCube() {
        cubeEnabled = false;
    }
}
