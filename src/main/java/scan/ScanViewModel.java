package scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galmetia.goshare.R;

import app.databinding.QrScanBindingBase;
import app.panel.MapFragment;
import network.ViewModelProviderFactory;

/**
 * The QR/plate scan screen. A scanned QR code or a typed plate is handed to the map, which reserves the
 * scooter it names as a rental link does; the close button pops the screen.
 * Dagger sets {@link #viewModelFactory}.
 */
public class ScanViewModel extends Fragment {

    /**
     * The activity that hosts the scan screen (MainActivity).
     */
    public interface Listener {
    }

    public ViewModelProviderFactory viewModelFactory;
    public QrScanBindingBase binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.scan_qrcode_fragment, container, false);
        if (binding == null) {
            return inflater.inflate(R.layout.scan_qrcode_fragment, container, false);
        }
        binding.setViewModel(this);
        binding.flashCheckBox.setChecked(false);
        return binding.getRoot();
    }

    /**
     * A code read from the QR label or typed from the plate: the map reserves that scooter (request
     * type 1, by plate).
     */
    public final void onCodeScanned(String code) {
        if (code == null || code.trim().isEmpty()) {
            return;
        }
        // The activity adds the map under the tag "k".
        if (getParentFragmentManager().findFragmentByTag("k") instanceof MapFragment) {
            ((MapFragment) getParentFragmentManager().findFragmentByTag("k")).drawRoute(code.trim());
        }
        popView();
    }

    /**
     * Leaves the scan screen.
     */
    public final void popView() {
        if (!isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
