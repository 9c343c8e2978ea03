/*
 * Runs a camera screen that waits for a plate to sit well inside the scan frame, counts down, and
 * then captures and saves a photo. The view model's items live data drives onPlatesDetected, which
 * sets cameraState and, on the first state-2 frame, starts three animators and a delayed handler
 * message. CameraHandler calls takeAndSavePhoto only if cameraState is still 2 at that moment. The
 * save result returns through the view model's pending live data to onPhotoSaved, which opens
 * ScooterPhotoFragment. onPause unbinds the camera and clears captureState, captured and any
 * pending message, so onResume can start over.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.camera.core.Preview;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import logging.Logger2;

import camera.CameraSession;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;

import app.databinding.CameraPreviewBinding;

import app.home.FadeOutAnimatorListener;

import java.io.File;

import com.galmetia.goshare.ui.base.camerax.GraphicOverlay;
import java.util.List;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.animation.PathInterpolator;

import network.ViewModelProviderFactory;

import app.util.AppUtils;

import app.vision.ResultListener;
import app.vision.TextRecognitionProcessor;

public class TakePhotoFragment extends LegacyBaseFragment implements ResultListener {
    public static final int DEFAULT_CODE;

    public CameraPreviewBinding binding;
    public ScooterPhotoViewModel viewModel;

    /**
     * Built in onViewCreated; onResume and a granted permission result call bindCamera on it,
     * onPause unbinds its use cases, and the torch listener reads its currentCamera.
     */
    public CameraSession cameraController;
    /**
     * shutterAnimator blinks scanFrame, fadeOutAnimator hides statusText and countdownAnimator
     * pulses titleText; all three are created together when a countdown begins, and only
     * countdownAnimator is ever cancelled.
     */
    public ObjectAnimator shutterAnimator, fadeOutAnimator, countdownAnimator;
    /**
     * Main-looper handler whose only message, what 0, is posted 3250 ms after a countdown starts;
     * every reset path clears it with removeCallbacksAndMessages(null).
     */
    public CameraHandler handler;
    /**
     * The last box drawn while the plate was in state 2, in detection coordinates; it is reused
     * while new detections stay inside it and set to null in any other state.
     */
    public Rect previewBounds;

    /**
     * Guards takeAndSavePhoto so that one countdown gives one save; only onPause sets it back to
     * false.
     */
    public boolean captured;
    /**
     * captureState is 0 until a countdown starts and 1 while one runs; cameraState keeps the last
     * result of onPlatesDetected, 0 to 4, for CameraHandler; countdown is the digit
     * CountdownAnimatorListener shows.
     */
    public int captureState, cameraState, countdown;
    /**
     * The rationale answer from before the camera request, compared with the answer after it in
     * onRequestPermissionsResult.
     */
    public boolean rationaleShown;
    public String rentalId;
    public boolean fromReceipt;

    /**
     * Sets the torch from gridCheckBox through CameraX camera control; with no bound camera yet,
     * the change does not reach the torch.
     */
    public final CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> {
        androidx.camera.core.Camera camera = cameraController.currentCamera;
        if (camera != null) {
            // torch on or off
            if (isChecked) {
                camera.getCameraControl().enableTorch(true);
            } else {
                camera.getCameraControl().enableTorch(false);
            }
        }
    };

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Pops only the top back stack entry; PermissionGrantedCallback and PermissionDeniedCallback
     * close this screen through it too.
     */
    public final void popFragment() {
        if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
    }

    public final void takeAndSavePhoto() {
        // A second call returns at once until onPause clears the flag.
        if (captured) return;
        captured = true;

        // Drops the delayed capture message so it cannot call here a second time.
        handler.removeCallbacksAndMessages(null);

        // The flash plays only inside a live MainActivity: a 300 ms fade from 0.8 to 0 alpha whose
        // end FadeOutAnimatorListener receives.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                activity.binding.flashScreenView.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.binding.flashScreenView, "alpha", 0.8f, 0f);
                animator.setDuration(300);
                animator.addListener(new FadeOutAnimatorListener(activity));
                animator.start();
            }
        }

        // The same path ScooterPhotoFragment decodes, so the next screen shows the file written
        // here.
        File photoFile = new File(AppUtils.getScooterImagePath(requireContext()));
        ScooterPhotoViewModel model = viewModel;
        // The preview frame is taken here, before the chain moves to the io scheduler where
        // BitmapJpegSaver scales and writes it.
        Bitmap bitmap = binding.previewView.getBitmap();
        // BitmapJpegSaver returns a Single of TRUE or FALSE instead of failing on a write error,
        // so flatMap passes that flag on.
        io.reactivex.Single<Object> saveSingle = io.reactivex.Single.just(bitmap).subscribeOn(io.reactivex.schedulers.Schedulers.io()).flatMap(photo -> (io.reactivex.Single<Object>) new BitmapJpegSaver(photoFile).apply(photo));
        // Case 0 hands the subscription to the view model's track.
        ResultConsumer subscribeConsumer = new ResultConsumer(model, 0);
        io.reactivex.Single<Object> observed = saveSingle.doOnSubscribe(subscribeConsumer::accept).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // ErrorConsumer case 0 posts the save result to pending, which this fragment observes; a
        // failure is only logged (was IndexedConsumer kind 28).
        ErrorConsumer pendingConsumer = new ErrorConsumer(model, 0);
        observed.subscribe(pendingConsumer::accept, error -> Logger2.logError("save photo onError: " + error));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CameraPreviewBinding) a5.e_2.b(inflater, R.layout.take_scooter_photo_fragment, container, false, null);
        binding.setPresenter(this);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Full screen is left only when a live MainActivity hosts this fragment, the same checks
        // under which onViewCreated entered it.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).exitFullScreen();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The preview and the analysis use case are unbound separately, each only if it exists,
        // and then the text recognition processor is stopped.
        CameraSession session = cameraController;
        Preview preview = session.preview;
        if (preview != null) {
            session.cameraProvider.unbind(preview);
        }
        androidx.camera.core.ImageAnalysis imageAnalysis = session.imageAnalysis;
        if (imageAnalysis != null) {
            session.cameraProvider.unbind(imageAnalysis);
        }
        TextRecognitionProcessor processor = session.processor;
        if (processor != null) {
            processor.stop();
        }
        // Drops a capture still due from a running countdown.
        handler.removeCallbacksAndMessages(null);

        // Resetting both lets the first state-2 detection after onResume start a new countdown and
        // a new capture.
        captureState = 0;
        captured = false;

        Animator animator = countdownAnimator;
        if (animator != null) {
            // Cancelling makes CountdownAnimatorListener hide the countdown digit.
            animator.cancel();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 200 is the request code onViewCreated uses; other codes are ignored.
        switch (requestCode) {
            case 200:
                boolean allGranted = false;
                // Only the CAMERA entry decides; if it is missing, as with empty arrays,
                // allGranted stays false and the denied path runs.
                for (int i = 0; i < permissions.length; i++) {
                    if ("android.permission.CAMERA".equals(permissions[i])) {
                        allGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                }

                if (!allGranted) {
                    // If the rationale shows now or showed before the request, the screen just
                    // closes; only when neither did does the dialog offer the app settings.
                    if (shouldShowRequestPermissionRationale("android.permission.CAMERA") || rationaleShown) {
                        popFragment();
                    } else {
                        new AlertDialogs(getContext()).showCameraPermissionDialogWithDismiss(
                                new PermissionGrantedCallback(this), new PermissionDeniedCallback(this));
                    }
                } else {
                    // With the camera allowed, the session is bound now rather than at the next
                    // onResume.
                    cameraController.bindCamera();
                }

                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        cameraController.bindCamera();
        // Each resume starts with the box unchecked; if it was checked, the listener turns the
        // torch off.
        binding.gridCheckBox.setChecked(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.gridCheckBox.setOnCheckedChangeListener(checkedListener);

        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).enterFullScreen();
            }
        }

        if (getArguments() != null) {
            rentalId = getArguments().getString("arg_rental_id");
            fromReceipt = getArguments().getBoolean("arg_is_from_receipt");
        }

        ViewTreeObserver observer = binding.previewView.getViewTreeObserver();
        // Runs once after the first layout pass, because it removes itself at the end, and fits
        // the controls to the room the preview leaves.
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                if (getActivity() == null) return;

                // switch to the small controls when little room is left below the preview
                int gap = binding.dimView.getBottom() - binding.previewView.getBottom();
                int tolerance = getResources().getDimensionPixelSize(R.dimen.capture_button_tolerance);
                int smallSize = getResources().getDimensionPixelSize(R.dimen.capture_button_small_size);

                // Example: a 40 px gap with a 60 px tolerance swaps both drawables for the small
                // ones; if the gap is also under smallSize, flashButton loses its bottom
                // constraint.
                if (gap < tolerance) {
                    binding.flashButton.setBackgroundResource(R.drawable.btn_shot_s);
                    binding.gridCheckBox.setButtonDrawable(R.drawable.btn_flash_s);

                    if (gap < smallSize) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.flashButton.getLayoutParams();
                        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    }
                }

                // The same check above the preview: less top room than close_button_size unsets
                // closeButton's top constraint.
                gap = binding.previewView.getTop();
                int sizeButton = getResources().getDimensionPixelSize(R.dimen.close_button_size);
                if (gap < sizeButton) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.closeButton.getLayoutParams();
                    params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                }

                binding.previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // activity-scoped view model under the default provider key
        FragmentActivity activity = requireActivity();
        ViewModelProviderFactory factory = this.settingsHelper;
        Intrinsics.checkNotNullParameter(activity, "owner");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelStore viewModelStore = activity.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras extras = activity.getDefaultViewModelCreationExtras();
        androidx.lifecycle.ViewModelProvider provider = new androidx.lifecycle.ViewModelProvider(viewModelStore, factory, extras);
        kotlin.reflect.KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ScooterPhotoViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same store and key ScooterPhotoFragment uses, so both screens share one
        // ScooterPhotoViewModel and its live data.
        viewModel = (ScooterPhotoViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        getContext();
        // Built on the main looper, so handleMessage, and through it takeAndSavePhoto, run on the
        // UI thread.
        handler = new CameraHandler(Looper.getMainLooper());

        boolean cameraAllowed = androidx.core.content.ContextCompat.checkSelfPermission(
                getContext(),
                "android.permission.CAMERA"
        ) == PackageManager.PERMISSION_GRANTED;
        // The rationale answer is saved before asking, because onRequestPermissionsResult compares
        // it with the answer afterwards.
        if (!cameraAllowed) {
            rationaleShown = shouldShowRequestPermissionRationale("android.permission.CAMERA");
            requestPermissions(new String[]{"android.permission.CAMERA"}, 200);
        }

        // The screen width and usable height go to CameraSession as its target size.
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = AppUtils.getScreenWidth(wm);
        int height = AppUtils.getUsableScreenHeight(wm);
        Size screenSize = new Size(width, height);

        cameraController = new CameraSession(this, requireContext(), binding.previewView.getSurfaceProvider(), binding.graphicOverlay, this, screenSize);

        // Both observers follow the view lifecycle: items feeds detections into onPlatesDetected,
        // and pending carries the save result from takeAndSavePhoto.
        viewModel.items.observe(getViewLifecycleOwner(), this::onPlatesDetected);

        viewModel.pending.observe(getViewLifecycleOwner(), this::onPhotoSaved);
    }

    /**
     * The detected plate boxes (was UiEventObserver kind 1). An empty list leaves cameraState 0,
     * which shows the default hint and resets capture.
     */
    public final void onPlatesDetected(List<ScanBounds> detections) {
        int cameraState = 0;
        if (detections.size() > 0) {
            ScanCornerOverlay cornerOverlay = new ScanCornerOverlay(this.requireContext(), this.binding.graphicOverlay);
            int left = this.binding.scanFrame.getLeft();
            // scanFrame's bounds are moved into graphicOverlay's coordinates by subtracting the
            // overlay's top; left and right are used as they are.
            int top = this.binding.scanFrame.getTop() - this.binding.graphicOverlay.getTop();
            int right = this.binding.scanFrame.getRight();
            int bottom = this.binding.scanFrame.getBottom() - this.binding.graphicOverlay.getTop();
            Rect previewBounds = new Rect(left, top, right, bottom);
            // Only the first two detections are looked at; any others are ignored.
            ScanBounds selectedRect = detections.get(0);

            // With two detections, keep the one closer to the frame centre
            if (detections.size() > 1) {
                Rect rect = cornerOverlay.scaleRect(detections.get(0).rect);
                Rect rect2 = cornerOverlay.scaleRect(detections.get(1).rect);
                // Euclidean distance between centres after both boxes pass through scaleRect.
                // Example: frame centre (400,300) with box centres (400,340) and (430,300) gives
                // 40 and 30, so the second box wins; on a tie the first stays.
                double rect1Dioffspan = Math.sqrt(Math.pow(Math.abs(previewBounds.centerX() - rect.centerX()), 2.0) + Math.pow(Math.abs(previewBounds.centerY() - rect.centerY()), 2.0));
                double rect2Dioffspan = Math.sqrt(Math.pow(Math.abs(previewBounds.centerX() - rect2.centerX()), 2.0) + Math.pow(Math.abs(previewBounds.centerY() - rect2.centerY()), 2.0));
                if (rect2Dioffspan < rect1Dioffspan) {
                    selectedRect = detections.get(1);
                }
            }

            cornerOverlay.bounds = selectedRect;
            RectF rectF = new RectF(selectedRect.rect);
            Matrix matrix = new Matrix();
            // Grows the box around its centre by 10% in width and 50% in height: a 100 by 40 box
            // becomes 110 by 60, still centred.
            matrix.setScale(1.1f, 1.5f, rectF.centerX(), rectF.centerY());
            matrix.mapRect(rectF);
            Rect modifiedBounds = new Rect();
            rectF.round(modifiedBounds);
            // The grown box in overlay coordinates, which all the frame checks below use.
            Rect scaledForOverlay = cornerOverlay.scaleRect(modifiedBounds);

            // Checked in order: outside the frame gives 1, wider than three quarters of the frame
            // gives 4, narrower than a quarter gives 3, and anything else gives 2. With an 800 px
            // frame the limits are 600 and 200, so 610 gives 4, 190 gives 3 and 400 gives 2.
            if (!previewBounds.contains(scaledForOverlay)) {
                cornerOverlay.strokePaint.setColor(-1);
                cornerOverlay.corner = cornerOverlay.idleCorner;
                cameraState = 1;
            } else if (scaledForOverlay.width() > previewBounds.width() * 3 / 4) {
                cornerOverlay.strokePaint.setColor(-1);
                cornerOverlay.corner = cornerOverlay.idleCorner;
                cameraState = 4;
            } else if (scaledForOverlay.width() < previewBounds.width() / 4) {
                cornerOverlay.strokePaint.setColor(-1);
                cornerOverlay.corner = cornerOverlay.idleCorner;
                cameraState = 3;
            } else {
                int color = androidx.core.content.ContextCompat.getColor(this.requireContext(), R.color.aqua);
                cornerOverlay.strokePaint.setColor(color);
                cornerOverlay.corner = cornerOverlay.activeCorner;
                cameraState = 2;
            }

            if (cameraState == 2) {
                // The earlier box is kept while it still contains the new raw detection, so the
                // drawn box holds still during small moves; a detection outside it replaces it
                // with the new grown box.
                if (this.previewBounds == null || !this.previewBounds.contains(selectedRect.rect)) {
                    this.previewBounds = modifiedBounds;
                }
                // Writing through bounds also changes the rect of the ScanBounds taken from
                // detections, since cornerOverlay.bounds is that same object.
                cornerOverlay.bounds.rect = this.previewBounds;
            } else {
                cornerOverlay.bounds.rect = modifiedBounds;
                // Any state other than 2 forgets the held box, so the next state 2 starts from a
                // new one.
                this.previewBounds = null;
            }

            GraphicOverlay overlay = this.binding.graphicOverlay;
            synchronized (overlay.lock) {
                overlay.graphics.add(cornerOverlay);
            }
        }

        // State 2 keeps the current hint text, which fadeOutAnimator is about to hide.
        switch (cameraState) {
            case 1:
                this.binding.statusText.setText(this.getString(R.string.return_scooter_hint_plate_ensure_below));
                break;
            case 2:
                break;
            case 3:
                this.binding.statusText.setText(this.getString(R.string.return_scooter_hint_plate_move_closer));
                break;
            case 4:
                this.binding.statusText.setText(this.getString(R.string.return_scooter_hint_plate_farther_away));
                break;
            default:
                this.binding.statusText.setText(this.getString(R.string.return_scooter_hint_plate_ensure_front_and_below));
        }

        if (cameraState == 2) {
            // Only the first state-2 frame starts a countdown; with captureState at 1, later
            // state-2 frames skip this block until a frame in another state or onPause resets it.
            if (this.captureState == 0) {
                // Blinks scanFrame through alpha 0, 1, 0, 1 over 500 ms; PreviewAlphaResetListener
                // pins it at 1 when the blink ends.
                this.shutterAnimator = ObjectAnimator.ofFloat(this.binding.scanFrame, "alpha", new float[]{0.0f, 1.0f, 0.0f, 1.0f});
                this.shutterAnimator.setDuration(500L);
                this.shutterAnimator.addListener(new PreviewAlphaResetListener(this));
                this.shutterAnimator.start();

                // Hides the hint in 100 ms; PreviewAlphaHideListener leaves it at 0.
                this.fadeOutAnimator = ObjectAnimator.ofFloat(this.binding.statusText, "alpha", new float[]{1.0f, 0.0f});
                this.fadeOutAnimator.setDuration(100L);
                this.fadeOutAnimator.addListener(new PreviewAlphaHideListener(this));
                this.fadeOutAnimator.start();

                // One 1000 ms pulse, repeated twice, after a 250 ms delay: three pulses ending at
                // 3250 ms, while CountdownAnimatorListener shows 3, 2 and 1.
                this.countdownAnimator = ObjectAnimator.ofFloat(this.binding.titleText, "alpha", new float[]{0.0f, 1.0f, 0.0f});
                this.countdownAnimator.setDuration(1000L);
                this.countdownAnimator.setRepeatCount(2);
                // Output 0.5 is the middle keyframe, alpha 1, so in each second the digit fades in
                // over the first 200 ms, stays fully visible until 600 ms, then fades out.
                Path path = new Path();
                path.moveTo(0.0f, 0.0f);
                path.quadTo(0.15f, 0.45f, 0.2f, 0.5f);
                path.lineTo(0.6f, 0.5f);
                path.quadTo(0.9f, 0.9f, 1.0f, 1.0f);
                this.countdownAnimator.setInterpolator(new PathInterpolator(path));
                this.countdownAnimator.addListener(new CountdownAnimatorListener(this));
                this.countdownAnimator.setStartDelay(250L);
                this.countdownAnimator.start();

                // Due at the end of the third pulse; CameraHandler captures only if cameraState is
                // still 2 by then.
                this.handler.sendEmptyMessageDelayed(0, 3250L);
                this.captureState++;
            }
        } else {
            // Losing the plate undoes a running countdown: the frame is hidden, the hint shown,
            // the digit hidden through the cancel callback and the pending capture dropped.
            this.captureState = 0;
            this.binding.scanFrame.setAlpha(0.0f);
            this.binding.statusText.setAlpha(1.0f);

            Animator animator = this.countdownAnimator;
            if (animator != null) {
                animator.cancel();
            }
            this.handler.removeCallbacksAndMessages(null);
        }

        // Stored after the UI work, so CameraHandler reads the state of the latest detection.
        this.cameraState = cameraState;
    }

    /**
     * The saved photo (was ObserverWrapper kind 2): once written, the preview screen opens with
     * the rental and where the camera was opened from.
     */
    public final void onPhotoSaved(Boolean saved) {
        // Ignores FALSE or null from a failed save, and does nothing unless a live MainActivity
        // hosts this fragment.
        if (!Boolean.TRUE.equals(saved) || getActivity() == null || getActivity().isDestroyed() || !(getActivity() instanceof MainActivity)) {
            return;
        }
        // The rental id and receipt flag go on unchanged, under the same argument keys this
        // fragment read.
        ScooterPhotoFragment photoFragment = new ScooterPhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putString("arg_rental_id", rentalId);
        arguments.putBoolean("arg_is_from_receipt", fromReceipt);
        photoFragment.setArguments(arguments);
        ((MainActivity) getActivity()).onPermissionResult(photoFragment, "g", AppUtils.getSlideAnimIds());
    }

    /**
     * As an inner class, handleMessage reads the fragment's current cameraState, not its value
     * when the message was sent.
     */
    public final class CameraHandler extends Handler {
        public CameraHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // Any message other than what 0, or a plate that has left state 2 in the meantime, is
            // ignored.
            if (message.what == 0 && cameraState == 2) {
                takeAndSavePhoto();
            }
        }
    }
}
