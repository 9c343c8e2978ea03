/*
 * Dagger-style factory that, depending on its constructor, builds either a TokenAuthenticator from
 * an Application, a PreferenceHelper and a ScooterDao (switchId 0) or a HistoryDetailViewModel
 * (switchId 1). The two constructors take their arguments in different orders, and in the switchId
 * 1 form the module field holds a fourth Provider instead of a module. get() reads every provider
 * for its case on each call, then builds a new object.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import api.RentalPhotoApi;
import app.api.UserApi;
import app.scooter.data.ScooterDao;
import network.auth.TokenAuthenticator;
import javax.inject.Provider;
import trip.history.HistoryDetailViewModel;
import dagger.internal.Factory;

/**
 * The constructor used fixes which binding get() builds. The InstanceSource constructor sets
 * switchId 1, and the ApplicationModule constructor sets 0.
 */
public final class PreferenceServiceProvider implements Factory {
    // Selects which binding get() provides.
    public final int switchId;
    /**
     * Holds an ApplicationModule when switchId is 0 and a Provider otherwise; the default case
     * casts it to Provider.
     */
    public final Object module;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public PreferenceServiceProvider(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider module) {
        switchId = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.module = module;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider thirdProvider = this.thirdProvider;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        Object module = this.module;
        // switchId is set only by the constructors, so the case depends on which constructor built
        // this instance.
        switch (switchId) {
            case 0:
                {
                    ApplicationModule runner = (ApplicationModule) module;
                    // The authenticator is given the application context, not the Application
                    // object.
                    Context context = (Application) firstProvider.get();
                    PreferenceHelper helper = (PreferenceHelper) secondProvider.get();
                    ScooterDao scooterDao = (ScooterDao) thirdProvider.get();
                    runner.getClass();
                    return new TokenAuthenticator(context.getApplicationContext(), helper, scooterDao);
                }
            default:
                {
                    // All four providers are read in order before the view model is built, so each
                    // one's side effects run on every get().
                    PreferenceHelper helper = (PreferenceHelper) firstProvider.get();
                    RentalPhotoApi tripApi = (RentalPhotoApi) secondProvider.get();
                    UserApi userApi = (UserApi) thirdProvider.get();
                    PaymentApi paymentApi = (PaymentApi) ((Provider) module).get();
                    return new HistoryDetailViewModel(helper, tripApi);
                }
        }
    }

    /**
     * Unlike the constructor above, this one takes the module first.
     */
    public PreferenceServiceProvider(ApplicationModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        switchId = 0;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
