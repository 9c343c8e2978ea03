/*
 * Dagger-style factory with two bindings picked by switchId: case 0 pulls a ScooterDao out of an
 * AppDatabase, and any other value builds a FactoryApi Retrofit service. The constructor fixes
 * module, provider and switchId. get() reads the provider on each call, so the DAO or proxy always
 * comes from the current upstream result.
 */
package app.di;

import com.galmetia.goshare.data.local.AppDatabase;

import app.scooter.data.ScooterDao;
import gm.AnalyticsConfig;
import factories.FactoryApi;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class DaoProvider implements Factory {
    // Selects which binding get() provides.
    public final int switchId;
    public final Object module;
    public final Provider provider;

    public DaoProvider(Object module, Provider provider, int switchId) {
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
                    // Used only for its null check below; the DAO comes entirely from the
                    // database.
                    CardFieldHelper appModule = (CardFieldHelper) module;
                    AppDatabase database = (AppDatabase) provider.get();
                    appModule.getClass();
                    // The database supplies the DAO, so callers share the database's connection
                    // rather than opening their own.
                    ScooterDao scooterDao = database.scooterDao();
                    // A null DAO would break the non-null contract of a provider, so it fails here
                    // with NullPointerException.
                    Preconditions.checkNotNull(scooterDao);
                    return scooterDao;
                }
            default:
                {
                    AnalyticsConfig analyticsConfig = (AnalyticsConfig) module;
                    Retrofit retrofit = (Retrofit) provider.get();
                    analyticsConfig.getClass();
                    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                    // Creates a new proxy for the FactoryApi interface on each call, backed by
                    // whatever Retrofit the provider returns.
                    Object service = retrofit.create(FactoryApi.class);
                    Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                    return (FactoryApi) service;
                }
        }
    }
}
