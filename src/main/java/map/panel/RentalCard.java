package map.panel;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;
import com.galmetia.goshare.data.remote.apireqbody.ZoneCheckRequestBody;

import app.databinding.InfoCardBinding;
import app.panel.MapFragment;
import app.ui.widget.ButtonAnimator;

/**
 * Represent the upper card for the current rental
 */
public final class RentalCard extends TopCard implements
        View.OnClickListener {

    public final InfoCardBinding binding;

    /**
     * The same object as host.preferenceHelper. CheckChangeListener writes syncPending on it when
     * the checkbox changes.
     */
    public final PreferenceHelper prefs;
    public final ButtonAnimator buttonStyle;

    // State monitor
    public boolean detailsExpanded = false;
    public boolean passLocked = false;
    public String lastPlate = null;
    public String lastStatus = null;
    /** Paused look (TopPanelView events 16/17): the pause time is the main value. */
    public boolean paused = false;
    /** The pass's over-usage line: shown, and its overtime and mileage parts. */
    public boolean showingOverUsage = false;
    public String overTimeText = null;
    public String overMileageText = null;

    public RentalCard(@NonNull MapFragment host) {
        super(host);

        this.prefs = host.preferenceHelper;

        // Inflate the `map_top_rental_card` layout XML to this view
        binding = (InfoCardBinding) a5.e_2.b(LayoutInflater.from(context), R.layout.map_top_rental_card, this, true, null);

        // Setup button style
        binding.mButton.setOnClickListener(this);
        // Style fields are assigned after construction. The animator targets the same button that
        // routes clicks to this card.
        buttonStyle = new ButtonAnimator(getContext(), binding.mButton);
        buttonStyle.backgroundRes = R.drawable.btn_round_grey;
        buttonStyle.textColorRes =  R.color.btn_grey_text;
        buttonStyle.bgStartColor = androidx.core.content.ContextCompat.getColor(context, R.color.iron_opa_30);
        buttonStyle.bgEndColor = androidx.core.content.ContextCompat.getColor(context, R.color.iron_opa_24);
        buttonStyle.textStartColor = androidx.core.content.ContextCompat.getColor(context, R.color.cool_gray);
        buttonStyle.textEndColor = androidx.core.content.ContextCompat.getColor(context, R.color.cool_gray_opa_80);

        // Type 0 makes the listener cast this card to RentalCard and copy the checked state into
        // prefs.syncPending.
        binding.mCheckBox.setOnCheckedChangeListener(new CheckChangeListener(0, this));
    }

    @Override
    public void onClick(View view) {
        // Cancel submits a ZoneCheckRequestBody built with 0 only while the scooter is reserved
        // (state 1); otherwise the tap does nothing. Clicks with other IDs are ignored.
        if (view.getId() == R.id.btn_cancel) {
            if (viewModel.currentScooter.getState() == 1) {
                viewModel.submitRideRequest(new ZoneCheckRequestBody(0));
            }
        } else if (view.getId() == R.id.btn_pass_details) {
            viewModel.parkingSubject.setValue(Boolean.TRUE);
        }
    }

    @Override
    public boolean isInfoType() {
        return false;
    }
}
