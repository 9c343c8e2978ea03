/*
 * Static wrappers for a color-space minimum, a month-day formatter, channel lights, a StrictMode
 * check and an autofill flag.
 */
package app.compat;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.os.StrictMode;
import android.view.View;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

public final class FormatHelper {
    public static float getMinValue(ColorSpace colorSpace) {
        // Component 0 is the first component, so this pairs with BitmapHelper.getMaxValue to give
        // that component's range.
        return colorSpace.getMinValue(0);
    }

    public static DateTimeFormatter monthDayFormatter(Locale locale) {
        return DateTimeFormatter.ofPattern("MMMM dd", locale);
    }

    public static void enableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static void markImportantForAutofill(View view) {
        // Flag 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
    }
}
