/*
 * Static one-line wrappers over color-space, notification-channel, bitmap and date-format platform
 * calls.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class BitmapHelper {
    public static float getMaxValue(ColorSpace colorSpace) {
        // Component 0 is the first component of the color space, e.g. the red channel for an RGB
        // space.
        return colorSpace.getMaxValue(0);
    }

    public static NotificationChannel getNullIdChannel(NotificationManager manager) {
        return manager.getNotificationChannel(null);
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
    }

    public static DateTimeFormatter shortMonthDayFormatter(Locale locale) {
        // Abbreviated month name and two-digit day, in the given locale's language.
        return DateTimeFormatter.ofPattern("MMM dd", locale);
    }
}
