/*
 * Shows the crash screen. Its restart button restarts the app with the crash library's settings,
 * which are read back from the intent that opened this screen.
 */
package com.seldeto.getride.driver.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.seldeto.getride.driver.R;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * Error screen CustomActivityOnCrash opens after a crash (DriverApp's CaocConfig); its button
 * restarts the app.
 */
public class ErrorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error);

        findViewById(R.id.btn_restart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The config comes from this screen's own launch intent, so the restart uses the
                // same crash setup that opened the screen.
                CustomActivityOnCrash.restartApplication(ErrorActivity.this, CustomActivityOnCrash.getConfigFromIntent(getIntent()));
            }
        });
    }
}
