package payment.card;

import app.model.KycSetting;

/** The outcome of fetching the card-holder (KYC) setting the card form follows. */
public final class KycResult {
    public final boolean success;
    public final KycSetting formState;
    public final ErrorCode error;

    public KycResult(boolean success, KycSetting formState, ErrorCode error) {
        this.success = success;
        this.formState = formState;
        this.error = error;
    }
}
