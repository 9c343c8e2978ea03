/*
 * Looks up the fallback channel, casts to an autofill callback, clears a decode output field, and
 * offers two empty methods.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;
import android.view.autofill.AutofillManager;

public final class PlatformCompat {
    public static NotificationChannel getFallbackChannel(NotificationManager manager) {
        // Same id that ServiceHelper.createFallbackChannel creates.
        return manager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static AutofillManager.AutofillCallback asAutofillCallback(Object obj) {
        // A non-matching object throws ClassCastException; null passes through.
        return (AutofillManager.AutofillCallback) obj;
    }

    public static void noOp() {
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void doNothing() {
    }
}
