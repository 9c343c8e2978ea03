/*
 * Holds an image address, a web address and a launch mode code read by Gson, each returned by its
 * getter without checking.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class WebLink {
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("web_url")
    private String webUrl;
    @SerializedName("url_launch_mode")
    private int urlLaunchMode;

    public final String getImgUrl() {
        return imgUrl;
    }

    public final int getUrlLaunchMode() {
        return urlLaunchMode;
    }

    public final String getWebUrl() {
        return webUrl;
    }
}
