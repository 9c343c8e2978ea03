/*
 * Runs deferred work for an owner chosen by kind: kind 0 calls j_2.A, and any other kind runs the
 * owner's back-pressed handling while tolerating two framework failures.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import app.callbacks.j_2;

public final class DeferredRunnable implements Runnable {

    public final int kind;
    public final j_2 owner;

    public DeferredRunnable(j_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        j_2 owner = this.owner;
        switch (kind) {
            case 0:
                j_2.A(owner);
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Only an IllegalStateException or NullPointerException whose message passes
                // gk.k_2.a against the quoted text is swallowed; others of those two types are
                // rethrown, and any other exception type propagates.
                try {
                    j_2.access$onBackPressed$s1027565324(owner);
                } catch (IllegalStateException e) {
                    if (!gk.k_2.a(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                } catch (NullPointerException e) {
                    if (!gk.k_2.a(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                }
        }
    }
}
