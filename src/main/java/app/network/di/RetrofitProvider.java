/*
 * A Dagger factory that assembles a Retrofit instance from three injected providers: the base URL,
 * the OkHttp client and the converter factory. Each call to get() reads all three providers and
 * builds a new Retrofit from them. The module is only dereferenced, and plays no part in the
 * result.
 */
package app.network.di;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {

    public final NetworkModule module;
    public final Provider<String> baseUrlProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Converter.Factory> converterFactoryProvider;

    public RetrofitProvider(NetworkModule module, InstanceFactory baseUrlProvider, InstanceFactory okHttpClientProvider,
                            InstanceFactory converterFactoryProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public Object get() {
        String baseUrl = baseUrlProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        Converter.Factory converterFactory = converterFactoryProvider.get();
        this.module.getClass();
        // All three values are null-checked, each under its parameter name, before the builder is
        // created, so a missing dependency fails here.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(converterFactory, "converterFactory");

        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit's baseUrl throws an IllegalArgumentException if the string cannot be parsed as
        // a URL or its path does not end in "/".
        builder.baseUrl(baseUrl);
        builder.client(okHttpClient);
        builder.addConverterFactory(converterFactory);

        return builder.build();
    }
}
