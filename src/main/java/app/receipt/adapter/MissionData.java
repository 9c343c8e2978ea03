package app.receipt.adapter;

/** One mission card (MissionFragment fills it; ReceiptItemAdapter shows it). */
public final class MissionData {
    /** 0 not started, 1 in progress, 2 done, 3 expired. */
    public int state;
    public String title;
    public String subtitle;
    public String endTimeText;
    public String startTimeText;
    /** 0 times, 1 distance, 2 swaps. */
    public int missionType;
    public int missionValue;
    public float progressValue;
    /** 0 coupon, 1 pass. */
    public int rewardType;
    public String rewardText;
    public boolean startable;
}
