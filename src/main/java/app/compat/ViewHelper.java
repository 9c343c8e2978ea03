/*
 * Builds a parametric RGB color space, sets a view's focus mode and clips a rectangle out of a
 * canvas.
 */
package app.compat;

import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.view.View;

public final class ViewHelper {
    public static ColorSpace.Rgb createRgbFromParameters(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
    }

    public static void setFocusable(int focusable, View view) {
        view.setFocusable(focusable);
    }

    public static void clipOutRect(Canvas canvas, RectF rectF) {
        // Drawing then skips the rectangle until the canvas state is restored.
        canvas.clipOutRect(rectF);
    }
}
