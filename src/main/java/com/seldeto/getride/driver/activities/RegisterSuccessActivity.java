/*
 * Shows the registration-success screen, where the back control acts as the system back key and
 * the done control opens LandingActivity in a fresh task.
 */
package com.seldeto.getride.driver.activities;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldeto.getride.driver.R;

public class RegisterSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.ll_back_arrow)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_done)
    public void onDoneClick() {
        Intent intent = new Intent(this, LandingActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; together they finish every activity in the
        // current task, so back from LandingActivity cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

}
