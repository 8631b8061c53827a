/*
 * Drives the sign-up screen from the landing screen and checks that Continue only raises a loading
 * dialog that cannot be cancelled and starts no activity. It then builds RegisterSuccessActivity
 * on its own to check its Done and back controls. Each test starts from reset app state with the
 * permissions in AppUtils.permisson granted, so Main-bound screens are not held up by a permission
 * request.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.utils.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The sign-up screen and RegisterSuccessActivity as far as their code goes. Continue only
 * shows the loading screen: nothing is sent and intentToMainScreen is never called; nothing opens
 * RegisterSuccessActivity, so it is built here on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPhoneActivityTest {

    @Before
    public void setUp() {
        // Reset comes first so stored state and started intents from an earlier test do not reach
        // this one's checks, above all the final null from nextStarted.
        TestSupport.resetAppState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @Test
    public void signUpContinueShowsTheLoadingScreenAndGoesNoFurther() {
        // The sign-up screen is reached through the landing button, as the driver reaches it,
        // rather than built directly.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.btn_sign_up).performClick();
        LoginPhoneActivity signUp = TestSupport.follow(LoginPhoneActivity.class, Duration.ofSeconds(5));

        ((EditText) signUp.findViewById(R.id.edt_full_name)).setText("Kyaw Zin");
        ((EditText) signUp.findViewById(R.id.edt_email)).setText("kyawzin@example.com");
        ((EditText) signUp.findViewById(R.id.edt_postal_code)).setText("11041");
        ((EditText) signUp.findViewById(R.id.edt_phone)).setText("9450003333");
        // The terms and privacy links do nothing.
        signUp.findViewById(R.id.tv_termAndCondition).performClick();
        // Idling after each link click runs any posted work, so the empty dialog list shows the
        // links open nothing, not that nothing has run yet.
        shadowOf(Looper.getMainLooper()).idle();
        signUp.findViewById(R.id.tv_privacy_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        // Continue covers the screen with a loading screen that can't be cancelled, and nothing follows.
        signUp.findViewById(R.id.ll_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getShownDialogs counts every dialog shown in the test, so a size of one means the
        // loading dialog is the only one, and a null nextStarted means no activity was launched.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertFalse(shadowOf(loading).isCancelable());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void registerSuccessDoneOpensLandingInANewTask() {
        RegisterSuccessActivity success = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
        success.findViewById(R.id.btn_done).performClick();
        Intent landing = TestSupport.nextStarted();
        assertEquals(LandingActivity.class.getName(), landing.getComponent().getClassName());
        // Both flags are masked out of the intent's flags, so other flags do not affect the check,
        // yet each of the two must be set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK,
                landing.getFlags() & (Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        // The looper is idled before the back arrow so work posted by Done has run first.
        shadowOf(Looper.getMainLooper()).idle();

        success.findViewById(R.id.ll_back_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing is true once the back arrow has finished this screen.
        assertTrue(success.isFinishing());
    }
}
