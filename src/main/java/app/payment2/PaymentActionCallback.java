/*
 * Serves as an RxJava callback whose kind decides what accept does. Kind 0 registers a
 * subscription, kind 1 maps a payment-status Resource onto loadingResult, and kind 2 maps a
 * failure onto invoiceResult. Any other kind logs the error, then clears the card image and the
 * error message. apply ignores its input and builds a Single that pairs the payment settings
 * request with the session task.
 */
package app.payment2;

import java.util.Objects;

import org.json.JSONException;

import logging.Logger2;
import app.model.UserProfile;
import app.result2.Resource;
import app.util.AppUtils;

/**
 * 依 kind 分派不同的回呼行為。
 */
public final class PaymentActionCallback implements io.reactivex.functions.Consumer,
        io.reactivex.functions.Function {

    public final PaymentViewModel viewModel;

    public PaymentActionCallback(final PaymentViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final int kind;

    /**
     * 用以將共同介面的圖騰區別開來
     */
    @Override
    public void accept(final Object r) {
        switch (kind) {
            case 0 -> viewModel.track((io.reactivex.disposables.Disposable) r);
            case 1 -> { //for loading result
                final var disposable = (Resource<?>) r;
                if (disposable.hasData()) {
                    viewModel.loadingResult.setValue(Resource.success(""));
                } else {
                    var errorCode = "";
                    try {
                        // The error text is the JSON message's error_code field, or "" when
                        // parsing fails; the numeric errorCode is kept separately.
                        errorCode = new org.json.JSONObject(disposable.message).getString("error_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    viewModel.loadingResult.setValue(Resource.error(disposable.errorCode, errorCode, ""));
                }
            }
            case 2 -> { //for invoice error
                final var error = (Throwable) r;
                Objects.toString(error);
                // The failure is published with code 0 and an empty UserProfile, so observers
                // still receive non-null data.
                viewModel.invoiceResult.setValue(Resource.error(0, "", new UserProfile()));
            }
            default -> {
                final var error = (Throwable) r;
                Logger2.logError("get user payment settings onError: " + error);
                // Setting the card image state to null and the error message to "" resets the card
                // area and the warning text when settings cannot be loaded.
                viewModel.cardImageState.setValue(null);
                viewModel.errorMessage.setValue("");
            }
        }
    }

    /**
     * 獲取使用者付款設定，並與工作階段任務合併。
     */
    @Override
    public Object apply(Object o) {
        // The authorization header and locale are read at call time. The two requests' results are
        // combined into the list [settings response, session result] (was ConstantFunction kind 24).
        final var authToken = viewModel.preferences.getAuthorizationHeader();
        final var locale = AppUtils.getLocaleTag();
        // zip emits only after both Singles succeed, and an error in either one fails the result;
        // handlers that read this list by index depend on settings being first and the session
        // second.
        return io.reactivex.Single.zip(
                viewModel.repository.getUserPaymentSettings(authToken, locale),
                (io.reactivex.Single<Object>) viewModel.paymentRepository.sessionTask(),
                (settings, session) -> java.util.Arrays.asList(settings, session));
    }
}
