/*
 * Decides where the app goes at launch once the device is online. While the screen is started, a
 * connectivity stream either runs the config check or shows a network-error dialog. The check
 * listens to the Firebase database and copies the config node's values into SecurePref, FastSave
 * and DriverApp. It then opens MainActivity after decrypting a stored access token, or
 * LandingActivity otherwise. The is_splash_active flag in FastSave is set in onStart and cleared
 * in onStop, and it keeps a database callback from navigating while the screen is not started.
 */
package com.seldeto.getride.driver.activities;

import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.util.Log;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.encrypt.AES256JNCryptor;
import com.seldeto.getride.driver.encrypt.CryptorException;
import com.seldeto.getride.driver.encrypt.JNCryptor;
import com.seldeto.getride.driver.fcm.NotificationUtils;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.SecurePref;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;

public class SplashActivity extends BaseActivity implements DialogUtil.IDialogFragmentListener {
    /**
     * Live only between onStart and onStop.
     */
    private Disposable mNetworkDisposable;
    /**
     * Kept so that onStop and a repeated checkConfig can remove the listener that is currently
     * attached.
     */
    private ValueEventListener mConfigListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onDataChange reads this flag before it navigates.
        FastSave.getInstance().saveBoolean("is_splash_active", true);
        // Emits on every connectivity change, so checkConfig can run several times while this
        // screen is started. onStop disposes it, and each start subscribes again.
        mNetworkDisposable = ReactiveNetwork.observeNetworkConnectivity(getApplicationContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    // Events that arrive while the app is in the background are dropped, so
                    // neither the check nor the dialog runs.
                    if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                        if (connectivity.getState() == NetworkInfo.State.CONNECTED) {
                            checkConfig();
                        } else {
                            // This activity is passed as the dialog's listener, so its buttons
                            // lead to doPositiveClick or doNegativeClick.
                            DialogUtil.alertNetwork(this,
                                    getString(R.string.dialog_title_network_error),
                                    getString(R.string.dialog_network_not_available_message), this);
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing the flag stops a late onDataChange from opening another screen.
        FastSave.getInstance().saveBoolean("is_splash_active", false);
        if (mNetworkDisposable != null && !mNetworkDisposable.isDisposed()) {
            mNetworkDisposable.dispose();
        }
        if (mConfigListener != null) {
            FirebaseDatabase.getInstance().getReference().removeEventListener(mConfigListener);
        }
    }

    private void checkConfig() {
        // Runs before every FirebaseDatabase.getInstance call in this check.
        FirebaseApp.initializeApp(this);
        // Listens on the database root, so onDataChange runs on the first load and again on every
        // later change. The listener of an earlier check is removed first.
        if (mConfigListener != null) {
            FirebaseDatabase.getInstance().getReference().removeEventListener(mConfigListener);
        }
        mConfigListener = FirebaseDatabase.getInstance()
                .getReference()
                .addValueEventListener(new ValueEventListener() {
                                           @Override
                                           public void onDataChange(DataSnapshot dataSnapshot) {
                                               // If the database is empty, nothing is stored and
                                               // the splash stays without navigating.
                                               if (dataSnapshot.exists()) {
                                                   DataSnapshot config = dataSnapshot.child(getString(R.string.android_config));
                                                   String baseUrl = (String) config.child("base_url").getValue(),
                                                           mqttHost = (String) config.child("mqtt_host").getValue(),
                                                           mqttUserName = (String) config.child("mqtt_user_name").getValue(),
                                                           mqttPassword = (String) config.child("mqtt_password").getValue(),
                                                           key = (String) config.child("token_decryption_key").getValue(),
                                                           mapApiKey = (String) config.child("map_api_key").getValue(),
                                                           fileUrl = (String) config.child("file_url").getValue();
                                                   // The same key decrypts the stored token below.
                                                   DriverApp.getInstance().setDecryptKey(key);

                                                   // Each value is written under its numbered key, and
                                                   // commit writes it synchronously before the next
                                                   // put.
                                                   SecurePref.getInstance().edit().putString("pref_1", baseUrl).commit();
                                                   SecurePref.getInstance().edit().putString("pref_2", mqttHost).commit();
                                                   SecurePref.getInstance().edit().putString("pref_3", mqttUserName).commit();
                                                   SecurePref.getInstance().edit().putString("pref_4", mqttPassword).commit();
                                                   SecurePref.getInstance().edit().putString("pref_9", mapApiKey).commit();
                                                   SecurePref.getInstance().edit().putString("pref_10", fileUrl).commit();

                                                   // The config gives seconds and the timer stores
                                                   // milliseconds, so for example 30 becomes 30000.
                                                   long mWaitingTime = (long) config.child("driver_waiting_time").getValue() * 1000;
                                                   FastSave.getInstance().saveLong("CONSTANT_WAITING_TIMER", mWaitingTime);

                                                   // Holds the Base64 text of the encrypted token, or
                                                   // an empty string if none is saved.
                                                   String accessToken = SecurePref.getInstance().getString("pref_8", "");
                                                   // Navigation happens only while the splash is
                                                   // started, even though the listener stays attached
                                                   // until it is removed.
                                                   if (FastSave.getInstance().getBoolean("is_splash_active", false)) {
                                                       // When pref_6 is false, the token is skipped and
                                                       // LandingActivity opens directly.
                                                       if (SecurePref.getInstance().getBoolean("pref_6", false)) {
                                                           JNCryptor cryptor = new AES256JNCryptor();
                                                           try {
                                                               // The token is Base64-decoded, decrypted with the
                                                               // config key and read as UTF-8, and the result
                                                               // becomes DriverApp's access token before
                                                               // MainActivity starts.
                                                               byte[] decodedValue = Base64.decode(accessToken.getBytes(), Base64.DEFAULT);
                                                               byte[] decryptedData = cryptor.decryptData(decodedValue, key.toCharArray());
                                                               Log.d("BaseActivity", "onDataChange: " + FastSave.getInstance().getBoolean("is_splash_active", false));
                                                               DriverApp.getInstance().setAccessToken(new String(decryptedData, "UTF-8"));
                                                               Log.d("BaseActivity", "onDataChange: MainActivity");
                                                               startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                                               // Finishing removes the splash from the back stack,
                                                               // so back from MainActivity does not return here.
                                                               finish();
                                                           } catch (CryptorException e) {
                                                               e.printStackTrace();
                                                               startActivity(new Intent(SplashActivity.this, LandingActivity.class));
                                                               finish();
                                                           } catch (UnsupportedEncodingException e) {
                                                               e.printStackTrace();
                                                               startActivity(new Intent(SplashActivity.this, LandingActivity.class));
                                                               finish();
                                                           } catch (IllegalArgumentException e) {
                                                               e.printStackTrace();
                                                               startActivity(new Intent(SplashActivity.this, LandingActivity.class));
                                                               finish();
                                                           }
                                                       } else {
                                                           startActivity(new Intent(SplashActivity.this, LandingActivity.class));
                                                           finish();
                                                       }
                                                   }
                                               }
                                           }

                                           @Override
                                           public void onCancelled(DatabaseError databaseError) {
                                               // A cancelled read is only logged, so the splash
                                               // stays on screen with no navigation.
                                               Log.d("BaseActivity", "Config checking cancel: " + databaseError.getMessage());
                                           }
                                       }
                );
    }

    @Override
    public void doPositiveClick(AlertDialog alertDialog) {
        // Both handlers do nothing unless the dialog is still showing.
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
            // Closes the splash instead of waiting for the network.
            finish();
        }
    }

    @Override
    public void doNegativeClick(AlertDialog alertDialog) {
        if (null != alertDialog && alertDialog.isShowing()) {
            alertDialog.dismiss();
            // A fresh SplashActivity goes through onStart again and subscribes to connectivity
            // anew, which retries the check.
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        }
    }
}
