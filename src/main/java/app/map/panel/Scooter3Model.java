/*
 * Fixed resources for one scooter theme, with both icon methods returning the same drawable for
 * any variant. getInstance builds the single instance on first use and locks on the class, so
 * concurrent first calls create only one.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class Scooter3Model extends ScooterTheme {

    public static volatile Scooter3Model instance;

    public static Scooter3Model getInstance() {
        if(instance == null) {
            synchronized(Scooter3Model.class) {
                if(instance == null) {
                    instance = new Scooter3Model();
                }
            }
        }

        return instance;
    }
    @Override
    public final int p0() {
        return R.drawable.battery_dual_list;  // drawable:battery_dual_list
    }
    @Override
    public final CharSequence x0() {
        return "Voltra 3";
    }
    @Override
    public final int y0() {
        return R.style.BottomPanelTextDetailStyle;  // style:BottomPanelTextDetailStyle
    }
    @Override
    public final int z0() {
        return R.drawable.decoration_round_border;  // drawable:decoration_round_border
    }

    /**
     * The variant argument is unused, so every variant gets this one beep drawable.
     */
    @Override
    public final int v0(int variant) {
        return R.drawable.galmetia_3_beep;
    }

    @Override
    public final int w0(int variant) {
        return R.drawable.galmetia_3;
    }
}
