/*
 * Checks how the app handles permissions and location: SplashActivity's permission request and its
 * answer to a denial, MainActivity's alert asking for location to be switched on, and
 * MockLocationErrorActivity opened for a mock fix present at start or arriving later. setUp
 * enables both GPS and network providers on the shadow LocationManager, so each test turns off
 * only what it needs. openMain stores a login and hosts MQTTservice before building Main, and
 * tearDown destroys Main only when a test built it. alert finds a shown dialog by its message, and
 * started drains started intents up to one with a given action.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.map.MyLocationService;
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
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

/** The asked permissions, the location-settings dialogs and a mock location. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsAndLocationTest {

    /**
     * Matched exactly against the text in the dialog's android.R.id.message view.
     */
    private static final String ENABLE_LOCATION = "Please enable \"Location\" service and set it to \"High Accuracy\" mode.";

    private ShadowLocationManager locationManager;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // The same shadow LocationManager is used by the app, so provider switches and fixes set
        // here are what Main and MyLocationService see.
        locationManager = Shadows.shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void theAppAsksForThePermissionsItLacksAndADenialOpensItsSettings() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity splash = Shadows.shadowOf(activity);
        ShadowActivity.PermissionsRequest request = splash.getLastRequestedPermission();
        // Splash asks for the whole of AppUtils.permisson in one request, and the answer below is
        // sent back with the same request code.
        assertEquals(69, request.requestCode);
        assertArrayEquals(AppUtils.permisson, request.requestedPermissions);

        // Results line up by position with AppUtils.permisson, and two of the entries are denied.
        int[] results = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(69, AppUtils.permisson, results);
        // A denial opens this app's details settings screen, addressed by a package URI.
        Intent settings = started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals(Uri.fromParts("package", RuntimeEnvironment.getApplication().getPackageName(), null), settings.getData());
        // One settings screen, though two were denied.
        assertNull(started(Settings.ACTION_APPLICATION_DETAILS_SETTINGS));

        // Once granted, nothing is asked.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        // With every permission granted, a new Splash makes no request, so its last requested
        // permission is null.
        assertNull(Shadows.shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getLastRequestedPermission());
    }

    @Test
    public void mainAsksToSwitchLocationOnWhenItIsOff() throws Exception {
        // Both providers are off before Main opens, so the alert comes up at start.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        openMain();

        AlertDialog dialog = (AlertDialog) alert(ENABLE_LOCATION);
        assertNotNull(dialog);
        // The positive button starts the system location source settings.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.idleUntil(() -> started(Settings.ACTION_LOCATION_SOURCE_SETTINGS) != null, Duration.ofSeconds(5)));
    }

    @Test
    public void switchingGpsOffWhileMainShowsChecksTheLocationSettings() throws Exception {
        openMain();
        // With both providers on, no alert is shown.
        assertNull(alert(ENABLE_LOCATION));

        // Turning only GPS off while Main runs brings up the same alert and a toast asking for
        // high accuracy.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        assertTrue(TestSupport.idleUntil(() -> alert(ENABLE_LOCATION) != null, Duration.ofSeconds(5)));
        assertEquals("Please set location to high accuracy.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMockLocationOpensMockLocationErrorActivity() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(16.8019);
        mock.setLongitude(96.1339);
        mock.setTime(System.currentTimeMillis());
        mock.setMock(true);
        // Placed as the last known fix before Main opens, so Main meets the mock fix at start.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, mock);

        openMain();

        MockLocationErrorActivity error = TestSupport.follow(MockLocationErrorActivity.class, Duration.ofSeconds(5));
        // Main finishes once the error screen opens.
        assertTrue(main.get().isFinishing());
        error.findViewById(R.id.btn_open_developer_settings).performClick();
        // Read from the error activity's own shadow, since its button starts developer settings
        // from that activity.
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, Shadows.shadowOf(error).getNextStartedActivity().getAction());
    }

    @Test
    public void aMockFixArrivingAfterMainOpenedAlsoOpensMockLocationErrorActivity() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        openMain();
        // Hosted after Main so the test can wait for its GPS listener, because a simulated fix
        // reaches only registered listeners.
        TestSupport.hostService(MyLocationService.class);
        assertTrue(TestSupport.idleUntil(() -> !locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(),
                Duration.ofSeconds(10)));
        // Nothing has been started yet, so the error screen that follows is caused by the mock
        // fix.
        assertNull(TestSupport.nextStarted());

        Location mock = new Location(LocationManager.GPS_PROVIDER);
        mock.setLatitude(16.8019);
        mock.setLongitude(96.1339);
        mock.setTime(System.currentTimeMillis());
        mock.setMock(true);
        locationManager.simulateLocation(mock);

        TestSupport.follow(MockLocationErrorActivity.class, Duration.ofSeconds(5));
        assertTrue(main.get().isFinishing());
    }

    private void openMain() throws Exception {
        // Login is stored just before Main is built, so tests that change providers first still
        // open Main logged in.
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }


    private static Dialog alert(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only android.R.id.message is looked at, so dialogs with their own layout are
            // skipped.
            TextView text = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                return dialog;
            }
        }
        return null;
    }

    /** The next started activity with this action (others are passed over), or null. */
    private static Intent started(String action) {
        // Intents with other actions are taken off the queue and dropped.
        Intent intent;
        while ((intent = TestSupport.nextStarted()) != null) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}
