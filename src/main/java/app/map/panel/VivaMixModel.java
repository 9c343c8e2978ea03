/*
 * Fixed resources for a scooter theme that shares its label with VivaMixPlusModel and
 * VivaMixBusinessModel but returns its own icon drawables, ignoring the variant. getInstance
 * creates the single instance lazily.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class VivaMixModel extends ScooterTheme {

    public static volatile VivaMixModel instance;

    /**
     * The volatile field lets this unlocked check see only a finished object, and the inner check
     * prevents a second creation.
     */
    public static VivaMixModel getInstance() {
        if(instance == null) {
            synchronized(VivaMixModel.class) {
                if(instance == null) {
                    instance = new VivaMixModel();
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
        return "Voltra VIVA MIX";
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
        return R.drawable.galmetia_city_mix_beep;
    }

    @Override
    public final int w0(int variant) {
        return R.drawable.galmetia_city_mix;
    }
}
