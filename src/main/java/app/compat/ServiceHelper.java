/*
 * Creates proactive-messaging and fallback notification channels, clears a preferred decode color
 * space, and registers a countdown receiver with the countdown service.
 */
package app.compat;

import android.app.NotificationChannel;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import com.galmetia.goshare.service.CountdownService;

public final class ServiceHelper {
    public static NotificationChannel createProactiveChannel(CharSequence charSequence) {
        // Importance 4 is IMPORTANCE_HIGH.
        return new NotificationChannel("PROACTIVE_MESSAGING_NOTIFICATION_CHANNEL_ID", charSequence, 4);
    }

    public static NotificationChannel createFallbackChannel(String name) {
        // Importance 3 is IMPORTANCE_DEFAULT; the id matches the one
        // PlatformCompat.getFallbackChannel looks up.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void noOp() {
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null lets the decoder pick the color space itself.
        options.inPreferredColorSpace = null;
    }

    public static void registerCountdownReceiver(CountdownService countdownService, CountdownService.CountdownReceiver countdownReceiver, IntentFilter intentFilter) {
        // Flag 4 registers the receiver as not exported.
        countdownService.registerReceiver(countdownReceiver, intentFilter, 4);
    }
}
