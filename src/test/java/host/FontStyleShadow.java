package host;

import android.graphics.Typeface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowNativeTypeface;

/**
 * Host setting: Android answers a font's style as one of NORMAL, BOLD, ITALIC and BOLD_ITALIC;
 * Robolectric's typeface shadow answers the weight a font resource was loaded with (400), which
 * the app's StyleSpan(font.getStyle()) captions (ScooterInfoPanel) then fail to measure. Native
 * graphics keep their own typefaces.
 */
@Implements(value = Typeface.class, shadowPicker = FontStyleShadow.Picker.class)
public class FontStyleShadow extends ShadowLegacyTypeface {
    @Implementation
    @Override
    protected int getStyle() {
        int style = super.getStyle();
        return style <= Typeface.BOLD_ITALIC ? style : style >= 600 ? Typeface.BOLD : Typeface.NORMAL;
    }

    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(FontStyleShadow.class, ShadowNativeTypeface.class);
        }
    }
}
