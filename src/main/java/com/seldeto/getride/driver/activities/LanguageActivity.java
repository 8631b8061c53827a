package com.seldeto.getride.driver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;

/**
 * Entry after a (forced) logout: the driver picks English or Myanmar, which is stored and applied
 * before LandingActivity opens. A forced logout passes the server's code as the Long extra
 * "login_code"; it is kept as "temp_force_login_code" until the next login stores it as the local
 * code.
 */
public class LanguageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        if (getIntent().hasExtra("login_code")) {
            FastSave.getInstance().saveLong("temp_force_login_code", getIntent().getLongExtra("login_code", 0L));
            // LoginActivity copies the temp code to the local one only after a forced logout.
            FastSave.getInstance().saveBoolean("is_force_logout", true);
        }

        findViewById(R.id.btn_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("en");
            }
        });
        findViewById(R.id.btn_myanmar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseLanguage("my");
            }
        });
    }

    private void chooseLanguage(String language) {
        DriverManager.getInstance(this).setLanguage(language);
        AppUtils.getInstance().changeLanguage(this, language);
        startActivity(new Intent(this, LandingActivity.class));
    }
}
