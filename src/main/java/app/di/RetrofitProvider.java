/*
 * Builds one of two Retrofit configurations from a Gson and an OkHttpClient, each drawn fresh from
 * its provider on every call. get() hands every index to createServiceRetrofit, which switches on
 * the same index to pick the decrypted base URL and decide whether to add a call adapter. Each
 * call returns a new Retrofit.
 */
package app.di;

import com.galmetia.goshare.R;
import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.util.AppUtils;
import app.util.CryptoUtil;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

public final class RetrofitProvider implements Factory {
    /**
     * 0 selects the first configuration; any other value, negatives included, selects the second.
     */
    public final int index;
    public final ApplicationModule module;
    public final Provider gsonProvider;
    public final Provider clientProvider;

    /**
     * Neither the index nor the providers are validated; a null module or a provider of the wrong
     * type surfaces only when get() runs.
     */
    public RetrofitProvider(ApplicationModule module, Provider gsonProvider, Provider clientProvider, int index) {
        this.index = index;
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Index 0 uses benefit_service_base_url with RxJava2CallAdapterFactory.create(). Any other index uses
     * ovis_base_url and registers no call adapter factory.
     */
    public final Retrofit createServiceRetrofit() {
        int index = this.index;
        ApplicationModule module = this.module;
        Provider client = this.clientProvider;
        Provider gson = this.gsonProvider;
        String decrypt;
        switch (index) {
            case 0:
                Gson gson2 = (Gson) gson.get();
                OkHttpClient client2 = (OkHttpClient) client.get();
                module.getClass();
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.addConverterFactory(GsonConverterFactory.create(gson2));
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                AppUtils.INSTANCE.getClass();
                // decrypt turns the resource text into the base URL; a null result fails the next
                // line with NullPointerException, and a URL whose path lacks a trailing '/' fails
                // baseUrl with IllegalArgumentException.
                decrypt = CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext().getString(R.string.benefit_service_base_url));
                Intrinsics.checkNotNullExpressionValue(decrypt, "decrypt(...)");
                builder.baseUrl(decrypt);
                Objects.requireNonNull(client2, "client == null");
                builder.callFactory(client2);
                return builder.build();
            default:
                Gson gson3 = (Gson) gson.get();
                OkHttpClient client3 = (OkHttpClient) client.get();
                module.getClass();
                Retrofit.Builder builder2 = new Retrofit.Builder();
                // Without a call adapter factory, services on this Retrofit can return only
                // Retrofit's built-in types such as Call.
                builder2.addConverterFactory(GsonConverterFactory.create(gson3));
                AppUtils.INSTANCE.getClass();
                decrypt = CryptoUtil.decrypt(AppUtils.INSTANCE.getAppContext().getString(R.string.ovis_base_url));
                Intrinsics.checkNotNullExpressionValue(decrypt, "decrypt(...)");
                builder2.baseUrl(decrypt);
                Objects.requireNonNull(client3, "client == null");
                builder2.callFactory(client3);
                return builder2.build();
        }
    }

    @Override
    public final Object get() {
        // Both cases call the same method, which switches on the index again, so the outcome
        // depends only on createServiceRetrofit.
        switch (this.index) {
            case 0:
                return createServiceRetrofit();
            default:
                return createServiceRetrofit();
        }
    }
}
