// Stand-in for Firebase Cloud Messaging's RemoteMessage (FCM needs the Google Play services host):
// built from the message's string bundle as FCM delivers it; keys of FCM's own (google.*, gcm.*,
// from, message_type, collapse_key) are left out of the data.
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
}
