/*
 * Scooter theme using the single-battery drawable, as VivaBusinessModel does, with one label,
 * style, border and icon pair whatever variant is passed.
 */
package app.map.panel;

import com.galmetia.goshare.R;

public final class VivaModel extends ScooterTheme {
    public static volatile VivaModel instance;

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
        return R.drawable.galmetia_viva_beep;
    }

    /**
     * The variant is ignored, so every variant gets the same artwork.
     */
    @Override
    public final int w0(int variant) {
        return R.drawable.galmetia_viva;
    }
}
