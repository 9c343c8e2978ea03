package app.receipt.adapter;

/** Wraps one trip card as a list entry. */
public final class CardItem {
    public final CardData data;

    public CardItem(CardData data) {
        this.data = data;
    }
}
