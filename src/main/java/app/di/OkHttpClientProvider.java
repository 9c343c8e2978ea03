/*
 * Produces either an OkHttpClient or an EventBus, with the index fixed by whichever constructor
 * ran. get() resolves every dependency from its slot on each call and returns a new instance, so
 * any sharing depends on how callers scope this factory. The client branch is built like
 * ClientAndHelperProvider's index 0 client except for longer timeouts.
 */
package app.di;

import java.util.concurrent.TimeUnit;

import dagger.internal.Preconditions;

import conversation.ConversationKit;

import kotlinx.coroutines.CoroutineScope;

import events.EventBus;
import events.dispatch.EventDispatcherState;

import javax.inject.Provider;
import dagger.internal.Factory;


import messaging.MessagingUi;

import network.auth.HttpBodyLogger;
import network.auth.RetryInterceptor;
import network.auth.TokenAuthenticator;
import network.auth.TokenInterceptor;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import proactive.ProactiveMessagingModule;

/**
 * Each constructor fixes the index. The ApplicationModule constructor sets 0 and builds an
 * OkHttpClient; the InstanceSource constructor sets 1 and builds an EventBus. The field names fit
 * index 0 only: for index 1 the four providers yield MessagingUi, CoroutineScope,
 * EventDispatcherState and ConversationKit, and module is itself a Provider of
 * ProactiveMessagingModule.
 */
public final class OkHttpClientProvider implements Factory {
    public final int index;
    /**
     * An ApplicationModule for index 0; for index 1, the Provider passed last to the second
     * constructor.
     */
    public final Object module;
    public final Provider cacheProvider;
    public final Provider retryProvider;
    public final Provider tokenInterceptorProvider;
    public final Provider authenticatorProvider;

    /**
     * Here the module comes first and must be non-null by the time get() runs, because the client
     * branch calls getClass() on it.
     */
    public OkHttpClientProvider(ApplicationModule module, Provider cacheProvider, Provider retryProvider, Provider tokenInterceptorProvider, Provider authenticatorProvider) {
        this.index = 0;
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.retryProvider = retryProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        Provider switchingProvider = this.authenticatorProvider;
        Provider switchingProvider2 = this.tokenInterceptorProvider;
        Provider switchingProvider3 = this.retryProvider;
        Provider switchingProvider4 = this.cacheProvider;
        Object module = this.module;
        switch (index) {
            case 0:
                ApplicationModule module2 = (ApplicationModule) module;
                Cache cache = (Cache) switchingProvider4.get();
                RetryInterceptor retryInterceptor = (RetryInterceptor) switchingProvider3.get();
                TokenInterceptor tokenInterceptor = (TokenInterceptor) switchingProvider2.get();
                TokenAuthenticator tokenAuthenticator = (TokenAuthenticator) switchingProvider.get();
                module2.getClass();
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpBodyLogger());
                // BODY passes the headers and bodies of every request and response to
                // HttpBodyLogger.
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                // Requests on this client are sent one at a time.
                Dispatcher dispatcher = new Dispatcher();
                dispatcher.setMaxRequests(1);
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.cache(cache);
                builder.addInterceptor(interceptor);
                // Application interceptors run in the order added: the logger sees each request
                // before the token and retry interceptors, and sees the response after both have
                // returned.
                builder.addInterceptor(tokenInterceptor);
                builder.addInterceptor(retryInterceptor);
                // OkHttp calls the authenticator on a 401 response; returning a new request
                // retries with it, and returning null hands the 401 back to the caller.
                builder.authenticator(tokenAuthenticator);
                builder.dispatcher(dispatcher);
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Worked budget: a connect may take up to 20 s and each read may wait 40 s for
                // data, but the call timeout caps the entire call at 40 s, so a 20 s connect
                // leaves 20 s for the rest.
                builder.connectTimeout(20L, timeUnit);
                builder.readTimeout(40L, timeUnit);
                builder.callTimeout(40L, timeUnit);
                OkHttpClient build = builder.build();
                Preconditions.checkNotNull(build);
                return build;
            default:
                MessagingUi messagingUi = (MessagingUi) switchingProvider4.get();
                CoroutineScope coroutineScope = (CoroutineScope) switchingProvider3.get();
                EventDispatcherState eventDispatcherState = (EventDispatcherState) switchingProvider2.get();
                ConversationKit lorlaVex = (ConversationKit) switchingProvider.get();
                // Here module is itself a Provider; its ProactiveMessagingModule is fetched last,
                // after the four slot providers.
                ProactiveMessagingModule proactiveMessagingModule = (ProactiveMessagingModule) ((Provider) module).get();
                return new EventBus(messagingUi, coroutineScope, eventDispatcherState, lorlaVex, proactiveMessagingModule);
        }
    }

    /**
     * Here module is passed last and is a Provider, the reverse of the first constructor's order.
     */
    public OkHttpClientProvider(Provider cacheProvider, Provider retryProvider, Provider tokenInterceptorProvider, Provider authenticatorProvider, Provider module) {
        this.index = 1;
        this.cacheProvider = cacheProvider;
        this.retryProvider = retryProvider;
        this.tokenInterceptorProvider = tokenInterceptorProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.module = module;
    }
}
