package app.pass;

import android.content.Context;
import android.os.Handler;

import app.service.AuthService;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provider that builds one of several objects from its dependencies, chosen by {@code id}:
 * 0 builds a PassViewModel, 1 a vm.e0_2, any other value the "pageviews" storage.
 */
public final class ProviderFactory implements dagger.internal.Factory {

    // selects the object that get() builds
    public final int id;

    public final javax.inject.Provider primary;

    public final javax.inject.Provider secondary;

    /**
     * Typed Object because ids 0 and 1 store a provider here, while the analytics constructor
     * stores the gm.a_2 itself. get() casts it according to id.
     */
    public final Object tertiary;

    /**
     * Constructor for ProviderFactory.
     *
     * @param primary           The first dependency provider.
     * @param secondary         The second dependency provider.
     * @param tertiary          The third dependency provider.
     * @param id                Selects the kind of object this factory creates.
     */
    public ProviderFactory(javax.inject.Provider primary, javax.inject.Provider secondary, javax.inject.Provider tertiary, int id) {
        this.id = id;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ProviderFactory(gm.a_2 analyticsConfig, javax.inject.Provider primary, javax.inject.Provider secondary) {
        // Id 2 reaches the default branch, which expects tertiary to be a gm.a_2 and not a
        // provider.
        this.id = 2;
        this.tertiary = analyticsConfig;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Creates an object based on the id using the dependencies.
     */
    @Override
    public Object get() {
        // Dependencies are fetched again on every get(). Cases 0 and 1 construct a new instance
        // per call.
        javax.inject.Provider primary = this.primary;
        javax.inject.Provider secondary = this.secondary;
        switch(this.id) {
            case 0:
                TravelPassRepo repo = (TravelPassRepo)primary.get();
                PreferenceHelper preferenceHelper = (PreferenceHelper)secondary.get();
                // For ids 0 and 1, tertiary must be a provider; a gm.a_2 here throws
                // ClassCastException.
                AuthService authService = (AuthService)((javax.inject.Provider)this.tertiary).get();

                return new PassViewModel(repo, preferenceHelper, authService);
            case 1:
                vm.m_2 messagingComponent = (vm.m_2)primary.get();
                Handler handler = (Handler)secondary.get();
                zendesk.classic.messaging.c_2 messagingDependency = (zendesk.classic.messaging.c_2)((javax.inject.Provider)this.tertiary).get();

                return new vm.e0_2(messagingComponent, handler, messagingDependency);
            default:
                gm.a_2 $this$provideAnalytics = (gm.a_2)this.tertiary;
                Context context = (Context)primary.get();
                rm.b_2 messagingSettings = (rm.b_2)secondary.get();
                // getClass() throws NullPointerException on a null config before any storage is
                // requested.
                $this$provideAnalytics.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(messagingSettings, "messagingSettings");
                return jo.c_2.a("pageviews", context, jo.d_2.a_2.a, messagingSettings.a);
        }
    }
}
