package app.di;

import a0.ListHelper;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.galmetia.goshare.data.local.AppDatabase;

import java.io.File;
import java.util.ArrayDeque;

import app.di2.SettingsModule;
import d6.SupportOpenHelperFactory;
import im.CacheModule;
import o.ExecutorHolder;
import o.IoExecutor;
import app.helpcenter2.HelpCenterApi;
import app.room.concurrent.AppDatabase2;
import app.room.concurrent.CopyOpenHelper;
import app.room.concurrent.DatabaseConfiguration;
import app.settings.SettingsService;
import app.sqlite.DefaultOpenHelperFactoryProvider;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Provider;
import retrofit2.Retrofit;
import dagger.internal.Factory;

/**
 * switchId selects the binding: 0 gives the database, 1 SettingsService, 2 the cache directory,
 * and any other value HelpCenterApi.
 */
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
                    CardFieldHelper appModule = (CardFieldHelper) module;
                    Context context = (Application) provider.get();
                    appModule.getClass();
                    AppDatabase2.Builder builder = new AppDatabase2.Builder();
                    // A null context is rejected before it is used to look up the activity
                    // service.
                    if (context == null) {
                        throw new IllegalArgumentException("Cannot provide null context for the database.");
                    }
                    // One IO executor fills both executor slots of the configuration.
                    IoExecutor executor = ExecutorHolder.IO;
                    DefaultOpenHelperFactoryProvider openHelperFactory = new DefaultOpenHelperFactoryProvider();
                    ActivityManager systemService;
                    int i;
                    DatabaseConfiguration config;
                    // The journal mode is 3 only when an ActivityManager exists and the device is
                    // not low-RAM, and 2 otherwise. i keeps this value and decides write-ahead
                    // logging below.
                    config = new DatabaseConfiguration(context, "goshare.db", openHelperFactory, builder,
                            i = (systemService = (ActivityManager) context.getSystemService("activity")) != null
                            && !systemService.isLowRamDevice() ? 3 : 2, executor, executor, false, true);
                    // The generated database implementation is located by name: <ClassName>_Impl.
                    String name = AppDatabase.class.getPackage().getName();
                    // Worked example: package a.b with canonical name a.b.Outer.Db gives
                    // Outer_Db_Impl. Without a package, the whole canonical name is used, with
                    // dots replaced.
                    String canonicalName = AppDatabase.class.getCanonicalName();
                    boolean empty = name.isEmpty();
                    boolean writeAheadLoggingEnabled = true;
                    String implName = (!empty ? canonicalName.substring(name.length() + 1) : canonicalName).replace('.', '_')
                            + "_Impl";
                    Object implInstance;
                    try {
                        // In the default package the class is looked up by its bare name.
                        implInstance = Class.forName(name.isEmpty() ? implName : name + "." + implName).newInstance();
                    } catch (ClassNotFoundException e) {
                        throw new RuntimeException("cannot find implementation for "
                                + AppDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("Cannot access the constructor"
                                + AppDatabase.class.getCanonicalName());
                    } catch (InstantiationException e) {
                        throw new RuntimeException("Failed to create an instance of "
                                + AppDatabase.class.getCanonicalName());
                    }
                    AppDatabase2 db = (AppDatabase2) implInstance;
                    SupportOpenHelperFactory factory = db.createOpenHelper(config);
                    db.openHelperFactory = factory;
                    // Only a CopyOpenHelper is given the configuration as its delegate.
                    if (factory instanceof CopyOpenHelper) {
                        ((CopyOpenHelper) factory).delegate = config;
                    }
                    // Write-ahead logging stays off whenever the journal mode is 2, that is on
                    // low-RAM devices or when no ActivityManager is found.
                    if (i != 3) {
                        writeAheadLoggingEnabled = false;
                    }
                    // The helper and the database record the same flag, so they must be kept in
                    // step.
                    factory.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
                    db.callback = null;
                    db.queryExecutor = executor;
                    new ArrayDeque<>();
                    // Queries on the main thread stay disallowed.
                    db.allowMainThreadQueries = false;
                    db.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
                    return (AppDatabase) db;
                }
            case 1:
                {
                    SettingsModule settingsModule = (SettingsModule) module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    settingsModule.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Each call creates a new service proxy from the provided Retrofit instance.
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
                    // Only the path is built here. The directory itself is not created.
                    return new File(context.getCacheDir(), "zendesk.android");
                }
            default:
                {
                    ListHelper listHelper = (ListHelper) module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    listHelper.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Each call creates a new service proxy.
                    Object service = retrofit.create(HelpCenterApi.class);
                    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                    return (HelpCenterApi) service;
                }
        }
    }
}
