/*
 * Packs many small deferred actions into one Runnable type: the constructor stores a target object
 * and an integer kind, and run() casts the target to the type that kind expects and performs one
 * action on it. The kind must match the target's real type, or the cast in run() throws
 * ClassCastException. Most kinds forward to a single method of the target. A few carry their own
 * logic, such as the countdown tick, the messaging delegation setup and the two private helpers
 * that lock shared state before touching it.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.fragment.app.Fragment;

import app.callbacks2.CameraController;
import app.callbacks2.CaptureSession;
import app.di.ViewModelScope;
import app.jobs.PendingJob;
import app.messaging.NotificationDelegationTask;
import app.messaging.PreferenceQueue;
import app.pass.FetchPassReceiptHistoryFirst;
import app.pass.PassHistoryFragment;
import app.pass.PassViewModel;
import app.profile.ProfileCallback;
import app.render.RenderSurface;
import app.result2.Resource;
import app.tasks.PendingTask;
import com.galmetia.goshare.service.CountdownService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.messaging.FirebaseMessaging;
import map.panel.RentalTime;

import zendesk.core.ui.android.internal.xml.AccessibilityExtKt;
import zendesk.ui.android.common.connectionbanner.ConnectionBannerView;
import zendesk.ui.android.conversation.receipt.MessageReceiptView;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(); any value without a case of its own falls to the default
     * branch, which expects a MessageReceiptView target.
     */
    public final int kind;
    /**
     * The object acted on; the type it must have depends on kind.
     */
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void clearPendingImage() {
        androidx.camera.core.g_2 analyzer = (androidx.camera.core.g_2) this.target;
        // v is read and set to null under the same lock that clears w, so two concurrent runs
        // cannot both pass the same object to f; when nothing is pending, only w is cleared.
        synchronized (analyzer.u) {
            analyzer.w = null;
            androidx.camera.core.j_2 pendingImage = analyzer.v;
            if (pendingImage != null) {
                analyzer.v = null;
                analyzer.f(pendingImage);
            }
        }
    }

    private final void savePreferenceList() {
        PreferenceQueue preferenceQueue = (PreferenceQueue) this.target;
        // Holding the items lock while iterating keeps the list from changing mid-join for any
        // code that locks the same list.
        synchronized (preferenceQueue.items) {
            SharedPreferences.Editor editor = preferenceQueue.preferences.edit();
            String stringPreferenceKey = preferenceQueue.key;
            StringBuilder stringBuilder = new StringBuilder();
            for (String it : preferenceQueue.items) {
                stringBuilder.append(it);
                // The separator follows every item, including the last: items "a" and "b" with
                // separator "," give "a,b,", and an empty list stores an empty string.
                stringBuilder.append(preferenceQueue.separator);
            }

            // commit() writes synchronously, and it runs inside the lock, so the stored string
            // reflects the items as they were at one moment.
            editor.putString(stringPreferenceKey, stringBuilder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 1:
                ((CameraController) target).refresh();
                return;
            case 2: {
                CaptureSession session = (CaptureSession) target;
                session.onClosed(session);
                return;
            }
            case 3:
                this.clearPendingImage();
                return;
            case 4:
                ((PendingTask) target).finish();
                return;
            case 5: {
                RenderSurface surface = (RenderSurface) target;
                // The released check keeps a second run from releasing the same surface twice.
                if (!surface.released) {
                    surface.release();
                }
                return;
            }
            case 6:
                ((DeferrableSurface) target).b();
                return;
            case 7:
                PendingJob.execute((PendingJob) target);
                return;
            case 8:
                Fragment.i((Fragment) target);
                return;
            case 9:
                androidx.profileinstaller.c_2.b((Context) target, new ProfileCallback(1), androidx.profileinstaller.c_2.a, false);
                return;
            case 10: {
                // One tick of the rental countdown: it reports the current times to a bound
                // client, then advances the counters by one second.
                CountdownService service = ((CountdownService.Ticker) target).outer;
                if (service.clientBound) {
                    // The message has what 0 and carries rentalTime as obj; it is sent before the
                    // increments below, so the client sees the values from before this tick.
                    Message message = Message.obtain(null, 0, service.rentalTime);
                    try {
                        service.clientMessenger.send(message);
                    } catch (RemoteException e) {
                        // A failed send is only printed, and the counters still advance.
                        e.printStackTrace();
                    }
                }
                RentalTime rentalTime = service.rentalTime;
                // Each tick adds one second to exactly one of pauseSec or ridingSec, depending on
                // whether the rental is paused.
                if (rentalTime.rentalPaused) {
                    rentalTime.pauseSec++;
                } else {
                    rentalTime.ridingSec++;
                }
                int passOverTimeSec = rentalTime.passOverTimeSec;
                // Overtime only counts once it has started: 0 stays 0, while 5 becomes 6.
                if (passOverTimeSec > 0) {
                    rentalTime.passOverTimeSec = passOverTimeSec + 1;
                }
                return;
            }
            case 11: {
                PassHistoryFragment fragment = (PassHistoryFragment) target;
                int ignored = PassHistoryFragment.stability;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PassViewModel viewModel = fragment.viewModel;
                // The Kotlin helper always throws for an unset lateinit property, so the throw
                // null after it is never reached.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The history is set to loading before the fetch is launched, so observers see the
                // loading state first.
                viewModel.receiptHistory.update(Resource.loading(null));
                com.google.gson.internal.b_2.n(ViewModelScope.of(viewModel), null, null, new FetchPassReceiptHistoryFirst(viewModel, null), 3);
                return;
            }
            case 12:
                ((CarouselLayoutManager) target).e1();
                return;
            case 14:
                ((com.google.android.material.timepicker.a_2) target).c();
                return;
            case 15: {
                Context context = ((FirebaseMessaging) target).d;
                Context applicationContext = context.getApplicationContext();
                // The whole setup is skipped once the flag proxy_notification_initialized is true
                // in this preferences file; the application context is used when it exists,
                // otherwise the given context.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", 0)
                        .getBoolean("proxy_notification_initialized", false)) {
                    boolean delegationEnabled;
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            // 128 is PackageManager.GET_META_DATA, which is needed for metaData to
                            // be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(appContext.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                // Delegation defaults to true: a missing package manager, app
                                // info, meta-data bundle or key, or an unknown package, all yield
                                // true, so only an explicit false in the meta-data turns it off.
                                if (metaData != null
                                        && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // Below API level 29 no delegation task is run; from 29 up, the task runs
                    // synchronously on the current thread with the flag resolved above.
                    if (Build.VERSION.SDK_INT < 29) {
                        Tasks.forResult(null);
                    } else {
                        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
                        new NotificationDelegationTask(context, delegationEnabled, source).run();
                        source.getTask();
                    }
                }
                return;
            }
            case 16:
                this.savePreferenceList();
                return;
            case 17:
                AccessibilityExtKt.a((View) target);
                return;
            case 18: {
                View view = (ConnectionBannerView) target;
                int ignored = ConnectionBannerView.h;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // 8 is View.GONE, so the banner is hidden and takes no layout space.
                view.setVisibility(8);
                return;
            }
            case 19: {
                View view = (ImageView) target;
                int ignored = MessageReceiptView.e;
                Intrinsics.checkNotNullParameter(view, "$this_apply");
                // Fades the image in to full opacity over 200 ms, after a 100 ms delay, at a
                // linear rate.
                view.animate().alpha(1.0F).setStartDelay(100L).setDuration(200L)
                        .setInterpolator(new LinearInterpolator()).start();
                return;
            }
            default: {
                MessageReceiptView view = (MessageReceiptView) target;
                int ignored = MessageReceiptView.e;
                Intrinsics.checkNotNullParameter(view, "this$0");
                // Otherwise the indicator is animated back to full scale on both axes, and any
                // view animation on it is cleared.
                if (view.d.a.f) {
                    view.a();
                } else {
                    View indicator = view.c;
                    indicator.animate().scaleX(1.0F).scaleY(1.0F).start();
                    indicator.clearAnimation();
                }
                return;
            }
        }
    }
}
