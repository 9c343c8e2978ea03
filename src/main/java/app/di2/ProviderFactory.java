/*
 * Switch-based factory whose switchId selects a value read from a MapLayerManager (id 0), from a
 * MapController (id 1), or a fixed default config for any other id.
 */
package app.di2;

import dagger.internal.Preconditions;

import dagger.internal.InstanceFactory;

import network.DefaultConfig;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory {
  public final int switchId;
  public final Object provider;

  public ProviderFactory(Object provider, int switchId) {
    this.switchId = switchId;
      this.provider = provider;
  }

  @Override
  public final Object get() {
      // Ids 0 and 1 cast provider, so a provider of the wrong type throws ClassCastException at
      // get(), not at construction.
      switch (switchId) {
          case 0:
            MapLayerManager mapLayerManager = (MapLayerManager) provider;
            return Preconditions.checkNotNull(mapLayerManager.messagingUi);
          case 1:
            MapController mapController = (MapController) provider;
            return Preconditions.checkNotNull(mapController.localeProvider);
          default:
            // Unlike the other branches, this returns a factory wrapping the instance, and no null
            // check is made.
            return InstanceFactory.create(DefaultConfig.INSTANCE);
    }
  }
}
