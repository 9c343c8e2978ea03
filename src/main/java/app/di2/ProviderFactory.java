package app.di2;

import checks.Preconditions;

import config.InstanceHolder;

import network.DefaultConfig;

import providers.Supplier;

public final class ProviderFactory implements Supplier {
  public final int switchId;
  public final Object provider;

  public ProviderFactory(Object provider, int switchId) {
    this.switchId = switchId;
      this.provider = provider;
  }

  @Override
  public final Object get() {
      // Ids 0 and 1 read a field of the cast provider. Any other id ignores provider entirely, so
      // the object passed with id 2 is never read.
      switch (switchId) {
          case 0:
            MapLayerManager mapLayerManager = (MapLayerManager) provider;
            return Preconditions.checkNotNull(mapLayerManager.messagingUi);
          case 1:
            MapController mapController = (MapController) provider;
            return Preconditions.checkNotNull(mapController.localeProvider);
          default:
            return InstanceHolder.of(DefaultConfig.INSTANCE);
    }
  }
}
