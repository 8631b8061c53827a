package com.seldeto.getride.driver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

/**
 * Store for the login state, server settings and the encrypted token (keys pref_1 .. pref_10). It
 * keeps them in a private SharedPreferences file of its own. The token itself is stored encrypted
 * by the server (pref_8) and only decrypted in memory with the pref_5 key.
 * init must run (DriverApp.onCreate) before getInstance is used.
 */
public class SecurePref {

    private static final String PREF_NAME = "secure_pref";

    private static SecurePref instance;

    private final SharedPreferences preferences;

    private SecurePref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SecurePref(context.getApplicationContext());
    }

    public static SecurePref getInstance() {
        return instance;
    }

    @Nullable
    public String getString(String key, @Nullable String defValue) {
        return preferences.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }
}
