/*
 * Robolectric tests for MainActivity's Profile and Edit profile screens, run against a backend
 * started fresh for each test. setUp signs in driver 1, builds MainActivity and opens Profile; the
 * tests then act through the click, typePasswords and openEditProfile helpers. Results are checked
 * on the screen, in dialogs and toasts, in Realm and on the backend through /operator/driver. The
 * photo tests play the camera's part themselves: they write bytes to the file named by the capture
 * intent's output URI and then deliver the result.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.LoginActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.views.MMCustomEditText;
import com.willy.ratingbar.BaseRatingBar;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Main's drawer item Profile: the driver's details from the server, and Edit profile with its
 * password change, profile photo and language buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentsTest {

    /**
     * Upper bound for each idleUntil poll in these tests.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    /**
     * Reassigned in the recreation test, so that the helpers reading main then act on the restored
     * activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_user_profile, 0);
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.btn_edit) != null, WAIT));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void showsTheDriversDetailsAndAvatarFromTheServer() {
        // Waits for the name first because the details arrive from the server; the remaining
        // fields are checked after that.
        assertTrue(TestSupport.idleUntil(() -> text(R.id.tv_name).equals("Aung Ko Ko"), WAIT));
        assertEquals("YGN 1A-2345", text(R.id.tvVehicleNumber));
        assertEquals("aungkoko@example.com", text(R.id.tv_email));
        assertEquals("+95912345678", text(R.id.tv_phone));
        assertEquals("Kamayut, Yangon", text(R.id.tv_address));
        assertEquals("English", text(R.id.tv_Language));
        // 4.6 on a bar of half stars
        assertEquals(4.5f, ((BaseRatingBar) main.findViewById(R.id.averateRating)).getRating(), 0.01f);
        // The avatar counts as loaded only when the image has a drawable and the loading spinner
        // is gone.
        assertTrue("the avatar loads", TestSupport.idleUntil(() -> ((ImageView) main.findViewById(R.id.imgAvatar)).getDrawable() != null
                && main.findViewById(R.id.item_spinner).getVisibility() == View.GONE, WAIT));
    }

    @Test
    public void editProfileChangesThePasswordAndLogsOutToLogin() throws Exception {
        openEditProfile();
        // "secret1" is the password the server holds at the start, which the refusal test confirms
        // after a wrong attempt.
        typePasswords("secret1", "secret9", "secret9");
        click(R.id.btn_save);

        AlertDialog done = waitForAlert("Your password has been changed. Please log in again.");
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.follow(LoginActivity.class, WAIT);
        // After confirming, the server holds the new password and the Profile table in Realm is
        // empty.
        assertEquals("secret9", serverPassword());
        assertEquals(0, storedProfiles());
    }

    @Test
    public void refusesShortOrUnequalPasswordsAndShowsTheServersRefusal() throws Exception {
        openEditProfile();
        // Every field shorter than six characters gets this same message; "secre" has five
        // characters.
        String tooShort = main.getString(R.string.error_at_least_6_character);
        typePasswords("secre", "secret9", "secret9");
        click(R.id.btn_save);
        assertEquals(tooShort, error(R.id.edt_current_pass));

        // All three fields are retyped on each step so that only one field breaks a rule at a
        // time, and the error lands on that field.
        typePasswords("secret1", "sec", "secret9");
        click(R.id.btn_save);
        assertEquals(tooShort, error(R.id.edt_new_pass));

        typePasswords("secret1", "secret9", "sec");
        click(R.id.btn_save);
        assertEquals(tooShort, error(R.id.edt_confirm_pass));

        typePasswords("secret1", "secret9", "secret8");
        click(R.id.btn_save);
        // When lengths are fine but the confirmation differs, the confirm field gets a different
        // message.
        assertEquals(main.getString(R.string.error_confirm_password), error(R.id.edt_confirm_pass));

        // Passes every local check, so the refusal comes from the server and the stored password
        // stays unchanged.
        typePasswords("wrong12", "secret9", "secret9");
        click(R.id.btn_save);
        waitForAlert("Your current password is incorrect.");
        assertEquals("secret1", serverPassword());
    }

    @Test
    public void thePhotoButtonTakesAPhotoAndUploadsIt() throws Exception {
        openEditProfile();
        ShadowActivity shadow = Shadows.shadowOf(main);
        click(R.id.btn_take_photo);
        // The first tap only requests storage permission; while it is not granted, no camera
        // intent is started.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, shadow.getLastRequestedPermission().requestedPermissions);
        assertNull("no camera without the permission", camera(shadow));

        // The permission is granted before tapping again, and the second tap must start the
        // camera.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.btn_take_photo);
        Intent camera = camera(shadow);
        assertNotNull(camera);

        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        // The camera writes the file its content URI names (photos/<name> under the app's Pictures).
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI has to use the app's fileprovider authority with a photos path, ending in
        // the file name the camera writes.
        assertEquals("content://com.getride.getdriver.fileprovider/photos/" + output.getLastPathSegment(), output.toString());
        Files.write(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), photo);
        // The result carries null data, so the screen has to use the file it named in
        // EXTRA_OUTPUT.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        String[] avatar = new String[1];
        // Polls until the server's avatar path differs from the starting value. The one-element
        // array lets the lambda hand back the last path it read.
        assertTrue(TestSupport.idleUntil(() -> !(avatar[0] = serverAvatar()).equals("/media/avatar_1.png"), WAIT));
        // The uploaded file must match the written bytes exactly.
        assertArrayEquals(photo, download(avatar[0]));
        assertTrue(TestSupport.idleUntil(() -> main.getString(R.string.change_avatar_success).equals(ShadowToast.getTextOfLatestToast()), WAIT));
    }

    @Test
    public void aPhotoStillUploadsWhenTheScreenWasRecreatedMeanwhile() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openEditProfile();
        click(R.id.btn_take_photo);
        Intent camera = camera(Shadows.shadowOf(main));
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()).toPath(), new byte[]{1, 2, 3});

        // The system ended Main while the camera was open; the result comes to the new one.
        Bundle state = new Bundle();
        // Goes through pause, save, stop and destroy, as when the system ends the activity, and
        // keeps the saved Bundle.
        TestSupport.controller(main).pause().saveInstanceState(state).stop().destroy();
        // The new activity is only created and started before the camera result arrives;
        // postCreate and resume come after the result.
        ActivityController<MainActivity> restored = Robolectric.buildActivity(MainActivity.class).create(state).start();
        main = restored.get();
        Shadows.shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        restored.postCreate(state).resume().visible();
        // The upload has to happen even though the activity that started the camera is gone.
        assertTrue(TestSupport.idleUntil(() -> !serverAvatar().equals("/media/avatar_1.png"), WAIT));
    }

    @Test
    public void theLanguageButtonsRelabelOnlyThisScreen() {
        openEditProfile();
        // Captured before the switch, so the test can show that the app-wide locale stays
        // unchanged.
        Locale appLocale = main.getResources().getConfiguration().locale;
        click(R.id.radMya);

        // Builds a context with the "my" locale to get the expected Myanmar strings from the app's
        // own resources.
        Configuration myanmar = new Configuration(main.getResources().getConfiguration());
        myanmar.setLocale(new Locale("my"));
        Context inMyanmar = main.createConfigurationContext(myanmar);
        assertEquals(inMyanmar.getString(R.string.edit_profile), text(R.id.tvTitle));
        assertEquals(inMyanmar.getString(R.string.edit_profile_save), text(R.id.btn_save));
        // This label is checked against a literal rather than a resource.
        assertEquals("ဘာသာစကား ရွေးချယ်ပါ", text(R.id.tvChooseLanguage));
        assertEquals(appLocale, main.getResources().getConfiguration().locale);
        // The stored language stays "en"; only this screen's labels change.
        assertEquals("en", DriverManager.getInstance(main).getLanguage());

        click(R.id.radEng);
        assertEquals(main.getString(R.string.act_lang_choose_language), text(R.id.tvChooseLanguage));
    }

    private void openEditProfile() {
        main.findViewById(R.id.btn_edit).performClick();
        // The wait ends once Edit profile's save button exists.
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.btn_save) != null, WAIT));
    }

    /** A tap, then the frame after it (ButterKnife takes one click per frame). */
    private void click(int id) {
        main.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The camera intent among the activities started for a result, or null. */
    private static Intent camera(ShadowActivity shadow) {
        Intent camera = null;
        // Drains every activity started for a result and keeps the last camera intent; because the
        // queue is consumed, a later call sees only newer starts.
        for (ShadowActivity.IntentForResult started; (started = shadow.getNextStartedActivityForResult()) != null; ) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(started.intent.getAction())) {
                camera = started.intent;
            }
        }
        return camera;
    }

    /**
     * All three fields are set on every call, so no value left from an earlier attempt remains.
     */
    private void typePasswords(String current, String newPassword, String confirm) {
        ((MMCustomEditText) main.findViewById(R.id.edt_current_pass)).setText(current);
        ((MMCustomEditText) main.findViewById(R.id.edt_new_pass)).setText(newPassword);
        ((MMCustomEditText) main.findViewById(R.id.edt_confirm_pass)).setText(confirm);
    }

    /** The showing alert with this message. */
    private static AlertDialog waitForAlert(String message) {
        // A one-element array lets the lambda hand the matching dialog back to the caller.
        AlertDialog[] found = new AlertDialog[1];
        assertTrue("an alert says: " + message, TestSupport.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only showing AlertDialogs count, and their message text must equal the expected
                // text exactly.
                if (dialog instanceof AlertDialog && dialog.isShowing()
                        && message.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())) {
                    found[0] = (AlertDialog) dialog;
                    return true;
                }
            }
            return false;
        }, WAIT));
        return found[0];
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String error(int id) {
        // Returns null when the field has no error set.
        CharSequence error = ((TextView) main.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static String serverPassword() throws Exception {
        return TestSupport.call("GET", "/operator/driver", "driver", "1").get("password").getAsString();
    }

    /**
     * Wraps IOException in AssertionError so that it can be called from idleUntil predicates
     * without a checked exception.
     */
    private static String serverAvatar() {
        try {
            return TestSupport.call("GET", "/operator/driver", "driver", "1").get("avatar").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static byte[] download(String path) throws Exception {
        try (InputStream in = new URL(TestSupport.baseUrl() + path).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }

    private static int storedProfiles() {
        // Counts the Profile objects in the default Realm and closes the instance in finally, even
        // if the query throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(Profile.class).findAll().size();
        } finally {
            realm.close();
        }
    }
}
