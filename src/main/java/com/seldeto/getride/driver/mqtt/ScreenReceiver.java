/*
 * Records in FastSave whether the screen is off: true on ACTION_SCREEN_OFF, false on
 * ACTION_SCREEN_ON. Any other action leaves the stored value unchanged.
 */
package com.seldeto.getride.driver.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seldeto.getride.driver.utils.FastSave;

/**
 * Keeps FastSave "is_screen_off" in step with the screen (registered for ACTION_SCREEN_ON and
 * ACTION_SCREEN_OFF).
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant is the receiver of equals, so a null action falls through both branches
        // without throwing.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            FastSave.getInstance().saveBoolean("is_screen_off", true);
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            FastSave.getInstance().saveBoolean("is_screen_off", false);
        }
    }
}
