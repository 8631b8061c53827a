package com.seldeto.getride.driver.talkie.connect;

import android.content.Context;

import java.io.File;

/**
 * Where the talkie keeps the server certificates it has chosen to trust: a key store file in the
 * app's private files. Nothing in the app writes it yet, so the path is null until it exists.
 */
public class PlumbleTrustStore {

    private static final String STORE_FILE = "talkie-store.bks";
    private static final String STORE_PASSWORD = "";
    private static final String STORE_FORMAT = "BKS";

    public static String getTrustStorePath(Context context) {
        File store = context.getFileStreamPath(STORE_FILE);
        return store.exists() ? store.getAbsolutePath() : null;
    }

    public static String getTrustStorePassword() {
        return STORE_PASSWORD;
    }

    public static String getTrustStoreFormat() {
        return STORE_FORMAT;
    }
}
