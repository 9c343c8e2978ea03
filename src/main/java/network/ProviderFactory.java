/*
 * Dagger factory that builds one of several objects from a single provider, chosen by the id fixed
 * at construction. Id 0 gives a ViewModelProviderFactory over a map, 1 a RepositoryViewModel and 2
 * Boolean.FALSE after reading the pass purchase state. Id 3 gives a new DataSource, 4 a
 * DirectionPresenter, and any other id an ItemSpacing built from Resources. Each get call asks the
 * provider once and builds a new object.
 */
package network;

import android.content.Context;
import android.content.res.Resources;

import directions.DirectionInfo;

import java.util.Map;

import passes.DataSource;
import passes.PassPurchaseViewModel;

import app.messaging.ItemSpacing;

public final class ProviderFactory implements dagger.internal.Factory {
    /**
     * The type the provider supplies must match the branch selected by id, or the cast in get
     * throws ClassCastException.
     */
    public final int id;
    public final javax.inject.Provider provider;

    public ProviderFactory(javax.inject.Provider provider, int i) {
        this.id = i;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (id) {
            case 0: {
                Map map = (Map) provider.get();
                return new ViewModelProviderFactory(map);
            }
            case 1: {
                data.Repository repository = (data.Repository) provider.get();
                return new viewmodels.RepositoryViewModel(repository);
            }
            case 2: {
                ((PassPurchaseViewModel) provider.get()).getState().getClass();
                return Boolean.FALSE;
            }
            case 3: {
                Context context = (Context) provider.get();
                return new DataSource();
            }
            case 4: {
                DirectionInfo directionInfo = (DirectionInfo) provider.get();
                return new widgets.DirectionPresenter(directionInfo);
            }
            default: {
                Resources resources = (Resources) provider.get();
                return new ItemSpacing(resources);
            }
        }
    }
}
