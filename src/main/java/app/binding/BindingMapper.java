package app.binding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class BindingMapper {

    /**
     * Empty by default, so a mapper brings in no other mappers unless it overrides this.
     */
    public List<BindingMapper> getDependencies() {
        return Collections.emptyList();
    }

    public abstract LayoutBinding bindView(BindingComponent bindingComponent, View view, int layoutId);

    public abstract LayoutBinding bindViews(BindingComponent bindingComponent, View[] views, int layoutId);
}
