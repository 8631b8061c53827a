/*
 * Checks under Robolectric how DriverApp.getAccessToken reads the encrypted pref_8 token. Under
 * the key stored in pref_5 it gets back the original text, and under a different key set through
 * setDecryptKey it gets an empty string.
 */
package com.seldeto.getride.driver;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.seldeto.getride.driver.utils.SecurePref;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverAppTest {

    private static void storeToken(String token, String key) throws Exception {
        // Uses JNCryptor's password-based AES-256 format, then Base64 below, since
        // SharedPreferences holds only strings.
        byte[] encrypted = new AES256JNCryptor().encryptData(token.getBytes("UTF-8"), key.toCharArray());
        SecurePref.getInstance().edit()
                .putString("pref_8", Base64.encodeToString(encrypted, Base64.DEFAULT))
                .putString("pref_5", key)
                .commit();
    }

    @Test
    public void accessTokenIsDecryptedWithTheStoredKey() throws Exception {
        storeToken("Token 5f2c9a", "driver-key");
        assertEquals("Token 5f2c9a", ((DriverApp) RuntimeEnvironment.getApplication()).getAccessToken());
    }

    @Test
    public void accessTokenStaysEmptyUnderAWrongKey() throws Exception {
        storeToken("Token 5f2c9a", "driver-key");
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // Replaces the app's decrypt key after pref_5 was stored, so the token no longer matches
        // the key used to read it.
        app.setDecryptKey("another-key");
        assertEquals("", app.getAccessToken());
    }
}
