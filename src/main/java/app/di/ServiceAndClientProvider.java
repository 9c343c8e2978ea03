/*
 * Produces either a Retrofit service proxy or a plain OkHttpClient, selected by the index fixed in
 * the constructor. The single provider is cast to a different type per branch, so it must be wired
 * to match the index. Each get() queries the provider again and returns a new object.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import app.api.DynamicLinkApi;
import api.ApiService;
import app.api.RideDataApi;
import app.api.PromotionApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.Factory;


import network.auth.HttpBodyLogger;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Index picks the product: 0 DynamicLinkApi, 1 an OkHttpClient, 2 PromotionApi, 3 ApiService, 4
 * RideDataApi, and any other index PromotionApi. For index 1 the provider must yield a Cache;
 * otherwise it must yield a Retrofit.
 */
public final class ServiceAndClientProvider implements Factory {
    public final int index;
    public final ApplicationModule module;
    public final Provider provider;

    public ServiceAndClientProvider(ApplicationModule module, Provider provider, int index) {
        this.index = index;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        ApplicationModule module = this.module;
        Provider switchingProvider = this.provider;
        switch (index) {
            case 0:
                Retrofit retrofit = (Retrofit) switchingProvider.get();
                module.getClass();
                DynamicLinkApi dynamicLinkApi = retrofit.create(DynamicLinkApi.class);
                Preconditions.checkNotNull(dynamicLinkApi);
                return dynamicLinkApi;
            // This client carries only the cache and BODY logging: no token interceptor, retry
            // interceptor, authenticator or one-request dispatcher, unlike the clients in
            // ClientAndHelperProvider and OkHttpClientProvider.
            case 1:
                Cache cache = (Cache) switchingProvider.get();
                module.getClass();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
                // BODY passes full request and response headers and bodies to HttpBodyLogger.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.cache(cache);
                builder.addInterceptor(interceptor);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Same budget as the ClientAndHelperProvider client: up to 15 s to connect, 30 s
                // of read inactivity, and 30 s for the whole call.
                builder.connectTimeout(15L, timeUnit);
                builder.readTimeout(30L, timeUnit);
                builder.callTimeout(30L, timeUnit);
                // OkHttp's default Dispatcher applies here, so unlike the one-at-a-time clients,
                // many calls can run in parallel (64 in total and 5 per host by default).
                OkHttpClient build = builder.build();
                Preconditions.checkNotNull(build);
                return build;
            case 2:
                Retrofit retrofit2 = (Retrofit) switchingProvider.get();
                module.getClass();
                // Same interface as the default branch; both return a new PromotionApi proxy over
                // whatever Retrofit the provider yields.
                PromotionApi carApi = retrofit2.create(PromotionApi.class);
                Preconditions.checkNotNull(carApi);
                return carApi;
            case 3:
                Retrofit retrofit3 = (Retrofit) switchingProvider.get();
                module.getClass();
                ApiService faqApi = retrofit3.create(ApiService.class);
                Preconditions.checkNotNull(faqApi);
                return faqApi;
            case 4:
                Retrofit retrofit4 = (Retrofit) switchingProvider.get();
                module.getClass();
                RideDataApi notificationApi = retrofit4.create(RideDataApi.class);
                Preconditions.checkNotNull(notificationApi);
                return notificationApi;
            default:
                Retrofit retrofit5 = (Retrofit) switchingProvider.get();
                module.getClass();
                PromotionApi promotionApi = retrofit5.create(PromotionApi.class);
                Preconditions.checkNotNull(promotionApi);
                return promotionApi;
        }
    }
}
