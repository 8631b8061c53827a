/*
 * A key/value store on one private SharedPreferences file, for primitives and for objects kept as
 * Gson JSON strings. init creates the shared instance, and getInstance returns null until init has
 * run. Every save uses apply, and the OrderRes methods only fix the class for saveObject and
 * getObject.
 */
package com.seldeto.getride.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.seldeto.getride.driver.mqtt.model.OrderRes;

/**
 * App-wide key/value store on one private SharedPreferences file. Objects are kept as Gson JSON.
 * init must run (DriverApp.onCreate) before getInstance is used.
 */
public class FastSave {

    private static final String PREF_NAME = "fast_save";

    private static FastSave instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private FastSave(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Calling init again replaces the instance, but both instances read and write the same
        // file.
        instance = new FastSave(context.getApplicationContext());
    }

    public static FastSave getInstance() {
        // Callers that use this before init get a NullPointerException.
        return instance;
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * The default is returned only when the key is missing. Reading a key stored as another type
     * throws ClassCastException.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void saveLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean isKeyExists(String key) {
        // This is true for a key of any type, including a string that holds JSON.
        return preferences.contains(key);
    }

    public void saveObject(String key, Object object) {
        // The JSON is stored as a plain string, so getString on the same key returns the raw JSON.
        saveString(key, gson.toJson(object));
    }

    /**
     * Null when nothing is stored under key.
     */
    public <T> T getObject(String key, Class<T> classOfT) {
        // A stored string that is not JSON of the expected shape makes Gson throw a
        // JsonSyntaxException.
        return gson.fromJson(preferences.getString(key, null), classOfT);
    }

    public void saveOrderRes(String key, OrderRes orderRes) {
        // The caller picks the key, so the same key must be passed to getOrderRes to read the
        // order back.
        saveObject(key, orderRes);
    }

    public OrderRes getOrderRes(String key) {
        return getObject(key, OrderRes.class);
    }
}
