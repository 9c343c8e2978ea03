/*
 * Dependency supplier that builds a MessagingModule. get() pulls one instance from each of eight
 * providers and passes them to the constructor in a fixed order. It asks every provider again on
 * each call, so whether instances are shared depends on the providers, not on this factory.
 */
package app.factory;

import config.SettingsConfig;

import conversation.ConversationKitConfig;

import events.EventSink;

import time.TimeSource;

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.core.ui.android.internal.local.LocaleProvider;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

import inject.Supplier;
import inject.InstanceSource;
import providers.Provider;

public final class MessagingModuleFactory implements Supplier {
    public final Provider<ProcessLifecycleEventObserver> lifecycleObserver;
    public final Provider<SettingsConfig> settingsProvider;
    public final Provider<LocaleProvider> localeProvider;
    /**
     * Supplies the OverlayBuilder, the fourth constructor argument.
     */
    public final Provider<OverlayBuilder> configuration;
    /**
     * Supplies the ConversationKitConfig, the fifth constructor argument.
     */
    public final Provider<ConversationKitConfig> networkDispatcher;
    /**
     * Supplies the NetworkDispatcher, the sixth constructor argument.
     */
    public final Provider<NetworkDispatcher> uiRegistry;
    public final Provider<TimeSource<Long>> timeProvider;
    public final Provider<EventSink> eventSink;

    /**
     * The locale slot takes a LocaleProvider_Factory while the other seven take InstanceSource
     * values; all eight are stored as Provider.
     */
    public MessagingModuleFactory(InstanceSource lifecycleObserver, InstanceSource settingsProvider, LocaleProvider_Factory localeProvider, InstanceSource configuration, InstanceSource networkDispatcher, InstanceSource uiRegistry, InstanceSource timeProvider, InstanceSource eventSink) {
        this.lifecycleObserver = lifecycleObserver;
        this.settingsProvider = settingsProvider;
        this.localeProvider = localeProvider;
        this.configuration = configuration;
        this.networkDispatcher = networkDispatcher;
        this.uiRegistry = uiRegistry;
        this.timeProvider = timeProvider;
        this.eventSink = eventSink;
    }

    @Override
    public final Object get() {
        // All eight dependencies are fetched before construction, so an exception from any
        // provider means no module is built.
        ProcessLifecycleEventObserver observer = this.lifecycleObserver.get();
        SettingsConfig settings = this.settingsProvider.get();
        LocaleProvider provider = this.localeProvider.get();
        OverlayBuilder config = this.configuration.get();
        ConversationKitConfig networkConfig = this.networkDispatcher.get();
        NetworkDispatcher dispatcher = this.uiRegistry.get();
        TimeSource<Long> time = this.timeProvider.get();
        EventSink sink = this.eventSink.get();
        // The argument order must match MessagingModule's constructor; the locals above follow
        // that order.
        return new MessagingModule(observer, settings, provider, config, networkConfig, dispatcher, time, sink);
    }
}
