/*
 * Contract through which a weak binding reference hands a held value back via setLocalField.
 */
package app.binding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

public interface BindingCallback<T> {
    public void setLifecycleOwner(MutableLiveData owner);
    public void setViewModel(LifecycleOwner model);
    void setLocalField(T value);
}
