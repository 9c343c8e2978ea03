/*
 * Scooter theme with a single-battery drawable and icons that depend on the variant. Variants 5, 6
 * and 7 each select a colored artwork and share one beep icon, and every other value gives the
 * business artwork and beep icon. One instance is created on demand with double-checked locking.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class VivaBusinessModel extends ScooterTheme {

    public static volatile VivaBusinessModel instance;

    public static VivaBusinessModel getInstance() {
        if(instance == null) {
            synchronized(VivaBusinessModel.class) {
                if(instance == null) {
                    instance = new VivaBusinessModel();
                }
            }
        }

        return instance;
    }
    @Override
    public final int p0() {
        return R.drawable.battery_list;
    }
    @Override
    public final CharSequence x0() {
        return "Voltra VIVA";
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
        // Example: variant 6 gets this shared beep icon and the white artwork from w0, while
        // variant 0 gets the business pair from both.
        switch(variant) {
            case 5: 
            case 6: 
            case 7: {
                return R.drawable.galmetia_vip_v_beep;
            }
            default: {
                return R.drawable.galmetia_for_business_beep;
            }
        }

    }

    @Override
    public final int w0(int variant) {
        switch(variant) {
            case 5: {
                return R.drawable.galmetia_vip_v_yellow;
            }
            case 6: {
                return R.drawable.galmetia_vip_v_white;
            }
            case 7: {
                return R.drawable.galmetia_vip_v_grey;
            }
        }

        // Also returned for any variant outside 5 to 7, since the switch has no default branch.
        return R.drawable.galmetia_for_business;

    }
}
