/*
 * Creates the availability notification channel and a short-date formatter, and applies font
 * variation settings to a paint.
 */
package app.compat;

import android.app.NotificationChannel;
import android.graphics.Paint;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class FontHelper {
    public static NotificationChannel createAvailabilityChannel(String name) {
        // Uses the same channel id that ChannelFactory.getAvailabilityChannel looks up, with
        // importance 4, IMPORTANCE_HIGH.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static DateTimeFormatter shortDateFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("MMM dd, yyyy", locale);
    }

    public static void setFontVariationSettings(Paint paint, String settings) {
        paint.setFontVariationSettings(settings);
    }
}
