package payment.card;

/**
 * The outcome of submitting a card prime: with needsVerification the card waits for the 3-D Secure
 * page at redirectUrl; otherwise error says why binding failed.
 */
public final class BindingResult {
    public final boolean needsVerification;
    public final String redirectUrl;
    public final ErrorCode error;

    public BindingResult(boolean needsVerification, String redirectUrl, ErrorCode error) {
        this.needsVerification = needsVerification;
        this.redirectUrl = redirectUrl;
        this.error = error;
    }
}
