/*
 * Builds a new Dependencies object on each get() call by asking each of six stored providers for
 * its value in a fixed order. The four InstanceSource arguments and the two factories are kept as
 * given, so whether the parts are fresh or shared objects depends on those providers.
 */
package factories;

import factory.InstanceSource;
import factory.Supplier;

import formatting.MessageFormatter;

import inject.Provider;

import injection.SessionStoreFactory;

import session.SessionStore;

import timing.ClockSource;

import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

public final class ProviderFactory implements Supplier {
    public final Provider<CoroutineRunner> settingsProvider;
    public final Provider<MessageFormatter> formatterProvider;
    public final Provider<MapLayerManager> repositoryProvider;
    public final Provider<ClockSource> clockProvider;
    public final Provider<SessionStore> sessionProvider;
    public final Provider<LocaleProvider> localeProvider;

    /**
     * Arguments are assigned by position: the first four sources must yield a coroutine runner, a
     * formatter, a map layer manager and a clock, in that order.
     */
    public ProviderFactory(InstanceSource instanceSource, InstanceSource instanceSource2, InstanceSource instanceSource3, InstanceSource instanceSource4, SessionStoreFactory sessionStoreFactory, LocaleProvider_Factory localeProvider_Factory) {
        this.settingsProvider = instanceSource;
        this.formatterProvider = instanceSource2;
        this.repositoryProvider = instanceSource3;
        this.clockProvider = instanceSource4;
        this.sessionProvider = sessionStoreFactory;
        this.localeProvider = localeProvider_Factory;
    }

    @Override
    public final Object get() {
        // Providers are read in the order of the Dependencies parameters; swapping two would hand
        // a value to the wrong parameter.
        return new Dependencies(this.settingsProvider.get(), this.formatterProvider.get(), this.repositoryProvider.get(), this.clockProvider.get(), this.sessionProvider.get(), this.localeProvider.get());
    }
}
