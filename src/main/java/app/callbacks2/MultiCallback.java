/*
 * Bundles unrelated callbacks in one class; each interface method casts first and second to the
 * types its case expects and runs one handler. execute() reads stored events or records
 * dropped-event counts. accept() handles an animation zip download, an avatar upload result,
 * startup event and popup results, and rental command results. apply() turns a scooter API
 * response into a stream holding a Resource. getTaskName() starts a camera operation tied to a
 * completer and returns its name, and forwardToBoth() passes an event to two handlers. apply() and
 * forwardToBoth() ignore kind; the other methods each switch on it separately.
 */
package app.callbacks2;

import android.content.Context;
import android.os.SystemClock;

import com.galmetia.goshare.MainApplication;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;

import app.util.AppUtils;
import app.service.AuthService;
import app.service.DeviceInfoLoader;
import app.service.LogTagHolder;
import app.service.ProfileLoader;
import app.home.StartupViewModel;
import app.model.EventInfo;
import app.model.PopupInfo;
import app.model.ScooterRide;
import app.rental.RentalViewModel;
import app.invoice.data.InvoiceState;
import app.data.repositories.RentDataRepository;
import app.di.CardFieldHelper;
import app.responses.ScooterResponse;
import app.result2.LoadState;
import app.result2.Resource;
import lifecycle.SingleEventLiveData;
import scheduling.JobScheduler;
import transport.DeliveryContext;
import metrics.DropRecord;
import reactive.Emitter;
import reactive.EventStream;
import creation.CreateStream;
import json.JsonObjectReader;
import network.ApiResponse;
import prefs.PreferenceWriter;
import cameracore.CameraLog;
import cameracore.CameraRuntime;
import cameracore.CompleterAction;
import cameracore.FutureAction;
import cameracore.InitTask;
import cameraimpl.DeferredSurface;
import capturequirks.CaptureQuirk;
import capturequirks.QuirkLookup;
import futureutil.ChainedFuture;
import futureutil.FutureCallbacks;
import executors.DirectExecutor;
import executors.MainThreadExecutor;
import futures.CallbackFutureAdapter;
import futures.CompletionFuture;
import events.Event;
import events.EventSource;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.ResponseBody;

import org.json.JSONException;

// Several unrelated callbacks in one class; kind selects which one runs.
public final class MultiCallback implements futures.CallbackFutureAdapter.Resolver, functional.ThrowingConsumer, functional.Transformer, sync.WorkQueue.Task, events.EventSource.Handler {

