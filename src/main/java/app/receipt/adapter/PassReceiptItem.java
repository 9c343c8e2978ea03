package app.receipt.adapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.model.TravelPassReceipt;

/** One bought pass in the pass receipt history: its title, validity period and charge. */
public final class PassReceiptItem {
    public final String title;
    public final String subtitle;
    public final int amount;
    /** The bought pass's id, which opens its receipt; null never opens one. */
    public final String userId;

    public PassReceiptItem(TravelPassReceipt receipt) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        this.title = receipt.getTitle();
        this.subtitle = format.format(new Date(receipt.getValidFrom())) + " - " + format.format(new Date(receipt.getValidTo()));
        this.amount = receipt.getCharge();
        this.userId = receipt.getUserPassId();
    }
}
