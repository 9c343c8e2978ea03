/*
 * Dagger-style factory with two bindings picked by switchId. Case 0 builds a VerificationRepo from
 * a PreferenceHelper and a ScanApi. Any other value builds an OkHttpClient that adds six fixed
 * request headers through a HeaderInterceptor, then the HeaderFactory's own interceptor, and
 * caches responses in the given directory. Both providers are read on every get() call, the first
 * before the second, and the case fixes which types they must yield.
 */
package app.di;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.util.Set;

import app.api.ScanApi;
import garvedor.repository.VerificationRepo;
import kotlin.jvm.internal.Intrinsics;
import im.AcceptHeaderValue;
import im.AcceptLanguageHeaderValue;
import im.CacheModule;
import im.ClientHeaderValue;
import im.ClientVersionHeaderValue;
import im.ContentTypeHeaderValue;
import im.HeaderFactory;
import im.UserAgentHeaderValue;
import io.HeaderInterceptor;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import kotlin.Pair;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HttpClientProvider implements Factory {
    // Selects which binding get() provides.
    public final int switchId;
    public final Object module;
    /**
     * Holds the PreferenceHelper in case 0 and the HeaderFactory otherwise.
     */
    public final Provider firstProvider;
    /**
     * Holds the ScanApi in case 0 and the cache directory File otherwise.
     */
    public final Provider secondProvider;

    public HttpClientProvider(Object module, Provider firstProvider, Provider secondProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider secondProvider = this.secondProvider;
        Provider firstProvider = this.firstProvider;
        Object module = this.module;
        switch (switchId) {
            case 0:
                {
                    ViewModelScope directionInfo = (ViewModelScope) module;
                    PreferenceHelper helper = (PreferenceHelper) firstProvider.get();
                    ScanApi scanApi = (ScanApi) secondProvider.get();
                    // The null check on the module runs only after both providers have been read,
                    // so their side effects happen even if the module is null.
                    directionInfo.getClass();
                    Intrinsics.checkNotNullParameter(helper, "preferenceHelper");
                    Intrinsics.checkNotNullParameter(scanApi, "ovisApiService");
                    return new VerificationRepo(helper, scanApi);
                }
            default:
                {
                    CacheModule cacheModule = (CacheModule) module;
                    HeaderFactory headerFactory = (HeaderFactory) firstProvider.get();
                    File file = (File) secondProvider.get();
                    cacheModule.getClass();
                    Intrinsics.checkNotNullParameter(headerFactory, "headerFactory");
                    Intrinsics.checkNotNullParameter(file, "cacheDir");
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    Interceptor[] interceptors = new Interceptor[2];
                    // Exactly six slots, one per header, filled in order 0 to 5 below.
                    Pair[] headerPairs = new Pair[6];
                    AcceptHeaderValue acceptValue = new AcceptHeaderValue(null);
                    Pair pair = new Pair<>("Accept", acceptValue);
                    // Starts at 0 here and is later used as the loop counter over the two
                    // interceptors.
                    int index = 0;
                    headerPairs[0] = pair;
                    ContentTypeHeaderValue contentTypeValue = new ContentTypeHeaderValue(null);
                    headerPairs[1] = new Pair<>("Content-Type", contentTypeValue);
                    // The language, user agent and client version values take the HeaderFactory,
                    // so those headers come from it; the other three do not take it.
                    AcceptLanguageHeaderValue acceptLanguageValue = new AcceptLanguageHeaderValue(headerFactory, null);
                    headerPairs[2] = new Pair<>("Accept-Language", acceptLanguageValue);
                    UserAgentHeaderValue userAgentValue = new UserAgentHeaderValue(headerFactory, null);
                    headerPairs[3] = new Pair<>("User-Agent", userAgentValue);
                    ClientHeaderValue clientValue = new ClientHeaderValue(null);
                    headerPairs[4] = new Pair<>("X-Zendesk-Client", clientValue);
                    ClientVersionHeaderValue clientVersionValue = new ClientVersionHeaderValue(headerFactory, null);
                    headerPairs[5] = new Pair<>("X-Zendesk-Client-Version", clientVersionValue);
                    // The pairs go into a set, so two identical pairs would collapse into one; the
                    // six names here differ.
                    Set headers = kotlin.collections.SetsKt.setOf(headerPairs);
                    interceptors[0] = new HeaderInterceptor(headers);
                    // The factory's own interceptor is added second, so it runs after the header
                    // interceptor.
                    interceptors[1] = headerFactory.interceptor;
                    // OkHttp runs application interceptors in the order they are added, so this
                    // loop fixes header insertion as the first step of every request.
                    for (; index < 2; index++) {
                        builder.addInterceptor(interceptors[index]);
                    }
                    // 20 MiB response cache
                    OkHttpClient client = builder.cache(new Cache(file, 20971520L)).build();
                    // A null client would break the provider's non-null contract, so it throws
                    // instead.
                    Preconditions.checkNotNull(client);
                    return client;
                }
        }
    }
}
