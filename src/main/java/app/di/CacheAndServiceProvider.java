/*
 * Supplies an HTTP cache, an interceptor or a Retrofit service for injection, selected by the
 * index set in the constructor. get() first reads the single provider, casting its value to
 * Application or Retrofit by branch, then null-checks the module with getClass() and builds the
 * product. Nothing is cached, so every call creates a new instance.
 */
package app.di;

import android.app.Application;

import java.io.File;

import app.api.ExpenseApi;
import app.api.ReservationApi;
import api.PushApi;
import app.api.VehicleApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.auth.RetryInterceptor;

import okhttp3.Cache;

import retrofit2.Retrofit;

/**
 * Index picks the product: 0 an HTTP Cache, 1 PushApi, 2 ReservationApi, 3 ExpenseApi, 4
 * RetryInterceptor, and any other index VehicleApi. For 0 and 4 the provider must yield an
 * Application; for the rest it must yield a Retrofit.
 */
public final class CacheAndServiceProvider implements Factory {
    public final int index;
    public final ApplicationModule module;
    public final Provider provider;

    public CacheAndServiceProvider(ApplicationModule module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ApplicationModule module = this.module;
        Provider provider2 = this.provider;
        switch (index) {
            case 0:
                Application application = (Application) provider2.get();
                module.getClass();
                // 10485760 bytes is 10 × 1024 × 1024, a 10 MiB limit for the OkHttp cache kept in
                // the http-cache folder under the application's cache directory.
                return new Cache(new File(application.getCacheDir(), "http-cache"), 10485760L);
            case 1:
                Retrofit retrofit = (Retrofit) provider2.get();
                module.getClass();
                PushApi scooterApi = retrofit.create(PushApi.class);
                Preconditions.checkNotNull(scooterApi);
                return scooterApi;
            case 2:
                Retrofit retrofit2 = (Retrofit) provider2.get();
                module.getClass();
                ReservationApi reservationApi = retrofit2.create(ReservationApi.class);
                Preconditions.checkNotNull(reservationApi);
                return reservationApi;
            case 3:
                Retrofit retrofit3 = (Retrofit) provider2.get();
                module.getClass();
                ExpenseApi expenseApi = retrofit3.create(ExpenseApi.class);
                Preconditions.checkNotNull(expenseApi);
                return expenseApi;
            case 4:
                // The provider is still called and its value cast, so for index 4 it must supply
                // an Application even though RetryInterceptor takes no arguments.
                Application application2 = (Application) provider2.get();
                module.getClass();
                return new RetryInterceptor();
            default:
                Retrofit retrofit4 = (Retrofit) provider2.get();
                module.getClass();
                // Indices above 4 and all negatives land here.
                VehicleApi vehicleApi = retrofit4.create(VehicleApi.class);
                Preconditions.checkNotNull(vehicleApi);
                return vehicleApi;
        }
    }
}
