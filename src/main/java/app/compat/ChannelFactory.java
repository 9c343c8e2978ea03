/*
 * Looks up or builds notification channels by fixed or caller-given ids.
 */
package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public final class ChannelFactory {
    public static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createLowImportanceChannel(String id, String name) {
        // Importance 2 is IMPORTANCE_LOW: the channel's notifications make no sound.
        return new NotificationChannel(id, name, 2);
    }
}
