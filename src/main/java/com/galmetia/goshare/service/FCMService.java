/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications that open
 * MainActivity when tapped. onMessageReceived resolves the title, body, icon and image from the
 * message's notification payload, preferring localization keys. It then reads the data map's
 * "type" to choose intent extras or verification texts, and hands everything to showNotification.
 * showNotification builds a one-shot PendingIntent and either posts at once through
 * buildNotification or, when an image URI exists, lets Glide load the image into a target that
 * receives what it needs to post. On Android O and newer, the channels set up by
 * createNotificationChannels govern how a notification behaves; on older versions priority,
 * defaults and sound are chosen for each notification.
 */
package com.galmetia.goshare.service;

import app.compat.BitmapHelper;
import app.compat.ChannelFactory;
import app.compat.TextHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import notification.target.ExpandedNotificationTarget;
import notification.target.NotificationTarget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger2;

public class FCMService extends FirebaseMessagingService {

    public static final int DEFAULT_ID = 0;

    /**
     * Repeatable setup: it removes the legacy channel if present and creates the medium and urgent
     * channels only when they are missing. Channels that already exist, including any settings the
     * user has changed on them, are left untouched, so this can run for every incoming message.
     * The channel objects come from helper factories, and their importance levels are not set
     * here.
     */
    public static void createNotificationChannels(Context context) {
        if (context == null) {
            return;
        }

        // Notification channels exist only from API 26 (O); older versions rely on the
        // per-notification priority chosen in showNotification.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String newId;

        NotificationManager notificationMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationMgr == null) {
            return;
        }

        // Once the legacy channel is gone, a message naming it finds no registered channel, so
        // showNotification redirects it to the medium channel on O and newer.
        String legacyId = context.getString(R.string.legacy_notification_channel_id);
        if (legacyId != null && notificationMgr.getNotificationChannel(legacyId) != null) {
            notificationMgr.deleteNotificationChannel(legacyId);
        }

        newId = context.getString(R.string.medium_notification_channel_id);
        if (notificationMgr.getNotificationChannel(newId) == null) {
            NotificationChannel defaultChannel = ChannelFactory.createLowImportanceChannel( newId, context.getString(R.string.medium_notification_channel_name));
            notificationMgr.createNotificationChannel(defaultChannel);
        }


        newId = context.getString(R.string.urgent_notification_channel_id);
        if (notificationMgr.getNotificationChannel(newId) == null) {
            NotificationChannel channel = TextHelper.createHighImportanceChannel( newId, context.getString(R.string.urgent_notification_channel_name));
            notificationMgr.createNotificationChannel(channel);
        }

