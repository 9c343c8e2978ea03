/*
 * Switch-based factory returning a MapLayerManager's featureFlagManager for id 0, or a
 * MapController's context for any other id, null-checked in both cases.
 */
package app.di2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class ServiceProvider implements Factory {
  public final int switchId;
  public final Object provider;

  public ServiceProvider(Object provider, int switchId) {
    this.switchId = switchId;
      this.provider = provider;
  }

  @Override
  public final Object get() {
      switch (switchId) {
          case 0:
              MapLayerManager mapLayerManager = (MapLayerManager) provider;
              return Preconditions.checkNotNull(mapLayerManager.featureFlagManager);
          // Any id other than 0 lands here, so AppComponent's id 1 yields the MapController's
          // context.
          default:
              MapController mapController = (MapController) provider;
              return Preconditions.checkNotNull(mapController.context);
      }
  }
}
