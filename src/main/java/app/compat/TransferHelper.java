/*
 * Builds ColorSpace.Rgb.TransferParameters from seven coefficients passed straight through in
 * order a to g.
 */
package app.compat;

import android.graphics.ColorSpace;

public final class TransferHelper {
    public static ColorSpace.Rgb.TransferParameters createTransferParameters(double a, double b, double c, double d, double e, double f, double g) {
        return new ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g);
    }
}
