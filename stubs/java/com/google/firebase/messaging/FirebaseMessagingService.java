// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (FCM needs the Google Play
// services host): a Service whose message and token callbacks do nothing unless overridden. No
// messages arrive here by themselves.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
