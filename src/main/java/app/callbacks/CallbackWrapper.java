/*
 * Adapts several back-gesture handlers to the platform OnBackInvokedCallback: the constructor
 * stores a kind and a target, and onBackInvoked casts the target to the type that kind expects and
 * calls it.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.window.OnBackInvokedCallback;

public final class CallbackWrapper implements OnBackInvokedCallback {

    public final int kind;
    public final Object target;

    public CallbackWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Kind 0 null-checks and invokes a Kotlin Function0, kind 1 calls V(), and any other kind
        // calls b(); a target of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) target;
                Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
                callback.invoke();
                return;
            case 1:
                ((androidx.appcompat.app.j_2) target).V();
                return;
            default:
                ((de.b_2) target).b();
                return;
        }
    }
}
