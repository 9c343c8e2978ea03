/*
 * Wraps one deferred action as a Runnable: the constructor stores a kind plus a target and an
 * argument, and run() switches on the kind to cast both objects and make the matching call. The
 * cases cover camera capture and surface handling, back-invoker registration, lazily resolved
 * providers, callable completion and message view updates. Case 9 builds a new instance of kind 10
 * and runs it on the request's executor, so those two kinds form one chain. Each kind must be
 * paired with the target and argument types it casts to, or run() throws ClassCastException.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCaptureSession;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import android.widget.ImageView;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.h_2;
import androidx.camera.core.impl.DeferrableSurface;

import b0.j0_2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.callbacks.b0_2;
import app.callbacks.j_2;
import app.callbacks.p_2;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import qf.h_2$a;

import app.callbacks2.v1_2;
import app.callbacks2.y1_2;

import u.f_2;

import z.n0_2;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.messaging.android.internal.model.MessageLogEntry;
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value not listed from 0 to 18 falls to the default
     * receipt-animation branch.
     */
    public final int kind;
    /**
     * Its type depends on kind; case 7 accepts null here, while most other cases cast it and use
     * it directly.
     */
    public final Object argument;
    public final Object target;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Adds a provider to target's pending collection while holding target's lock. While pending.b
     * is still null, the provider itself is queued in pending.a. Otherwise get() is called on it
     * at once and the result goes into b. The check and the add happen as one step for any other
     * code that locks the same object.
     */
    private void addPending() {
        pf.q_2 pending = (pf.q_2) target;
        og.b_2 provider = (og.b_2) argument;
        synchronized (pending) {
            if (pending.b == null) {
                pending.a.add(provider);
            } else {
                pending.b.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                j_2 fragment = (j_2) target;
                b0_2 dispatcher = (b0_2) argument;
                // A null fragment or dispatcher fails here with NullPointerException before
                // anything is registered.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                fragment.addObserverForBackInvoker(dispatcher);
                return;
            case 1:
                t.u_2 camera = (t.u_2) target;
                List list = (List) argument;
                t.n_2 control = camera.g;
                // control is read before the call, and control.j() sits in finally, so it runs
                // whether F returns normally or throws.
                try {
                    camera.F((List) list);
                    return;
                } finally {
                    control.j();
                }
            case 2:
                y1_2 session = (y1_2) target;
                v1_2 config = (v1_2) argument;
                // Fails with NullPointerException if the session has no f, instead of calling q on
                // null.
                Objects.requireNonNull(session.f);
                session.f.q(config);
                return;
            case 3:
                f_2.c_2 stateCallback = (f_2.c_2) target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) argument;
                stateCallback.a.onActive(cameraCaptureSession);
                return;
            case 4:
                u.y_2.a_2 availabilityCallback = (u.y_2.a_2) target;
                String cameraId = (String) argument;
                availabilityCallback.b.onCameraAvailable(cameraId);
                return;
            case 5:
                ((y.a_2) target).b((s3.b_2.a_2) argument);
                return;
            case 6:
                z.b_2 source = (z.b_2) target;
                j0_2.a_2 listener = (j0_2.a_2) argument;
                Objects.requireNonNull(source);
                listener.a(source);
                return;
            case 7:
                androidx.camera.core.m_2 primary = (androidx.camera.core.m_2) target;
                androidx.camera.core.m_2 secondary = (androidx.camera.core.m_2) argument;
                androidx.camera.core.e_2.d_2 defaults = androidx.camera.core.e_2.s;
                primary.d();
                // secondary is optional, while primary gets d() without a null check.
                if (secondary != null) {
                    secondary.d();
                }
                return;
            case 8:
                o4.a_2 consumer = (o4.a_2) target;
                Surface surface = (Surface) argument;
                consumer.accept(new androidx.camera.core.b_2(3, surface));
                return;
            case 9:
                a0.y_2 captureRequest = (a0.y_2) target;
                ImageCaptureException imageCaptureException = (ImageCaptureException) argument;
                a0.z_2 tracker = (a0.z_2) captureRequest.e;
                Objects.requireNonNull(tracker);
                c0.m_2.a();
                // Once tracker.g is set, the failure is dropped. Otherwise b0.l_2.v is called with
                // the message and whether tracker.c is done, then tracker.a() runs. The failure is
                // then handed to case 10 on the executor returned by the request's a().
                if (!tracker.g) {
                    b0.l_2.v("onImageCaptured() must be called before onFinalResult()", tracker.c.isDone());
                    tracker.a();
                    c0.m_2.a();
                    a0.j0_2 request = tracker.a;
                    request.a().execute(new DispatchRunnable(10, request, imageCaptureException));
                    return;
                }
                return;
            case 10:
                a0.j0_2 takeRequest = (a0.j0_2) target;
                ImageCaptureException imageCaptureException2 = (ImageCaptureException) argument;
                // Exactly one callback must be set. Capture only: the capture callback receives
                // the exception through b. Save only: saveCallback.b() is called without the
                // exception. Both set or neither set: IllegalStateException is thrown.
                boolean hasCaptureCallback = takeRequest.d() != null;
                boolean hasSaveCallback = takeRequest.f() != null;
                if (hasCaptureCallback && !hasSaveCallback) {
                    h_2.h_3 captureCallback = takeRequest.d();
                    Objects.requireNonNull(captureCallback);
                    captureCallback.b(imageCaptureException2);
                    return;
                } else if (!hasSaveCallback || hasCaptureCallback) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                } else {
                    h_2.i_2 saveCallback = takeRequest.f();
                    Objects.requireNonNull(saveCallback);
                    saveCallback.b();
                    return;
                }
            case 11:
                DeferrableSurface deferrableSurface = (DeferrableSurface) target;
                String stackTrace = (String) argument;
                Size size = DeferrableSurface.i;
                Objects.requireNonNull(deferrableSurface);
                // If e.get() returns, the static counter l is decremented and passed to f together
                // with k's current value. Any exception instead logs the stack-trace string given
                // as argument. It is then rethrown as IllegalArgumentException carrying the closed
                // flag c and count b, which are read while holding the surface's lock a.
                try {
                    deferrableSurface.e.get();
                    deferrableSurface.f(DeferrableSurface.l.decrementAndGet(), DeferrableSurface.k.get(), "Surface terminated");
                    return;
                } catch (Exception e) {
                    n0_2.b("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrableSurface.a) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrableSurface, Boolean.valueOf(deferrableSurface.c), Integer.valueOf(deferrableSurface.b)), e);
                    }
                }
            case 12:
                v2.w_2.j_2.a((v2.w_2) target, (LongSparseArray) argument);
                return;
            case 13:
                ((f4.f_2.f_3) target).d((Typeface) argument);
                return;
            case 14:
                ((JobInfoSchedulerService) target).jobFinished((JobParameters) argument, false);
                return;
            case 15:
                addPending();
                return;
            case 16:
                Callable callable = (Callable) target;
                qf.h_2.b_2 completion = (qf.h_2.b_2) argument;
                try {
                    // Exceptions from call() go to q on the completion's owner instead of p;
                    // Errors are not caught and propagate.
                    Object result = callable.call();
                    ((h_2$a) completion).this$0.p(result);
                    return;
                } catch (Exception e) {
                    ((h_2$a) completion).this$0.q(e);
                    return;
                }
            case 17:
                MessageLogView.f((MessageLogView) target, (MessageLogEntry.MessageContainer) argument);
                return;
            case 18:
                ConnectionBannerView brasaRaView = (ConnectionBannerView) target;
                String announcement = (String) argument;
                int bannerConstant = ConnectionBannerView.h;
                Intrinsics.checkNotNullParameter(brasaRaView, "this$0");
                Intrinsics.checkNotNullParameter(announcement, "$accessibilityAnnouncement");
                // The announcement goes through view c rather than through the banner itself.
                brasaRaView.c.announceForAccessibility(announcement);
                return;
            default:
                ImageView imageView = (ImageView) target;
                MessageReceiptView messageReceiptView = (MessageReceiptView) argument;
                int receiptConstant = MessageReceiptView.e;
                Intrinsics.checkNotNullParameter(imageView, "$this_apply");
                Intrinsics.checkNotNullParameter(messageReceiptView, "this$0");
                // imageView is shown at once (0 is View.VISIBLE). b is reset first: its running
                // animation is cancelled and it becomes transparent and INVISIBLE (4). It then
                // fades to alpha 1 over 300 ms, with p_2(b, 25) as the end action.
                imageView.setVisibility(0);
                messageReceiptView.b.animate().cancel();
                messageReceiptView.b.setAlpha(0.0f);
                messageReceiptView.b.setVisibility(4);
                messageReceiptView.b.animate().alpha(1.0f).setDuration(300L).withEndAction(new p_2(messageReceiptView.b, 25)).start();
                // While the message status is OUTBOUND_SENDING, a() takes over b; otherwise b is
                // made visible right away, alongside the fade.
                if (messageReceiptView.d.a.b == lp.a_2.OUTBOUND_SENDING) {
                    messageReceiptView.a();
                } else {
                    messageReceiptView.b.setVisibility(0);
                }
                return;
        }
    }
}
