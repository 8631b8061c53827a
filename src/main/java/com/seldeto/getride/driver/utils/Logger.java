/*
 * Two static pass-throughs to android.util.Log that test BuildConfig.DEBUG, a constant fixed per
 * build, so release builds print nothing through them.
 */
package com.seldeto.getride.driver.utils;

import android.util.Log;

import com.seldeto.getride.driver.BuildConfig;

/**
 * android.util.Log for debug builds only.
 */
public class Logger {

    public static void d(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (BuildConfig.DEBUG) {
            Log.e(tag, message);
        }
    }
}
