/*
 * Scooter theme that uses one beep icon for every variant but switches its artwork on the variant:
 * only 100 gives the business artwork, and all other values give the plain one. The instance is
 * built once, on first request, under the class lock.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class VivaMixBusinessModel extends ScooterTheme {

    public static volatile VivaMixBusinessModel instance;

    public static VivaMixBusinessModel getInstance() {
        if(instance == null) {
            synchronized(VivaMixBusinessModel.class) {
                if(instance == null) {
                    instance = new VivaMixBusinessModel();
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
        return R.drawable.galmetia_for_business_viva_mix_beep;
    }

    @Override
    public final int w0(int variant) {
        switch(variant) {
            case 100: {
                return R.drawable.galmetia_for_business_viva_mix;
            }
        }

        // Returned for every variant except 100, for example 0 or 5.
        return R.drawable.galmetia_viva_mix;
    }
}
