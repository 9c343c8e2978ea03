package app.binding;

public class BindingHolder<C, T, A> implements Cloneable {

    /**
     * throw null raises a NullPointerException on every call.
     */
    public final void attachChild(int index, LayoutBinding layoutBinding) {
        throw null;
    }
}
