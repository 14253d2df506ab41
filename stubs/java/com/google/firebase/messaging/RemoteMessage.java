// Stand-in for Firebase Cloud Messaging's RemoteMessage (see com.google.firebase.FirebaseApp for why
// Firebase is not used for real). A push message read from the extras of the intent that delivers it
// to a FirebaseMessagingService: the KEY_* extras fill its fields, "notification.*" extras its
// notification, and every other string extra is its data.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Firebase class, this stub is not Parcelable and has no Builder, so a message can only
 * be made by this constructor from an intent's extras.
 */
public final class RemoteMessage {
    public static final String KEY_FROM = "from";
    public static final String KEY_TO = "to";
    public static final String KEY_COLLAPSE_KEY = "collapse_key";
    public static final String KEY_MESSAGE_ID = "message_id";
    public static final String KEY_MESSAGE_TYPE = "message_type";
    public static final String KEY_SENT_TIME = "sent_time";
    public static final String KEY_TTL = "ttl";
    public static final String NOTIFICATION_PREFIX = "notification.";

    private final Bundle extras;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? new Bundle(extras) : new Bundle();
        Map<String, String> values = new HashMap<>();
        boolean hasNotification = false;
        for (String key : this.extras.keySet()) {
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                hasNotification = true;
            } else if (!isField(key) && this.extras.get(key) instanceof String) {
                values.put(key, this.extras.getString(key));
            }
        }
        data = Collections.unmodifiableMap(values);
        notification = hasNotification ? new Notification(this.extras) : null;
    }

    private static boolean isField(String key) {
        return key.equals(KEY_FROM) || key.equals(KEY_TO) || key.equals(KEY_COLLAPSE_KEY)
                || key.equals(KEY_MESSAGE_ID) || key.equals(KEY_MESSAGE_TYPE) || key.equals(KEY_SENT_TIME)
                || key.equals(KEY_TTL);
    }

    public String getFrom() {
        return extras.getString(KEY_FROM);
    }

    public String getTo() {
        return extras.getString(KEY_TO);
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getCollapseKey() {
        return extras.getString(KEY_COLLAPSE_KEY);
    }

    public String getMessageId() {
        return extras.getString(KEY_MESSAGE_ID);
    }

    public String getMessageType() {
        return extras.getString(KEY_MESSAGE_TYPE);
    }

    public long getSentTime() {
        return extras.getLong(KEY_SENT_TIME);
    }

    public int getTtl() {
        return extras.getInt(KEY_TTL);
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final Bundle extras;

        Notification(Bundle extras) {
            this.extras = extras;
        }

        private String get(String name) {
            return extras.getString(NOTIFICATION_PREFIX + name);
        }

        public String getTitle() {
            return get("title");
        }

        public String getTitleLocalizationKey() {
            return get("title_loc_key");
        }

        public String[] getTitleLocalizationArgs() {
            return extras.getStringArray(NOTIFICATION_PREFIX + "title_loc_args");
        }

        public String getBody() {
            return get("body");
        }

        public String getBodyLocalizationKey() {
            return get("body_loc_key");
        }

        public String[] getBodyLocalizationArgs() {
            return extras.getStringArray(NOTIFICATION_PREFIX + "body_loc_args");
        }

        public String getIcon() {
            return get("icon");
        }

        public String getSound() {
            return get("sound");
        }

        public String getTag() {
            return get("tag");
        }

        public String getColor() {
            return get("color");
        }

        public String getClickAction() {
            return get("click_action");
        }

        public Uri getLink() {
            String link = get("link");
            return link != null ? Uri.parse(link) : null;
        }
    }
}
