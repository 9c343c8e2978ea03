package app.receipt.adapter;

/**
 * One trip card of the history lists (HistoryFragment, HistoryDetailFragment): texts, the route's
 * two ends for the map, and the flags that pick the card's look in ReceiptItemAdapter.
 */
public final class CardData {
    /** The trip's (rental's) id. */
    public String id;
    public String topTitle;
    public String subTitle;
    public String detail;
    public String highlightText;
    /** Read without a null check by the adapter. */
    public String bottomDetail = "";
    /** Card layout: 0 list card, 1 to 3 receipt cards. */
    public int type;
    public int status;
    /** 0 navy, 1 turquoise, 2 grey detail text. */
    public int highlightStyle;
    /** 0 none, 2 pass header. */
    public int passType;
    public int actionType;
    public int serviceType;
    public int scooterModelCode;
    public boolean paid;
    public boolean highlighted;
    public boolean outstanding;
    public boolean hasUserPass;
    public boolean largeTop;
    public boolean showArrow;
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
}
