/*
 * Abstract mapper turning a layout id plus one root view, or an array of root views, into a
 * binding; getDependencies lists other mappers and is empty unless overridden.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {

    public List<BindingMapper> getDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding bindView(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding bindViews(DataBindingComponent bindingComponent, View[] views, int layoutId);
}
