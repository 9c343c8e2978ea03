/*
 * Top info card that offers only navigation. It inflates the shared info card layout and opens
 * directions to the coordinates held in location.
 */
package map.panel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmetia.goshare.R;

import app.databinding.FabBaseBinding;
import app.panel.MapFragment;
import app.util.AppUtils;

public final class NavInfoCard extends TopCard implements View.OnClickListener {

    @NonNull public final FabBaseBinding binding;
    /**
     * The array is final, so its two slots are written in place before the button is used.
     */
    @NonNull public final double[] location = new double[2];

    public NavInfoCard(@NonNull MapFragment host) {
        super(host);

        // Inflate the `map_top_info_card` layout XML to this view
        binding = (FabBaseBinding) a5.e_2.b(LayoutInflater.from(context), R.layout.map_top_info_card, this, true, null);
        // Only the navigation button gets this listener, so the layout's action button does
        // nothing on this card.
        binding.fab.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_map_navi) {
            // Navigate to the stored location
            AppUtils.openGoogleMapsDirections(context, location);
        }
    }

    @Override
    public boolean isInfoType() {
        return true;
    }
}
