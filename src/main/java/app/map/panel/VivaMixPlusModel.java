/*
 * Scooter theme with fixed resources and icons that do not depend on the variant. It shares its
 * label with VivaMixModel, and its artwork is the same one VivaMixBusinessModel returns for
 * variants other than 100. The single instance comes from getInstance with double-checked locking.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class VivaMixPlusModel extends ScooterTheme {

    public static volatile VivaMixPlusModel instance;

    public static VivaMixPlusModel getInstance() {
        if(instance == null) {
            synchronized(VivaMixPlusModel.class) {
                if(instance == null) {
                    instance = new VivaMixPlusModel();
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
        return R.drawable.galmetia_viva_mix_beep;
    }

    @Override
    public final int w0(int variant) {
        return R.drawable.galmetia_viva_mix;
    }
}
