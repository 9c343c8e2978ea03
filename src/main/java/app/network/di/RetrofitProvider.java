package app.network.di;

import gk.k_2;

import okhttp3.OkHttpClient;

public final class RetrofitProvider implements xi.c_2 {

    public final ClientDto module;
    public final rj.a_2<String> baseUrlProvider;
    public final rj.a_2<OkHttpClient> okHttpClientProvider;
    public final rj.a_2<sl.h_2.a_2> converterFactoryProvider;

    public RetrofitProvider(ClientDto module, xi.f_2 baseUrlProvider, xi.f_2 okHttpClientProvider,
                            xi.f_2 converterFactoryProvider) {
        this.module = module;
        this.baseUrlProvider = baseUrlProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public Object get() {
        String baseUrl = baseUrlProvider.get();
        OkHttpClient okHttpClient = okHttpClientProvider.get();
        // All three values are fetched and checked before the builder is touched.
        sl.h_2.a_2 converterFactory = converterFactoryProvider.get();
        this.module.getClass();
        k_2.e(baseUrl, "baseUrl");
        k_2.e(okHttpClient, "okHttpClient");
        k_2.e(converterFactory, "converterFactory");

        sl.c0_2.b_2 builder = new sl.c0_2.b_2();
        builder.c(baseUrl);
        builder.a = okHttpClient;
        // The builder receives exactly one converter factory, the injected one.
        builder.b(converterFactory);

        return builder.d();
    }
}
