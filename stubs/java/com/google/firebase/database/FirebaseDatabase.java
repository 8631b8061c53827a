// Stand-in for the Firebase Realtime Database's FirebaseDatabase (the database SDK is not served):
// the database is the JSON tree served at the app's firebase_database_url string resource.
package com.google.firebase.database;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final FirebaseApp app;

    /** Listeners added and not removed; only these are called. */
    final Set<ValueEventListener> listeners = Collections.synchronizedSet(new HashSet<ValueEventListener>());

    private FirebaseDatabase(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) {
            instance = new FirebaseDatabase(app);
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this);
    }

    /** The database URL without a trailing slash. */
    String getUrl() {
        Context context = app.getApplicationContext();
        int id = context.getResources().getIdentifier("firebase_database_url", "string", context.getPackageName());
        String url = context.getString(id);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