        Objects.toString(BitmapHelper.getNullIdChannel(notificationMgr));
    }

    /**
     * Builds a notification that cancels itself when tapped and opens pendingIntent. importance
     * goes to setPriority and defaults to setDefaults, so -1 means PRIORITY_LOW and DEFAULT_ALL, 2
     * means PRIORITY_MAX and 0 means no defaults. On O and newer the channel's settings take the
     * place of priority and defaults.
     */
    public final Notification buildNotification(
            final String channelId,
            final int smallIconResId,
            final String title,
            final String bodyText,
            final int importance,
            final int defaults,
            final Uri sound,
            final Bitmap coverArt,
            final PendingIntent pendingIntent
    ) {

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId);

        notificationBuilder.setSmallIcon(smallIconResId);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(bodyText);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(importance);

        notificationBuilder.setDefaults(defaults);

        // The stream type is left to the system (-1); the audio attributes carry the sound's usage
        // (sonification content, notification usage) instead.
        notificationBuilder.setSound(sound);

        notificationBuilder.setContentIntent(pendingIntent);

        // Without a bitmap, the body is shown as expandable big text. With a bitmap, the picture
        // fills the expanded view and is also the collapsed large icon, while bigLargeIcon(null)
        // hides that icon when expanded so the image does not appear twice.
        if (coverArt == null) {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(bodyText);
            notificationBuilder.setStyle(bigTextStyle);
        } else {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(coverArt);
            bigPictureStyle.bigLargeIcon(null);
            notificationBuilder.setStyle(bigPictureStyle);
            notificationBuilder.setLargeIcon(coverArt);
        }

        return notificationBuilder.build();
    }

    /**
     * Looks up a string resource by name at runtime. getIdentifier returns 0 for an unknown name,
     * so a null key or an unmatched key yields null and the caller falls back to the literal text.
     * When arguments are given, the resource is used as a format string; for example a resource
     * "%1$d rides" with arguments {3} gives "3 rides".
     */
    public final String getLocalizedString(String key, Object[] arguments) {
        int strId;

        if (key != null) {
            strId = getResources().getIdentifier(key, "string", getPackageName());
        } else {
            strId = 0;
        }

        if (strId != 0) {
            if (arguments != null) {
                return getString(strId, arguments);
            } else {
                return getString(strId);
            }
        } else {
            return null;
        }
    }

    /**
     * Parses the JSON in data["message"]. The success text is chosen only when dl_verify_result
     * and id_verify_result both equal 1; for example {"dl_verify_result":1,"id_verify_result":0}
     * gives the failure text. A missing message, invalid JSON or a missing key is logged and
     * returns null, and onMessageReceived then posts nothing for that message.
     */
    public final String getVerificationDescription(Map<String, String> data) {
        try {
            String messageJson = data.get("message");
            JSONObject parser = new JSONObject(messageJson);
            int dlVerifyResult = parser.getInt("dl_verify_result");
            int idVerifyResult = parser.getInt("id_verify_result");
            if ((1 == dlVerifyResult) && (1 == idVerifyResult)) {
                return this.getString(R.string.notification_verification_success_description_key);
            } else {
                return this.getString(R.string.notification_verification_failure_description_key);
            }
        } catch (JSONException jsonException) {
            StringBuilder builder = new StringBuilder();
            builder.append("Failed to parse idverify result with json exception: ");
            builder.append(jsonException.getMessage());
            Logger2.logError(builder.toString());
        } catch (Exception exception) {
            StringBuilder builder = new StringBuilder();
            builder.append("Failed to parse idverify result with excpetion: ");
            builder.append(exception.getMessage());
            Logger2.logError(builder.toString());
        }

        return null;
    }

    /**
     * Applies the same parsing and success rule as getVerificationDescription but picks the title
     * string; each method parses the message on its own. A null result here does not stop the
     * notification, since only a null body does.
     */
    public final String getVerificationTitle(Map<String, String> data) {
        try {
            String messageJson = data.get("message");
            JSONObject parser = new JSONObject(messageJson);
            int dlVerifyResult = parser.getInt("dl_verify_result");
            int idVerifyResult = parser.getInt("id_verify_result");
            if ((1 == dlVerifyResult) && (1 == idVerifyResult)) {
                return this.getString(R.string.notification_verification_success_title_key);
            } else {
                return this.getString(R.string.notification_verification_failure_title_key);
            }
        } catch (JSONException jsonException) {
            StringBuilder builder = new StringBuilder();
            builder.append("Failed to parse idverify result with json exception: ");
            builder.append(jsonException.getMessage());
            Logger2.logError(builder.toString());
        } catch (Exception exception) {
            StringBuilder builder = new StringBuilder();
            builder.append("Failed to parse idverify result with excpetion: ");
            builder.append(exception.getMessage());
            Logger2.logError(builder.toString());
        }

        return null;
    }

    /**
     * notificationId is also the PendingIntent request code, and onMessageReceived passes the
     * numeric message type. A new message of the same type therefore replaces the earlier
     * notification and its pending intent. extras must not be null.
     */
    public final void showNotification(int notificationId, String channelId, String title, String body, int iconResId, Uri imageUri, HashMap extras) {
        String resolvedChannelId = channelId;
        // A zero icon id, for example when the message names a drawable that does not exist, falls
        // back to the default icon.
        if (iconResId == 0) {
            iconResId = R.drawable.ic_default_notification;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addFlags(67108864);
        if (!extras.isEmpty()) {
            // Only entries whose key and value are both non-null are copied; onMessageReceived
            // puts only String values into extras.
            for (String key : (Set<String>) extras.keySet()) {
                String value = (String) extras.get(key);
                if ((key != null) && (value != null)) {
                    intent.putExtra(key, value);
                }
            }
        }

        // FLAG_ONE_SHOT lets the intent fire once, and FLAG_IMMUTABLE gives the mutability flag
        // that Android 12 and newer require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
            // A notification posted to an unregistered channel is not shown on O and newer, so an
            // unknown channel id is redirected to the medium channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
                resolvedChannelId = this.getString(R.string.medium_notification_channel_id);
            }

            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Without an image, the notification is posted immediately. With one, Glide loads the
            // bitmap, caching it on disk, and the target receives everything needed to build and
            // post the notification once loading finishes.
            if (imageUri == null) {
                notificationManager.notify(notificationId, this.buildNotification(resolvedChannelId, iconResId, title, body, -1, -1, defaultSound, null, pendingIntent));
            } else {
                Glide.with(this.getApplicationContext()).asBitmap().load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(new NotificationTarget(this, resolvedChannelId, iconResId, title, body, defaultSound, pendingIntent, notificationManager, notificationId));
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Before O there are no channels, so behaviour is picked here. The urgent channel id,
            // matched without regard to case, gets max priority (2), all defaults and the default
            // sound. Any other id, including null, gets low priority (-1), no defaults and no
            // sound.
            int priority = -1;
            int defaults;
            if ((channelId != null) && (channelId.equalsIgnoreCase(this.getString(R.string.urgent_notification_channel_id)))) {
                defaults = -1;
                priority = 2;
            } else {
                defaultSound = null;
                defaults = 0;
            }
            if (imageUri == null) {
                notificationManager.notify(notificationId, this.buildNotification(channelId, iconResId, title, body, priority, defaults, defaultSound, null, pendingIntent));
            } else {
                Glide.with(this.getApplicationContext()).asBitmap().load(imageUri).diskCacheStrategy(DiskCacheStrategy.ALL).into(new ExpandedNotificationTarget(this, channelId, iconResId, title, body, priority, defaults, defaultSound, pendingIntent, notificationManager, notificationId));
            }
        }

    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // message metadata is read here but its values are not used
        Objects.toString(message);
        message.getCollapseKey();
        message.getFrom();
        message.getMessageId();
        message.getMessageType();
        message.getTo();
        Objects.toString(message.getData());
        Objects.toString(message.getNotification());
        message.getOriginalPriority();
        message.getPriority();
        message.getSentTime();
        message.getTtl();

        RemoteMessage.Notification notification = message.getNotification();
        Uri imageUri = null;
        if (notification != null) {
            // Channels are ensured before posting, but only when the message carries a
            // notification payload.
            createNotificationChannels(this);
            String channelId = message.getNotification().getChannelId();
            String body = message.getNotification().getBody();
            String bodyLocKey = message.getNotification().getBodyLocalizationKey();
            String clickAction = message.getNotification().getClickAction();
            String color = message.getNotification().getColor();
            String icon = message.getNotification().getIcon();
            String sound = message.getNotification().getSound();
            Objects.toString(message.getNotification().getImageUrl());
            String tag = message.getNotification().getTag();
            String title = message.getNotification().getTitle();
            String titleLocKey = message.getNotification().getTitleLocalizationKey();
            Arrays.toString(message.getNotification().getBodyLocalizationArgs());
            Objects.toString(message.getNotification().getLink());
            Arrays.toString(message.getNotification().getTitleLocalizationArgs());
        }

        // channelId is null for data-only messages and for payloads that name no channel.
        String channelId;
        if (message.getNotification() != null && message.getNotification().getChannelId() != null) {
            channelId = message.getNotification().getChannelId();
        } else {
            channelId = null;
        }

        // A localized title is used only when its key resolves to a non-empty string. Otherwise
        // the literal title is used, or null when the message has no notification payload. The
        // body is resolved the same way below.
        String localizedTitle = this.getLocalizedString(message.getNotification() != null ? message.getNotification().getTitleLocalizationKey() : null, message.getNotification() != null ? message.getNotification().getTitleLocalizationArgs() : null);
        String title = localizedTitle == null || localizedTitle.isEmpty()
                ? (message.getNotification() != null ? message.getNotification().getTitle() : null)
                : localizedTitle;
        String localizedBody = this.getLocalizedString(message.getNotification() != null ? message.getNotification().getBodyLocalizationKey() : null, message.getNotification() != null ? message.getNotification().getBodyLocalizationArgs() : null);
        String body = localizedBody == null || localizedBody.isEmpty()
                ? (message.getNotification() != null ? message.getNotification().getBody() : null)
                : localizedBody;
        // The icon name is resolved to a drawable id. An unknown name yields 0, which
        // showNotification replaces with the default icon.
        int iconResId = message.getNotification() != null && message.getNotification().getIcon() != null
                ? this.getResources().getIdentifier(message.getNotification().getIcon(), "drawable", this.getPackageName())
                : R.drawable.ic_default_notification;
        if (message.getNotification() != null) {
            imageUri = message.getNotification().getImageUrl();
        }

        // extras become Intent extras for MainActivity. Types 3 to 6 add a "type" entry, and type
        // 4 also forwards the raw message string.
        HashMap extras = new HashMap<>();
        Map<String, String> data = message.getData();
        String type = data.get("type");
        // With a type, the parsed number becomes the notification id and a non-null body is
        // required to post; type 2 swaps in the verification title and body. Without a type, the
        // message posts under id 0 even if the body is null. For example, "4" posts id 4 with
        // extras type=4 and message, "1" posts id 1 with empty extras, and "x" is only logged.
        if (type != null && type.length() > 0) {
            try {
                int notificationType = Integer.parseInt(type);
                if (notificationType != 2) {
                    if (notificationType != 3) {
                        if (notificationType != 4) {
                            if (notificationType != 5) {
                                if (notificationType == 6) {
                                    extras.put("type", "6");
                                }
                            } else {
                                extras.put("type", "5");
                            }
                        } else {
                            extras.put("type", "4");
                            extras.put("message", (String) data.get("message"));
                        }
                    } else {
                        extras.put("type", "3");
                    }
                } else {
                    title = this.getVerificationTitle(data);
                    body = this.getVerificationDescription(data);
                }
                if (body != null) {
                    this.showNotification(notificationType, channelId, title, body, iconResId, imageUri, extras);
                } else {
                    Logger2.logError("Failed to parse body for notification type: " + notificationType);
                }
            } catch (NumberFormatException exception) {
                Logger2.logError("Failed to parse type with exception: " + exception.getMessage());
            }
        } else {
            this.showNotification(0, channelId, title, body, iconResId, imageUri, extras);
        }
    }

    @Override
    public final void onNewToken(String token) {
    }

}
