/*
 * Holds a kind code and three untyped arguments; run() casts the arguments to the types that kind
 * expects and performs one short action. The actions are registering a capture callback with its
 * executor, handing a surface request to a surface view, ending a fragment view transition,
 * applying a transition between two operations, scheduling a runnable on a dispatcher's executor,
 * or handling an intent. Each kind must be paired with arguments of matching types, because a
 * mismatch only fails with ClassCastException when run() executes.
 */
package app.callbacks2;

import android.content.Intent;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.TaskCompletionSource;

import cameracore.CameraLog;
import cameraimpl.CaptureCallback;
import intents.IntentHandler;
import tasks.SerialDispatcher;
import tasks.TaskQueue;

import java.util.concurrent.Executor;

// Runs one of several small tasks, selected by kind.
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(): 0 to 4 have their own cases, and every other value goes to the
     * intent handler.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override public final void run() {
        switch (this.kind) {
            // Appends the listener to the registry list and records its executor keyed by the
            // listener, so adding the same listener twice lists it twice but keeps only the latest
            // executor in the map.
            case 0: {
                ConversationDto self = (ConversationDto) this.first;
                Executor executor = (Executor) this.second;
                CaptureCallback listener = (CaptureCallback) this.third;
                ConversationDto.CallbackRegistry registry = self.callbackRegistry;
                registry.callbacks.add(listener);
                registry.executors.put(listener, executor);
                return;
            }
            case 1: {
                androidx.camera.view.d_2 self = (androidx.camera.view.d_2) this.first;
                androidx.camera.core.p_2 surfaceRequest = (androidx.camera.core.p_2) this.second;
                androidx.camera.view.c_2.a_2 onSurfaceNotInUseListener = (androidx.camera.view.c_2.a_2) this.third;
                androidx.camera.view.d_2.b_2 surfaceViewImpl = self.f;
                surfaceViewImpl.a();

                // When g is already set, it is cleared and the request is not stored; c() and then
                // g.a(null) are called on it directly.
                if (surfaceViewImpl.g) {
                    surfaceViewImpl.g = false;
                    surfaceRequest.c();
                    surfaceRequest.g.a(null);
                } else {
                    surfaceViewImpl.b = surfaceRequest;
                    surfaceViewImpl.d = onSurfaceNotInUseListener;
                    Size size = surfaceRequest.b;
                    surfaceViewImpl.a = size;
                    surfaceViewImpl.f = false;

                    // If b() reports false, the holder is fixed to the stored request size, width
                    // first, and the request stays stored until a new surface is created.
                    if (!surfaceViewImpl.b()) {
                        CameraLog.debug("SurfaceViewImpl", "Wait for new Surface creation.");

                        self.e.getHolder().setFixedSize(size.getWidth(),
                                size.getHeight());
                    }
                }
                return;
            }
            case 2: {
                ViewGroup container = (ViewGroup) this.first;
                View viewToAnimate = (View) this.second;
                androidx.fragment.app.d_2.a_2 animationEffect = (androidx.fragment.app.d_2.a_2) this.third;
                container.endViewTransition(viewToAnimate);
                animationEffect.c.a.c(animationEffect);
                return;
            }
            case 3: {
                androidx.fragment.app.k0_2.c_2 firstOut = (androidx.fragment.app.k0_2.c_2) this.first;
                androidx.fragment.app.k0_2.c_2 lastIn = (androidx.fragment.app.k0_2.c_2) this.second;
                androidx.fragment.app.d_2.g_2 transitionEffect = (androidx.fragment.app.d_2.g_2) this.third;
                androidx.fragment.app.c0_2.a(firstOut.c, lastIn.c, transitionEffect.o, transitionEffect.n);
                return;
            }
            case 4: {
                SerialDispatcher self = (SerialDispatcher) this.first;
                Runnable runnable = (Runnable) this.second;
                TaskQueue.Listener listener = (TaskQueue.Listener) this.third;
                self.getClass();
                // The runnable and listener are wrapped in an ExpenseDetailFragment with kind 18,
                // and that wrapper, not the raw runnable, is handed to the dispatcher's executor.
                ExpenseDetailFragment callListener = new ExpenseDetailFragment(18, runnable, listener);
                self.executor.execute(callListener);
                return;
            }
            default: {
                IntentHandler.handleIntent((IntentHandler) this.first, (Intent) this.second, (TaskCompletionSource) this.third);
                return;
            }
        }
    }
}
