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
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.f_2;
import com.galmetia.goshare.R;
import com.galmetia.goshare.ui.MainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import d4.n_2;
import d4.o_2;
import d4.p_2;

import notification.target.ExpandedNotificationTarget;
import notification.target.NotificationTarget;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;

import q7.l_2;

import rl.JsonParser;

import tc.Logger2;

import ug.u_2;

/**
 * Turns incoming push messages into local notifications that open MainActivity, with extras taken
 * from the message data.
 */
public class FCMService extends FirebaseMessagingService {

    public static final int DEFAULT_ID = 0;

    /**
     * Does nothing without a context, below Android O, or without a notification manager.
     * Otherwise the legacy channel is removed and the medium and urgent channels are created.
     */
    public static void createNotificationChannels(Context context) {
        if (context == null) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        String newId;

        NotificationManager notificationMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationMgr == null) {
            return;
        }

        String legacyId = context.getString(R.string.legacy_notification_channel_id);
        if (legacyId != null && notificationMgr.getNotificationChannel(legacyId) != null) {
            notificationMgr.deleteNotificationChannel(legacyId);
        }

        // Channels are created only when absent, so settings the user has changed on an existing
        // channel are kept.
        newId = context.getString(R.string.medium_notification_channel_id);
        if (notificationMgr.getNotificationChannel(newId) == null) {
            NotificationChannel defaultChannel = ChannelFactory.createLowImportanceChannel( newId, context.getString(R.string.medium_notification_channel_name));
            notificationMgr.createNotificationChannel(defaultChannel);
        }


        newId = context.getString(R.string.urgent_notification_channel_id);
        if (notificationMgr.getNotificationChannel(newId) == null) {
            NotificationChannel channel = TextHelper.createDefaultChannel( newId, context.getString(R.string.urgent_notification_channel_name));
            notificationMgr.createNotificationChannel(channel);
        }

