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

import callbacks.IndexedConsumer;
import app.callbacks2.ObserverWrapper;

import camera.CameraSession;

import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;

import app.databinding.CameraPreviewBinding;

import app.home.FadeOutAnimatorListener;

import java.io.File;

import app.map.UiEventObserver;

import network.ViewModelProviderFactory;

import app.util.AppUtils;

import app.vision.ResultListener;
import app.vision.TextRecognitionProcessor;

/**
 * Camera preview screen. A capture scales the preview bitmap, saves it to the scooter image path
 * and reports through the activity-scoped ScooterPhotoViewModel.
 */
public class TakePhotoFragment extends LegacyBaseFragment implements ResultListener {
    public static final int DEFAULT_CODE;

    public CameraPreviewBinding binding;
    public ScooterPhotoViewModel viewModel;

    public CameraSession cameraController;
    public ObjectAnimator shutterAnimator, fadeOutAnimator, countdownAnimator;
    public CameraHandler handler;
    public Rect previewBounds;

    public boolean captured;
    public int captureState, cameraState, countdown;
    public boolean rationaleShown;
    public String rentalId;
    public boolean fromReceipt;

    public final CompoundButton.OnCheckedChangeListener checkedListener = (buttonView, isChecked) -> {
        // Ignored while currentCamera is null.
        l0.b_2 camera = cameraController.currentCamera;
        if (camera != null) {
            // torch on or off
            if (isChecked) {
                camera.a().f(true);
            } else {
                camera.a().f(false);
            }
        }
    };

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    public final void popFragment() {
        if (getActivity() != null) getActivity().getSupportFragmentManager().popBackStack();
    }

