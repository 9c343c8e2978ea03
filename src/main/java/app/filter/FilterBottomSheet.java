/*
 * Bottom-sheet dialog that lets the user show or hide station markers on the map and, for VIP
 * corporate users, choose between two radio options. onViewCreated reads the initial switch state,
 * the VIP flags and the rental state from the fragment arguments. It hides the radio group for
 * non-VIP users and locks it for some rental states. Changes leave through the callback field,
 * which must be a VipToggleListener. The radio listener reports the choice through onVipChanged,
 * while the switch listener reaches into the map fragment to save the preference, update the
 * markers and show a toast.
 */
package app.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.binding.BindingInflater;
import app.databinding.RadioSwitchBindingBase;
import app.invoice.data.TaggedValue;
import app.map.ScooterMapController;
import app.panel.MapFragment;
import app.panel.VipToggleListener;

import com.galmetia.goshare.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The listeners cast the callback to VipToggleListener, so any other callback type
 * fails at runtime.
 */
public class FilterBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; onViewCreated and both listeners use it, so they only work after the
     * view exists.
     */
    public RadioSwitchBindingBase binding;
    /**
     * When null, the radio listener still restyles the options but reports nothing, and the switch
     * listener does nothing at all.
     */
    public FilterCallback callback;
    /**
     * Read from the arguments; decides which option keeps the selected text style when the choice
     * is locked.
     */
    public boolean vipSelected;
    public static final int DEFAULT_TAB = 0;

    public interface FilterCallback {
        void onVipChanged(boolean vip);
    }

    @Override
    public final int getTheme() {
        return R.style.FilterBottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.close_btn) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Keeping the binding lets the later callbacks reach the sheet's views without looking
        // them up again.
        RadioSwitchBindingBase radioSwitchBinding = (RadioSwitchBindingBase) BindingInflater.inflate(layoutInflater, R.layout.filter_map_dialog_fragment, viewGroup, false, null);
        this.binding = radioSwitchBinding;
        return radioSwitchBinding.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        boolean z;
        super.onViewCreated(view, bundle);
        this.binding.backButton.setOnClickListener(this);
        this.binding.switchCompat.setOnCheckedChangeListener(this.toggleListener);
        this.binding.radioGroup.setDebounceTime(1000);
        this.binding.radioGroup.setOnCheckedChangeListener(this.radioListener);
        // Without arguments the switch and radio group keep their layout defaults, stay visible
        // and stay unlocked.
        if (getArguments() != null) {
            boolean z2 = getArguments().getBoolean("arg_gostation_ischecked");
            // The switch listener is already attached, so if this changes the checked state it
            // calls toggleListener. That listener acts only when the value differs from the stored
            // preference.
            this.binding.switchCompat.setChecked(z2);
            boolean z3 = getArguments().getBoolean("arg_corporate_is_vip");
            this.vipSelected = getArguments().getBoolean("arg_corporate_is_vip_select");
            // Non-VIP users never see the radio group; 8 is GONE, and the early return skips both
            // the preselection and the locking.
            if (!z3) {
                this.binding.radioGroup.setVisibility(8);
                return;
            }
            // radioListener is already attached, so check() styles the options and reports the
            // restored choice to the callback as if the user had picked it.
            if (this.vipSelected) {
                this.binding.radioGroup.check(R.id.exclusive_radiobtn);
            } else {
                this.binding.radioGroup.check(R.id.goshare_radiobtn);
            }
            // For example, a rental state of 4 leaves both options enabled, while 2 locks them
            // through applyDisabledState.
            int i = getArguments().getInt("arg_rental_state");
            // The choice is locked while the rental is in one of these states.
            if (i == 1 || i == 2 || i == 3 || i == 5) {
                z = true;
            } else {
                z = false;
            }
            if (z) {
                applyDisabledState();
            }
        }
    }

    /**
     * Disables both options and greys their text, then gives the current choice the selected style
     * back. The user still sees which option is in force but cannot change it. optionOneRadio is
     * the view radioListener highlights for the exclusive option.
     */
    public final void applyDisabledState() {
        this.binding.optionTwoRadio.setEnabled(false);
        this.binding.optionOneRadio.setEnabled(false);
        this.binding.optionTwoRadio.setTextAppearance(R.style.RadioDisabledTextStyle);
        this.binding.optionOneRadio.setTextAppearance(R.style.RadioDisabledTextStyle);
        if (this.vipSelected) {
            this.binding.optionOneRadio.setTextAppearance(R.style.RadioSelectTextStyle);
        } else {
            this.binding.optionTwoRadio.setTextAppearance(R.style.RadioSelectTextStyle);
        }
    }

    /**
     * Resets both options to the unselected style before highlighting the checked one. The
     * exclusive id reports true and the other id reports false. Any other id leaves both options
     * unselected and reports nothing.
     */
    public final RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            FilterBottomSheet.this.binding.optionTwoRadio.setTextAppearance(R.style.RadioUnSelectTextStyle);
            FilterBottomSheet.this.binding.optionOneRadio.setTextAppearance(R.style.RadioUnSelectTextStyle);
            if (i == R.id.exclusive_radiobtn) {
                FilterBottomSheet.this.binding.optionOneRadio.setTextAppearance(R.style.RadioSelectTextStyle);
                FilterCallback filterCallback2 = FilterBottomSheet.this.callback;
                if (filterCallback2 != null) {
                    ((VipToggleListener) filterCallback2).onVipChanged(true);
                }
            } else if (i == R.id.goshare_radiobtn) {
                FilterBottomSheet.this.binding.optionTwoRadio.setTextAppearance(R.style.RadioSelectTextStyle);
                FilterCallback filterCallback3 = FilterBottomSheet.this.callback;
                if (filterCallback3 != null) {
                    ((VipToggleListener) filterCallback3).onVipChanged(false);
                }
            }
        }
    };
    /**
     * Works on the map fragment directly through the callback's click listener. Nothing happens
     * when the new switch state already equals the stored preference, so restoring the same state
     * in onViewCreated causes no toast.
     */
    public final CompoundButton.OnCheckedChangeListener toggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            VipToggleListener vipToggleListener = (VipToggleListener) FilterBottomSheet.this.callback;
            if (vipToggleListener != null) {
                MapFragment mapFragment = vipToggleListener.clickListener.fragment;
                if (mapFragment.preferenceHelper.sharedPreferences.getBoolean("pref_key_station_visible", false) != z) {
                    mapFragment.preferenceHelper.sharedPreferences.edit().putBoolean("pref_key_station_visible", z).apply();
                    ScooterMapController map = mapFragment.mapController;
                    // The map controller may be absent; then the preference and toast still change
                    // but no markers are updated.
                    if (map != null) {
                        map.markersVisible = z;
                        map.updateHighlightMarkers(null);
                    }
                    // Hiding stations also posts event code 10, hides the scooter overlay and
                    // clears any selected parking zones; showing them does none of this.
                    if (!z) {
                        mapFragment.eventLiveData.setValue(new TaggedValue(10));
                        MapFragment.ScooterOverlay scooterOverlay2 = mapFragment.scooterOverlay;
                        if (scooterOverlay2 != null) {
                            scooterOverlay2.setVisible(false);
                        }
                        ScooterMapController map2 = mapFragment.mapController;
                        if (map2 != null) {
                            map2.deselectParkingZones();
                        }
                    }
                    // Any toast still on screen is cancelled, so rapid toggles show only the
                    // latest message.
                    Toast toast = mapFragment.currentToast;
                    if (toast != null) {
                        toast.cancel();
                    }
                    if (!z) {
                        // Duration 1 is Toast.LENGTH_LONG.
                        mapFragment.currentToast = Toast.makeText(mapFragment.getContext(), mapFragment.getContext().getString(R.string.toast_body_hide_gostation), 1);
                    } else {
                        mapFragment.currentToast = Toast.makeText(mapFragment.getContext(), mapFragment.getContext().getString(R.string.toast_body_show_gostation), 1);
                    }
                    mapFragment.currentToast.show();
                }
            }
        }
    };
}
