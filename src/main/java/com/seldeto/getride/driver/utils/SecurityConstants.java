/*
 * Holds string constants that name the Android keystore provider and RSA cipher settings, with ECB
 * block mode and PKCS#1 padding, partly taken from KeyProperties.
 */
package com.seldeto.getride.driver.utils;

import android.security.keystore.KeyProperties;

public class SecurityConstants {

    public static final String BLOCK_MODE_ECB = "ECB";
    public static final String KEY_ALGORITHM_RSA = KeyProperties.KEY_ALGORITHM_RSA;
    public static final String KEYSTORE_PROVIDER_ANDROID_KEYSTORE = "AndroidKeyStore";
    public static final String ENCRYPTION_PADDING_PKCS1 = KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1;

}
