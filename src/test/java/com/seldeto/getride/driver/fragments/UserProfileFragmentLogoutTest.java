/*
 * Drives a full logout the way a driver would reach it. A stored login and a hosted MQTTservice
 * let SplashActivity lead to MainActivity. The drawer then opens the profile screen, and the
 * driver accepts the confirmation dialog behind the logout button. The test checks the result from
 * three sides: the backend's record of driver 1, the local Realm, preference and token state, and
 * the services the application was asked to stop. setUp and tearDown start and stop the backend
 * around each test.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.LanguageActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.SplashActivity;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.SecurePref;

import io.realm.Realm;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the profile screen, reached from Main's drawer. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentLogoutTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // Grants every permission listed in AppUtils.permisson to the test application before any
        // screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void logoutTellsTheServerClearsTheLocalDataStopsTheServicesAndOpensLanguage() throws Exception {
        // The login for driver "1" must be stored before Splash is built, because the test expects
        // Splash to move on to Main, which follow then waits up to 10 s for.
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // follow waits for Splash to start MainActivity and returns that activity, so the drawer
        // can be looked up in its views.
        MainActivity main = TestSupport.follow(MainActivity.class, Duration.ofSeconds(10));

        NavigationView drawer = main.findViewById(R.id.nav_view);
        // Fires the drawer's profile item as a tap on it would, without the drawer having to be
        // opened first.
        drawer.getMenu().performIdentifierAction(R.id.nav_user_profile, 0);
        // A one-element array lets the lambda below store the fragment it finds, since a lambda
        // may capture only effectively final locals.
        Fragment[] profile = new Fragment[1];
        // The profile screen shows the driver's profile, fetched from the server into Realm.
        assertTrue(TestSupport.idleUntil(() -> (profile[0] = main.getSupportFragmentManager()
                .findFragmentById(R.id.content_main)) instanceof UserProfileFragment
                && "Aung Ko Ko".equals(((TextView) profile[0].getView().findViewById(R.id.tv_name)).getText().toString()),
                Duration.ofSeconds(10)));
        // Main's and the profile screen's own fetches of the profile land before the driver taps.
        TestSupport.idleUntil(() -> false, Duration.ofSeconds(1));

        // Logout does not act at once: it shows a dialog, which getLatestDialog picks up as the
        // most recently shown one.
        profile[0].getView().findViewById(R.id.btn_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The title is compared with the confirm_to_logout resource rather than a literal, so the
        // check holds in any language.
        assertEquals(main.getString(R.string.confirm_to_logout),
                ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.positiveBtn).performClick();

        // After the positive button, the app is expected to end on LanguageActivity; assertNotNull
        // fails the test if follow yields no activity.
        LanguageActivity language = TestSupport.follow(LanguageActivity.class, Duration.ofSeconds(10));
        assertNotNull(language);

        // This asks the backend directly: the driver record has lost token and device_token, so
        // the logout reached the server and not only local state.
        JsonObject driver = TestSupport.call("GET", "/operator/driver", "driver", "1");
        assertFalse(driver.has("token"));
        assertFalse(driver.has("device_token"));
        // The default Realm instance opened here is closed right after the check.
        Realm realm = Realm.getDefaultInstance();
        assertTrue(realm.where(Profile.class).findAll().isEmpty());
        realm.close();
        // The default of true makes this pass only when false is actually stored; an absent key
        // would fail it.
        assertFalse(SecurePref.getInstance().getBoolean("pref_6", true));
        // With null as the default, this passes only when an empty string is stored, not when the
        // key is missing.
        assertEquals("", SecurePref.getInstance().getString("pref_8", null));
        assertEquals("", DriverApp.getInstance().getAccessToken());

        // Drains the shadow application's queue of stopped-service intents into a set; the loop
        // ends when getNextStoppedService returns null. Only the two services below are required,
        // other stops do not matter, and neither does the order.
        Set<String> stopped = new HashSet<>();
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            stopped.add(service.getComponent().getClassName());
        }
        assertTrue(stopped.contains(MyLocationService.class.getName()));
        assertTrue(stopped.contains(TalkieService.class.getName()));
    }
}
