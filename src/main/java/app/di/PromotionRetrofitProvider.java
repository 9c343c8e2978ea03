/*
 * Builds a Retrofit for the rental base URL from a Gson and an OkHttpClient pulled from two
 * providers. get() forwards to createPromotionRetrofit for every index, and each branch of that
 * method runs the same steps, so the index never changes the result. Every call resolves fresh
 * values from both providers and returns a new Retrofit; whether the Gson or client is shared
 * depends on how those providers are scoped.
 */
package app.di;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.util.AppUtils;

import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Provider;
import dagger.internal.Factory;


import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * All three indices build the same Retrofit, with shared Gson, RxJava2CallAdapterFactory.create() and the
 * rental base URL. The index only tells the instances apart.
 */
public final class PromotionRetrofitProvider implements Factory {
    /**
     * Any int is accepted; every value yields the same configuration.
     */
    public final int index;
    public final ApplicationModule module;
    public final Provider gsonProvider;
    public final Provider clientProvider;

    public PromotionRetrofitProvider(ApplicationModule module, Provider gsonProvider, Provider clientProvider, int index) {
        this.index = index;
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Reads the Gson before the OkHttpClient, then null-checks module via getClass(); a failing
     * provider or a null module stops the build before any builder is made.
     */
    public final Retrofit createPromotionRetrofit() {
        int index = this.index;
        ApplicationModule module = this.module;
        Provider client = this.clientProvider;
        Provider gson = this.gsonProvider;
        switch (index) {
            case 0:
                Gson gson2 = (Gson) gson.get();
                OkHttpClient client2 = (OkHttpClient) client.get();
                module.getClass();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(GsonConverterFactory.create(gson2));
                // create() returns RxJava2 types that run the request synchronously on the
                // subscribing thread, so callers must choose a scheduler; AppProvider's index 0
                // uses createAsync() instead.
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                // getRentalBaseUrl() is read on every build; Retrofit throws
                // IllegalArgumentException unless the value is an HTTP(S) URL whose path ends with
                // '/'.
                builder.baseUrl(AppUtils.getRentalBaseUrl());
                Objects.requireNonNull(client2, "client == null");
                builder.callFactory(client2);
                return builder.build();
            case 1:
                Gson gson3 = (Gson) gson.get();
                OkHttpClient client3 = (OkHttpClient) client.get();
                module.getClass();
                Retrofit.Builder builder2 = new Retrofit.Builder();
                builder2.addConverterFactory(GsonConverterFactory.create(gson3));
                builder2.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                builder2.baseUrl(AppUtils.getRentalBaseUrl());
                Objects.requireNonNull(client3, "client == null");
                builder2.callFactory(client3);
                return builder2.build();
            default:
                Gson gson4 = (Gson) gson.get();
                OkHttpClient client4 = (OkHttpClient) client.get();
                module.getClass();
                Retrofit.Builder builder3 = new Retrofit.Builder();
                builder3.addConverterFactory(GsonConverterFactory.create(gson4));
                builder3.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                builder3.baseUrl(AppUtils.getRentalBaseUrl());
                Objects.requireNonNull(client4, "client == null");
                builder3.callFactory(client4);
                return builder3.build();
        }
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return createPromotionRetrofit();
            case 1:
                return createPromotionRetrofit();
            default:
                return createPromotionRetrofit();
        }
    }
}
