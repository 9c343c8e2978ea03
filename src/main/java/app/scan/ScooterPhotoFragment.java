/*
 * Shows the saved scooter photo and reacts to the upload status that the shared
 * ScooterPhotoViewModel posts on codeResult. onViewCreated decodes the file TakePhotoFragment
 * wrote, reads the rental arguments and gets the view model from the activity store. It then
 * observes codeResult, so the binding must already exist when the observer runs. Each settled
 * result either pops back through popFragment or opens a dialog.
 */
package app.scan;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;

import com.galmetia.goshare.R;

import app.dialog2.AlertDialogs;
import app.dialog2.LegacyBaseFragment;
import app.databinding.ScooterReturnBinding;
import network.ViewModelProviderFactory;
import app.util.AppUtils;
import app.ui.widget.ChoiceDialog;

import java.io.File;

public class ScooterPhotoFragment extends LegacyBaseFragment {
    public static final int DEFAULT_CODE;

    public ScooterPhotoViewModel viewModel;
    public ScooterReturnBinding binding;

    public ChoiceDialog progressDialog;
    public String rentalId;
    public boolean fromReceipt;
    public AlertDialogs permissionDialog;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Pops every back stack entry above the second-to-last one, which itself stays; with three
     * entries the index is 1 and only entry 2 goes. It needs at least two entries for the lookup
     * to be valid.
     */
    public final void popFragment() {
        if (getActivity() != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            // second-to-last back stack entry
            int index = manager.getBackStackEntryCount() - 2;
            int id = manager.getBackStackEntryAt(index).getId();
            manager.popBackStack(id, 0);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ScooterReturnBinding) a5.e_2.b(inflater, R.layout.scooter_photo_fragment, container, false, null);
        binding.setViewModel(this);
        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The same path TakePhotoFragment writes its 600 by 800 JPEG to; if the file cannot be
        // decoded, decodeFile returns null and the view shows no image.
        File photoFile = new File(AppUtils.getScooterImagePath(requireContext()));
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath(), bitmapOptions);
        binding.scooterPhoto.setImageBitmap(bitmap);

        // Without arguments, rentalId stays null and fromReceipt stays false.
        if (getArguments() != null) {
            rentalId = getArguments().getString("arg_rental_id");
            fromReceipt = getArguments().getBoolean("arg_is_from_receipt");
        }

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
        viewModel = (ScooterPhotoViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass));

        // One instance serves both the expired dialog and the try-again dialog below.
        permissionDialog = new AlertDialogs(getContext());

        // Observing with the view lifecycle stops updates once this view is destroyed.
        // Was ResponseObserver kind 0: while loading only the progress shows; once settled the bar hides.
        viewModel.codeResult.observe(getViewLifecycleOwner(), resource -> {
            if (resource.isNotLoading()) {
                // Only UploadResultHandler posts codeResult with data, after postAction is
                // confirmed, so data means the return step is done.
                if (resource.hasData()) {
                    popFragment();
                } else if (!AppUtils.hasInternetConnection(getContext())) {
                    AlertDialogs.showNetworkErrorDialog(getContext());
                } else {
                    // Example: a 409 whose body holds 100119 reaches here as 100119 and pops,
                    // while the code 0 from a stream error falls through to the try-again dialog.
                    int errorCode = resource.errorCode;
                    // 403 and 100117 lead to the expired dialog; confirming it pops this fragment
                    // through RetryDialogListener.
                    if (errorCode == 403 || errorCode == 100117) {
                        permissionDialog.showReturnScooterExpiredDialog(new RetryDialogListener(this));
                    } else if (errorCode == 100118 || errorCode == 100119) {
                        popFragment();
                    } else {
                        permissionDialog.showTryAgainLaterDialog(null);
                    }
                }
                binding.progressLayout.setVisibility(View.GONE);
                return;
            }
            binding.progressLayout.setVisibility(View.VISIBLE);
        });
    }
}
