package app.ui.holder;

/**
 * A row type ReceiptItemAdapter knows by class (its view holder in this package); the adapter
 * binds no field of it.
 */
public final class PromotionItem {
}
