// Stand-in for the Firebase Realtime Database's DatabaseReference (the database SDK is not served):
// the root reference. A value listener gets the tree from an HTTP GET of <database URL>/.json on a
// background thread, then onDataChange (or onCancelled) on the main looper. The tree is read once
// per listener; later changes on the server are not pushed. A removed listener is not called.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    private final FirebaseDatabase database;

    DatabaseReference(FirebaseDatabase database) {
        this.database = database;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        database.listeners.add(listener);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DataSnapshot snapshot = new DataSnapshot(read());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (database.listeners.contains(listener))
                                listener.onDataChange(snapshot);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (database.listeners.contains(listener))
                                listener.onCancelled(DatabaseError.fromException(e));
                        }
                    });
                }
            }
        }, "FirebaseDatabase").start();
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.listeners.remove(listener);
    }

    private Object read() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(database.getUrl() + "/.json").openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return toValue(JsonParser.parseReader(reader));
            }
        } finally {
            connection.disconnect();
        }
    }

    /** As Firebase stores them: whole numbers are Long, empty objects and nulls do not exist. */
    private static Object toValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object value = toValue(entry.getValue());
                if (value != null) {
                    map.put(entry.getKey(), value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(toValue(item));
            }
            return list.isEmpty() ? null : list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        String number = primitive.getAsString();
        if (number.matches("-?\\d+")) {
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException e) {
                // too large for a long
            }
        }
        return primitive.getAsDouble();
    }
}
