/*
 * Describes one mission read by Gson: its state, a target and progress value, a time window, a
 * reward and a web link to open. All fields are private and set only by Gson; the class has no
 * setters and computes nothing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class Mission {
    @SerializedName("id")
    private String id;
    @SerializedName("state")
    private int state;
    @SerializedName("mission_type")
    private int missionType;
    /**
     * Target and progress are separate doubles; a value of 10 with progress 4 stays just those two
     * numbers, since no ratio or completion check is made here.
     */
    @SerializedName("mission_value")
    private double missionValue;
    @SerializedName("mission_progress_value")
    private double missionProgressValue;
    @SerializedName("title")
    private String title;
    /**
     * startTime and validTo are raw longs as sent, with no unit conversion or ordering check.
     */
    @SerializedName("start_time")
    private long startTime;
    @SerializedName("valid_to")
    private long validTo;
    @SerializedName("reward_type")
    private int rewardType;
    @SerializedName("reward_discount_value")
    private double rewardDiscountValue;
    @SerializedName("web_url")
    private String webUrl;
    /**
     * The launch mode stays an integer code; this class does not decide how the web address is
     * opened.
     */
    @SerializedName("url_launch_mode")
    private int urlLaunchMode;
    @SerializedName("reward_id")
    private String rewardId;
    @SerializedName("reward_title")
    private String rewardTitle;
    @SerializedName("reward_discount_type")
    private int rewardDiscountType;

    public final String getId() {
        return id;
    }

    public final double getMissionProgressValue() {
        return missionProgressValue;
    }

    public final int getMissionType() {
        return missionType;
    }

    public final double getMissionValue() {
        return missionValue;
    }

    public final double getRewardDiscountValue() {
        return rewardDiscountValue;
    }

    public final int getRewardType() {
        return rewardType;
    }

    public final long getStartTime() {
        return startTime;
    }

    public final int getState() {
        return state;
    }

    public final String getTitle() {
        return title;
    }

    public final int getUrlLaunchMode() {
        return urlLaunchMode;
    }

    public final long getValidTo() {
        return validTo;
    }

    public final String getWebUrl() {
        return webUrl;
    }
}
