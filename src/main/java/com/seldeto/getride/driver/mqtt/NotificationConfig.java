package com.seldeto.getride.driver.mqtt;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Persisted flag saying whether the driver's order notifications (the MQTT service) should be
 * running; PeriodWorker restarts the service only while it is on. setContext must run first
 * (DriverApp.onCreate).
 */
public class NotificationConfig {

    private static final String PREF_NAME = "notification_config";
    private static final String KEY_NOTIFICATION_ON = "notification_on";

    private static Context context;

    public static void setContext(Context context) {
        NotificationConfig.context = context.getApplicationContext();
    }

    public static void updateNotificationStatus(boolean on) {
        getPreferences().edit().putBoolean(KEY_NOTIFICATION_ON, on).apply();
    }

    public static boolean isNotificationOn() {
        return getPreferences().getBoolean(KEY_NOTIFICATION_ON, false);
    }

    private static SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
