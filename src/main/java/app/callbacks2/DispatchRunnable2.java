/*
 * DispatchRunnable2 is a single Runnable used for many deferred jobs: camera session and capture
 * callbacks, surface setup and release, view timing tags, fragment strict-mode failures, local
 * data wipe, event delivery and task wrapping. The kind picks the branch, and payload and argument
 * are cast to the types that branch expects. Some branches chain into others; case 6, for example,
 * posts a new kind-8 instance on the picture request's executor to deliver the image.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.CookieManager;

import androidx.camera.view.PreviewView$a;
import androidx.fragment.app.strictmode.Violation;

import app.scooter.data.ScooterDao;
import app.util.AppUtils;

import camerastate.CameraStateCallbacks;
import capture.CaptureCallbackWrapper;
import capture.CaptureHelper;
import capture.CaptureRequestTracker;
import capture.TakePictureManager;
import capture.TakePictureRequest;
import checks.StateChecks;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import effects.GlRenderer;
import effects.OpenGlProcessor;
import effects.SurfaceReleaseListener;
import eventbus.Event;
import eventbus.EventHandler;
import executors.ExecutorHolder;
import futures.FutureAdapter;
import futureutil.FutureChains;
import lang.NullChecks;
import preview.SurfaceReleaseCallback;
import strictmode.StrictModeSupport;
import tasks.TaskResult;
import threading.Threads;
import transition.ViewTimestamps;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Runnable whose work is selected by {@code kind}.
 */
public final class DispatchRunnable2 implements Runnable {
    public final int kind;
    /**
     * Usually the object that performs the work; in kinds 15 and 16 it is the fragment name or the
     * DAO.
     */
    public final Object payload;
    /**
     * A second value for the branch, such as a completer, capture result, image or surface
     * request.
     */
    public final Object argument;

