/*
 * Serves as an RxJava Consumer or Function, with the kind fixed at construction choosing the
 * behaviour. In accept, kind 0 and any unknown kind register a subscription, kind 1 turns an
 * invoice-update Resource into LiveData updates plus a cached invoice type, and kind 2 turns a
 * request failure into a loadingResult error. apply reads a two-element response list and either
 * chains a session task or passes the list on unchanged.
 */
package app.payment2;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;

import app.model.UserProfile;
import app.result2.Resource;
import app.service.SessionSubscriber;

/**
 * 依 kind 分派不同的回呼行為。
 */
public final class InvoiceResultHandler implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {

    public final PaymentViewModel viewModel;

    public InvoiceResultHandler(final PaymentViewModel viewModel, final int kind) {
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
            case 1 -> { //for invoice update result
                final var disposable = (Resource<UserProfile>) r;
                // On success the invoice is cached on the view model and its type is written under
                // pref_key_invoice_type before both invoiceUpdateResult and settingsResult are
                // published.
                if (disposable.hasData()) {
                    final var user = disposable.data;
                    if (user != null) {
                        viewModel.invoiceSettings = user.getInvoice();
                        if (user.getInvoice() != null) {
                            final var type = user.getInvoice().getType();
                            final var key = "pref_key_invoice_type";
                            viewModel.preferences.prefs.edit().putInt(key, type).apply();
                        }
                    }
                    viewModel.invoiceUpdateResult.setValue(Resource.success(user));
                    final var result = Resource.success(user);
                    viewModel.settingsResult.setValue(result);
                } else {
                    // On failure the JSON message's error_code becomes the error text, so
                    // {"error_code":"E1"} gives "E1"; if the message is not valid JSON or lacks
                    // the key, the text stays "" and an empty UserProfile is sent as data.
                    var message = "";
                    try {
                        final org.json.JSONObject cache = new org.json.JSONObject(disposable.message);
                        message = cache.getString("error_code");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    final var code = disposable.errorCode;
                    final var data = new UserProfile();
                    viewModel.invoiceUpdateResult.setValue(Resource.error(code, message, data));
                }
            }
            case 2 -> { //for loading fail
                final var error = (Throwable) r;
                Objects.toString(error);
                // Every failure produces the same error with code 0 and empty strings; the
                // throwable is not forwarded.
                viewModel.loadingResult.setValue(Resource.error(0, "", ""));
            }
            default -> {
                final var disposable = (io.reactivex.disposables.Disposable) r;
                viewModel.track(disposable);
            }
        }
    }

    /**
     * 使用者設定啟用時改由工作階段任務處理，否則直接傳回結果
     */
    @Override
    public Object apply(Object r) {
        final var responses = (List<Resource>) r;
        // The list must hold at least two elements, with slot 1 being the profile Resource.
        final var isCompleteUnbind = ((Resource<UserProfile>)
                responses.get(1)).hasData();
        if(isCompleteUnbind) {
            final var result = (Resource<UserProfile>) responses.get(1);
            final var settings = result.data;
            if ( settings != null && settings.enabled ) {
                final var service = viewModel.paymentRepository;
                final var subscriber = new SessionSubscriber(service, responses);
                // The session subscriber receives the whole list, and firstOrError turns it into a
                // Single so both branches return the same type.
                return io.reactivex.Observable.create(subscriber).firstOrError();
            }
        }
        return io.reactivex.Single.just(responses);
    }
}
