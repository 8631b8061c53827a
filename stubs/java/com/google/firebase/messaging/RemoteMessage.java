// Stand-in for Firebase Cloud Messaging's RemoteMessage (FCM needs the Google Play services host):
// built from the message's string bundle as FCM delivers it; the keys gcm.notification.title and
// gcm.notification.body make the notification part, keys of FCM's own (google.*, gcm.*, from,
// message_type, collapse_key) are left out of the data.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> bundle;

    public RemoteMessage(Map<String, String> bundle) {
        this.bundle = new HashMap<>(bundle);
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, String> entry : bundle.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                    && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, entry.getValue());
            }
        }
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        String title = bundle.get("gcm.notification.title");
        String body = bundle.get("gcm.notification.body");
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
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
}
