package map.panel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmetia.goshare.R;

import app.databinding.FabBaseBinding;
import app.location.MapFeature;
import app.panel.MapFragment;
import app.util.AppUtils;

/**
 * Top info card for a {@link MapFeature}, with a navigation button and a details button.
 */
public final class InfoCard extends TopCard implements View.OnClickListener {

    @NonNull public final FabBaseBinding binding;
    /**
     * Two-element array passed unchanged to the directions call. Callers must fill it before the
     * navigation button is tapped.
     */
    @NonNull public final double[] location = new double[2];
    /**
     * Must be non-null whenever the details button can be clicked, because it is read without a
     * check.
     */
    @Nullable public MapFeature item;

    public InfoCard(@NonNull MapFragment host) {
        super(host);

        // Inflate the `map_top_info_card` layout XML to this view
        binding = (FabBaseBinding) a5.e_2.b(LayoutInflater.from(context), R.layout.map_top_info_card, this, true, null);
        binding.fab.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Branches are chosen by view ID, and clicks from views with any other ID do nothing.
        if (view.getId() == R.id.btn_map_navi) {
            // Navigate to the stored location
            AppUtils.openGoogleMapsDirections(context, location);
        } else if (view.getId() == R.id.info_detail_btn) {
            // Open the feature's link
            host.showBrowser(item.linkLaunchMode, item.link);
        }
    }

    @Override
    public boolean isInfoType() {
        return true;
    }
}
