/*
 * A Dagger Factory that builds RentalViewModel. It keeps one Provider for each of the eleven
 * dependencies. Each call to get asks every provider for its value and passes the results, in
 * constructor order, to a new RentalViewModel. Field names do not match the types they provide, so
 * the generic types, not the names, show which argument each field supplies.
 */
package app.rental;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import api.AppInfoApi;
import api.AuthApi;
import app.api.RentDataApi;
import app.api.ReservationApi;
import app.api.RideDataApi;
import app.api.InvoiceApi;
import app.api.PaymentApi;
import app.api.UserApi;
import app.api.VehicleApi;
import app.scooter.data.ScooterDao;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<RentalViewModel> {
    public final Provider<ScooterDao> apiClient;
    public final Provider<AppInfoApi> cache;
    public final Provider<PreferenceHelper> preferences;
    public final Provider<RideDataApi> repository;
    public final Provider<VehicleApi> resolver;
    public final Provider<RentDataApi> service;
    public final Provider<PaymentApi> session;
    public final Provider<ReservationApi> storage;
    public final Provider<InvoiceApi> tracker;
    public final Provider<UserApi> network;
    public final Provider<AuthApi> mapper;

    /**
     * Parameters follow RentalViewModel's constructor order. A new dependency must be added in the
     * same position here, in the fields and in get, or the wrong value will reach a same-typed
     * slot.
     */
    public PresenterFactory(Provider<ScooterDao> provider, Provider<RideDataApi> provider2, Provider<RentDataApi> provider3, Provider<UserApi> provider4, Provider<PaymentApi> provider5, Provider<ReservationApi> provider6, Provider<AppInfoApi> provider7, Provider<InvoiceApi> provider8, Provider<VehicleApi> provider9, Provider<AuthApi> provider10, Provider<PreferenceHelper> provider11) {
        this.apiClient = provider;
        this.repository = provider2;
        this.service = provider3;
        this.network = provider4;
        this.session = provider5;
        this.storage = provider6;
        this.cache = provider7;
        this.tracker = provider8;
        this.resolver = provider9;
        this.mapper = provider10;
        this.preferences = provider11;
    }

    @Override
    public final RentalViewModel get() {
        // Every call resolves all providers again and returns a new view model. Whether the
        // dependencies themselves are shared depends on how each provider is scoped.
        ScooterDao scooterDao = this.apiClient.get();
        RideDataApi repositoryApi = this.repository.get();
        RentDataApi serviceApi = this.service.get();
        UserApi userApi = this.network.get();
        PaymentApi paymentApi = this.session.get();
        ReservationApi networkApi = this.storage.get();
        AppInfoApi cacheApi = this.cache.get();
        InvoiceApi invoiceApi = this.tracker.get();
        VehicleApi vehicleApi = this.resolver.get();
        AuthApi authApi = this.mapper.get();
        PreferenceHelper preferenceHelper = this.preferences.get();
        // The argument order must match RentalViewModel's constructor exactly.
        return new RentalViewModel(scooterDao, repositoryApi, serviceApi, userApi, paymentApi, networkApi, cacheApi, invoiceApi, vehicleApi, authApi, preferenceHelper);
    }
}