        Objects.toString(BitmapHelper.getNullChannel(notificationMgr));
    }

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

        p_2 notificationBuilder = new p_2(this.getApplicationContext(), channelId);

        notificationBuilder.t.icon = smallIconResId;
        notificationBuilder.e = p_2.b(title);
        notificationBuilder.f = p_2.b(bodyText);
        notificationBuilder.c(true);
        notificationBuilder.j = importance;

        notificationBuilder.t.defaults = defaults;
        // Lights only show when the flag is set as well, so any defaults value with the lights
        // bit, such as -1, also sets FLAG_SHOW_LIGHTS.
        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            notificationBuilder.t.flags |= Notification.FLAG_SHOW_LIGHTS;
        }

        notificationBuilder.t.sound = sound;
        // -1 leaves the stream type to the system; the audio attributes on the next line carry the
        // sound's usage instead.
        notificationBuilder.t.audioStreamType = -1;
        // audio attributes for a notification sound
        notificationBuilder.t.audioAttributes = p_2.a_2.a(p_2.a_2.e(p_2.a_2.c(p_2.a_2.b(), 4), 5));

        notificationBuilder.g = pendingIntent;

        // The cover art decides the expanded style. Without it, the full body is set as the
        // style's text. With it, the bitmap is wrapped in a bitmap IconCompat for the other style.
        if (coverArt == null) {
            o_2 bigTextStyle = new o_2();
            bigTextStyle.b = p_2.b(bodyText);
            notificationBuilder.e(bigTextStyle);
        } else {
            n_2 bigPictureStyle = new n_2();
            IconCompat iconCompat = new IconCompat(IconCompat.TYPE_BITMAP);
            iconCompat.b = coverArt;
            bigPictureStyle.b = iconCompat;
            bigPictureStyle.c = null;
            bigPictureStyle.d = true;
            notificationBuilder.e(bigPictureStyle);
            notificationBuilder.d(coverArt);
        }

        return notificationBuilder.a();
    }

    /**
     * Looks up a string resource by its name. A null key or an unknown name gives 0 from
     * getIdentifier, and then null is returned so the caller can fall back to the raw text. Null
     * arguments select the unformatted getString.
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
     * Success text only when both dl_verify_result and id_verify_result are exactly 1; any other
     * value gives the failure text. Any exception while reading the message is logged and null is
     * returned, and the caller then shows nothing.
     */
    public final String getVerificationDescription(Map<String, String> data) {
        try {
            String messageJson = data.get("message");
            JsonParser parser = new JsonParser(messageJson);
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
     * Same rules as getVerificationDescription, but returns the title strings.
     */
    public final String getVerificationTitle(Map<String, String> data) {
        try {
            String messageJson = data.get("message");
            JsonParser parser = new JsonParser(messageJson);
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

    public final void showNotification(int notificationId, String channelId, String title, String body, int iconResId, Uri imageUri, HashMap extras) {
        String resolvedChannelId = channelId;
        // 0 also arrives when the icon name from the message matched no drawable.
        if (iconResId == 0) {
            iconResId = R.drawable.ic_default_notification;
        }

        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction("android.intent.action.MAIN");
        intent.addFlags(67108864);
        if (!extras.isEmpty()) {
            for (String key : (Set<String>) extras.keySet()) {
                String value = (String) extras.get(key);
                if ((key != null) && (value != null)) {
                    intent.putExtra(key, value);
                }
            }
        }

        // notificationId is also the request code, so pending intents for different ids are kept
        // apart. FLAG_ONE_SHOT lets each one fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
            // An unknown channel id falls back to the medium channel, so the notification is still
            // posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(channelId) == null) {
                resolvedChannelId = this.getString(R.string.medium_notification_channel_id);
            }

            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            if (imageUri == null) {
                // On O and later the channel decides importance and sound, so -1 is passed for
                // both importance and defaults.
                notificationManager.notify(notificationId, this.buildNotification(resolvedChannelId, iconResId, title, body, -1, -1, defaultSound, null, pendingIntent));
            } else {
                // With an image the notification is not posted here. All of its fields go to the
                // target given the loaded image.
                f_2 requestBuilder = com.bumptech.glide.b_2.f(this.getApplicationContext()).l();
                requestBuilder.V = imageUri;
                requestBuilder.X = true;
                ((f_2) requestBuilder.d(l_2.a)).u(new NotificationTarget(this, resolvedChannelId, iconResId, title, body, defaultSound, pendingIntent, notificationManager, notificationId));
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
            Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            int priority = -1;
            int defaults;
            // Before O there are no channels. Only the urgent channel id gets all defaults, sound
            // and priority 2. Every other id gets no sound, no defaults and priority -1.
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
                f_2 requestBuilder = com.bumptech.glide.b_2.f(this.getApplicationContext()).l();
                requestBuilder.V = imageUri;
                requestBuilder.X = true;
                ((f_2) requestBuilder.d(l_2.a)).u(new ExpandedNotificationTarget(this, channelId, iconResId, title, body, priority, defaults, defaultSound, pendingIntent, notificationManager, notificationId));
            }
        }

    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public final void onMessageReceived(u_2 message) {
        super.onMessageReceived(message);
        // message metadata is read here but its values are not used
        Objects.toString(message);
        message.a.getString("collapse_key");
        BaseBundle bundle = message.a;
        bundle.getString("from");
        if (bundle.getString("google.message_id") == null) {
            bundle.getString("message_id");
        }
        bundle.getString("message_type");
        bundle.getString("google.to");
        Objects.toString(message.M0());
        Objects.toString(message.N0());
        String originalPriority = bundle.getString("google.original_priority");
        if (originalPriority == null) {
            originalPriority = bundle.getString("google.priority");
        }
        if (!"high".equals(originalPriority)) {
            "normal".equals(originalPriority);
        }
        String deliveredPriority = bundle.getString("google.delivered_priority");
        deliveredPriorityCheck: {
            if (deliveredPriority == null) {
                if ("1".equals(bundle.getString("google.priority_reduced"))) {
                    break deliveredPriorityCheck;
                }
                deliveredPriority = bundle.getString("google.priority");
            }
            if (!"high".equals(deliveredPriority)) {
                "normal".equals(deliveredPriority);
            }
        }
        Object sentTime = bundle.get("google.sent_time");
        if (sentTime instanceof Long) {
            ((Long) sentTime).longValue();
        } else if (sentTime instanceof String) {
            try {
                Long.parseLong((String) sentTime);
            } catch (NumberFormatException exception) {
                Log.w("FirebaseMessaging", "Invalid sent time: " + sentTime);
            }
        }
        Object ttl = bundle.get("google.ttl");
        if (ttl instanceof Integer) {
            ((Integer) ttl).intValue();
        } else if (ttl instanceof String) {
            try {
                Integer.parseInt((String) ttl);
            } catch (NumberFormatException exception) {
                Log.w("FirebaseMessaging", "Invalid TTL: " + ttl);
            }
        }

        u_2.a_2 notification = message.N0();
        Uri imageUri = null;
        if (notification != null) {
            // Channels are ensured only when the message carries a notification payload.
            createNotificationChannels(this);
            String channelId = message.N0().m;
            String body = message.N0().d;
            String bodyLocKey = message.N0().e;
            String clickAction = message.N0().l;
            String color = message.N0().k;
            String icon = message.N0().g;
            String sound = message.N0().i;
            String imageUrl = message.N0().h;
            Objects.toString(imageUrl != null ? Uri.parse(imageUrl) : null);
            String tag = message.N0().j;
            String title = message.N0().a;
            String titleLocKey = message.N0().b;
            Arrays.toString(message.N0().f);
            Objects.toString(message.N0().n);
            Arrays.toString(message.N0().c);
        }

        String channelId;
        // Without a notification payload there is no channel id, and showNotification falls back
        // to the medium channel on O and later.
        if (message.N0() != null && message.N0().m != null) {
            channelId = message.N0().m;
        } else {
            channelId = null;
        }

        // The localized title wins. The raw title is used when the key is missing, unknown or
        // resolves to an empty string. The body below follows the same rule.
        String localizedTitle = this.getLocalizedString(message.N0() != null ? message.N0().b : null, message.N0() != null ? message.N0().c : null);
        String title = localizedTitle == null || localizedTitle.isEmpty()
                ? (message.N0() != null ? message.N0().a : null)
                : localizedTitle;
        String localizedBody = this.getLocalizedString(message.N0() != null ? message.N0().e : null, message.N0() != null ? message.N0().f : null);
        String body = localizedBody == null || localizedBody.isEmpty()
                ? (message.N0() != null ? message.N0().d : null)
                : localizedBody;
        // An unmatched icon name gives 0 here, which showNotification replaces with the default
        // icon.
        int iconResId = message.N0() != null && message.N0().g != null
                ? this.getResources().getIdentifier(message.N0().g, "drawable", this.getPackageName())
                : R.drawable.ic_default_notification;
        if (message.N0() != null) {
            String imageUrl = message.N0().h;
            if (imageUrl != null) {
                imageUri = Uri.parse(imageUrl);
            }
        }

        HashMap extras = new HashMap<>();
        r0.a_2<String, String> data = (r0.a_2) message.M0();
        // Only types 2 to 6 add anything. Type 2 swaps in the verification title and body. Type 4
        // also forwards the message text. Any other number is shown with no extras.
        String type = data.get("type");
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
                // The type doubles as the notification id, so a newer message of the same type
                // replaces the older one on screen. A null body, for example after a failed
                // verification parse, skips the notification.
                if (body != null) {
                    this.showNotification(notificationType, channelId, title, body, iconResId, imageUri, extras);
                } else {
                    Logger2.logError("Failed to parse body for notification type: " + notificationType);
                }
            } catch (NumberFormatException exception) {
                // A non-numeric type is only logged; no notification is shown.
                Logger2.logError("Failed to parse type with exception: " + exception.getMessage());
            }
        } else {
            // Without a type, id 0 is used and the body is not checked for null.
            this.showNotification(0, channelId, title, body, iconResId, imageUri, extras);
        }
    }

    @Override
    public final void onNewToken(String token) {
    }

}
