/*
 * Runs as a WorkManager job that restarts MQTTservice when MyLocationService is not found among
 * running services and NotificationConfig reports notifications on. It reports success every time,
 * so a failed start never causes a retry.
 */
package com.seldeto.getride.driver.mqtt;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.seldeto.getride.driver.map.MyLocationService;

import java.util.List;

public class PeriodWorker extends Worker {
    public PeriodWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The check looks for MyLocationService, not MQTTservice, so MQTTservice is started even
        // if it is already running. Its onStartCommand then returns early.
        if (!isServiceRunning(getApplicationContext(), MyLocationService.class.getName())) {
            if (NotificationConfig.isNotificationOn()) {
                Intent intent = new Intent(getApplicationContext(), MQTTservice.class);
                // MQTTservice's onStartCommand does not read the intent, so this action has no
                // effect on what the service does.
                intent.setAction(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE);
                try {
                    // Any exception from startService is swallowed, including the
                    // IllegalStateException Android throws for background service starts, and the
                    // job still reports success.
                    getApplicationContext().startService(intent);
                } catch (Exception ignored) {
                }
            }
        }

        return Result.success();
    }

    private boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        List<ActivityManager.RunningServiceInfo> services =
                activityManager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo runningServiceInfo : services) {
            if (serviceClassName.equals(runningServiceInfo.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
