/*
 * Forwards a context-available event to one of two owner types' static handlers, chosen by kind.
 */
package app.callbacks;

import android.content.Context;

import app.callbacks.j_2;

public final class ContextAttachListener implements f.b_2 {

    public final int kind;
    public final j_2 owner;

    public ContextAttachListener(j_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        int kind = this.kind;
        j_2 owner = this.owner;
        // Kind 0 goes to j_2.z; any other kind casts owner to the fragment-package type and calls
        // its H.
        switch (kind) {
            case 0:
                j_2.z(owner, context);
                return;
            default:
                androidx.fragment.app.j_2.H((androidx.fragment.app.j_2) owner, context);
        }
    }
}
