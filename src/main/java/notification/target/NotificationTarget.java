/*
 * A Glide target that posts a notification once a Bitmap has loaded. The constructor captures the
 * title, icon, texts, sound, intent, manager and id. onResourceReady passes them with the bitmap
 * to FCMService.buildNotification and posts the result under notificationId. No notification is
 * posted until the image arrives.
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

public final class NotificationTarget extends CustomTarget<Bitmap> {
    public final PendingIntent intent;
    public final NotificationManager manager;
    /**
     * Posting with an id already in use replaces the notification shown under it.
     */
    public final int notificationId;
    public final FCMService service;
    public final Uri uri;
    public final String text;
    public final String subtext;
    public final String title;
    public final int smallIcon;

    /**
     * Argument order: title, small icon, text, subtext, sound, content intent, manager, id; the
     * two String pairs and two ints must not be swapped.
     */
    public NotificationTarget(FCMService fCMService, String str, int i, String str2, String str3, Uri uri, PendingIntent pendingIntent, NotificationManager notificationManager, int i2) {
        super();
        this.service = fCMService;
        this.title = str;
        this.smallIcon = i;
        this.text = str2;
        this.subtext = str3;
        this.uri = uri;
        this.intent = pendingIntent;
        this.manager = notificationManager;
        this.notificationId = i2;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    // Posts the notification once the image has been loaded; width and height are left unset (-1).
    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        FCMService fCMService = this.service;
        String str = this.title;
        int i = this.smallIcon;
        String str2 = this.text;
        String str3 = this.subtext;
        Uri uri = this.uri;
        PendingIntent pendingIntent = this.intent;
        int i2 = FCMService.DEFAULT_ID;
        // The bitmap comes straight from Glide and is passed unchanged into the built
        // notification.
        this.manager.notify(this.notificationId, fCMService.buildNotification(str, i, str2, str3, -1, -1, uri, bitmap, pendingIntent));
    }
}
