// Stand-in for Firebase Cloud Messaging's RemoteMessage (not served by the registry): a message held in a Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads everything from the wrapped Bundle when asked. getData keeps only string entries that are
 * not transport keys, and a notification exists only if a title or body key is present. The
 * Builder copies its bundle on build, so later builder calls don't reach a message already built.
 */
public class RemoteMessage {

    private static final String KEY_COLLAPSE_KEY = "collapse_key";
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The payload, without the keys the transport itself uses (collapse key, google.*, gcm.*, from). */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String) || key.equals(KEY_COLLAPSE_KEY) || key.equals("from")
                    || key.equals("message_type") || key.startsWith("google.") || key.startsWith("gcm.")) {
                continue;
            }
            data.put(key, (String) value);
        }
        return Collections.unmodifiableMap(data);
    }

    public String getCollapseKey() {
        return bundle.getString(KEY_COLLAPSE_KEY);
    }

    /** The notification part, or null when the message carries only data. */
    public Notification getNotification() {
        if (!bundle.containsKey(KEY_TITLE) && !bundle.containsKey(KEY_BODY)) {
            return null;
        }
        return new Notification(bundle.getString(KEY_TITLE), bundle.getString(KEY_BODY));
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public Builder setCollapseKey(String collapseKey) {
            bundle.putString(KEY_COLLAPSE_KEY, collapseKey);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(new Bundle(bundle));
        }
    }
}
