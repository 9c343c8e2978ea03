package host;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Host setting: Android answers a channel lookup by a null id with no channel, Robolectric's
 * shadow throws instead; the app's start (FCMService.createNotificationChannels) makes that lookup.
 */
@Implements(NotificationManager.class)
public class NullChannelIdShadow extends ShadowNotificationManager {
    @Implementation
    @Override
    protected NotificationChannel getNotificationChannel(String channelId) {
        return channelId == null ? null : super.getNotificationChannel(channelId);
    }
}
