/*
 * Builds a dependency graph by hand in Dagger style: the constructor wraps switch-based factories,
 * most of them in DoubleCheck so a binding is created on first get() and then cached, and the
 * getters read from those providers. Constructor order matters because later providers take
 * earlier ones as arguments, for example okHttpProvider needs featureFlagProvider and
 * contextProvider. getTaskRunner is the exception, building a new TaskRunner around this component
 * on each call.
 */
package app.di2;

import agreements.AgreementsFactory;

import android.content.Context;

import api.ApiClient;

import config.ApiConfig;

import app.di.DatabaseModuleProvider;
import app.di.HttpClientProvider;
import app.di.InterceptorProvider;

import events.dispatch.EventDispatcherState;

import locale.LocaleProvider;

import network.CameraCallback;
import network.CameraHelper;
import network.ExpenseDetailFragment;
import network.FeatureFlags;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import app.service.ComponentFactory;

import app.settings.SettingsRepository;
import settings.SettingsRepositoryFactory;

import zendesk.core.android.internal.di.CoroutineDispatchersModule;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_IoDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_MainDispatcherFactory;
import zendesk.core.android.internal.di.CoroutineDispatchersModule_PersistenceDispatcherFactory;
import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;
import zendesk.core.ui.android.internal.local.LocaleProvider_Factory;

public final class AppComponent implements AppGraph {
  /**
   * Lets getTaskRunner hand this component to each TaskRunner it creates.
   */
  public final AppComponent self = this;
  public Provider<FeatureFlags> featureFlagProvider;
  public Provider<Context> contextProvider;
  public Provider<OkHttpClient> okHttpProvider;
  public Provider<ProcessLifecycleEventObserver> lifecycleObserverProvider;
  public Provider<Settings> settingsProvider;
  public Provider<ApiConfig> storageProvider;
  public Provider<SettingsRepository> taskRunnerProvider;
  public Provider<ApiClient> repositoryProvider;
  public Provider<LocaleProvider> localeManagerProvider;
  public Provider<EventDispatcherState> mainDispatcherProvider;
  public LocaleProvider_Factory localeProvider;
  public AgreementsFactory settings;
  public CoroutineDispatchersModule_IoDispatcherFactory ioDispatcher;
  public CoroutineDispatchersModule_PersistenceDispatcherFactory persistenceDispatcher;

  /**
   * mapModule supplies the settings, context, locale manager and lifecycle observer, camMod the
   * HTTP client and repository bindings, and cdm the coroutine dispatcher factories.
   */
  public AppComponent(MapController mapModule, ExpenseDetailFragment camMod, CoroutineDispatchersModule cdm) {
    // Created first because the settings factory, feature flags, repository and task runner
    // bindings all take settingsProvider.
    this.settingsProvider = DoubleCheck.provider(new InterceptorProvider(mapModule, 2));
    this.settings = new AgreementsFactory(settingsProvider, 2);
    this.contextProvider = DoubleCheck.provider(new ServiceProvider(mapModule, 1));
    // Not wrapped in DoubleCheck, so it is not cached by this component.
    localeProvider = LocaleProvider_Factory.create(contextProvider);
    this.featureFlagProvider = DoubleCheck.provider(new ComponentFactory(settingsProvider, settings, localeProvider, 2));
    // The inner DatabaseModuleProvider over contextProvider is its own cached provider, used only
    // as input to the HTTP client binding.
    this.okHttpProvider = DoubleCheck.provider(new HttpClientProvider(camMod, featureFlagProvider, DoubleCheck.provider(new DatabaseModuleProvider(camMod, contextProvider, 2)), 1));
    // Id 2 is ProviderFactory's default branch, which returns
    // InstanceFactory.create(DefaultConfig.INSTANCE) and never reads camMod.
    this.storageProvider = DoubleCheck.provider(new ProviderFactory(camMod, 2));
    // Raw Provider feeding the repository binding on the next line; it is not kept as a field.
    Provider repositoryFactoryProvider = DoubleCheck.provider(new CameraCallback(camMod, storageProvider));
    this.repositoryProvider = DoubleCheck.provider(new CameraHelper(camMod, settingsProvider, okHttpProvider, repositoryFactoryProvider));
    // Chains a DatabaseModuleProvider over repositoryProvider into a ComponentFactory with storage
    // and settings, then into SettingsRepositoryFactory; getRepository reads the cached result.
    this.taskRunnerProvider = DoubleCheck.provider(new SettingsRepositoryFactory(DoubleCheck.provider(new ComponentFactory(DoubleCheck.provider(new DatabaseModuleProvider(mapModule, repositoryProvider, 1)), storageProvider, settingsProvider, 3)), 0));
    // Wraps the coroutine main dispatcher factory in AgreementsFactory id 1 and caches what it
    // yields.
    this.mainDispatcherProvider = DoubleCheck.provider(new AgreementsFactory(CoroutineDispatchersModule_MainDispatcherFactory.create(cdm), 1));
    this.localeManagerProvider = DoubleCheck.provider(new ProviderFactory(mapModule, 1));
    // Both dispatcher factories are stored as created, without DoubleCheck caching.
    this.persistenceDispatcher = CoroutineDispatchersModule_PersistenceDispatcherFactory.create(cdm);
    this.ioDispatcher = CoroutineDispatchersModule_IoDispatcherFactory.create(cdm);
    this.lifecycleObserverProvider = DoubleCheck.provider(new LifecycleProvider(mapModule, 1));
  }

  @Override
  public final Context getContext() {
    return contextProvider.get();
  }

  public final SettingsRepository getRepository() {
    return taskRunnerProvider.get();
  }

  @Override
  public final Settings getSettings() {
    return settingsProvider.get();
  }

  @Override
  public final TaskRunner getTaskRunner() {
    // A new TaskRunner on each call, unlike the cached getters.
    return new TaskRunner(self);
  }

  @Override
  public final EventDispatcherState getDispatcher() {
    return mainDispatcherProvider.get();
  }

    /**
     * Id 1 of ProviderFactory reads mapModule's localeProvider, cached after the first call.
     */
    public final LocaleProvider getLocaleProvider() {
        return localeManagerProvider.get();
    }
}
