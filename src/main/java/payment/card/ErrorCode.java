package payment.card;

import com.galmetia.goshare.R;

/**
 * Why binding a card failed: `code` is the backend's error "code" (BindingResultConsumer matches it,
 * an unmatched code becomes ERROR_CODE_UNKNOWN), `messageRes` the text the card screen shows.
 */
public enum ErrorCode {
    ERROR_CODE_UNKNOWN(0, R.string.payment_error_unknown),
    ERROR_CODE_TIMEOUT(1, R.string.payment_error_timeout),
    ERROR_CODE_INVALID_CARD(2, R.string.payment_error_invalid_card);

    public final int code;
    public final int messageRes;

    ErrorCode(int code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }
}