    /**
     * Each method switches on this value separately, so a value that one method handles can land
     * in another method's default case.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override public final Object execute() {
        switch (this.kind) {
            case 10: return ((JobScheduler) this.first).store.loadEvents((DeliveryContext) this.second);
            default: {
                // Every other kind reports each map entry as dropped with reason INVALID_PAYLOD,
                // passing the key and its Integer count widened to long to the metrics recorder
                // one entry at a time; an empty map records nothing.
                JobScheduler scheduler = (JobScheduler) this.first;
                Map map = (Map) this.second;
                scheduler.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long count = ((Integer) entry.getValue()).intValue();
                    DropRecord.Reason reason = DropRecord.Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    scheduler.metricsRecorder.recordDropped(count, reason, key);
                }
                return null;
            }
        }
    }
    @Override public final void accept(Object t) throws IOException {
        switch (this.kind) {
            case 4: {
                DeviceInfoLoader self = (DeviceInfoLoader) this.first;
                Emitter emitter = (Emitter) this.second;
                ResponseBody response = (ResponseBody) t;
                // A null body skips the download and only emits an error Resource; complete() is
                // reached only on the non-null path.
                if (response != null) {

                    File file = new File(AppUtils.getAnimZipPath());
                    // Copies the whole body to the zip path in 1 KB chunks; an IOException here is
                    // outside the later catch and propagates out of accept().
                    try (InputStream is = response.byteStream();
                         OutputStream output = new FileOutputStream(file)) {

                    byte data[] = new byte[1024];

                    int count;

                    while ((count = is.read(data)) != -1) {
                        output.write(data, 0, count);
                    }

                    output.flush();

                    output.close();
                    }

                    int i = LogTagHolder.LOG_TAG_ID;

                    self.repo.getClass();
                    // Existing holiday event files are cleared before the archive is extracted
                    // into the files directory.
                    AppUtils.clearHolidayEventFiles();

                    boolean success = true;

                    try {
                        try (FileInputStream fis = new FileInputStream(AppUtils.getAnimZipPath());
                             ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis))) {
                        byte[] buffer = new byte[1024];
                        ZipEntry zipEntry = zis.getNextEntry();
                        while (zipEntry != null) {
                            String filename = zipEntry.getName();
                            File target = new File(MainApplication.context.getFilesDir().getAbsolutePath() + File.separator + filename);
                            // Skip entries whose path would leave the files directory.
                            if (!target.getCanonicalPath().startsWith(MainApplication.context.getFilesDir().getCanonicalPath() + File.separator)) {
                                zipEntry = zis.getNextEntry();
                                continue;
                            }
                            if (zipEntry.isDirectory()) {
                                //Create the directory

                                File folder = new File(MainApplication.context.getFilesDir().getAbsolutePath() + File.separator + filename);
                                folder.mkdirs();
                            } else if (!filename.contains("._")) {
                                try (FileOutputStream fos =
                                        new FileOutputStream(MainApplication.context.getFilesDir().getAbsolutePath() + File.separator + filename)) {
                                int len;
                                while ((len = zis.read(buffer)) != -1) {
                                    fos.write(buffer, 0, len);
                                }
                                fos.close();
                                }
                                zis.closeEntry();
                            }
                            zipEntry = zis.getNextEntry();
                        }
                        zis.close();
                        }
                        // The archive is deleted only after every entry was read without an
                        // IOException; on failure it stays on disk and success becomes false.
                        File zipFile = new File(AppUtils.getAnimZipPath());
                        zipFile.delete();
                    } catch (IOException e) {
                        success = false;
                        e.toString();
                        e.printStackTrace();
                    }

                    // Emits success(TRUE) or error(0, "", FALSE), then completes the stream in
                    // either case.
                    if (success) {
                        Resource r = Resource.success(Boolean.TRUE);
                        ((CreateStream.CreateEmitter) emitter).emit(r);
                    } else {
                        Resource r = Resource.error(0, "", Boolean.FALSE);
                        ((CreateStream.CreateEmitter) emitter).emit(r);
                    }
                    ((CreateStream.CreateEmitter) emitter).complete();

                } else {
                    int i = LogTagHolder.LOG_TAG_ID;
                    Resource r = Resource.error(0, "", Boolean.FALSE);
                    ((CreateStream.CreateEmitter) emitter).emit(r);
                }
                return;
            }
            case 5: {
                ProfileLoader self = (ProfileLoader) this.first;
                Emitter emitter = (Emitter) this.second;
                Resource response = (Resource) t;
                // On success the uploaded flag is stored as true and the stream receives
                // success(null) and completes; on any other status the flag is stored as false and
                // an error carrying the response's errorCode is emitted without completing.
                if (response.status == LoadState.SUCCESS) {
                    AuthService currentApi = self.api;

                    currentApi.preferences.sharedPreferences.edit().putBoolean("pref_key_avatar_uploaded", true).apply();
                    CreateStream.CreateEmitter createEmitter = (CreateStream.CreateEmitter) emitter;
                    createEmitter.emit(Resource.success(null));
                    createEmitter.complete();
                } else {
                    AuthService currentApi = self.api;
                    int code = AuthService.DEFAULT_CODE;

                    PreferenceWriter.putBoolean(currentApi.preferences.sharedPreferences, "pref_key_avatar_uploaded", false);
                    ((CreateStream.CreateEmitter) emitter).emit(Resource.error(response.errorCode, "", null));

                }
                return;

            }
            case 7: {
                StartupViewModel self = (StartupViewModel) this.first;
                EventInfo eventInfo = (EventInfo) this.second;
                Resource r = (Resource) t;
                int i = StartupViewModel.STATE_IDLE;

                self.getClass();
                // The event id and expiry time are saved only when the result has data, but
                // animDownloading is reset in either case.
                if (r.hasData()) {
                    String newEventId = eventInfo.getId();
                    PreferenceHelper preferenceHelper = self.preferenceHelper;
                    preferenceHelper.sharedPreferences.edit().putString("pref_key_event_anim_id", newEventId).apply();
                    long expiredTime = eventInfo.getExpiredTime();
                    preferenceHelper.sharedPreferences.edit().putLong("pref_key_event_anim_expired_time", expiredTime).apply();
                }
                self.animDownloading = false;
                return;
            }
            case 8: {
                StartupViewModel self = (StartupViewModel) this.first;
                PopupInfo popupInfo = (PopupInfo) this.second;
                Throwable t2 = (Throwable) t;
                int i = StartupViewModel.STATE_IDLE;

                self.getClass();
                Objects.toString(t2);
                // On this error path the popup is still published to settingsLiveData and its id
                // stored, whatever the throwable contains.
                self.settingsLiveData.setValue(popupInfo);

                self.preferenceHelper.setLinepayPromotionId(popupInfo.getId());
                return;
            }
            default: {
                RentalViewModel self = (RentalViewModel) this.first;
                ZoneCheckRequestBody action = (ZoneCheckRequestBody) this.second;
                Resource response = (Resource) t;
                int i = RentalViewModel.defaultIndex;

                // The getClass() calls on self and action only throw NullPointerException when
                // either is null; the Objects.toString result is discarded.
                self.getClass();
                Objects.toString(response.status);
                action.getClass();
                int errorCode;
                int requestType;
                SingleEventLiveData<Integer> batteryLevelSubject;
                SingleEventLiveData<Resource<InvoiceState>> reserveResultSubject;


                // Results that are still loading are ignored; a result with data applies the
                // returned ride with the request's action and stops there.
                if (!response.isNotLoading()) {
                    return;
                }
                if (response.hasData()) {
                    self.applyScooterState((ScooterRide) response.data, action.getAction());
                    return;
                }
                // Errors branch on errorCode: 400 does nothing, 404 only reloads the scooter
                // state, 409 is decoded further below, and every other code reaches the next
                // block.
                errorCode = response.errorCode;
                if (errorCode == 400) {
                    return;
                }
                if (errorCode == 404) {
                    self.reloadScooterState();
                    return;
                }
                batteryLevelSubject = self.batteryLevelSubject;
                reserveResultSubject = self.reserveResultSubject;
                // For codes other than 409: a 500 on request type 5 sets the battery level to 500,
                // posts error(-1) and reloads. A 500 on type 1 or 8 resets beepCount and sets
                // resetPending, then, like all other codes, posts an error with the original code
                // and reloads. E.g. a 503 posts error(503) and reloads.
                if (errorCode != 409) {
                    if (errorCode == 500) {
                        requestType = self.requestType;
                        if (requestType == 5) {
                            batteryLevelSubject.setValue(500);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            self.reloadScooterState();
                            return;
                        }
                        if (requestType == 1 || requestType == 8) {
                            self.beepCount = 0;
                            self.resetPending = true;
                        }
                    }
                    reserveResultSubject.setValue(Resource.error(errorCode, "", null));
                    self.reloadScooterState();
                    return;
                }
                // The 409 message is parsed as JSON and its "code" field used; a message that
                // fails to parse yields 0, which only request type 5 treats specially.
                int appCode;
                try {
                    appCode = new JsonObjectReader(response.message).getInt("code");
                } catch (JSONException e6) {
                    e6.printStackTrace();
                    appCode = 0;
                }
                requestType = self.requestType;
                // Request type 5 ends here: 100002 only reloads, and any other code, including 0,
                // goes to the battery level subject with error(-1) and no reload.
                if (requestType == 5) {
                    if (appCode == 100002) {
                        self.reloadScooterState();
                    } else {
                        batteryLevelSubject.setValue(appCode);
                        reserveResultSubject.setValue(Resource.error(-1, "", null));
                    }
                    return;
                }
                // 100120 resets the same beep state as a 500 on types 1 and 8, then posts
                // error(-1) and reloads.
                if (appCode == 100120) {
                    self.beepCount = 0;
                    self.resetPending = true;
                    reserveResultSubject.setValue(Resource.error(-1, "", null));
                    self.reloadScooterState();
                    return;
                }
                SingleEventLiveData<Integer> messageCodeSubject = self.messageCodeSubject;
                if (appCode == 100201) {
                    messageCodeSubject.setValue(9);
                    reserveResultSubject.setValue(Resource.error(-1, "", null));
                    return;
                }
                if (appCode == 100301) {
                    messageCodeSubject.setValue(32);
                    reserveResultSubject.setValue(Resource.error(-1, "", null));
                } else {
                    // Cases that return (100003, 100004, 100005, and 100201 above) post their
                    // message without a scooter reload; cases that break, 100301, and unlisted
                    // codes reach the reload at the end. E.g. 100110 posts message 20 and
                    // error(-1), reloads account data, then reloads the scooter state.
                    switch (appCode) {
                        case 100003:
                            messageCodeSubject.setValue(9);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            return;
                        case 100004:
                            // 100004 maps to message 30 for request type 4 and to 10 for every
                            // other type.
                            if (requestType == 4) {
                                messageCodeSubject.setValue(30);
                                reserveResultSubject.setValue(Resource.error(-1, "", null));
                                return;
                            }
                            messageCodeSubject.setValue(10);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            return;
                        case 100005:
                            messageCodeSubject.setValue(11);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            return;
                        case 100109:
                            messageCodeSubject.setValue(19);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            break;
                        case 100110:
                            messageCodeSubject.setValue(20);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            self.reloadAccountData(true);
                            break;
                        case 100111:
                            messageCodeSubject.setValue(21);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            self.reloadAccountData(true);
                            break;
                        case 100112:
                            messageCodeSubject.setValue(22);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            self.reloadAccountData(true);
                            break;
                        case 100113:
                            messageCodeSubject.setValue(23);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            break;
                        case 100114:
                            messageCodeSubject.setValue(24);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            break;
                        case 100124:
                            messageCodeSubject.setValue(34);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            break;
                        case 100125:
                            messageCodeSubject.setValue(35);
                            reserveResultSubject.setValue(Resource.error(-1, "", null));
                            break;
                        // Unlisted app codes post neither a message nor a reserve error; only the
                        // scooter state is reloaded.
                        default:
                            break;
                    }
                }
                self.reloadScooterState();
                return;
            }

        }
    }
    /**
     * A non-200 code yields a stream holding an error with that code. On 200 the body is saved
     * first, and its value goes into a new map under the given key; the map stays null when the
     * value is null, and the stream holds success(map).
     */
    @Override public final Object apply(Object t) {
        RentDataRepository repository = (RentDataRepository) this.first;
        String key = (String) this.second;
        ApiResponse apiResponse = (ApiResponse) t;
        repository.getClass();
        ScooterResponse body = (ScooterResponse) apiResponse.body;
        int code = apiResponse.code();
        HashMap map = null;
        EventStream result;
        if (code != 200) {
            result = EventStream.of(Resource.error(apiResponse.code(), "", null));
        } else {
            repository.saveResponse(body);
            if (body.getValue() != null) {
                map = new HashMap<>();
                map.put(key, body.getValue());
            }
            result = EventStream.of(Resource.success(map));
        }
        return result;
    }
    @Override public final String getTaskName(CallbackFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0: {
                CapturePipeline.StillCaptureTask captureTask = (CapturePipeline.StillCaptureTask) this.first;
                androidx.camera.core.impl.d_2.a_2 builder = (androidx.camera.core.impl.d_2.a_2) this.second;
                captureTask.getClass();

                builder.b(new CompleterCaptureCallback(completer));
                return "submitStillCapture";
            }
            case 1: {
                CameraRuntime camera = (CameraRuntime) this.first;
                Context context = (Context) this.second;
                Executor executor = camera.executor;
                // The start time is taken before queuing, so the init task receives the moment
                // initialization was requested rather than when the task starts running.
                long startRealtime = SystemClock.elapsedRealtime();
                executor.execute(
                new InitTask(camera, context, executor, completer, startRealtime));
                return "CameraX initInternal";
            }
            case 2: {
                androidx.camera.core.h_2 self = (androidx.camera.core.h_2) this.first;
                androidx.camera.core.h_2.f_2 imageCaptureMode = (androidx.camera.core.h_2.f_2) this.second;
                // A CompleterAction is registered on x with the main executor before the capture
                // is issued.
                self.x.h(new CompleterAction(completer, 0), CardFieldHelper.mainExecutor());
                self.J();
                CameraLog.debug("ImageCapture", "issueTakePicture");

                androidx.camera.core.impl.d_2.a_2 builder = new androidx.camera.core.impl.d_2.a_2();
                androidx.camera.core.impl.d_2 sessionConfig = self.v;
                // The builder copies the session config's c and b fields, the callbacks held by w,
                // and the surface z_3 as a target before the capture-mode options are added.
                builder.c = sessionConfig.c;
                builder.c(sessionConfig.b);
                builder.a((List) Collections.unmodifiableList(self.w.f));
                DeferredSurface surface = self.z_3;
                builder.a.add(surface);

                int captureMode = self.g();
                // Only in capture mode 256 are the two extra options set: option h from
                // imageCaptureMode.a is skipped when a CaptureQuirk is found, while option i from
                // imageCaptureMode.b is always set in this mode.
                if (captureMode == 256) {

                    androidx.camera.core.h_2.F.getClass();
                    int n;
                    if ((CaptureQuirk) QuirkLookup.get(CaptureQuirk.class) != null) {
                        androidx.camera.core.impl.a_2 rotationOption = androidx.camera.core.impl.d_2.h;
                        n = 0;
                    } else {
                        n = 1;
                    }

                    if (n != 0) {
                        androidx.camera.core.impl.a_2 captureConfig = androidx.camera.core.impl.d_2.h;
                        Integer imageCapability = imageCaptureMode.a;
                        builder.b.J(captureConfig, imageCapability);
                    }
                    androidx.camera.core.impl.a_2 captureConfig = androidx.camera.core.impl.d_2.i;
                    Integer imageCapability = imageCaptureMode.b;
                    builder.b.J(captureConfig, imageCapability);
                }

                builder.b(self.y);


                // K() submits the single built config and returns a future whose result goes to an
                // i_2 callback on the main executor; if the completer has a cancellation future,
                // its completion runs FutureAction on this future through the direct executor.
                final ChainedFuture future = self.K(Arrays.asList(new androidx.camera.core.impl.d_2[]{builder.d()}));

                androidx.camera.core.i_2 captureCallback = new androidx.camera.core.i_2(self, completer);
                MainThreadExecutor mainExecutor = CardFieldHelper.mainExecutor();

                future.addListener(new FutureCallbacks.ListenerRunnable<>(future, captureCallback), mainExecutor);
                FutureAction cancelAction = new FutureAction(future, 0);
                DirectExecutor directExecutor = CardFieldHelper.directExecutor();
                CompletionFuture cancellationFuture = completer.cancellationFuture;

                if (cancellationFuture != null) cancellationFuture.addListener(cancelAction, directExecutor);

                return "takePictureInternal";
            }
            // Stores the completer in the AtomicReference and names the task after the tag, e.g.
            // "focus" gives "focus-cancellation".
            default: {
                AtomicReference observer = (AtomicReference) this.first;
                String tag = (String) this.second;

                observer.set(completer);
                return tag + "-cancellation";
            }

        }
    }
    /**
     * Calls the first handler, then the second, with the same event; if the first throws, the
     * second is not called.
     */
    @Override public final void forwardToBoth(Event event) {
        ((EventSource.Handler) this.first).forwardToBoth(event);
        ((EventSource.Handler) this.second).forwardToBoth(event);
    }
}
