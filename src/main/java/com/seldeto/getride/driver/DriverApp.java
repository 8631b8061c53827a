/*
 * Sets up the app process when Android creates it, and gives the rest of the app one shared
 * instance that holds the access token. onCreate records the instance first, then configures crash
 * handling, the Realm database, fonts, analytics and the FastSave and SecurePref stores.
 * getAccessToken decrypts a value from SecurePref the first time it is asked and caches the result
 * in memory. It relies on SecurePref.init having run, which happens near the end of onCreate.
 */
package com.seldeto.getride.driver;

import android.app.Application;
import android.util.Base64;
import android.util.Log;

import androidx.work.Configuration;

import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.crashlytics.android.Crashlytics;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.seldeto.getride.driver.activities.ErrorActivity;
import com.seldeto.getride.driver.encrypt.AES256JNCryptor;
import com.seldeto.getride.driver.encrypt.CryptorException;
import com.seldeto.getride.driver.encrypt.JNCryptor;
import com.seldeto.getride.driver.mqtt.NotificationConfig;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.SecurePref;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.UnsupportedEncodingException;

import me.zalvivan.mdetect.MDetect;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Driver Application
 */

public class DriverApp extends Application implements Configuration.Provider {

    /**
     * An empty string means no token is cached yet, so the next getAccessToken call tries to
     * decrypt again.
     */
    private String accessToken = "";
    public String getAccessToken() {
        if (accessToken.equals("")) {
            // Lazily decrypts: the Base64 value stored under "pref_8" is decoded, then decrypted
            // with the "pref_5" value as the password, and the UTF-8 text is cached.
            JNCryptor cryptor = new AES256JNCryptor();
            try {
                byte[] decryptedData = cryptor.decryptData(Base64.decode(SecurePref.getInstance().getString("pref_8", "").getBytes(), Base64.DEFAULT), SecurePref.getInstance().getString("pref_5", "").toCharArray());
                String test = new String(decryptedData, "UTF-8");
                accessToken = test;
            } catch (CryptorException e) {
                Log.d("CryptorException", "CryptorException: "+e.getMessage());
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            }
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        // Replaces the cached token directly; passing "" makes the next getAccessToken decrypt
        // from SecurePref again.
        this.accessToken = accessToken;
    }

    public String getDecryptKey() {
        // Returns "" when no key has been stored.
        return SecurePref.getInstance().getString("pref_5", "");
    }

    public void setDecryptKey(String key) {
        // commit() writes synchronously, so the key is already stored when this method returns.
        SecurePref.getInstance().edit().putString("pref_5", key).commit();
    }

    private static DriverApp mInstance;

    public static synchronized DriverApp getInstance() {
        if (mInstance == null)
            mInstance = new DriverApp();
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that getInstance returns this Application object and not a
        // new one.
        mInstance = this;

        NotificationConfig.setContext(getApplicationContext());

        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
                .showErrorDetails(false)
                .showRestartButton(true)
                .logErrorOnRestart(false)
                .trackActivities(true)
                .minTimeBetweenCrashesMs(2000)
                .errorActivity(ErrorActivity.class)
                .apply();

        // Realm.init must run before the configuration below is built and made the default.
        Realm.init(this);

        // The RealmConfiguration is created using the builder pattern.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("default.realm")
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build();
        // Use the config
        Realm.setDefaultConfiguration(config);

        MDetect.INSTANCE.init(this);

        String language = DriverManager.getInstance(this).getLanguage();

        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(AppUtils.getInstance().getFontBasedLanguage(language))
                .setFontAttrId(R.attr.fontPath)
                .build()
        );

        FacebookSdk.sdkInitialize(this);
        AppEventsLogger.activateApp(this);
        FastSave.init(this);
        // Reset to true on every process start.
        FastSave.getInstance().saveBoolean("POPUP_SHOULD_OPEN", true);
        SecurePref.init(this);

        Fabric.with(this, new Crashlytics());

    }

    /**
     * WorkManager starts on first use with the default configuration (PeriodWorker, scheduled by
     * MainActivity).
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
