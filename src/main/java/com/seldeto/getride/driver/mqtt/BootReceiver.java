/*
 * Starts MQTTservice each time this receiver gets a broadcast, whatever the intent's action is.
 * Repeated starts do no harm, because the service begins its connection work only once per
 * process.
 */
package com.seldeto.getride.driver.mqtt;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldeto.getride.driver.utils.Logger;

public class BootReceiver extends BroadcastReceiver {
    private static final String TAG = "BootReceiver";

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d("TAGBootReceiver","onReceive context " + context.getPackageName());
        Intent pushIntent = new Intent(context, MQTTservice.class);
        context.startService(pushIntent);
    }
}
