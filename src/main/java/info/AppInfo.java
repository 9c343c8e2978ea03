package info;

import com.google.gson.annotations.SerializedName;

import api.response.WebLinkListResponse;
import app.model.CubeToggle;
import app.model.EventInfo;
import app.model.FeatureToggle;
import app.model.Message2;
import app.model.Rule;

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

    // The home screen's start-up data comes with the same answer (also named CloudData and
    // StartupResponse): update rule, announcement, banner links, event animation, feature toggles.
    // Every part may be missing (null).
    @SerializedName("rule")
    private Rule rule;
    @SerializedName("message")
    private Message2 message;
    @SerializedName("web_links")
    private WebLinkListResponse webLinks;
    @SerializedName("event")
    private EventInfo event;
    @SerializedName("cube_toggle")
    private CubeToggle cubeToggle;
    @SerializedName("feature_toggle")
    private FeatureToggle featureToggle;

    public final Rule getRule() {
        return rule;
    }

    public final Message2 getMessage() {
        return message;
    }

    public final WebLinkListResponse getWebLinks() {
        return webLinks;
    }

    public final EventInfo getEvent() {
        return event;
    }

    public final CubeToggle getCubeToggle() {
        return cubeToggle;
    }

    public final FeatureToggle getFeatureToggle() {
        return featureToggle;
    }
}
