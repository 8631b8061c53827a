/*
 * Drives SplashActivity under Robolectric and checks where it leads: Landing when no login is
 * stored, Main after a stored login, Landing again after the splash was stopped and restarted
 * before its config arrived, and a network-error dialog when no network is active. Every test runs
 * against a backend started before it and stopped after it. Each test builds the activity and then
 * polls through TestSupport.follow or idleUntil for the next activity or dialog. The assertions
 * therefore rely on the splash's asynchronous work finishing within those timeouts.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.AppUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // The backend must be up before any splash is built, because the splash's requests go to
        // it as soon as it starts.
        TestSupport.startBackend();
        // Granted as on a set-up phone, so no permission request is among the started activities.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void opensLandingWhenNobodyIsLoggedIn() {
        // setup() takes the splash through create, start and resume. follow waits up to ten
        // seconds for Landing to be started and returns null if it never is.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(TestSupport.follow(LandingActivity.class, Duration.ofSeconds(10)));
    }

    @Test
    public void opensMainAfterAStoredLogin() throws Exception {
        // Driver 1's login and the hosted MQTTservice are put in place before the splash is built,
        // because the splash decides on its target while it starts.
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNotNull(TestSupport.follow(MainActivity.class, Duration.ofSeconds(10)));
    }

    @Test
    public void leftBeforeTheConfigLoadedItGoesOnWhenTheDriverComesBack() {
        // The splash is only created and started, not resumed, so it is left while its config
        // request is still pending.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        // Stopping and then starting and resuming the same controller plays the driver leaving the
        // app and coming back.
        splash.stop();
        splash.start().resume();
        assertNotNull(TestSupport.follow(LandingActivity.class, Duration.ofSeconds(10)));
    }

    @Test
    public void withoutNetworkItsDialogOffersRetryAndClose() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current active network is kept so that it can be restored before retrying.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the splash sees no connectivity and shows its error dialog
        // instead of going on.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A one-element array lets the lambda below hand the found dialog out to the test.
        Dialog[] dialog = new Dialog[1];
        // The wait holds until the newest dialog both exists and is showing, since a dismissed
        // dialog would still be returned.
        assertTrue(TestSupport.idleUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null
                && dialog[0].isShowing(), Duration.ofSeconds(10)));
        assertEquals(splash.getString(R.string.dialog_title_network_error),
                ((TextView) dialog[0].findViewById(R.id.tv_title_dialog)).getText().toString());
        // Close ends the process (System.exit), so it is only read here, not tapped.
        assertEquals(splash.getString(R.string.dialog_close_app_button),
                ((TextView) dialog[0].findViewById(R.id.tv_ok)).getText().toString());
        // The retry action must be visible for the driver to reach it.
        View retry = dialog[0].findViewById(R.id.tv_retry);
        assertEquals(View.VISIBLE, retry.getVisibility());

        // The network is back: retry starts the splash again, which goes on to Landing.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Retry finishes this splash, which isFinishing confirms, and starts a new one.
        retry.performClick();
        assertTrue(splash.isFinishing());
        // The restarted splash is followed first, so that the next follow waits for the Landing
        // that the new splash starts.
        TestSupport.follow(SplashActivity.class, Duration.ofSeconds(5));
        assertNotNull(TestSupport.follow(LandingActivity.class, Duration.ofSeconds(10)));
    }
}
