package app.databinding;

import android.view.View;

import app.binding.g_2;

/**
 * Keeps no view fields; only view and o reach the superclass.
 */
public abstract class NetverifyDoneBindingBase extends g_2
{
    public static final int NO_OP_FLAG = 0;
    
    public NetverifyDoneBindingBase(final Object o, final View view) {
        super(0, view, o);
    }
}
