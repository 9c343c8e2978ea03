/*
 * Serves as one small object that stands in for many single-method callbacks: it holds a target
 * and an int kind, and each interface method casts the target to the type it needs. The switching
 * methods (handleValue, accept, apply, getDebugString) use kind to pick a branch and send every
 * unlisted kind to their default branch, so a kind only has meaning for the method the adapter is
 * registered as. The remaining methods ignore kind and forward to, or compute from, the target.
 * The adapter keeps no state besides its two final fields; every effect lands on the target.
 */
package callbacks;

import activityresult.ResultHandler;

import app.payment.AddonPurchaseViewModel;

import android.content.ClipData;
import android.database.Cursor;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;

import arch.Mapper;

import app.chat.attachment.AttachmentPicker;

import bundles.BundleSaver;

import camera2.CapturePipeline;
import camera2.MeteringControl;
import camera2.PreCaptureCallback;
import camera2.ProcessingSession;
import camera2.ScooterInfo;
import camera2.SessionHandle;

import cameraconfig.CaptureOptions;

import cameracore.Checks;
import cameracore.ComposeGroupHelper;
import cameracore.ProcessorSurface;

import kotlin.jvm.internal.Intrinsics;

import colorspace.CurveFunction;
import colorspace.CurveParameters;

import com.galmetia.goshare.MainApplication;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import content.ContentPayload;
import content.ParkingInfo;

import controller.CameraController;

import encoders.JsonEncoder;

import event.Encoding;
import event.EventFunction;

import functional.ThrowingConsumer;
import functional.Transformer;

import futures.FutureBridge;

import handler.AttachmentClickHandler;

import input.CommitContentListener;
import input.InputContent;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import logging.SessionConstants;

import app.panel.MapEvent;

import app.model.ReferralInfo;
import app.model.Scooter;

import persistence.EventStore;
import persistence.StoreOperation;

import reactive.Streams;

import referral.ReferralViewModel;

import registry.StateRegistry;

import app.rental.RentalViewModel;
import app.rental.ScooterUseCase;
import rental.StationMapPresenter;

import reports.ReportResult;
import reports.ReportSender;

import app.data.repositories.RentDataRepository;

import app.result2.Resource;

import sessions.DirectionInfo;
import sessions.ExpenseDetailFragment;
import sessions.SessionEvent;

import state.ValueState;

import sync.WorkQueue;

import text.CharsetConstants;

/**
 * Shared callback whose behaviour is selected by {@code kind} and applied to {@code target}.
 */
