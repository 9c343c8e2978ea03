/*
 * Dagger factory that builds one of three view models, chosen by kind, each from the objects its
 * three providers supply.
 */
package app.factories;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;

import garvedor.repository.VerificationRepo;

import payment.card.PaymentViewModel;

import chat.ChatViewModel;

import chatsdk.ChatSdk;

import javax.inject.Provider;

import dagger.internal.Factory;

import zendesk.classic.messaging.i_2;

public final class ServiceFactory implements Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    // Selects which object get() builds from the three providers
    public final int kind;

    /**
     * The providers are stored in argument order and must yield the types that get() casts them to
     * for the chosen view model, or that cast throws ClassCastException.
     */
    public ServiceFactory(final Provider frProvider, final Provider srProvider, final Provider trProvider, int kind) {
        this.kind = kind;
        firstProvider = frProvider;
        secondProvider = srProvider;
        thirdProvider = trProvider;
    }

    @Override
    public final Object get() {
        // Any kind other than 0 or 1 falls to the default and builds a ChatViewModel; each branch
        // calls every provider's get() afresh.
        switch (this.kind) {
            default:
                return new ChatViewModel((androidx.appcompat.app.e_2) firstProvider.get(),(i_2) secondProvider.get(),(ChatSdk) thirdProvider.get());
            case 0:
                return new VerificationViewModel((PreferenceHelper) this.firstProvider.get(),(VerificationRepo) this.secondProvider.get(),(UserApi) this.thirdProvider.get());
            case 1:
                return new PaymentViewModel((PreferenceHelper) this.firstProvider.get(),(PaymentApi)secondProvider.get(),(UserApi) this.thirdProvider.get());
        }
    }
}
