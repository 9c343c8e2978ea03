/*
 * Builds an RGB color space from primaries, white point, transfer functions and range, and sets a
 * configuration's color mode.
 */
package app.compat;

import android.content.res.Configuration;
import android.graphics.ColorSpace;

import java.util.function.DoubleUnaryOperator;

public final class RgbFactory {
    public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, DoubleUnaryOperator postbackDto, DoubleUnaryOperator reverseTransferDto, float min, float max) {
        // postbackDto is passed as the OETF and reverseTransferDto as the EOTF.
        return new ColorSpace.Rgb(name, primaries, whitePoint, postbackDto, reverseTransferDto, min, max);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