public final class CallbackAdapter implements ResultHandler, FutureBridge.Binder, Mapper, CameraController.Listener, CurveFunction, CommitContentListener, Transformer, ThrowingConsumer, WorkQueue.Task2, EventStore.StoreFunction, BundleSaver, Continuation, EventFunction {
    /**
     * Selects the branch inside the switching methods; kind 9 passed to accept updates the station
     * map, while the same kind passed to apply falls through to the JSON-encoding default.
     */
    public final int kind;
    /**
     * Cast in every method to the type its branch expects, so a target of the wrong type fails
     * with ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    /**
     * Arguments come target first, then kind, the reverse of the field order.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Receives a single result value: kind 0 treats it as an attachment click, kind 19 as a camera
     * capture outcome, and any other kind as a permission grant flag.
     */
    @Override
    public void handleValue(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            // The handler is read from the state at each call, so replacing the state's value
            // later redirects clicks without building a new adapter.
            case 0:
                ((AttachmentClickHandler) ((ValueState) obj2).getValue()).invoke(obj);
                return;
            case 19:
                AttachmentPicker attachmentPicker = (AttachmentPicker) obj2;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(attachmentPicker, "this$0");
                // The launch URI is kept, then the pending URI is refreshed on every result,
                // including a false one, before the result is checked.
                Uri launchUri = attachmentPicker.pendingUri;
                attachmentPicker.pendingUri = attachmentPicker.uriProvider.invoke();
                // A null result fails here with a null-pointer error; true means a photo was
                // taken, while false ends quietly after the URI refresh above.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    Uri uri = launchUri;
                    if (uri != null) {
                        attachmentPicker.selectionCallback.onPhotoTaken(uri);
                        return;
                    } else {
                        // Reached when a true result arrives but no URI was stored before launch;
                        // the helper always throws, and throw null only closes the branch for the
                        // language.
                        Intrinsics.throwUninitializedPropertyAccessException("inputUriPhotoTaken");
                        throw null;
                    }
                }
                return;
            // Any kind other than 0 and 19 forwards the Boolean, possibly null, to the permission
            // handler held as target.
            default:
                zendesk.messaging.android.internal.permissions.RuntimePermission.handlePermissionResult(
                        (zendesk.messaging.android.internal.permissions.RuntimePermission) obj2, (Boolean) obj);
                return;
        }
    }

    /**
     * Receives a Resource for kind 9 and a Throwable for kinds 10, 11 and the default; each
     * Throwable becomes an error state on the target instead of being rethrown.
     */
    @Override
    public void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 9:
                StationMapPresenter presenter = (StationMapPresenter) obj2;
                Resource resource = (Resource) obj;
                int i2 = StationMapPresenter.stable;
                presenter.getClass();
                Objects.toString(resource.status);
                // A loading resource is dropped, so the map gets an all-stations marker update
                // only once a load has finished, carrying whatever data the resource holds then.
                if (resource.isNotLoading()) {
                    MapEvent mapEvent = MapEvent.MARKER_UPDATE_ALL_STATIONS;
                    Object obj3 = resource.data;
                    presenter.mapEvents.emit(mapEvent, obj3);
                }
                return;
            case 10:
                ScooterUseCase scooterUseCase = (ScooterUseCase) obj2;
                Throwable th = (Throwable) obj;
                int i3 = ScooterUseCase.stable;
                scooterUseCase.getClass();
                Objects.toString(th);
                // Every failure maps to the same error resource, code 0, an empty message and null
                // data, so the error's own details are not passed on.
                Resource errorRaw = Resource.errorRaw(0, "", null);
                // The use case's callback must be a RentalViewModel, or this cast fails.
                RentalViewModel rentalViewModel = (RentalViewModel) scooterUseCase.callback;
                rentalViewModel.handleBusinessTripResult(errorRaw);
                return;
            case 11:
                AddonPurchaseViewModel addonPurchaseViewModel = (AddonPurchaseViewModel) obj2;
                Throwable th2 = (Throwable) obj;
                int i4 = AddonPurchaseViewModel.DEFAULT_VALUE;
                addonPurchaseViewModel.getClass();
                Objects.toString(th2);
                // The message comes from a fixed string resource whatever the error was, and is
                // set before purchaseSuccess turns false.
                addonPurchaseViewModel.errorMessage.setValue(MainApplication.context.getString(com.galmetia.goshare.R.string.error_dialog_body_try_again_later));
                addonPurchaseViewModel.purchaseSuccess.setValue(Boolean.FALSE);
                return;
            default:
                ReferralViewModel referralViewModel = (ReferralViewModel) obj2;
                Throwable th3 = (Throwable) obj;
                int i5 = ReferralViewModel.stable;
                referralViewModel.getClass();
                Objects.toString(th3);
                // An empty ReferralInfo is supplied as data, so observers of referralResult get a
                // non-null payload even on error.
                Resource errorRaw2 = Resource.errorRaw(0, "", new ReferralInfo());
                referralViewModel.referralResult.setValue(errorRaw2);
                return;
        }
    }

    /**
     * Maps one input to an output by kind: starting a processing session, loading a scooter,
     * grouping cursor rows, or encoding a session event as bytes.
     */
    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        boolean z = true;
        Object obj2 = this.target;
        switch (i) {
            case 2:
                ProcessingSession session = (ProcessingSession) obj2;
                Void ignored = (Void) obj;
                SessionHandle sessionHandle = session.captureSession;
                int i2 = session.processorState;
                // The session must be in processor state 2 here; any other state makes checkState
                // fail with a message naming that state.
                if (i2 != 2) {
                    z = false;
                }
                Checks.checkState(z, "Invalid state state:".concat(ComposeGroupHelper.stateName(i2)));
                List<DeferrableSurface> surfaces = session.processorConfig.getSurfaces();
                ArrayList arrayList = new ArrayList();
                for (DeferrableSurface deferrableSurface : surfaces) {
                    // Every configured surface must be a ProcessorSurface; a single other
                    // DeferrableSurface stops the whole start with a state error.
                    Checks.checkState(deferrableSurface instanceof ProcessorSurface, "Surface must be SessionProcessorSurface");
                    arrayList.add((ProcessorSurface) deferrableSurface);
                }
                new ScooterInfo(sessionHandle, arrayList);
                session.getClass();
                // Order matters: the processor is told the session started and the state moves to
                // 3 before the stored session config and any queued capture requests are sent.
                session.sessionProcessor.onCaptureSessionStart();
                session.processorState = 3;
                SessionConfig sessionConfig = session.sessionConfig;
                if (sessionConfig != null) {
                    session.applySessionConfig(sessionConfig);
                }
                if (session.pendingCaptureConfigs != null) {
                    session.issueCaptureRequests(session.pendingCaptureConfigs);
                    // Clearing the queue after issuing it keeps a later call from sending the same
                    // requests twice.
                    session.pendingCaptureConfigs = null;
                }
                return null;
            case 8:
                // Looks the id up only in the local cache; a miss yields a blank Scooter, so the
                // stream always gets one value instead of null.
                Scooter scooter = ((RentDataRepository) obj2).localCache.findScooter((String) obj);
                if (scooter == null) {
                    scooter = new Scooter();
                }
                return Streams.of(scooter);
            case 15:
                Map map = (Map) obj2;
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.encoding;
                // Groups rows by the long in column 0, adding an entry built from columns 1 and 2
                // to that id's set; rows (5,a,b), (5,c,d), (7,e,f) leave the map holding two
                // entries under 5 and one under 7.
                while (cursor.moveToNext()) {
                    long j = cursor.getLong(0);
                    Set set = (Set) map.get(j);
                    // The first row for an id creates and stores its set and later rows reuse it;
                    // the method returns null because its result is the filled map.
                    if (set == null) {
                        set = new HashSet();
                        map.put(j, set);
                    }
                    set.add(new EventStore.MetadataEntry(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            default:
                ExpenseDetailFragment expenseDetailFragment = (ExpenseDetailFragment) obj2;
                SessionEvent sessionEvent = (SessionEvent) obj;
                expenseDetailFragment.getClass();
                JsonEncoder encoder = DirectionInfo.encoder;
                encoder.getClass();
                // Encodes the event as JSON into a StringWriter, logs it under the EventGDTLogger
                // tag, then returns it as bytes in CharsetConstants.charset.
                StringWriter stringWriter = new StringWriter();
                try {
                    encoder.encode(stringWriter, sessionEvent);
                } catch (IOException unused) {
                }
                String json = stringWriter.toString();
                Intrinsics.checkNotNullExpressionValue(json, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
                Log.d("EventGDTLogger", "Session Event: ".concat(json));
                byte[] bytes = json.getBytes(CharsetConstants.charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                return bytes;
        }
    }

    /**
     * Hands content committed by an input method to the target View as a content payload,
     * returning true only when ParkingInfo.receiveContent returns null for it.
     */
    public boolean onCommitContent(InputContent inputContent, int i, Bundle bundle) {
        View view = (View) this.target;
        boolean z = false;
        // On API 25 and later, flag bit 1 asks for read permission on the content first; flags 1
        // on API 30 requests it, while flags 0 skips this block and passes the bundle on as given,
        // possibly null.
        if (Build.VERSION.SDK_INT >= 25 && (i & 1) != 0) {
            try {
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request rejects the commit with false, and nothing reaches
                // the view.
                return false;
            }
            Parcelable parcelable = (Parcelable) inputContent.impl.getInfo();
            if (bundle == null) {
                // The caller's bundle is copied rather than changed, so the content info extra is
                // only added to the copy.
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContent.Impl contentImpl = inputContent.impl;
        ClipData clipData = new ClipData(contentImpl.getDescription(), new ClipData.Item(contentImpl.getContentUri()));
        // API 31 and later use the platform builder, earlier releases the compat one; both get the
        // same clip, source value 2, link URI and extras.
        ContentPayload.Builder builder = Build.VERSION.SDK_INT >= 31 ? new ContentPayload.PlatformBuilder(clipData, 2) : new ContentPayload.CompatBuilder(clipData, 2);
        builder.setLinkUri(inputContent.impl.getLinkUri());
        builder.setExtras(bundle);
        if (ParkingInfo.receiveContent(view, builder.build()) == null) {
            z = true;
        }
        return z;
    }

    /**
     * Starts asynchronous work for a future and returns a label for debugging: kind 1 triggers
     * auto-exposure precapture, and any other kind registers the completion for a surface's
     * termination.
     */
    @Override
    public String getDebugString(FutureBridge.Completion completion) {
        switch (this.kind) {
            case 1:
                CapturePipeline.PreCaptureTask task = (CapturePipeline.PreCaptureTask) this.target;
                MeteringControl meteringControl = task.control.meteringControl;
                // An inactive metering control cancels the future at once instead of submitting a
                // request.
                if (!meteringControl.active) {
                    completion.fail(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    CaptureConfig.Builder builder = new CaptureConfig.Builder();
                    builder.mTemplateType = meteringControl.templateType;
                    builder.mUseRepeatingSurface = true;
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    // Value 1 is the Camera2 start constant for the auto-exposure precapture
                    // trigger, sent as an implementation option on one request that reuses the
                    // repeating surface.
                    options.insertOption(CaptureOptions.requestOption(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    builder.addImplementationOptions(new CaptureOptions(OptionsBundle.from(options)));
                    // The callback holds the completion so it can finish the future when the
                    // camera reports on this request.
                    builder.addCameraCaptureCallback(new PreCaptureCallback(completion));
                    meteringControl.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()));
                }
                // Set in both branches, including the cancelled one, so the capture result records
                // a trigger even when no request was sent.
                task.captureResult.aeTriggered = true;
                return "AePreCapture";
            default:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                // The completer is stored under the surface's own lock, so code reading it under
                // that lock sees it fully set.
                synchronized (deferrableSurface.mLock) {
                    deferrableSurface.mTerminationCompleter = completion;
                }
                return "DeferrableSurface-termination(" + deferrableSurface + ")";
        }
    }

    /**
     * Ignores kind and returns whatever the store operation's perform produces.
     */
    @Override
    public Object execute() {
        return ((StoreOperation) this.target).perform();
    }

    /**
     * Ignores kind; the registry's saver writes into the given bundle.
     */
    @Override
    public void saveState(Bundle bundle) {
        ((StateRegistry) this.target).saver.saveState(bundle);
    }

    /**
     * Evaluates a two-piece curve, linear below the threshold and an offset power from the
     * threshold up. With scale 1, offset 0, gamma 2, powerOffset 0, threshold 0.5, slope 0.5 and
     * linearOffset 0, input 0.8 gives 0.64 and 0.2 gives 0.1; an input equal to the threshold
     * takes the power piece.
     */
    @Override
    public double evaluateCurve(double d) {
        CurveParameters parameters = (CurveParameters) this.target;
        double scale = parameters.scale;
        return d >= parameters.threshold ? Math.pow((scale * d) + parameters.offset, parameters.gamma) + parameters.powerOffset : (parameters.slope * d) + parameters.linearOffset;
    }

    /**
     * Turns the enqueue task into a Boolean: true on success, after which the report file is
     * deleted, and false on failure; a failed delete is only logged and still yields true.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        boolean z;
        ((ReportSender) this.target).getClass();
        if (task.isSuccessful()) {
            ReportResult result = (ReportResult) task.getResult();
            SessionConstants sessionConstants = SessionConstants.DEFAULT;
            sessionConstants.logDebug("Crashlytics report successfully enqueued to DataTransport: " + result.getSessionId());
            File file = result.getReportFile();
            if (file.delete()) {
                sessionConstants.logDebug("Deleted report file: " + file.getPath());
            } else {
                sessionConstants.logWarning("Crashlytics could not delete report file: " + file.getPath());
            }
            z = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
