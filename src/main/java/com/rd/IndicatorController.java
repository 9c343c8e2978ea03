/*
 * Connects a page indicator host to its state holder: states passed to b are stored in the holder,
 * and the host is invalidated so it redraws.
 */
package com.rd;

import bi.b_2;

public final class IndicatorController implements b_2.a_2 {

    public final fi.a_2 holder;
    public final IndicatorController.IndicatorHost host;
    public final ai.a_2 presenter;

    public IndicatorController(final IndicatorHost host) {
        this.host = host;
        this.holder = new fi.a_2();

        presenter = new ai.a_2(getStore(), this);
    }

    /**
     * Creates the store on first use and returns the same instance afterwards.
     */
    public final hi.a_2 getStore() {
        if (holder.a == null) {
            holder.a = new hi.a_2();
        }

        return holder.a;
    }

    public final void b(final ci.a_2 state) {
        holder.b.a = state;
        // A null host skips the redraw; a non-null host must be a PageIndicatorView, or the cast
        // throws.
        if (host != null) {
            ((PageIndicatorView) host).invalidate();
        }
    }

    public interface IndicatorHost {}
}
