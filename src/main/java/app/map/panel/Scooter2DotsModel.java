/*
 * Scooter theme whose label is styled text: the first four characters of the model name get a
 * style span taken from a bundled font. It keeps the Context from the first getInstance call for
 * that font lookup, and later calls return the same instance and ignore their argument. Both icons
 * are fixed for every variant.
 */
package app.map.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.galmetia.goshare.R;

import androidx.core.content.res.ResourcesCompat;

public final class Scooter2DotsModel extends ScooterTheme {
    public final Context context;

    public static volatile Scooter2DotsModel instance;

    public Scooter2DotsModel(Context context) {
        super();
        this.context = context;
    }

    public static Scooter2DotsModel getInstance(Context context) {
        if(instance == null) {
            synchronized(Scooter2DotsModel.class) {
                if(instance == null) {
                    instance = new Scooter2DotsModel(context);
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
        SpannableString label = new SpannableString("DOTS Voltra 2");
        Typeface typeface = ResourcesCompat.getFont(this.context, R.font.flama_medium);
        // The span covers indices 0 to 3, the word "DOTS". 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text
        // inserted at either edge stays unstyled. StyleSpan receives only the font's style flag.
        label.setSpan(new StyleSpan(typeface.getStyle()), 0, 4, 33);
        return label;
    }
    @Override
    public final int y0() {
        return R.style.BottomPanelTextDetailYellowBgStyle;
    }
    @Override
    public final int z0() {
        return R.drawable.yellow_round_border;
    }

    @Override
    public final int v0(int variant) {
        return R.drawable.galmetia_2_dots_beep;
    }

    @Override
    public final int w0(int variant) {
        return R.drawable.galmetia_2_dots;
    }
}
