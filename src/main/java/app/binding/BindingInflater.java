/*
 * Inflates layouts and binds the resulting views through one shared mapper. inflateBinding binds
 * the returned root directly, or, when the views were attached to a parent, binds only the
 * children appended by that inflate via bindRange. setContentBinding does the same for an
 * activity's content frame, binding every child from index 0.
 */
package app.binding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

public final class BindingInflater {
    public static final DataBinderMapperImpl binderMapper = new DataBinderMapperImpl();

    /**
     * Binds the children from startIndex to the end. With one such child it binds that single
     * view; otherwise all are gathered in order, e.g. six children and startIndex 4 give an array
     * of children 4 and 5.
     */
    public static <T extends ViewDataBinding> T bindRange(DataBindingComponent bindingComponent, ViewGroup viewGroup, int startIndex, int layoutId) {
        int childCount = viewGroup.getChildCount();
        int count = childCount - startIndex;
        MergedDataBinderMapper mergedDataBinderMapper = binderMapper;
        // When count is 1, childCount - 1 equals startIndex, so this is the only new child.
        if (count == 1) {
            return (T) mergedDataBinderMapper.getDataBinder(bindingComponent, viewGroup.getChildAt(childCount - 1), layoutId);
        }
        View[] viewArr = new View[count];
        for (int index = 0; index < count; index = index + 1) {
            viewArr[index] = viewGroup.getChildAt(index + startIndex);
        }
        return (T) mergedDataBinderMapper.getDataBinder(bindingComponent, viewArr, layoutId);
    }

    public static <T extends ViewDataBinding> T inflateBinding(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        boolean attached = viewGroup != null && attachToParent;
        // Read before inflating, since an attaching inflate appends the layout's views to the
        // parent starting at this index.
        int startIndex = !attached ? 0 : viewGroup.getChildCount();
        View view = layoutInflater.inflate(layoutId, viewGroup, attachToParent);
        return !attached ? (T) binderMapper.getDataBinder(bindingComponent, view, layoutId) : bindRange(bindingComponent, viewGroup, startIndex, layoutId);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        return inflateBinding(layoutInflater, layoutId, viewGroup, attachToParent, bindingComponent);
    }

    public static <T extends ViewDataBinding> T setContentBinding(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return bindRange(null, (ViewGroup) activity.getWindow().getDecorView()
        .findViewById(android.R.id.content), 0, layoutId);
    }
}
