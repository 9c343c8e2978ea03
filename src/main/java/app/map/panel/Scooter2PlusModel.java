/*
 * Scooter theme whose icons depend on the variant number. Variants 0 to 4 each pick a colored
 * artwork and share one beep icon. Any other value falls back to a business artwork with its own
 * beep icon. The other resources are fixed, and one instance is created lazily under the class
 * lock.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class Scooter2PlusModel extends ScooterTheme {

    public static volatile Scooter2PlusModel instance;

    public static Scooter2PlusModel getInstance() {
        if(instance == null) {
            synchronized(Scooter2PlusModel.class) {
                if(instance == null) {
                    instance = new Scooter2PlusModel();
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
        return "Voltra 2";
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
        // Example: variant 2 gets the shared beep drawable here and the red artwork from w0, while
        // variant 7 or -1 gets the business pair from both.
        switch(variant) {
            case 0: 
            case 1: 
            case 2: 
            case 3: 
            case 4: {
                return R.drawable.galmetia_vip_2_beep;
            }
            default: {
                return R.drawable.galmetia_for_business_2plus_beep;
            }
        }

    }

    @Override
    public final int w0(int variant) {
        switch(variant) {
            case 0: {
                return R.drawable.galmetia_vip_2_blue;
            }
            case 1: {
                return R.drawable.galmetia_vip_2_yellow;
            }
            case 2: {
                return R.drawable.galmetia_vip_2_red;
            }
            case 3: {
                return R.drawable.galmetia_vip_2_white;
            }
            case 4: {
                return R.drawable.galmetia_vip_2_grey;
            }
        }

        // Returned for every variant outside 0 to 4, since the switch has no default branch.
        return R.drawable.galmetia_for_business_2plus;
    }
}
