/*
 * Tests logging in from the same path a driver takes: Splash, then Landing and its login button,
 * then LoginActivity. logIn() fills the phone and password fields, taps login and idles the main
 * looper. The tests then look at the screen's field errors, toasts and started intents, at the
 * SecurePref entries, at the stored token and phone, and at what the backend recorded for the
 * driver. Validation failures, server refusals and a late phone-state grant must each leave no
 * login stored and no request sent.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.SecurePref;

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
import org.robolectric.shadows.ShadowToast;

/** Log in with phone, country code (the picker's Myanmar, +95) and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        // With every permission granted, LoginActivity does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void aLoginStoresTheTokenSendsTheDeviceTokenAndOpensMain() throws Exception {
        ActivityController<LoginActivity> screen = openLogin();
        // The service is hosted before logging in because MainActivity, which opens after a
        // successful login, binds to it.
        TestSupport.hostService(MQTTservice.class);
        // One leading zero of the phone number is dropped before sending.
        logIn(screen.get(), "0912345678", "secret1");
        MainActivity main = TestSupport.follow(MainActivity.class, Duration.ofSeconds(10));
        assertTrue(main.getIntent().getBooleanExtra("IS_COME_FROM_LOGIN", false));
        // Main clears the task: Android destroys the login screen, and its country picker with it.
        screen.pause().stop().destroy();

        JsonObject driver = TestSupport.call("GET", "/operator/driver", "driver", "1");
        // After a successful login, pref_6 is true and pref_7 holds the driver's id, "1".
        assertTrue(SecurePref.getInstance().getBoolean("pref_6", false));
        assertEquals("1", SecurePref.getInstance().getString("pref_7", ""));
        // The stored token decrypts (the cached one dropped) to the server's token for the driver.
        DriverApp.getInstance().setAccessToken("");
        assertEquals(driver.get("token").getAsString(), DriverApp.getInstance().getAccessToken());
        // The stored phone is the country code without "+" followed by the trimmed number. With
        // "0912345678", dropping the zero gives "912345678", and the +95 prefix makes
        // "95912345678".
        assertEquals("95912345678", DriverManager.getInstance(main).getPhoneDriver());
        JsonObject deviceToken = driver.getAsJsonObject("device_token");
        assertEquals("android", deviceToken.get("platform").getAsString());
        // The device token sent to the server is the current Firebase instance token, sent with
        // platform "android".
        assertEquals(FirebaseInstanceId.getInstance().getToken(), deviceToken.get("token").getAsString());
    }

    @Test
    public void aCountryChosenFromThePickersListIsTheAreaCodeSent() throws Exception {
        LoginActivity login = openLogin().get();
        // Tapping this view opens the country picker dialog.
        login.findViewById(R.id.rlClickConsumer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog countries = ShadowDialog.getLatestDialog();
        ((EditText) countries.findViewById(R.id.editText_search)).setText("Thailand");
        shadowOf(Looper.getMainLooper()).idle();
        ((ViewGroup) countries.findViewById(R.id.recycler_countryDialog)).getChildAt(0).performClick();

        // Driver 1's phone and password under +66: the server knows no such driver.
        logIn(login, "912345678", "secret1");
        EditText phone = login.findViewById(R.id.edt_id_card);
        // The server refuses the login, and the refusal shows up as an error on the phone field.
        assertTrue(TestSupport.idleUntil(() -> phone.getError() != null, Duration.ofSeconds(10)));
    }

    @Test
    public void theServersRefusalsShowOnTheScreen() throws Exception {
        LoginActivity login = openLogin().get();
        // A blocked account: the server's detail in a toast.
        logIn(login, "987654321", "secret2");
        String detail = "Your account is blocked. Please contact GetRide support.";
        // For a blocked account the server's detail text is shown as a toast, not as a field
        // error.
        assertTrue(TestSupport.idleUntil(() -> detail.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10)));

        // A wrong password: the phone field's error.
        logIn(login, "912345678", "secret2");
        EditText phone = login.findViewById(R.id.edt_id_card);
        assertTrue(TestSupport.idleUntil(() -> phone.getError() != null, Duration.ofSeconds(10)));
        // A wrong password shows the localized phone-or-password error on the phone field.
        assertEquals(login.getString(R.string.error_phone_pass_incorrect), phone.getError().toString());

        // Neither refusal stores a login or starts another screen.
        assertFalse(SecurePref.getInstance().getBoolean("pref_6", false));
        assertNull(TestSupport.nextStarted());
    }

    @Test
    public void anEmptyOrShortFieldIsRefusedAndNothingIsSent() throws Exception {
        LoginActivity login = openLogin().get();
        EditText phone = login.findViewById(R.id.edt_id_card);
        EditText password = login.findViewById(R.id.edt_pass);

        // An empty phone and the three-character "abc" each fail their own check, so both fields
        // get an error.
        logIn(login, "", "abc");
        assertEquals(login.getString(R.string.register_phone_empty), phone.getError().toString());
        assertEquals(login.getString(R.string.register_password_min_length), password.getError().toString());

        // A password of spaces counts as empty. The now-valid phone has its error cleared.
        logIn(login, "912345678", "  ");
        assertNull(phone.getError());
        assertEquals(login.getString(R.string.register_password_empty), password.getError().toString());

        // login() shows its progress dialog just before it sends the request.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void thePhoneStateGrantAtTheStartLeavesTheEmptyFormAlone() throws Exception {
        // Denying the permission first means the screen is still waiting for it when the grant
        // arrives below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = openLogin().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Request code 1000 with a granted result stands in for the system answering the screen's
        // own request.
        login.onRequestPermissionsResult(1000, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The grant must not run validation on the empty form, so neither field gets an error.
        assertNull(((EditText) login.findViewById(R.id.edt_id_card)).getError());
        assertNull(((EditText) login.findViewById(R.id.edt_pass)).getError());
    }

    /** From the start, as a driver gets there: Splash (the config), Landing, its login button. */
    private static ActivityController<LoginActivity> openLogin() {
        // Splash loads the config and then starts Landing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        LandingActivity landing = TestSupport.follow(LandingActivity.class, Duration.ofSeconds(10));
        landing.findViewById(R.id.btn_login).performClick();
        // LoginActivity is built from the intent Landing's button started, so it receives the same
        // extras as on a device.
        return Robolectric.buildActivity(LoginActivity.class, TestSupport.nextStarted()).setup();
    }

    private static void logIn(LoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.edt_id_card)).setText(phone);
        ((EditText) login.findViewById(R.id.edt_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The button's debouncing takes taps again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
