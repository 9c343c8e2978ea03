/*
 * Lifecycle observer that passes each state change, together with the stored dispatcher and owner,
 * to the static j_2.D handler.
 */
package app.callbacks;

import app.callbacks.b0_2;
import app.callbacks.j_2;

public final class LifecycleForwarder implements androidx.lifecycle.t_2 {

    public final b0_2 dispatcher;
    public final j_2 owner;

    public LifecycleForwarder(j_2 owner, b0_2 dispatcher) {
        this.dispatcher = dispatcher;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.v_2 source, androidx.lifecycle.m_2.a_2 event) {
        j_2.D(this.dispatcher, this.owner, source, event);
    }
}
