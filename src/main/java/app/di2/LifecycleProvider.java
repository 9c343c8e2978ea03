/*
 * Switch-based factory: switchId chooses which object get() returns, provider is cast only in the
 * branch that needs it, and Preconditions.checkNotNull fails fast on a null result.
 */
package app.di2;

import dagger.internal.Preconditions;

import localization.LocaleManagerImpl;

import dagger.internal.Factory;

import zendesk.core.ui.android.internal.app.ProcessLifecycleEventObserver;

public final class LifecycleProvider implements Factory {
  public final int switchId;
  public final Object provider;

  public LifecycleProvider(Object provider, int switchId) {
    this.switchId = switchId;
      this.provider = provider;
  }

  @Override
  public final Object get() {
      // AppComponent uses id 1, which ignores provider and makes a new observer per call;
      // DoubleCheck there keeps the first.
      switch (switchId) {
          case 0:
              return Preconditions.checkNotNull(((MapLayerManager) provider).messagingSettings);
          case 1:
              return Preconditions.checkNotNull(ProcessLifecycleEventObserver.Companion.newInstance());
          default:
              return Preconditions.checkNotNull(LocaleManagerImpl.INSTANCE);
      }
  }
}
