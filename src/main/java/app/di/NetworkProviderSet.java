/*
 * Dagger-style factory with three bindings picked by switchId. Case 0 builds the rental Retrofit
 * instance from a Gson and an OkHttpClient. Case 1 builds a RewardRepo. Any other value creates a
 * file-backed JSON cache keyed by the messaging settings. The first provider is read before the
 * second on every call, and the providers' types must match the case chosen by the constructor.
 */
package app.di;

import android.content.Context;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.google.gson.Gson;

import java.util.Objects;

import app.data.repositories.RewardRepo;
import app.api.RewardPromotionApi;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import app.storage.CacheFactoryKt;
import app.storage.CacheType;
import lm.MessagingModule;
import json.JsonSerializer;
import network.ResponseConverterFactory;
import rm.MessagingSettings;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import okhttp3.OkHttpClient;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NetworkProviderSet implements Factory {
    // Selects which binding get() provides.
    public final int switchId;
    public final Object module;
    /**
     * Holds the Gson in case 0, the PreferenceHelper in case 1, and the Context otherwise.
     */
    public final Provider firstProvider;
    /**
     * Holds the OkHttpClient in case 0, the RewardPromotionApi in case 1, and the
     * MessagingSettings otherwise.
     */
    public final Provider secondProvider;

    public NetworkProviderSet(Object module, Provider firstProvider, Provider secondProvider, int switchId) {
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
                    ApplicationModule runner = (ApplicationModule) module;
                    Gson gson = (Gson) firstProvider.get();
                    OkHttpClient client = (OkHttpClient) secondProvider.get();
                    runner.getClass();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // Retrofit asks converter factories in the order added, so this factory may
                    // claim a response type before Gson, which serves as the fallback.
                    builder.addConverterFactory(new ResponseConverterFactory());
                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                    // Lets service methods return RxJava 2 types instead of plain Call objects.
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    // build() throws if no base URL was set, and Retrofit rejects relative service
                    // paths against a base URL that lacks a trailing slash.
                    builder.baseUrl(AppUtils.getRentalBaseUrl());
                    // Fails early with a clear message if the client is null, instead of failing
                    // later in build().
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    return builder.build();
                }
            case 1:
                {
                    ViewModelScope directionInfo = (ViewModelScope) module;
                    PreferenceHelper helper = (PreferenceHelper) firstProvider.get();
                    RewardPromotionApi api = (RewardPromotionApi) secondProvider.get();
                    directionInfo.getClass();
                    Intrinsics.checkNotNullParameter(helper, "preferenceHelper");
                    Intrinsics.checkNotNullParameter(api, "apiService");
                    // Each get() returns a new repository over the same helper and API.
                    return new RewardRepo(helper, api);
                }
            default:
                {
                    MessagingModule messagingModule = (MessagingModule) module;
                    Context context = (Context) firstProvider.get();
                    MessagingSettings settings = (MessagingSettings) secondProvider.get();
                    messagingModule.getClass();
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(settings, "messagingSettings");
                    // The key taken from the settings goes into the cache, so different settings
                    // keys give separate caches.
                    return CacheFactoryKt.create("zendesk.android.internal.proactivemessaging", context,
                            new CacheType.FileType(new JsonSerializer()), settings.key);
                }
        }
    }
}
