/*
 * Dagger-style factory with four bindings picked by switchId: the Room AppDatabase, a
 * SettingsService Retrofit client, a cache-directory File, and, for any value above 2, a
 * HelpCenterApi Retrofit client. Each case reads the single provider, checks the module through
 * getClass(), and builds its result from scratch. Nothing is kept between get() calls.
 */
package app.di;

import a0.ListHelper;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.galmetia.goshare.data.local.AppDatabase;

import java.io.File;

import app.di2.SettingsModule;
import im.CacheModule;
import app.helpcenter2.HelpCenterApi;
import app.settings.SettingsService;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;

public final class DatabaseModuleProvider implements Factory {
    // Selects which binding get() provides.
    public final int switchId;
    public final Object module;
    public final Provider provider;

    public DatabaseModuleProvider(Object module, Provider provider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider provider = this.provider;
        Object module = this.module;
        switch (switchId) {
            case 0:
                {
                    // Only checked for null; the builder needs nothing from the module itself.
                    CardFieldHelper appModule = (CardFieldHelper) module;
                    Context context = (Application) provider.get();
                    appModule.getClass();
                    // A null context is rejected before the builder uses it.
                    if (context == null) {
                        throw new IllegalArgumentException("Cannot provide null context for the database.");
                    }
                    // Room picks the journal mode (write-ahead logging unless the device is low-RAM),
                    // finds the generated AppDatabase_Impl by name and keeps main-thread queries disallowed.
                    return Room.databaseBuilder(context, AppDatabase.class, "goshare.db").build();
                }
            case 1:
                {
                    // The module only guards against null here; the service shape comes from
                    // SettingsService's annotations.
                    SettingsModule settingsModule = (SettingsModule) module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    settingsModule.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Retrofit validates the interface and builds a proxy; a malformed interface
                    // fails here at creation.
                    Object service = retrofit.create(SettingsService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                    return (SettingsService) service;
                }
            case 2:
                {
                    CacheModule cacheModule = (CacheModule) module;
                    Context context = (Context) provider.get();
                    cacheModule.getClass();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Names a separate folder under the cache directory, apart from the one the
                    // other cache File binding uses; no directory is created here.
                    return new File(context.getCacheDir(), "zendesk.android");
                }
            default:
                {
                    // Any switchId other than 0, 1 or 2 lands here, so an unexpected value casts
                    // module to ListHelper.
                    ListHelper listHelper = (ListHelper) module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    listHelper.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    Object service = retrofit.create(HelpCenterApi.class);
                    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                    return (HelpCenterApi) service;
                }
        }
    }
}
