/*
 * Unrelated static wrappers: a camera output configuration from a size and class, a fixed
 * one-millisecond duration, enabling vibration on a channel and clearing a decode option.
 */
package app.compat;

import android.app.NotificationChannel;
import android.graphics.BitmapFactory;
import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

import java.time.Duration;

public final class ChannelHelper {
    public static OutputConfiguration createOutputConfiguration(Size size, Class klass) {
        return new OutputConfiguration(size, klass);
    }

    public static Duration oneMillisecond() {
        return Duration.ofMillis(1L);
    }

    public static void enableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(true);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        // Nulls the config field that decoding writes into these options.
        options.outConfig = null;
    }
}
