/*
 * Serves as a Consumer for result Resources and failures, with the kind choosing the target state.
 * Kind 0 publishes pending status, kind 1 turns a failure into an invoice-update error, and kinds
 * 2 and 4 register subscriptions. Kind 3 stores and publishes a corporate account, and any other
 * kind publishes a delete result. Success is judged by hasData for pending and corporate results,
 * but by status for deletes.
 */
package app.payment2;

import java.util.Objects;

import org.json.JSONException;

import app.model.CorporateAccount;
import app.model.UserProfile;
import app.result2.LoadState;
import app.result2.Resource;

/**
 * <p>
 *     依 kind 分派不同的回呼行為。
 * </p>
 */
public final class PaymentStatusHandler implements io.reactivex.functions.Consumer {

    public PaymentStatusHandler(final PaymentViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    public final PaymentViewModel viewModel;

    public final int kind;

    /**
     * 用以將共同介面的圖騰區別開來
     */
    @Override
    public void accept(final Object r) {
        switch (kind) {
            case 0 -> { //for pending result
                final var disposable = (Resource<String>) r;
                // On success an empty string is sent as data. On failure the JSON error_code from
                // the message becomes the error text, or "" when the message is not valid JSON or
                // lacks the key.
                if (disposable.hasData())
                    viewModel.pendingResult.setValue(Resource.success(""));
                else {
                    var errorInfo = "";
                    try {
                        final org.json.JSONObject parser = new org.json.JSONObject(disposable.message);
                        errorInfo = parser.getString("error_code");
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    final var result = Resource.error(disposable.errorCode, errorInfo, "");
                    viewModel.pendingResult.setValue(result);
                }
            }
            case 1 -> { //for invoice update fail
                final var error = (Throwable) r;
                Objects.toString(error);
                // The failure is published with code 0, an empty message and an empty UserProfile.
                viewModel.invoiceUpdateResult.setValue(Resource.error(0, "", new UserProfile()));
            }
            case 2 -> {
                final var disposable = (io.reactivex.disposables.Disposable) r;
                viewModel.track(disposable);
            }
            case 3 -> { //for corporate account result
                final var cardResult = (Resource<CorporateAccount>) r;
                if (cardResult.hasData()) {
                    final var corporateAccount = cardResult.data;
                    if (corporateAccount != null) {
                        final var companyValue = corporateAccount.getCompany();
                        // The company name is stored so that PaymentResultHandler kind 5 can
                        // compare it with the settings response when it chooses the invoice title.
                        viewModel.preferences.setCorporateCompany(companyValue);
                    }
                    // Success is published even when the account data is null.
                    viewModel.rewardResult.setValue(Resource.success(corporateAccount));
                } else {
                    var code = cardResult.errorCode;
                    var companyError = "";
                    // Only a 409 response has its JSON "code" field extracted, not error_code, so
                    // a 409 whose message is {"code":"X"} gives the error text "X". Any other code
                    // leaves the text "".
                    if (code == 409) {
                        try {
                            companyError = (new org.json.JSONObject(cardResult.message).getString("code"));
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                    viewModel.rewardResult.setValue(Resource.error(code, companyError, null));
                }
            }
            case 4 -> {
                final var disposable = (io.reactivex.disposables.Disposable) r;
                viewModel.track(disposable);
            }
            default -> { //for delete result
                final var disposable = (Resource<String>) r;
                // Delete success is judged by status alone, unlike the hasData checks in the other
                // kinds.
                if (disposable.status == LoadState.SUCCESS)
                    viewModel.deleteResult.setValue(Resource.success(""));
                else {
                    var errorInfo = "";
                    try {
                        final org.json.JSONObject parser = new org.json.JSONObject(disposable.message);
                        errorInfo = parser.getString("error_code");
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }
                    final var result = Resource.error(disposable.errorCode, errorInfo, "");
                    viewModel.deleteResult.setValue(result);
                }
            }
        }
    }
}
