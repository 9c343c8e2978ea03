/*
 * Supplier that builds one of three services chosen by type. Type 0 gives a MapController from a
 * CacheStore and a ServiceClient, and type 1 gives a MediaUploader from a MediaFileResolver and an
 * ExecutorService. Any other value builds a HeaderInterceptor from six request header providers.
 * The first constructor stores a provider pair with an explicit type. The second fixes type 2 and
 * stores the NetworkModule itself in the secondary slot, which the default branch reads without
 * calling get().
 */
package app.factory;

import java.util.Set;
import java.util.concurrent.ExecutorService;

import config.ServiceClient;

import chat.MediaUploader;

import zendesk.core.MediaFileResolver;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

import app.network.di.NetworkModule;
import app.storage.CacheStore;
import app.network.di.AcceptHeaderProvider;
import app.network.di.ContentTypeHeaderProvider;
import app.network.di.AcceptLanguageHeaderProvider;
import app.network.di.UserAgentHeaderProvider;
import app.network.di.ClientHeaderProvider;
import app.network.di.ClientVersionHeaderProvider;

import io.HeaderInterceptor;

import inject.Supplier;
import inject.InstanceSource;
import providers.Provider;
import runtime.NullChecks;
import util.PointPair;

public final class ServiceFactory implements Supplier {
    public final int type;
    public final Provider firstProvider;
    /**
     * Typed as Object so it can hold either a Provider (types 0 and 1) or a NetworkModule (the
     * second constructor).
     */
    public final Object secondaryProvider;

    public ServiceFactory(Provider firstProvider, InstanceSource secondaryProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondaryProvider = secondaryProvider;
    }

    @Override
    public final Object get() {
        int type1 = this.type;
        Object secondary = this.secondaryProvider;
        Provider first = this.firstProvider;
        switch (type1) {
            case 0:
                CacheStore cacheStore = (CacheStore) first.get();
                // For types 0 and 1 the first provider is resolved before the secondary one.
                ServiceClient client = (ServiceClient) ((Provider) secondary).get();
                return new MapController(client, cacheStore);
            case 1:
                MediaFileResolver resolver = (MediaFileResolver) first.get();
                ExecutorService service = (ExecutorService) ((Provider) secondary).get();
                return new MediaUploader(resolver, service);
            default:
                // here the secondary slot holds the module itself, not a provider
                NetworkModule module = (NetworkModule) secondary;
                LocaleProvider provider = (LocaleProvider) first.get();
                // Calling getClass() on a null module throws NullPointerException before any
                // header is built.
                module.getClass();
                NullChecks.checkNotNull(provider, "localeProvider");
                PointPair[] headers = new PointPair[6];
                // Each header pairs its name with a provider object; only Accept-Language receives
                // the locale provider, and the other five get null.
                AcceptHeaderProvider acceptHeader = new AcceptHeaderProvider(null);
                headers[0] = new PointPair<>("Accept", acceptHeader);
                ContentTypeHeaderProvider contentTypeHeader = new ContentTypeHeaderProvider(null);
                headers[1] = new PointPair<>("Content-Type", contentTypeHeader);
                AcceptLanguageHeaderProvider acceptLanguageHeader = new AcceptLanguageHeaderProvider(provider, null);
                headers[2] = new PointPair<>("Accept-Language", acceptLanguageHeader);
                UserAgentHeaderProvider userAgentHeader = new UserAgentHeaderProvider(null);
                headers[3] = new PointPair<>("User-Agent", userAgentHeader);
                ClientHeaderProvider clientHeader = new ClientHeaderProvider(null);
                headers[4] = new PointPair<>("X-Zendesk-Client", clientHeader);
                ClientVersionHeaderProvider clientVersionHeader = new ClientVersionHeaderProvider(null);
                headers[5] = new PointPair<>("X-Zendesk-Client-Version", clientVersionHeader);
                // The six pairs are collected into a Set through the Gson internal helper and
                // handed to the interceptor.
                Set set = com.google.gson.internal.b_2.q(headers);
                return new HeaderInterceptor(set);
        }
    }

    /**
     * Used for the header interceptor binding: type 2 falls through to the default branch.
     */
    public ServiceFactory(NetworkModule module, LocaleProvider_Factory localeProvider) {
        this.type = 2;
        this.secondaryProvider = module;
        this.firstProvider = localeProvider;
    }
}