    public DispatchRunnable2(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {

            case 0:
                ConversationDto control = (ConversationDto) payload;
                FutureAdapter.Completer completer = (FutureAdapter.Completer) argument;
                // The session config is updated first, and its returned id builds a
                // SessionUpdateResolver future. That future's outcome is then pushed into the
                // caller's completer on the direct executor.
                long sessionId = control.updateSessionConfig();
                FutureChains.propagate(true, FutureAdapter.getFuture(new SessionUpdateResolver(control, sessionId)), completer, ExecutorHolder.directExecutor());
                return;
            case 1:
                ConversationDto.CancelCallback resultCallback = (ConversationDto.CancelCallback) payload;
                TotalCaptureResult captureResult = (TotalCaptureResult) argument;
                int cancelCode = ConversationDto.CancelCallback.DEFAULT_CODE;
                // Matched callbacks are gathered first and removed after the loop, so the HashSet
                // is never changed while it is being iterated. Callbacks that return false stay
                // registered for the next result.
                HashSet finished = new HashSet<>();
                HashSet callbacks = resultCallback.callbacks;
                for (ConversationDto.ChoiceCallback callback : (HashSet<ConversationDto.ChoiceCallback>) callbacks) {
                    if (callback.onCaptureResult(captureResult)) {
                        finished.add(callback);
                    }
                }
                if (!finished.isEmpty()) {
                    callbacks.removeAll(finished);
                }
                return;

            case 2:
                ((androidx.camera.core.impl.q_2.c_2) payload).b();
                return;
            case 3:
                CaptureSessionImpl camera = (CaptureSessionImpl) payload;
                CaptureSession cameraState = (CaptureSession) argument;
                SessionRepository repository = camera.repository;
                // The session leaves both the creating and open sets under the repository lock
                // before any close callbacks run. After that, onSessionClosed runs, and then the
                // state callback's onClosed.
                synchronized (repository.lock) {
                    repository.creatingSessions.remove(camera);
                    repository.openSessions.remove(camera);
                }
                camera.onSessionClosed(cameraState);
                // A missing state callback fails here with NullPointerException, before onClosed
                // is reached.
                Objects.requireNonNull(camera.stateCallback);
                camera.stateCallback.onClosed(cameraState);
                return;

            case 4:
                ((CameraStateCallbacks.ForwardingCallback) payload).delegate.onDisconnected((CameraDevice) argument);
                return;

            case 5:
                ((androidx.camera.core.p_2.e_2) payload).b((androidx.camera.core.p_2.d_2) argument);
                return;

            case 6:
                CaptureCallbackWrapper captureCallback = (CaptureCallbackWrapper) payload;
                androidx.camera.core.j_2 image = (androidx.camera.core.j_2) argument;
                CaptureRequestTracker tracker = (CaptureRequestTracker) captureCallback.tracker;
                // This branch must run on the main thread. A tracker that is already aborted
                // closes the image, so it is released instead of delivered.
                Threads.checkMainThread();
                if (!tracker.aborted) {
                    // The capture future must already be done, so the image handling cannot come
                    // before the capture step. The tracker is then marked complete, and delivery
                    // is handed to kind 8.
                    StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", tracker.captureFuture.isDone());
                    tracker.markComplete();
                    TakePictureRequest request = tracker.request;
                    request.getExecutor().execute(new DispatchRunnable2(8, request, image));
                } else {
                    image.close();
                }
                return;

            case 7:
                ((TakePictureManager) payload).pendingTrackers.remove((CaptureRequestTracker) argument);
                return;

            case 8:
                TakePictureRequest pictureRequest = (TakePictureRequest) payload;
                androidx.camera.core.j_2 capturedImage = (androidx.camera.core.j_2) argument;
                // Both the callback and the image are checked as non-null before the image is
                // handed over.
                androidx.camera.core.h_2.h_3 imageCallback = pictureRequest.getCallback();
                Objects.requireNonNull(imageCallback);
                Objects.requireNonNull(capturedImage);
                imageCallback.a(capturedImage);
                return;

            case 9:
                OpenGlProcessor surfaceTextureHolder = (OpenGlProcessor) payload;
                androidx.camera.core.p_2 surfaceRequest = (androidx.camera.core.p_2) argument;
                // The renderer must be initialized and its texture active before a SurfaceTexture
                // is built on its texture id. The buffer is sized to the request's resolution, and
                // the wrapping Surface is provided with the GL executor and a release listener.
                // Frames are then signalled to the processor on the GL handler.
                surfaceTextureHolder.inputSurfaceCount++;
                GlRenderer surface = surfaceTextureHolder.renderer;
                surface.checkInitialized(true);
                surface.activateTexture();

                SurfaceTexture texture = new SurfaceTexture(surface.textureId);
                texture.setDefaultBufferSize(surfaceRequest.b.getWidth(), surfaceRequest.b.getHeight());
                Surface surface2 = new Surface(texture);

                surfaceRequest.a(surface2, surfaceTextureHolder.glExecutor, new SurfaceReleaseListener(surfaceTextureHolder, texture, surface2));
                texture.setOnFrameAvailableListener(surfaceTextureHolder, surfaceTextureHolder.glHandler);
                return;
            case 10:
                CaptureHelper.check(payload);
                throw null;

            case 11:
                PreviewView$a surfaceProvider = (PreviewView$a) payload;
                androidx.camera.core.p_2 previewRequest = (androidx.camera.core.p_2) argument;
                surfaceProvider.this$0.k.a(previewRequest);
                return;

            case 12:
                androidx.camera.view.e_2 implementation = (androidx.camera.view.e_2) payload;
                androidx.camera.core.p_2 releasedRequest = (androidx.camera.core.p_2) argument;
                androidx.camera.core.p_2 currentRequest = implementation.h;
                // State is cleared only when the released request is the same instance as the
                // current one, so a newer request survives a late release.
                if (currentRequest != null && currentRequest == releasedRequest) {
                    implementation.h = null;
                    implementation.g = null;
                }
                androidx.camera.view.c_2.a_2 releaseListener = implementation.l;
                // The release listener is notified at most once, because it is nulled right after
                // the call.
                if (releaseListener != null) {
                    ((SurfaceReleaseCallback) releaseListener).notifySurfaceReleased();
                    implementation.l = null;
                }
                return;

            case 13:
                ViewTimestamps viewTree = (ViewTimestamps) payload;
                View[] arr = (View[]) argument;
                // A tag id of −1 turns that step off. Otherwise every view gets the current
                // System.nanoTime under the start tag, and the clear tag is set to null on each
                // view.
                if (viewTree.startTagId != -1) {
                    for (View v : arr) {
                        v.setTag(viewTree.startTagId, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTree.clearTagId != -1) {
                    for (View v : arr) {
                        v.setTag(viewTree.clearTagId, null);
                    }
                }
                return;

            case 14:
                androidx.fragment.app.k0_2.a((androidx.fragment.app.k0_2) payload, (androidx.fragment.app.k0_2.b_2) argument);
                return;
            case 15:
                String fragmentName = (String) payload;
                Violation violation = (Violation) argument;
                StrictModeSupport.Policy policy = StrictModeSupport.defaultPolicy;
                NullChecks.checkParameter(violation, "$violation");
                // After logging, the violation is rethrown, so it propagates out of run.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;

            case 16:
                ScooterDao scooterDao = (ScooterDao) payload;
                PreferenceHelper preferences = (PreferenceHelper) argument;
                AppUtils appUtils = AppUtils.INSTANCE;
                NullChecks.checkParameter(scooterDao, "$scooterDao");
                NullChecks.checkParameter(preferences, "$preferenceHelper");
                // This wipes local data in order: scooter rows, the avatar file, the HTTP cache,
                // cookies (removed and then flushed), the animation zip and the holiday event
                // files. The stored promotion id is read before it is reset to an empty string, so
                // its PNG can still be deleted.
                scooterDao.deleteAll();
                new File(AppUtils.getAvatarPath(AppUtils.getAppContext())).delete();
                AppUtils.clearHttpCache(AppUtils.getAppContext());
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
                new File(AppUtils.getAnimZipPath()).delete();
                AppUtils.clearHolidayEventFiles();
                Context context = AppUtils.getAppContext();
                String promoId = preferences.prefs.getString("pref_key_linepay_promotion_id", "");
                NullChecks.checkExpression(promoId, "getLinepayPromotionId(...)");
                AppUtils.deletePngFile(context, promoId);
                preferences.setLinepayPromotionId("");
                return;
            case 17:
                ((EventHandler) ((Map.Entry) payload).getKey()).handle((Event) argument);
                return;
            default:
                Runnable task = (Runnable) payload;
                TaskResult.Listener listener = (TaskResult.Listener) argument;
                // The task's outcome goes to the listener's owner: null on normal return, or the
                // caught Exception. An Error is not an Exception, so it is not caught here.
                try {
                    task.run();
                    ((TaskResult.CompletionListener) listener).this$0.setResult(null);
                } catch (Exception e) {
                    ((TaskResult.CompletionListener) listener).this$0.setException(e);
                }
                return;
        }
    }
}