    public final void takeAndSavePhoto() {
        // captured allows one capture per resume, and onPause clears it again.
        if (captured) return;
        captured = true;

        // Queued handler messages are dropped so that none of them can start a second capture.
        handler.removeCallbacksAndMessages(null);

        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                MainActivity activity = (MainActivity) getActivity();
                // The flash overlay only appears when the host is a MainActivity. The capture
                // itself runs for any host.
                activity.binding.flashView.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(activity.binding.flashView, "alpha", 0.8f, 0f);
                animator.setDuration(300);
                animator.addListener(new FadeOutAnimatorListener(activity));
                animator.start();
            }
        }

        File photoFile = new File(AppUtils.getScooterImagePath(requireContext()));
        ScooterPhotoViewModel model = viewModel;
        // The image is whatever the preview view currently shows, not a separate still capture.
        Bitmap bitmap = binding.previewView.getBitmap();
        // BitmapJpegSaver reports a failed write as FALSE instead of throwing, so a write failure
        // still arrives as a value.
        aj.d_2 saveSingle = io.reactivex.Single.just(bitmap).i(io.reactivex.schedulers.Schedulers.io()).c(new BitmapJpegSaver(photoFile));
        // ResultConsumer case 0 adds the subscription to the view model's disposables rather than
        // the fragment's.
        ResultConsumer subscribeConsumer = new ResultConsumer(model, 0);
        aj.d_2 observed = new jj.e_2<>(saveSingle, subscribeConsumer).f(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // ErrorConsumer case 0 posts the save result to pending, which this fragment observes.
        ErrorConsumer pendingConsumer = new ErrorConsumer(model, 0);
        IndexedConsumer errorConsumer = new IndexedConsumer(28);
        observed.a(new hj.f_2<>(pendingConsumer, errorConsumer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (CameraPreviewBinding) a5.e_2.b(inflater, R.layout.take_scooter_photo_fragment, container, false, null);
        binding.f0(this);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Leaves full screen under the same conditions onViewCreated used to enter it.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).exitFullScreen();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unbinds preview and analysis, stops text recognition and cancels queued messages and the
        // countdown. onResume binds again.
        CameraSession session = cameraController;
        Preview preview = session.preview;
        if (preview != null) {
            session.cameraProvider.c(preview);
        }
        androidx.camera.core.e_2 imageAnalysis = session.imageAnalysis;
        if (imageAnalysis != null) {
            session.cameraProvider.c(imageAnalysis);
        }
        TextRecognitionProcessor processor = session.processor;
        if (processor != null) {
            processor.stop();
        }
        handler.removeCallbacksAndMessages(null);

        // Reset so that the next resume can capture again.
        captureState = 0;
        captured = false;

        Animator animator = countdownAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 200 is the request code passed to requestPermissions in onViewCreated.
            case 200:
                // Stays false if CAMERA is absent from the result, for example when a cancelled
                // request returns empty arrays.
                boolean allGranted = false;
                for (int i = 0; i < permissions.length; i++) {
                    if ("android.permission.CAMERA".equals(permissions[i])) {
                        allGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                        break;
                    }
                }

                if (!allGranted) {
                    // If the rationale flag is false both before the request and now, the system
                    // will not ask again, so the dialog pointing to settings is shown. Otherwise
                    // the screen just closes.
                    if (shouldShowRequestPermissionRationale("android.permission.CAMERA") || rationaleShown) {
                        popFragment();
                    } else {
                        new AlertDialogs(getContext()).showCameraPermissionDialogWithDismiss(
                                new PermissionGrantedCallback(this), new PermissionDeniedCallback(this));
                    }
                } else {
                    // Binds right away instead of waiting for the next resume.
                    cameraController.bindCamera();
                }

                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onPause unbinds, so binding runs on every resume. Unchecking the box turns the torch off
        // through checkedListener.
        cameraController.bindCamera();
        binding.gridCheckBox.setChecked(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered before onResume runs, so its reset of the check box reaches the torch.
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
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // The fragment may already be detached when layout finishes.
                if (getActivity() == null) return;

                // switch to the small controls when little room is left below the preview
                int gap = binding.dimView.getBottom() - binding.previewView.getBottom();
                int tolerance = getResources().getDimensionPixelSize(R.dimen.capture_button_tolerance);
                int smallSize = getResources().getDimensionPixelSize(R.dimen.capture_button_small_size);

                // Below tolerance, smaller drawables are used. Below the small size as well, the
                // flash button's j constraint is cleared, since -1 is unset.
                if (gap < tolerance) {
                    binding.flashButton.setBackgroundResource(R.drawable.btn_shot_s);
                    binding.gridCheckBox.setButtonDrawable(R.drawable.btn_flash_s);

                    if (gap < smallSize) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.flashButton.getLayoutParams();
                        params.j = -1;
                    }
                }

                // gap is reused as the room above the preview, which decides whether the close
                // button's k constraint is cleared.
                gap = binding.previewView.getTop();
                int sizeButton = getResources().getDimensionPixelSize(R.dimen.close_button_size);
                if (gap < sizeButton) {
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.closeButton.getLayoutParams();
                    params.k = -1;
                }

                // Runs once: removing the listener after the first layout keeps these adjustments
                // from repeating.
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
        // Same key as ScooterPhotoFragment, so both share one instance in the activity store.
        viewModel = (ScooterPhotoViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        getContext();
        // On the main looper, so capture messages run on the UI thread.
        handler = new CameraHandler(Looper.getMainLooper());

        boolean cameraAllowed = e4.a_2.checkSelfPermission(
                getContext(),
                "android.permission.CAMERA"
        ) == PackageManager.PERMISSION_GRANTED;
        if (!cameraAllowed) {
            // Recorded before asking, so onRequestPermissionsResult can compare it with the flag
            // after the answer.
            rationaleShown = shouldShowRequestPermissionRationale("android.permission.CAMERA");
            requestPermissions(new String[]{"android.permission.CAMERA"}, 200);
        }

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = AppUtils.getScreenWidth(wm);
        int height = AppUtils.getUsableScreenHeight(wm);
        // Screen width and usable height go to CameraSession as the target size.
        Size screenSize = new Size(width, height);

        cameraController = new CameraSession(this, requireContext(), binding.previewView.getSurfaceProvider(), binding.graphicOverlay, this, screenSize);

        viewModel.items.observe(getViewLifecycleOwner(), new UiEventObserver(this, 1));

        viewModel.pending.observe(getViewLifecycleOwner(), new ObserverWrapper(this, 2));
    }

    public final class CameraHandler extends Handler {
        public CameraHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(Message message) {
            super.handleMessage(message);
            // Only message 0, and only while cameraState is 2, triggers a capture. Anything else
            // is ignored.
            if (message.what == 0 && cameraState == 2) {
                takeAndSavePhoto();
            }
        }
    }
}
