/*
 * Gives a ScooterTheme whose resources are all fixed, with both icon lookups returning the same
 * drawable whatever variant is passed. The single instance is created on first request.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class KoiScooterModel extends ScooterTheme {
    public static volatile KoiScooterModel instance;

    public static KoiScooterModel getInstance() {
        // The field is volatile, so this unlocked check sees only a fully built object. The second
        // check inside the lock stops two threads from both creating one.
        if(instance == null) {
            synchronized(KoiScooterModel.class) {
                if(instance == null) {
                    instance = new KoiScooterModel();
                }
            }
        }

        return instance;
    }
    @Override
    public final int p0() {
        return R.drawable.battery_dual_list;
    }
    @Override
    public final CharSequence x0() {
        return "Ai-1 Comfort";
    }
    @Override
    public final int y0() {
        return R.style.BottomPanelTextDetailStyle;
    }
    @Override
    public final int z0() {
        return R.drawable.decoration_round_border;
    }

    @Override
    public final int v0(int variant) {
        return R.drawable.koi_scooter_beep;
    }

    @Override
    public final int w0(int variant) {
        return R.drawable.koi_scooter;
    }
}
