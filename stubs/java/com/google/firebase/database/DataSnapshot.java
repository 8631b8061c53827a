// Stand-in for the Firebase Realtime Database's DataSnapshot (the database SDK is not served): a
// node of the JSON tree as Firebase hands it out: String, Long, Double, Boolean, Map or List, or
// null where nothing is stored.
package com.google.firebase.database;

import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final Object value;

    public DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** The node at a relative path such as "a" or "a/b"; it need not exist. */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (node instanceof Map) {
                node = ((Map<?, ?>) node).get(key);
            } else if (node instanceof List && key.matches("\\d+") && Integer.parseInt(key) < ((List<?>) node).size()) {
                node = ((List<?>) node).get(Integer.parseInt(key));
            } else {
                node = null;
            }
        }
        return new DataSnapshot(node);
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "DataSnapshot { value = " + value + " }";
    }
}
