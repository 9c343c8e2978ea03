/*
 * Sets a preferred color space on decode options and reads a date-time's year.
 */
package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import java.time.LocalDateTime;

public final class ColorHelper {
    /**
     * Passing null clears the preference, as ServiceHelper.clearPreferredColorSpace does.
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void readYear(LocalDateTime localDateTime) {
        localDateTime.getYear();
    }
}
