/*
 * Fixed resources for one scooter theme, with each icon lookup ignoring its variant argument. One
 * shared instance is built on first request, using double-checked locking on the class.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class Scooter2Model extends ScooterTheme {

    public static volatile Scooter2Model instance;

    public static Scooter2Model getInstance() {
        if(instance == null) {
            synchronized(Scooter2Model.class) {
                if(instance == null) {
                    instance = new Scooter2Model();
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
        // The label is the same as Scooter2PlusModel's; what differs between the two are the icon
        // drawables.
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
        return R.drawable.galmetia_2_plus_beep;
    }

    @Override
    public final int w0(int variant) {
        return R.drawable.galmetia_2_plus;
    }
}
