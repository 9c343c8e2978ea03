/*
 * CallbackAdapter is one object that serves several callback interfaces, including permission
 * results, subscription hooks, response mapping, future resolvers, colour transfer functions, a
 * timer action and task continuations. The kind given at construction picks which branch runs
 * inside whichever interface method is called. Each branch casts target to the type that branch
 * expects, so kind and target must be chosen together. Any kind that is not listed in a method
 * falls into that method's default branch.
 */
package app.callbacks2;

import android.database.Cursor;
import android.graphics.ColorSpace;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.garvedor.view.VerifyPrepareFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import api.ApiResponse;
import app.disposable.Disposable;
import app.disposable.DisposableGroup;
import app.camera.PrepareSettingsCallback;
import app.dialog2.AlertDialogs;
import app.chat.attachment.AttachmentPicker;
import app.country.ErrorDetail;
import app.model.Coupon2;
import app.model.UserProfile;
import app.otp.SignUpViewModel;
import app.payment.AddonPurchaseViewModel;
import app.payment.PayDetailViewModel;
import app.result2.Resource;
import app.scan.ScooterPhotoViewModel;
import app.service.AuthService;
import app.service.TokenRefreshSubscriber;
import app.service.WalletLoader;
import app.util.AppUtils;
import capture.CaptureRequestTracker;
import colorspace.DoubleTransform;
import colorspace.RgbSpace;
import colorspace.TransferParams;
import event.Encoding;
import eventstore.EventStore;
import functional.Action;
import functional.ThrowingConsumer;
import functional.Transformer;
import futures.FutureAdapter;
import app.camera.control.CameraControlSession;
import org.json.JSONObject;
import lang.NullChecks;
import lifecycle.DisposableViewModel;
import log.Logger2;
import logevent.DroppedEvent;
import piggybank.TripBonusViewModel;
import ranges.Ranges;
import reactive.Single;
import reactive.internal.Observable;
import result.ResultCallback;
import taskutil.TaskUtils;
import viewmodels.SubscriptionViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;

/**
 * Single adapter behind several callback interfaces; {@code kind} selects the behaviour.
 */
