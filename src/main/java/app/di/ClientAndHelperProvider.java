/*
 * Builds either an OkHttpClient or a SessionManager, with the index fixed by which constructor
 * runs. The four Provider fields and the module slot are reused by position, so each constructor's
 * argument order decides what get() casts them to, and a mismatch shows up as ClassCastException
 * on the first get(). Both branches resolve every dependency on each call and return a new object.
 */
package app.di;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import app.api.PaymentApi;
import app.api.UserApi;

import app.onboarding.editname.SessionManager;

import app.scooter.data.ScooterDao;

import app.service.FcmTokenSync;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import dagger.internal.Factory;


import java.util.concurrent.TimeUnit;

import network.auth.HttpBodyLogger;
import network.auth.RetryInterceptor;
import network.auth.TokenAuthenticator;
import network.auth.TokenInterceptor;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Index 0, set by the ApplicationModule constructor, builds an OkHttpClient. Index 1, set by the
 * all-InstanceSource constructor, builds a SessionManager. The field names fit index 1 only: for
 * index 0, helperProvider yields the Cache, userApiProvider the RetryInterceptor,
 * paymentApiProvider the TokenInterceptor and fcmTokenSyncProvider the TokenAuthenticator.
 */
public final class ClientAndHelperProvider implements Factory {
    public final int index;
    /**
     * Holds an ApplicationModule for index 0 and a Provider of ScooterDao for index 1; get() casts
     * it to match.
     */
    public final Object module;
    public final Provider helperProvider;
    public final Provider userApiProvider;
    public final Provider paymentApiProvider;
    public final Provider fcmTokenSyncProvider;

    /**
     * Here module comes last and is itself a Provider, the reverse of the index 0 constructor,
     * where the module comes first.
     */
    public ClientAndHelperProvider(Provider helperProvider, Provider userApiProvider, Provider paymentApiProvider, Provider fcmTokenSyncProvider, Provider module) {
        this.index = 1;
        this.helperProvider = helperProvider;
        this.userApiProvider = userApiProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.fcmTokenSyncProvider = fcmTokenSyncProvider;
        this.module = module;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Provider fcmTokenSync = this.fcmTokenSyncProvider;
        Provider paymentApiProvider2 = this.paymentApiProvider;
        Provider userApiProvider2 = this.userApiProvider;
        Provider helperProvider2 = this.helperProvider;
        Object module = this.module;
        switch (index) {
            case 0:
                ApplicationModule module2 = (ApplicationModule) module;
                Cache cache = (Cache) helperProvider2.get();
                RetryInterceptor retryInterceptor = (RetryInterceptor) userApiProvider2.get();
                TokenInterceptor tokenInterceptor = (TokenInterceptor) paymentApiProvider2.get();
                TokenAuthenticator tokenAuthenticator = (TokenAuthenticator) fcmTokenSync.get();
                module2.getClass();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
                // BODY passes the headers and bodies of every request and response on this client
                // to HttpBodyLogger.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Requests on this client are sent one at a time.
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.cache(cache);
                // OkHttp runs application interceptors in the order they were added, so the logger
                // records each request before tokenInterceptor and retryInterceptor handle it, and
                // each response after they return.
                builder.addInterceptor(interceptor);
                builder.addInterceptor(tokenInterceptor);
                builder.addInterceptor(retryInterceptor);
                // OkHttp consults the authenticator when a response comes back 401;
                // tokenAuthenticator can return a request to retry or null to give up.
                builder.authenticator(tokenAuthenticator);
                builder.dispatcher(dispatcher);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                builder.connectTimeout(15L, timeUnit);
                builder.readTimeout(30L, timeUnit);
                // callTimeout bounds the whole call to 30 seconds, including any retries made
                // inside the interceptor chain.
                builder.callTimeout(30L, timeUnit);
                OkHttpClient build = builder.build();
                Preconditions.checkNotNull(build);
                return build;
            default:
                PreferenceHelper preferenceHelper = (PreferenceHelper) helperProvider2.get();
                UserApi userApiProvider3 = (UserApi) userApiProvider2.get();
                PaymentApi paymentApiProvider3 = (PaymentApi) paymentApiProvider2.get();
                FcmTokenSync fcmTokenSync2 = (FcmTokenSync) fcmTokenSync.get();
                // On this branch module is a Provider, so the ScooterDao is resolved alongside the
                // other four dependencies on every call.
                ScooterDao scooterDao = (ScooterDao) ((Provider) module).get();
                return new SessionManager(preferenceHelper, userApiProvider3, paymentApiProvider3, fcmTokenSync2, scooterDao);
        }
    }

    public ClientAndHelperProvider(ApplicationModule module, Provider helperProvider, Provider userApiProvider, Provider paymentApiProvider, Provider fcmTokenSyncProvider) {
        this.index = 0;
        this.module = module;
        this.helperProvider = helperProvider;
        this.userApiProvider = userApiProvider;
        this.paymentApiProvider = paymentApiProvider;
        this.fcmTokenSyncProvider = fcmTokenSyncProvider;
    }
}
