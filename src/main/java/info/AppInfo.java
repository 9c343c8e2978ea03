package info;

import com.google.gson.annotations.SerializedName;

/** The app-info/version check's answer (AppInfoApi). */
public final class AppInfo {
    @SerializedName("latest_version")
    private String latestVersion;
    @SerializedName("force_update")
    private boolean forceUpdate;

    public final String getLatestVersion() {
        return latestVersion;
    }

    public final boolean getForceUpdate() {
        return forceUpdate;
    }
}
