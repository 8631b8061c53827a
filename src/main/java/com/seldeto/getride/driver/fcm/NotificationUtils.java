/*
 * Static helpers for notifications. One asks ActivityManager whether this app has a foreground
 * process; the other cancels every notification this app has posted.
 */
package com.seldeto.getride.driver.fcm;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;

import java.util.List;

/**
 * Foreground check and clearing of the app's notifications.
 */
public class NotificationUtils {

    /**
     * True unless a process of this app is running in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // May return null, which is treated the same as no foreground process, so the result is
        // true.
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    // One process can host several packages, so each package in it is compared
                    // with this app's package name.
                    for (String packageName : process.pkgList) {
                        if (packageName.equals(context.getPackageName())) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes all of this app's notifications, including those posted by DriverFCMService, not
        // just one id.
        notificationManager.cancelAll();
    }
}
