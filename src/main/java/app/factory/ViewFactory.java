/*
 * Supplier that builds, by type, a NetworkDispatcher (0), the messaging b_2 UI object (1) or the
 * messaging d_2 object (any other value), each from five providers. The same five provider fields
 * are reused by position, so what each one must supply changes with type. The d_2 case takes a b_2
 * from its fourth provider, the same type that case 1 returns.
 */
package app.factory;

import config.SettingsConfig;

import chat.MessagingPresenter;
import chat.MessagingComponent;
import chat.MessagingRouter;
import chat.MediaUploader;
import chat.MessagingNavigator;

import app.settings.SettingsRepository;

import maps.MapConfig;

import inject.Supplier;
import inject.InstanceSource;
import providers.Provider;

public final class ViewFactory implements Supplier {
    public final int type;
    /**
     * First positional dependency: a SettingsRepository for type 0, a MessagingComponent for 1,
     * and an e_2 activity object otherwise.
     */
    public final Provider messagingProvider;
    public final Provider chatProvider;
    public final Provider transportProvider;
    public final Provider messageFactoryProvider;
    /**
     * Fifth positional dependency: a SettingsConfig, a MessagingNavigator or a MessagingPresenter,
     * depending on type.
     */
    public final Provider uiProvider;

    public ViewFactory(Provider messagingProvider, Provider chatProvider, Provider transportProvider, Provider messageFactoryProvider, InstanceSource uiProvider, int type) {
        this.type = type;
        this.messagingProvider = messagingProvider;
        this.chatProvider = chatProvider;
        this.transportProvider = transportProvider;
        this.messageFactoryProvider = messageFactoryProvider;
        this.uiProvider = uiProvider;
    }

    @Override
    public final Object get() {
        // Only references are copied here; get() runs inside the chosen branch, so providers
        // belonging to other branches are never called.
        int type1 = this.type;
        Provider f = this.uiProvider;
        Provider e = this.messageFactoryProvider;
        Provider d = this.transportProvider;
        Provider c = this.chatProvider;
        Provider b = this.messagingProvider;
        // the type picks which of the three bindings this factory builds
        switch (type1) {
            case 0:
                SettingsRepository settingsRepository = (SettingsRepository) b.get();
                MapController mapController = (MapController) c.get();
                MapConfig mapConfig = (MapConfig) d.get();
                LayerManager layerManager = (LayerManager) e.get();
                SettingsConfig settings = (SettingsConfig) f.get();
                return new NetworkDispatcher(settingsRepository, mapController, mapConfig, layerManager, settings);
            case 1:
                MessagingComponent component = (MessagingComponent) b.get();
                zendesk.classic.messaging.c_2 messaging = (zendesk.classic.messaging.c_2) c.get();
                MessagingRouter router = (MessagingRouter) d.get();
                MediaUploader mediaUploader = (MediaUploader) e.get();
                MessagingNavigator navigator = (MessagingNavigator) f.get();
                return new zendesk.classic.messaging.ui.b_2(component, messaging, router, mediaUploader, navigator);
            // Any type other than 0 or 1 lands here, so an unexpected type builds d_2 instead of
            // failing.
            default:
                androidx.appcompat.app.e_2 activity = (androidx.appcompat.app.e_2) b.get();
                zendesk.classic.messaging.i_2 messagingModel = (zendesk.classic.messaging.i_2) c.get();
                MessagingRouter router2 = (MessagingRouter) d.get();
                // The fourth provider must yield a b_2, and a ClassCastException follows if it
                // does not.
                zendesk.classic.messaging.ui.b_2 uiComponent = (zendesk.classic.messaging.ui.b_2) e.get();
                MessagingPresenter presenter = (MessagingPresenter) f.get();
                return new zendesk.classic.messaging.ui.d_2(activity, messagingModel, router2, uiComponent, presenter);
        }
    }
}
