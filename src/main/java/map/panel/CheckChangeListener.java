package map.panel;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

/**
 * Single listener class for two kinds of target. The type decides the cast, so it must match: 0
 * needs a RentalCard, any other value a Chip.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int type;
    @NonNull public final View target;

    public CheckChangeListener(int type, @NonNull View target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0: // ---------- Rental card switch ----------
                RentalCard card = (RentalCard) target;
                // Stores the new checked state on the card's preference helper.
                card.prefs.syncPending = isChecked;
                break;
            default: // ---------- Forward to the chip's listener ----------
                // Material's Chip keeps its own checked listener private; nothing builds this kind.
                Chip chip = (Chip) target;
                chip.getClass();
        }
    }
}
