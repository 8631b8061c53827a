package com.seldeto.getride.driver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DriverManager;

/**
 * First screen for a driver who is not logged in: log in with an existing account, or sign up.
 */
public class LandingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chosen language applies from this screen on, as MainActivity applies it.
        AppUtils.getInstance().changeLanguage(this, DriverManager.getInstance(this).getLanguage());
        setContentView(R.layout.activity_landing);

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LandingActivity.this, LoginActivity.class));
            }
        });
        findViewById(R.id.btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LandingActivity.this, LoginPhoneActivity.class));
            }
        });
    }
}
