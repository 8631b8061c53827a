/*
 * Base screen for the driver app. It wraps the context with Calligraphy so custom fonts apply, and
 * on creation asks for the permission list in AppUtils. If any permission is denied, it opens this
 * app's system settings page. It also keeps a shared "base_activity_active" flag in FastSave that
 * is true from onStart to onStop, and on each resume it records the open time in DriverManager.
 */
package com.seldeto.getride.driver.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.seldeto.getride.driver.fcm.NotificationUtils;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;

import io.reactivex.disposables.Disposable;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Public so that ForceLoginListener can log under the same tag.
     */
    public static final String TAG = "BaseActivity";
    private Disposable mNetworkDisposable;

    @Override
    protected void attachBaseContext(Context newBase) {
        //apply typeface
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
    }

    private void checkPermission() {

        // The request happens only when AppUtils reports the list is not fully held. The answer
        // arrives later in onRequestPermissionsResult.
        if (!AppUtils.getInstance().hasPermissions(this, AppUtils.permisson)) {
            ActivityCompat.requestPermissions(this, AppUtils.permisson, 69);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults is indexed in step with permissions. The loop breaks at the first denial,
        // so the settings page opens once even when several permissions are refused.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
            }
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Every subclass writes this same key, so the flag shows whether some BaseActivity screen
        // is started. ForceLoginListener logs it.
        FastSave.getInstance().saveBoolean("base_activity_active", true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores whole seconds since the epoch. For example, 1700000000123 ms becomes 1700000000,
        // which still fits in an int.
        DriverManager.getInstance(this).setTimeOpenApp((int) (System.currentTimeMillis() / 1000));
    }

    @Override
    protected void onStop() {
        super.onStop();

        FastSave.getInstance().saveBoolean("base_activity_active", false);
        if (mNetworkDisposable != null && !mNetworkDisposable.isDisposed()) {
            mNetworkDisposable.dispose();
        }
        NotificationUtils.isAppIsInBackground(this);
    }


}
