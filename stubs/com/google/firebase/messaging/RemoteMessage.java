// Stand-in for Firebase's com.google.firebase.messaging.RemoteMessage (Firebase messaging needs Google Play
// services at run time): a push message kept as the bundle it arrives in, read with the SDK's keys ("gcm.n.*"
// for the notification part).
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the SDK's RemoteMessage, this one is not Parcelable and has no toIntent; it only reads
 * keys from the bundle it was built on.
 */
public final class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public int getOriginalPriority() {
        String priority = bundle.getString("google.original_priority");
        return priority(priority != null ? priority : bundle.getString("google.priority"));
    }

    public int getPriority() {
        String priority = bundle.getString("google.delivered_priority");
        if (priority == null) {
            if ("1".equals(bundle.getString("google.priority_reduced"))) {
                return PRIORITY_NORMAL;
            }
            priority = bundle.getString("google.priority");
        }
        return priority(priority);
    }

    private static int priority(String value) {
        return "high".equals(value) ? PRIORITY_HIGH : "normal".equals(value) ? PRIORITY_NORMAL : PRIORITY_UNKNOWN;
    }

    public long getSentTime() {
        Object sent = bundle.get("google.sent_time");
        if (sent instanceof Long) {
            return (Long) sent;
        }
        try {
            return sent instanceof String ? Long.parseLong((String) sent) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getTtl() {
        Object ttl = bundle.get("google.ttl");
        if (ttl instanceof Integer) {
            return (Integer) ttl;
        }
        try {
            return ttl instanceof String ? Integer.parseInt((String) ttl) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The message's own key/value pairs: every string entry but the SDK's ("google.*", "gcm.*", ...). */
    public synchronized Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }

    /** The notification part, or null when the message has none ("gcm.n.e" is not "1"). */
    public synchronized Notification getNotification() {
        if (notification == null && "1".equals(param("e"))) {
            notification = new Notification(this);
        }
        return notification;
    }

    String param(String key) {
        String value = bundle.getString("gcm.n." + key);
        return value != null ? value : bundle.getString("gcm.notification." + key);
    }

    String[] args(String key) {
        String json = param(key);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            String[] out = new String[array.length()];
            for (int i = 0; i < out.length; i++) {
                out[i] = String.valueOf(array.opt(i));
            }
            return out;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Lacks the SDK Notification's ticker, sticky, local-only, visibility, light-settings,
     * vibrate-timings and notification-count getters.
     */
    public static class Notification {
        private final String title;
        private final String titleLocKey;
        private final String[] titleLocArgs;
        private final String body;
        private final String bodyLocKey;
        private final String[] bodyLocArgs;
        private final String icon;
        private final String imageUrl;
        private final String sound;
        private final String tag;
        private final String color;
        private final String clickAction;
        private final String channelId;
        private final String link;

        Notification(RemoteMessage message) {
            title = message.param("title");
            titleLocKey = message.param("title_loc_key");
            titleLocArgs = message.args("title_loc_args");
            body = message.param("body");
            bodyLocKey = message.param("body_loc_key");
            bodyLocArgs = message.args("body_loc_args");
            icon = message.param("icon");
            imageUrl = message.param("image");
            String sound2 = message.param("sound2");
            sound = sound2 != null ? sound2 : message.param("sound");
            tag = message.param("tag");
            color = message.param("color");
            clickAction = message.param("click_action");
            channelId = message.param("android_channel_id");
            String linkAndroid = message.param("link_android");
            link = linkAndroid != null ? linkAndroid : message.param("link");
        }

        public String getTitle() {
            return title;
        }

        public String getTitleLocalizationKey() {
            return titleLocKey;
        }

        public String[] getTitleLocalizationArgs() {
            return titleLocArgs;
        }

        public String getBody() {
            return body;
        }

        public String getBodyLocalizationKey() {
            return bodyLocKey;
        }

        public String[] getBodyLocalizationArgs() {
            return bodyLocArgs;
        }

        public String getIcon() {
            return icon;
        }

        public Uri getImageUrl() {
            return imageUrl != null ? Uri.parse(imageUrl) : null;
        }

        public String getSound() {
            return sound;
        }

        public String getTag() {
            return tag;
        }

        public String getColor() {
            return color;
        }

        public String getClickAction() {
            return clickAction;
        }

        public String getChannelId() {
            return channelId;
        }

        public Uri getLink() {
            return link != null ? Uri.parse(link) : null;
        }
    }
}
