/*
 * ViewModel factory backed by a map from each ViewModel class to its provider. A request is
 * resolved by exact class first, then by the first registered subclass. Both overloads taking
 * CreationExtras route into the Class-only lookup, so the extras are ignored.
 */
package network;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

import javax.inject.Provider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModelProviderFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

    public ViewModelProviderFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return create(JvmClassMappingKt.getJavaClass(modelClass), extras);
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        Provider<T> creator = (Provider<T>) creators.get(modelClass);
        if (creator == null) {
            // No exact match: use the first registered subclass of the requested type.
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
                // When several registered classes extend the requested type, the map's iteration
                // order decides which one wins.
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = (Provider<T>) entry.getValue();
                    break;
                }
            }
        }
        // Reached when neither lookup matched, for example with an empty map or a class that has
        // no registered subclass.
        if (creator == null) {
            throw new IllegalArgumentException("unknown model class " + modelClass);
        }
        try {
            return creator.get();
        } catch (Exception e) {
            // Checked failures from the provider come out as unchecked exceptions that wrap the
            // cause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
