/*
 * Screen shown when a delivery ends incomplete. On creation it keeps the display on, clears
 * notifications, marks the booking completed, resets the new-booking and from-notification flags,
 * records that this screen was shown, and blanks the customer token used for location updates. The
 * Done button and the back key take the same exit: they notify the static listener, open
 * MainActivity and finish.
 */
package com.seldeto.getride.driver.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.ButterKnife;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.fcm.NotificationUtils;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;

public class DeliveryIncompletedActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Static, so one listener is shared by every instance and stays until it is replaced. It must
     * be set before this screen opens for Done to reach it.
     */
    private static DeliveryIncompletedListener incompletedListener;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_delivery_incompleted);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        NotificationUtils.clearNotifications(this);
        // These state writes run on every onCreate, including a recreation after rotation.
        DriverManager.getInstance(this).setIsBookingCompleted(true);
        FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", false);
        FastSave.getInstance().saveBoolean("IS_SHOWN_INCOMPLETE", true);
        FastSave.getInstance().saveBoolean("is_from_noti", false);
        DriverManager.getInstance(this).setCustomerTokenForUpdateLocation("");
        initView();
    }

    public static void setIncompletedListener(DeliveryIncompletedListener listener) {
        incompletedListener = listener;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The listener is notified before MainActivity starts, so the notice also happens when the
        // back key, not Done, closes the screen.
        if (incompletedListener != null) {
            incompletedListener.onDoneClicked();
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        Button btnDone = (Button)findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                // Done reuses the back path, so both exits run identical steps.
                onBackPressed();
                break;
        }
    }

    public interface DeliveryIncompletedListener {
        void onDoneClicked();
    }
}
