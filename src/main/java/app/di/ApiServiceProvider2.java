/*
 * Dagger-style factory whose get() returns one of four objects, chosen by switchId: a
 * PreferenceHelper, a FactoryService Retrofit client, the string held in AppSettings, or a
 * cache-directory File. Each get() reads the one upstream provider again, casts module to the type
 * its case expects, and builds a new object, so nothing is kept between calls. Values other than
 * 0, 1 and 2 all go to the File case. The module and provider passed in must therefore match the
 * chosen case, or the cast throws ClassCastException.
 */
package app.di;

import a0.ListHelper;

import android.app.Application;
import android.content.Context;

import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;

import ao.AppSettings;
import app.factory.FactoryService;
import lm.MessagingModule;
import app.network.di.ElteRoModule;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ApiServiceProvider2 implements Factory {
    // Selects which binding get() provides.
    public final int switchId;
    /**
     * Stored as Object because its real type depends on switchId; each case casts it back before
     * use.
     */
    public final Object module;
    /**
     * The single upstream dependency, fetched on every get() call. Its result type also depends on
     * switchId.
     */
    public final Provider provider;

    public ApiServiceProvider2(Object module, Provider provider, int switchId) {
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
                    CardFieldHelper appModule = (CardFieldHelper) module;
                    // The preference helper gets the application context rather than the
                    // Application itself, so it holds no narrower context.
                    Context context = (Application) provider.get();
                    // getClass() on a null module throws NullPointerException, so a missing module
                    // fails here before anything is built.
                    appModule.getClass();
                    return new PreferenceHelper(context.getApplicationContext());
                }
            case 1:
                {
                    MessagingModule messagingModule = (MessagingModule) module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    messagingModule.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Retrofit builds a proxy implementing the interface from its annotations;
                    // each get() returns a new proxy over the shared Retrofit.
                    Object service = retrofit.create(FactoryService.class);
                    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                    return (FactoryService) service;
                }
            case 2:
                {
                    ListHelper listHelper = (ListHelper) module;
                    AppSettings settings = (AppSettings) provider.get();
                    listHelper.getClass();
                    Intrinsics.checkNotNullParameter(settings, "settings");
                    String settingsValue = settings.value;
                    // Throws NullPointerException when the settings carry no value, since a
                    // provider must not yield null.
                    Preconditions.checkNotNull(settingsValue);
                    return settingsValue;
                }
            default:
                {
                    ElteRoModule elteRoModule = (ElteRoModule) module;
                    Context context = (Context) provider.get();
                    elteRoModule.getClass();
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Only names a path under the app cache directory; constructing a File does
                    // not create the directory on disk.
                    return new File(context.getCacheDir(), "zendesk.eltero.android");
                }
        }
    }
}
