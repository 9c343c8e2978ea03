/*
 * Top info card for a point of interest. The location array feeds the directions call, and the
 * rental's link and launch mode feed the details button.
 */
package map.panel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmetia.goshare.R;

import app.databinding.FabBaseBinding;
import app.model.PointOfInterest;
import app.panel.MapFragment;
import app.util.AppUtils;

public final class BookingInfoCard extends TopCard implements View.OnClickListener {

    @NonNull public final FabBaseBinding binding;
    /**
     * The array is final, so coordinates are written into its two slots rather than replacing the
     * array.
     */
    @NonNull public final double[] location = new double[2];
    @Nullable public PointOfInterest rental;

    public BookingInfoCard(@NonNull MapFragment host) {
        super(host);

        // Inflate the `map_top_info_card` layout XML to this view
        binding = (FabBaseBinding) a5.e_2.b(LayoutInflater.from(context), R.layout.map_top_info_card, this, true, null);
        binding.fab.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        // Unlike InfoCard and NavInfoCard, this card makes the inner layout visible at
        // construction.
        binding.layout.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the view ID picks the action. The details branch
        // reads rental, which must be set before that button is tapped.
        if (view.getId() == R.id.btn_map_navi) {
            // Navigate to the stored location
            AppUtils.openGoogleMapsDirections(context, location);
        } else if (view.getId() == R.id.info_detail_btn) {
            // Open the point's link
            host.showBrowser(rental.getLinkLaunchMode(), rental.getLink());
        }
    }

    @Override
    public boolean isInfoType() {
        return true;
    }
}