public final class CallbackAdapter implements FutureAdapter.Resolver, DoubleTransform, Transformer, ResultCallback, ThrowingConsumer, Action, EventStore.CursorFunction, Continuation {
    /**
     * Only the switch in each method reads this value; the same number can mean different things
     * in different methods.
     */
    public final int kind;
    /**
     * This is cast without checks inside each branch, so a target that does not match the kind
     * fails with ClassCastException.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object txn) {
        switch (kind) {

            case 9:
                VerifyPrepareFragment fragment = (VerifyPrepareFragment) target;
                Map result = (Map) txn;
                int defaultCode = VerifyPrepareFragment.defaultCode;
                NullChecks.checkParameter(fragment, "this$0");
                NullChecks.checkParameter(result, "permissions");
                Iterable entries = (Iterable) result.entrySet();
                boolean allGranted = true;
                // An empty permission map skips the scan, so allGranted stays true and
                // verification starts. For {CAMERA: true, X: false}, the loop stops at X with
                // allGranted false.
                if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
                    Iterator iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Object entry = iterator.next();
                        if (!((Boolean) ((Map.Entry) entry).getValue())) {
                            allGranted = false;
                            break;
                        }
                    }
                }
                if (allGranted) {
                    fragment.startVerification();
                } else {
                    // When the platform says no rationale should be shown, a camera permission
                    // dialog built with PrepareSettingsCallback is opened. Otherwise the case is
                    // only logged, and nothing else happens.
                    if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        new AlertDialogs(fragment.getActivity()).showCameraPermissionDialog(new PrepareSettingsCallback(fragment));
                    } else {
                        Logger2.log("shouldShowRequestPermissionRationale is true");
                    }
                }
                return;

            case 20:
                AttachmentPicker attachmentPicker = (AttachmentPicker) target;
                List selectedMedia = (List) txn;
                NullChecks.checkParameter(attachmentPicker, "this$0");
                // The selected media list must be non-null before it is handed unchanged to the
                // picker's selection callback.
                NullChecks.checkNotNull(selectedMedia);
                attachmentPicker.selectionCallback.onMediaSelected(selectedMedia);
                return;


            default:
                // Any other kind treats the result as a permission map and passes it to a static
                // helper of the target's type.
                zendesk.messaging.android.internal.permissions.RuntimePermission.b((zendesk.messaging.android.internal.permissions.RuntimePermission) target, (Map) txn);
                return;
        }
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            case 11:
                DisposableViewModel viewModel = (ScooterPhotoViewModel) target;
                Disposable disposable = (Disposable) object;

                int defaultCode = ScooterPhotoViewModel.DEFAULT_CODE;
                DisposableGroup cls = viewModel.disposables;
                // Cases 11 and 14 and the default case follow the same steps: the incoming
                // disposable goes through removeAndDispose, and then it is added to the view
                // model's group.
                cls.removeAndDispose(disposable);
                cls.add(disposable);
                return;

            case 12:

                PayDetailViewModel payViewModel = (PayDetailViewModel) target;
                ApiResponse response = (ApiResponse) object;

                int defaultValue = PayDetailViewModel.DEFAULT_VALUE;
                // On success, the response body is taken as a coupon, wrapped in Resource.success
                // and posted through the view model's result holder.
                if (response.isSuccessful()) {
                    Coupon2 result = (Coupon2) response.body;
                    Resource couponResult = Resource.success(result);
                    payViewModel.result.j(couponResult);
                } else {
                    response.code();
                    // A body that is not valid JSON, or has no error_code, throws JSONException.
                    // It is caught and printed, so a failed response never escapes accept.
                    try {
                        JSONObject error = new JSONObject(response.errorBody());
                        error.getString("error_code");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                return;

            case 13:
                ((AddonPurchaseViewModel) target).addDisposable((Disposable) object);
                return;

            case 14:
                DisposableViewModel bonusViewModel = (TripBonusViewModel) target;
                Disposable disposable1 = (Disposable) object;
                NullChecks.checkParameter(bonusViewModel, "this$0");
                DisposableGroup cls1 = bonusViewModel.disposables;
                cls1.removeAndDispose(disposable1);
                cls1.add(disposable1);
                return;
            default:

                DisposableViewModel subscriptionViewModel = (SubscriptionViewModel) target;
                Disposable disposable2 = (Disposable) object;
                int defaultValue2 = SubscriptionViewModel.DEFAULT_CODE;
                DisposableGroup disposables = subscriptionViewModel.disposables;
                disposables.removeAndDispose(disposable2);
                disposables.add(disposable2);
                return;
        }
    }

    @Override
    public final Object apply(Object object) {
        switch (kind) {
            case 8:

                WalletLoader loader = (WalletLoader) target;
                ApiResponse response = (ApiResponse) object;
                // The corporate check lives in WalletLoader.checkCorporate.
                return loader.checkCorporate(response);


            default:
                EventStore eventStore = (EventStore) target;
                Cursor cursor = (Cursor) object;
                Encoding encoding = EventStore.DEFAULT_ENCODING;
                eventStore.getClass();
                // Each cursor row is read as column 0 = count and column 1 = log source, and is
                // recorded as dropped with reason MESSAGE_TOO_OLD. For rows (3, "a") and (1, "b"),
                // recordDroppedEvent is called twice; an empty cursor records nothing. The
                // function always returns null.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String logSource = cursor.getString(1);
                    eventStore.recordDroppedEvent(count, DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource);
                }
                return null;


        }
    }

    @Override
    public final String attachCompleter(FutureAdapter.Completer callback) {
        switch (kind) {
            case 0:
                ((EventPoiInfo.TorchTask) target).control.torchControl.enableTorch(callback, true);
                return "TorchOn";


            case 2:
                CameraControlSession session = (CameraControlSession) target;

                androidx.appcompat.app.h_2 runnable = new androidx.appcompat.app.h_2(5, session, callback);
                // The runnable carries both the session and the completer, so the options are
                // cleared on the session's own executor rather than the caller's thread.
                session.executor.execute(runnable);

                return "clearCaptureRequestOptions";


            default:

                ((CaptureRequestTracker) target).completer = callback;
                return "CaptureCompleteFuture";


        }
    }

    @Override
    public final double transform(double d) {
        switch (kind) {
            case 4:
                // The value is passed through the platform ColorSpace.Rgb electro-optical transfer
                // function.
                return ((ColorSpace.Rgb) (ColorSpace) target).getEotf().applyAsDouble(d);


            case 5:
                RgbSpace space = (RgbSpace) target;
                // The base transform's output is clamped to [min, max]. For example, with min 0
                // and max 1, a base result of 1.2 becomes 1.0.
                return Ranges.coerceIn(space.baseTransform.transform(d), space.min, space.max);


            default:
                TransferParams params = (TransferParams) target;

                double e = params.scale;
                double f = params.threshold;
                double d2 = params.linearScale;
                // This is a piecewise inverse transfer. Inputs at or above threshold × linearScale
                // use the power branch: (pow(d − powerOffset, 1/gamma) − offset) / scale. Lower
                // inputs use the linear branch. For example, with threshold 0.5 and linearScale 2
                // the split is at 1.0, so d = 0.6 with linearOffset 0 gives 0.6 / 2 = 0.3.
                if (d >= f * d2) {
                    double element = params.gamma;
                    double d8 = 1.0d / element;
                    return (Math.pow(d - params.powerOffset, d8) - params.offset) / e;
                }
                return (d - params.linearOffset) / d2;


        }
    }

    @Override
    public final void run() {
        SignUpViewModel viewModel = (SignUpViewModel) target;
        int initialValue = SignUpViewModel.initialValue;
        NullChecks.checkParameter(viewModel, "this$0");
        // The flag is cleared before the success resource is posted, so observers reacting to the
        // post see the timer as stopped.
        viewModel.timerRunning = false;

        Resource timerResult = Resource.success(new ErrorDetail(0, ""));
        viewModel.timerResult.j(timerResult);
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {

            case 18:
                CountDownLatch latch = (CountDownLatch) target;
                ExecutorService executor = TaskUtils.executor;
                // Counting down releases any thread waiting on this latch once the task finishes,
                // whatever its outcome.
                latch.countDown();
                return null;


            default:
                TaskCompletionSource source = (TaskCompletionSource) target;
                ExecutorService sharedExecutor = TaskUtils.executor;
                // The task's outcome is copied into the source using the try variants, so a source
                // that is already complete is left as it is. A failed task with a null exception
                // leaves the source untouched.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                }
                return null;
        }
    }
}
