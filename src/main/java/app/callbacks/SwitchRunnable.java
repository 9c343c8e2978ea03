/*
 * Runs one of many unrelated single-object actions chosen by kind: the constructor stores the kind
 * and a target, and run() casts the target to the type that kind expects and makes the matching
 * call. The actions include draining a pending runnable, syncing app locales with the platform on
 * API 33 and later, camera cleanup and reopen steps, cancel callbacks, and small view visibility
 * and fade updates. Both fields are final, so repeated run() calls repeat the same action on the
 * same target.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;

import androidx.appcompat.widget.m1_2;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.DeferrableSurface;

import app.callbacks.j_2;

import d4.f_2;

import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;

import k4.h_2;

import app.callbacks2.s1_2;

import ug.i0_2;

import zendesk.messaging.android.internal.conversationscreen.messagelog.MessageLogView;
import zendesk.ui.android.common.buttonbanner.ButtonBannerView;
import zendesk.ui.android.conversation.composer.MessageComposerView;

public final class SwitchRunnable implements Runnable {

    /**
     * Chooses the branch; any value not listed from 0 to 23 falls to the default branch, which
     * calls start() on target.
     */
    public final int kind;
    public final Object target;

    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Scratch values: only case 5 clears stateMatches, and only case 1 assigns systemService.
        boolean stateMatches = true;
        Object systemService = null;
        switch (kind) {
            case 0:
                j_2.f_2 executor = (j_2.f_2) target;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                Runnable runnable = executor.b;
                // The pending runnable is run and then cleared, so a second run() does nothing; if
                // it throws, b keeps its value.
                if (runnable != null) {
                    runnable.run();
                    executor.b = null;
                    return;
                }
                return;
            case 1:
                Context context = (Context) target;
                // On API 33 and later, the sync runs only while the holder service component is
                // not in state 1 (enabled). The component is enabled at the end with the
                // DONT_KILL_APP flag, so later runs skip the whole block.
                if (Build.VERSION.SDK_INT >= 33) {
                    androidx.appcompat.app.g_2.c_2 staticState = androidx.appcompat.app.g_2.a;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        h_2 locales = h_2.b;
                        if (Build.VERSION.SDK_INT >= 33) {
                            r0.b_2<WeakReference<androidx.appcompat.app.g_2>> delegates = androidx.appcompat.app.g_2.g;
                            r0.c_2 it = delegates.new a_2();
                            // Takes the locale service from the first delegate that is still alive
                            // and has a non-null context; cleared references are skipped.
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                WeakReference weakReference = (WeakReference) it.next();
                                androidx.appcompat.app.g_2 delegate = (androidx.appcompat.app.g_2) weakReference.get();
                                if (delegate != null) {
                                    Context delegateContext = delegate.f();
                                    if (delegateContext != null) {
                                        systemService = delegateContext.getSystemService("locale");
                                        break;
                                    }
                                } else {
                                    continue;
                                }
                            }
                            // With no such delegate, the locales fall back to h_2.b.
                            if (systemService != null) {
                                locales = new h_2(new k4.n_2(androidx.appcompat.app.g_2.b_2.a(systemService)));
                            } else {
                                locales = h_2.b;
                            }
                        } else {
                            h_2 storedLocales = androidx.appcompat.app.g_2.c;
                            if (storedLocales != null) {
                                locales = storedLocales;
                            }
                        }
                        // When locales.d() holds, the tags read by d4.f_2.b are parsed and applied
                        // through the context's own locale service, if that service exists.
                        if (locales.d()) {
                            String localeTags = f_2.b(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                androidx.appcompat.app.g_2.b_2.b(localeManager, androidx.appcompat.app.g_2.a_2.a(localeTags));
                            }
                        }
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Reached on every non-throwing path through this case, including below API 33.
                androidx.appcompat.app.g_2.f = true;
                return;
            case 2:
                ((m1_2) target).c(false);
                return;
            case 3:
                t.n_2 control = (t.n_2) target;
                control.i(control.m.h);
                return;
            case 4:
                ((b0.i_2) target).a();
                return;
            case 5:
                t.u_2.d_2.b_2 reopenTask = (t.u_2.d_2.b_2) target;
                // Skipped once reopenTask.b is set. Otherwise stateMatches is true only when Q
                // equals 6 and is passed to b0.l_2.v. Then c() decides between G(true) and
                // H(true).
                if (!reopenTask.b) {
                    if (reopenTask.this$1.this$0.Q != 6) {
                        stateMatches = false;
                    }
                    b0.l_2.v(null, stateMatches);
                    if (reopenTask.this$1.c()) {
                        reopenTask.this$1.this$0.G(true);
                    } else {
                        reopenTask.this$1.this$0.H(true);
                    }
                }
                return;
            case 6:
                ((t.d0_2.d_2) target).c();
                return;
            case 7:
                // Calls b() on each surface in the target's list e.
                for (DeferrableSurface deferrableSurface : ((s1_2) target).e) {
                    deferrableSurface.b();
                }
                return;
            case 8:
                ((androidx.camera.core.m_2) target).d();
                return;
            case 9:
                androidx.camera.core.h_2.h_3 captureCallback = (androidx.camera.core.h_2.h_3) target;
                androidx.camera.core.h_2.e_2 defaults = androidx.camera.core.h_2.E;
                // The callback receives a new exception with message "Request is canceled", code 0
                // and no cause.
                captureCallback.b(new ImageCaptureException("Request is canceled", 0, null));
                return;
            case 10:
                ((androidx.camera.core.l_2) target).m();
                return;
            case 11:
                ((androidx.camera.core.p_2) target).d.cancel(true);
                return;
            case 12:
                ((j0.g_2) target).d();
                return;
            case 13:
                j0.q_2 processor = (j0.q_2) target;
                AbstractMap map = processor.c;
                // A null map means there is nothing to release. For each entry, j.a() runs first,
                // then output g is closed with c() and cleared if present. l is set even when g
                // was already null.
                if (map != null) {
                    for (j0.m_2 entry : (Collection<j0.m_2>) map.values()) {
                        entry.getClass();
                        c0.m_2.a();
                        entry.j.a();
                        j0.n_2 output = entry.g;
                        if (output != null) {
                            output.c();
                            entry.g = null;
                        }
                        entry.l = true;
                    }
                }
                return;
            case 14:
                ((kotlin.jvm.functions.Function0) target).invoke();
                return;
            case 15:
                gk.c0_2 lambdaRef = (gk.c0_2) target;
                Intrinsics.checkNotNullParameter(lambdaRef, "$seekCancelLambda");
                kotlin.jvm.functions.Function0 cancelLambda = (kotlin.jvm.functions.Function0) lambdaRef.a;
                // The reference may still be empty, in which case nothing runs.
                if (cancelLambda != null) {
                    cancelLambda.invoke();
                    return;
                }
                return;
            case 16:
                ArrayList transitioningViews = (ArrayList) target;
                Intrinsics.checkNotNullParameter(transitioningViews, "$transitioningViews");
                androidx.fragment.app.c0_2.c(4, transitioningViews);
                return;
            case 17:
                ((va.e_2) target).c.f();
                return;
            case 18:
                oe.k_2 inputFieldController = (oe.k_2) target;
                // Reads the popup state once, so t() and the stored flag m get the same value.
                boolean isPopupShowing = inputFieldController.h.isPopupShowing();
                inputFieldController.t(isPopupShowing);
                inputFieldController.m = isPopupShowing;
                return;
            case 19:
                pg.d_2 task = (pg.d_2) target;
                Object lock = pg.d_2.m;
                task.c(false);
                return;
            case 20:
                i0_2.a_2 intentRecord = (i0_2.a_2) target;
                // Logs the intent's action, then tries to complete b with a null result to finish
                // the work for this intent.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intentRecord.a.getAction() + " finishing.");
                intentRecord.b.trySetResult(null);
                return;
            case 21:
                MessageLogView.e((MessageLogView) target);
                return;
            case 22:
                ButtonBannerView buttonBannerView = (ButtonBannerView) target;
                int bannerConstant = ButtonBannerView.i;
                Intrinsics.checkNotNullParameter(buttonBannerView, "this$0");
                // 0 is View.VISIBLE.
                buttonBannerView.setVisibility(0);
                return;
            case 23:
                ImageButton imageButton = (ImageButton) target;
                int composerConstant = MessageComposerView.h;
                Intrinsics.checkNotNullParameter(imageButton, "$this_apply");
                // Fades the button to full opacity from its current alpha, starting after 100 ms
                // and lasting 200 ms at a constant rate.
                imageButton.animate().alpha(1.0f).setStartDelay(100L).setDuration(200L).setInterpolator(new LinearInterpolator()).start();
                return;
            default:
                ((j6.c_2) target).start();
        }
    }
}
