/*
 * Generic, cloneable holder with a final method that attaches a child binding at an index.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

public class BindingHolder<C, T, A> implements Cloneable {

    public final void attachChild(int index, ViewDataBinding layoutBinding) {
        throw null;
    }
}
