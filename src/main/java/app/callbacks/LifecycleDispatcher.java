/*
 * Lifecycle observer whose kind selects the reaction: kind 0 forwards every event to j_2.E, kind 1
 * calls d() when the source is destroyed, and other kinds track a started flag.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.j_2;

public final class LifecycleDispatcher implements androidx.lifecycle.t_2 {

    public final int kind;
    public final Object target;

    public LifecycleDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.v_2 source, androidx.lifecycle.m_2.a_2 event) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                j_2.E((j_2) target, source, event);
                return;
            case 1:
                v2.a_2 destroyTarget = (v2.a_2) target;
                // Events other than ON_DESTROY are ignored for this kind.
                if (event == androidx.lifecycle.m_2.a_2.ON_DESTROY) {
                    destroyTarget.d();
                    return;
                }
                return;
            default:
                b6.b_2 startTarget = (b6.b_2) target;
                Intrinsics.checkNotNullParameter(startTarget, "this$0");
                // f becomes true on ON_START and false on ON_STOP, and every other event leaves it
                // unchanged. It therefore mirrors whether the source is between start and stop.
                if (event == androidx.lifecycle.m_2.a_2.ON_START) {
                    startTarget.f = true;
                } else if (event == androidx.lifecycle.m_2.a_2.ON_STOP) {
                    startTarget.f = false;
                }
        }
    }
}
