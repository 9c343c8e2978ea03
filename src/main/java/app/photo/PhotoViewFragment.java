/*
 * Shows one image, loaded by Glide from the URL in argument arg_image_url_data, in the binding's
 * photoView. While its view exists it switches MainActivity's status bar to dark, and onDestroy
 * switches it back to light; other host activities are left as they are. No load starts when the
 * fragment has no arguments.
 */
package app.photo;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.databinding.PhotoBaseBinding;
import app.dialog2.LegacyBaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;


public class PhotoViewFragment extends LegacyBaseFragment {

    public PhotoBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PhotoBaseBinding) a5.e_2.b(inflater, R.layout.photo_view_fragment, container, false, null);
        binding.bindHandlers();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The host may be missing or already destroyed by now; the status-bar change is skipped
        // then.
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setLightStatusBar();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null && !getActivity().isDestroyed()) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).setDarkStatusBar();
            }
        }

        if (getArguments() != null) {
            // Bundle.getString returns null when the key is absent.
            String url = getArguments().getString("arg_image_url_data");
            // getContext is null before attach and after detach, and the load is refused then with
            // an explicit exception.
            if (getContext() == null) {
                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
            }
            // Off the main thread the load is bound to the application context instead of this fragment
            RequestManager request = Looper.myLooper() != Looper.getMainLooper()
                    ? Glide.with(getContext().getApplicationContext()) : Glide.with(this);
            // With Glide.with(this) the request follows the fragment's lifecycle, so it is paused
            // and cleared along with the fragment.
            request.load(url).into(binding.photoView);
        }
    }
}
