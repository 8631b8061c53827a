/*
 * Holds the signed-in driver's settings in one private SharedPreferences file behind a lazily made
 * singleton. Each getter reads one key and gives a fixed default when the key is missing. Each
 * setter writes with apply, which updates memory at once and writes to disk in the background.
 * logoutUser clears the whole file except the language, and also resets the login keys in
 * SecurePref and the token held in DriverApp.
 */
package com.seldeto.getride.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldeto.getride.driver.DriverApp;

/**
 * Settings of the signed-in driver: language, phone, device id, unread count and the state of
 * the running booking.
 */
public class DriverManager {

    /**
     * Renaming this file or any key below makes the values already stored unreachable.
     */
    private static final String PREF_NAME = "driver_manager";

    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_TIME_OPEN_APP = "time_open_app";
    private static final String KEY_COUNT_UNREAD_NOTIFICATION = "count_unread_notification";
    private static final String KEY_CUSTOMER_TOKEN = "customer_token_for_update_location";
    private static final String KEY_IS_BOOKING_COMPLETED = "is_booking_completed";
    private static final String KEY_IS_DISABLE_MODE = "is_disable_mode";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_PHONE_DRIVER = "phone_driver";

    /**
     * This is made on the first getInstance call and then shared for the rest of the process.
     */
    private static DriverManager instance;

    private final SharedPreferences preferences;

    private DriverManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The method is synchronized, so threads that call it at the same time still get a single
     * instance.
     */
    public static synchronized DriverManager getInstance(Context context) {
        if (instance == null) {
            // It keeps the application context, so the singleton never holds on to the activity
            // that first asked for it.
            instance = new DriverManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * "en" until a language is chosen.
     */
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, "en");
    }

    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public void setTimeOpenApp(int time) {
        preferences.edit().putInt(KEY_TIME_OPEN_APP, time).apply();
    }

    public int getCountUnreadNotification() {
        // This is 0 when nothing is stored.
        return preferences.getInt(KEY_COUNT_UNREAD_NOTIFICATION, 0);
    }

    public void setCountUnreadNotification(int count) {
        preferences.edit().putInt(KEY_COUNT_UNREAD_NOTIFICATION, count).apply();
    }

    public String getCustomerTokenForUpdateLocation() {
        // This is empty when no token is stored.
        return preferences.getString(KEY_CUSTOMER_TOKEN, "");
    }

    public void setCustomerTokenForUpdateLocation(String token) {
        preferences.edit().putString(KEY_CUSTOMER_TOKEN, token).apply();
    }

    public boolean isBookingCompleted() {
        // This is false until a booking is marked completed.
        return preferences.getBoolean(KEY_IS_BOOKING_COMPLETED, false);
    }

    public void setIsBookingCompleted(boolean completed) {
        preferences.edit().putBoolean(KEY_IS_BOOKING_COMPLETED, completed).apply();
    }

    public boolean isDisableMode() {
        return preferences.getBoolean(KEY_IS_DISABLE_MODE, false);
    }

    public void setIsDisableMode(boolean disableMode) {
        preferences.edit().putBoolean(KEY_IS_DISABLE_MODE, disableMode).apply();
    }

    /**
     * Null until a device id is stored.
     */
    public String getImei() {
        // The default is null, not empty, so callers can tell whether a device id was ever stored.
        return preferences.getString(KEY_IMEI, null);
    }

    public void setImei(String imei) {
        preferences.edit().putString(KEY_IMEI, imei).apply();
    }

    public String getPhoneDriver() {
        return preferences.getString(KEY_PHONE_DRIVER, "");
    }

    public void setPhoneDriver(String phone) {
        preferences.edit().putString(KEY_PHONE_DRIVER, phone).apply();
    }

    /**
     * Forgets the driver: the login state and token (pref_6, pref_7, pref_8) and every setting
     * here except the chosen language.
     */
    public void logoutUser() {
        // The language is read first, because the clear below would otherwise drop it. Within one
        // editor, clear is applied before the puts, whatever their order.
        String language = getLanguage();
        preferences.edit().clear().putString(KEY_LANGUAGE, language).apply();
        // commit writes to disk before returning, unlike the apply calls above.
        SecurePref.getInstance().edit()
                .putBoolean("pref_6", false)
                .putString("pref_7", "")
                .putString("pref_8", "")
                .commit();
        // The stored token is cleared above; this clears the copy held in memory.
        DriverApp.getInstance().setAccessToken("");
    }
}
