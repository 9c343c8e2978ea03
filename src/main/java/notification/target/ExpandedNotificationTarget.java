/*
 * A Glide target that posts a notification once a Bitmap has loaded. The constructor captures
 * every notification field. onResourceReady passes these fields, including the requested width and
 * height, to FCMService.buildNotification together with the bitmap. It then posts the result under
 * notificationId. Only onResourceReady posts, so a load that never completes posts nothing.
 */
package notification.target;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.galmetia.goshare.service.FCMService;

public final class ExpandedNotificationTarget extends CustomTarget<Bitmap> {
    public final PendingIntent contentIntent;
    /**
     * Passed to buildNotification together with width.
     */
    public final int height;
    /**
     * Posting again with the same id replaces the notification already shown under that id.
     */
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final Uri soundUri;
    public final FCMService service;
    public final String text;
    public final String subtext;
    public final String title;
    public final int smallIcon;
    public final int width;

    /**
     * Argument order: title, small icon, text, subtext, width, height, sound, content intent,
     * manager, id; callers must keep this order because several neighbours share a type.
     */
    public ExpandedNotificationTarget(FCMService fCMService, String str, int i, String str2, String str3, int i2, int i3, Uri uri, PendingIntent pendingIntent, NotificationManager notificationManager, int i4) {
        super();
        this.service = fCMService;
        this.title = str;
        this.smallIcon = i;
        this.text = str2;
        this.subtext = str3;
        this.width = i2;
        this.height = i3;
        this.soundUri = uri;
        this.contentIntent = pendingIntent;
        this.notificationManager = notificationManager;
        this.notificationId = i4;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    // Posts the notification once the image has been loaded.
    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        FCMService fCMService = this.service;
        String str = this.title;
        int i = this.smallIcon;
        String str2 = this.text;
        String str3 = this.subtext;
        int i2 = this.width;
        int i3 = this.height;
        Uri uri = this.soundUri;
        PendingIntent pendingIntent = this.contentIntent;
        int i4 = FCMService.DEFAULT_ID;
        // The notification is built with the loaded bitmap and posted immediately on the captured
        // manager.
        this.notificationManager.notify(this.notificationId, fCMService.buildNotification(str, i, str2, str3, i2, i3, uri, bitmap, pendingIntent));
    }
}
