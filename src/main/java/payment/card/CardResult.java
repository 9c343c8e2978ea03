package payment.card;

/** The outcome of fetching the bound card again after binding (verifyCreditCard). */
public final class CardResult {
    public final boolean success;
    public final ErrorCode error;

    public CardResult(boolean success, ErrorCode error) {
        this.success = success;
        this.error = error;
    }
}
