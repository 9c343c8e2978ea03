/*
 * Deferred step that reads the view from the behavior's field F and, when that gives a non-null
 * view, calls the behavior's method i with it, the stored target state and false.
 */
package sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior behavior;
    public final int targetState;

    public SettleRunnable(SideSheetBehavior sideSheetBehavior, int i) {
        this.behavior = sideSheetBehavior;
        this.targetState = i;
    }

    @Override
    public final void run() {
        SideSheetBehavior sideSheetBehavior = this.behavior;
        View view = (View) sideSheetBehavior.F.get();
        if (view != null) {
            sideSheetBehavior.i(view, this.targetState, false);
        }
    }
}
