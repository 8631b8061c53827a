// Stand-in for Firebase's FirebaseApp (Firebase needs the Google Play services host): the default
// app only holds the application context. The real SDK creates it at process start from its own
// content provider; here getInstance() creates it from the running application on first use, and
// a new application (a new process, or a new Robolectric test) gets a new default app.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (defaultApp == null || defaultApp.applicationContext != applicationContext) {
            defaultApp = new FirebaseApp(applicationContext);
        }
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        return initializeApp(ActivityThread.currentApplication());
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
