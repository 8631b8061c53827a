package com.seldeto.getride.driver.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.seldeto.getride.driver.R;

/**
 * Shown when the position comes from a mock location app: the driver must switch mock locations
 * off in the developer options, which the button opens.
 */
public class MockLocationErrorActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mock_location_error);

        findViewById(R.id.btn_open_developer_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MockLocationErrorActivity.this, R.string.mock_location_no_settings, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
