/*
 * Runs MainActivity against the local test backend, whose config is written through operator POST
 * calls, and checks the forced-update and forced-logout paths. The config helper writes
 * android_config keys, while the admin_channel key is posted directly. shownDialog polls the
 * looper for a dialog with a given message, because Main may show other dialogs at the same time.
 * stoppedServices drains the queue of stopped services to prove logout stopped the location and
 * talkie services. setUp must store a login and host MQTTservice before any Main is built, and
 * tearDown stops the backend.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.talkie.service.TalkieService;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.SecurePref;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Forced update and forced logout from the config, read by MainActivity.checkConfig on
 * every resume: android_config's version code above the app's 140, android_config's
 * driver_force_login_code above the local one, and admin_channel's driver_force_login_code read
 * by ForceLoginListener.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityConfigTest {

    @Before
    public void setUp() throws Exception {
        // The backend is started before anything else because storeLogin and the config calls go
        // through it.
        TestSupport.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void aNewerVersionAsksForTheUpdateWhichCanBeForced() throws Exception {
        config("driver_app_version_code", "141");
        config("driver_app_version_name", "2.1.0");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The expected text is built from the same string resource with the app name and the
        // configured version name, so the check follows the resource rather than a fixed sentence.
        String message = main.getString(R.string.dialog_update_version_message, main.getString(R.string.app_name), "2.1.0");

        // Not forced: it can be cancelled, and the driver stays on Main.
        AlertDialog optional = updateDialog(message);
        // In the optional dialog the positive button dismisses it: the dialog closes and Main does
        // not finish.
        optional.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(optional.isShowing());
        assertFalse(main.isFinishing());

        // Forced: no cancel, and update leaves for the store.
        config("driver_app_is_force_update", "true");
        // Pausing and resuming makes Main read the config again, so the force flag written just
        // above takes effect without rebuilding the activity.
        controller.pause().resume();
        AlertDialog forced = updateDialog(message);
        assertFalse(shadowOf(forced).isCancelable());
        // The forced dialog hides its positive button, leaving only the negative one, which opens
        // the store page.
        assertFalse(forced.getButton(DialogInterface.BUTTON_POSITIVE).isShown());
        forced.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = TestSupport.nextStarted();
        // The store is opened as an ACTION_VIEW of this app's store page, and Main finishes after
        // starting it.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.seldeto.getride.driver", store.getDataString());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aHigherForceLoginCodeLogsOutAndTheNextLoginStoresIt() throws Exception {
        // The server code 3 has to exceed the local force-login code for Main to log out, and the
        // final assertions show that 3 becomes the local code after the next login.
        config("driver_force_login_code", "3");
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog expired = shownDialog("Your login session is expired. Please login again.");
        assertFalse(shadowOf(expired).isCancelable());
        // The expired dialog uses its own layout, so its button is found by R.id.positiveBtn
        // rather than as an AlertDialog button.
        expired.findViewById(R.id.positiveBtn).performClick();

        LanguageActivity language = TestSupport.follow(LanguageActivity.class, Duration.ofSeconds(5));
        // Logout is checked by its effects: pref_6 is false, pref_8 and the access token are
        // empty, and both services were stopped.
        assertFalse(SecurePref.getInstance().getBoolean("pref_6", true));
        assertEquals("", SecurePref.getInstance().getString("pref_8", null));
        assertEquals("", DriverApp.getInstance().getAccessToken());
        Set<String> stopped = stoppedServices();
        assertTrue(stopped.contains(MyLocationService.class.getName()));
        assertTrue(stopped.contains(TalkieService.class.getName()));

        // The next login, from the language screen on, stores the server's code as the local one.
        language.findViewById(R.id.btn_english).performClick();
        // The whole login path is walked from language through landing to LoginActivity, so the
        // code is stored by the app's own login flow.
        TestSupport.follow(LandingActivity.class, Duration.ofSeconds(5)).findViewById(R.id.btn_login).performClick();
        LoginActivity login = TestSupport.follow(LoginActivity.class, Duration.ofSeconds(5));
        ((EditText) login.findViewById(R.id.edt_id_card)).setText("912345678");
        ((EditText) login.findViewById(R.id.edt_pass)).setText("secret1");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.follow(MainActivity.class, Duration.ofSeconds(10));
        // After login the local code equals the server's 3 and is_force_logout is cleared, so a
        // later resume compares 3 with 3 and does not log out again.
        assertEquals(3L, FastSave.getInstance().getLong("force_login_code_local", 0));
        assertFalse(FastSave.getInstance().getBoolean("is_force_logout", true));
    }

    @Test
    public void theAdminChannelsForceLoginCodeSendsTheDriverToLanguage() throws Exception {
        // Posted without the config helper because that helper always adds the android_config
        // prefix.
        TestSupport.call("POST", "/operator/config", "key", "admin_channel.driver_force_login_code", "value", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // ForceLoginListener: Main ends, and the language screen keeps the code for the next login.
        Intent[] started = new Intent[1];
        // started is a one-element array so the lambda can keep the intent it takes off the queue;
        // polling stops at the first started activity.
        assertTrue(TestSupport.idleUntil(() -> (started[0] = TestSupport.nextStarted()) != null, Duration.ofSeconds(10)));
        assertEquals(LanguageActivity.class.getName(), started[0].getComponent().getClassName());
        // The language intent carries the server code 2 as login_code, and building
        // LanguageActivity with that intent stores it as temp_force_login_code and sets
        // is_force_logout.
        assertEquals(2L, started[0].getLongExtra("login_code", 0));
        assertTrue(main.isFinishing());
        Robolectric.buildActivity(LanguageActivity.class, started[0]).setup();
        assertEquals(2L, FastSave.getInstance().getLong("temp_force_login_code", 0));
        assertTrue(FastSave.getInstance().getBoolean("is_force_logout", false));

        // Main opened again before a new login goes straight back to the language screen.
        MainActivity again = TestSupport.setup(Robolectric.buildActivity(MainActivity.class)).get();
        // With is_force_logout still set and no new login, the new Main finishes at once and
        // starts the language screen again with the same code 2.
        assertTrue(again.isFinishing());
        Intent next = TestSupport.nextStarted();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("login_code", 0));
    }

    private static void config(String name, String value) throws Exception {
        // Every key gets the android_config prefix, so name is the bare key, e.g.
        // driver_app_version_code.
        TestSupport.call("POST", "/operator/config", "key", "android_config." + name, "value", value);
    }

    private static AlertDialog updateDialog(String message) {
        // Cast to the support AlertDialog so the test can reach its buttons, since shownDialog
        // returns a plain Dialog.
        return (AlertDialog) shownDialog(message);
    }

    /** Waits for a shown dialog with this message (Main shows others too, e.g. the popup notice). */
    private static Dialog shownDialog(String message) {
        // found is a one-element array so the polling lambda can hand back the match.
        Dialog[] found = new Dialog[1];
        TestSupport.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // AlertDialogs hold their text in android.R.id.message and the app's own dialogs
                // in R.id.message; a dialog with neither gives null and is skipped.
                TextView text = dialog.findViewById(dialog instanceof AlertDialog ? android.R.id.message : R.id.message);
                if (dialog.isShowing() && text != null && message.equals(text.getText().toString())) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        }, Duration.ofSeconds(10));
        // idleUntil's result is not used; found decides the outcome, so a timeout fails with the
        // awaited message in the error.
        if (found[0] == null) throw new AssertionError("no dialog says: " + message);
        return found[0];
    }

    private static Set<String> stoppedServices() {
        Set<String> stopped = new HashSet<>();
        Intent service;
        // Each call takes one stopped-service intent off the application's queue, so a later call
        // of this method sees only services stopped after this one.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            stopped.add(service.getComponent().getClassName());
        }
        return stopped;
    }
}
