/*
 * Walks a first-time user through choosing a language. Tapping Myanmar stores "my" in
 * DriverManager and opens LandingActivity in that locale. From Landing the test follows both the
 * login and the sign-up buttons, then switches back to English from a new LanguageActivity. The
 * chosen language persists in DriverManager and in the JVM's default Locale, so setUp saves the
 * default locale and tearDown restores both.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.DriverManager;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choose a language, then reach login or sign-up from Landing. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    /**
     * The JVM default locale before the test runs, restored in tearDown.
     */
    private Locale locale;

    @Before
    public void setUp() {
        locale = Locale.getDefault();
        // The test starts from a fresh app state, with no stored login or language.
        TestSupport.resetAppState();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @After
    public void tearDown() {
        // The language outlives the test in DriverManager and the JVM's default locale.
        DriverManager.getInstance(RuntimeEnvironment.getApplication()).setLanguage("en");
        Locale.setDefault(locale);
    }

    @Test
    public void theChosenLanguageAppliesAndLandingLeadsToLoginAndSignUp() {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.btn_myanmar).performClick();
        // The choice is stored at once, before Landing opens.
        assertEquals("my", DriverManager.getInstance(language).getLanguage());

        LandingActivity landing = TestSupport.follow(LandingActivity.class, Duration.ofSeconds(5));
        // Landing's configuration uses the chosen locale, so its resources resolve to the Myanmar
        // strings.
        assertEquals("my", landing.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("အကောင့်ဝင်ရန်", text(landing, R.id.btn_login));

        landing.findViewById(R.id.btn_login).performClick();
        LoginActivity login = TestSupport.follow(LoginActivity.class, Duration.ofSeconds(5));
        // The login screen shows the same Myanmar label, so the locale carries over to later
        // screens.
        assertEquals("အကောင့်ဝင်ရန်", text(login, R.id.btn_login));
        // Landing is still usable after it started LoginActivity. Its sign-up button leads to
        // LoginPhoneActivity.
        landing.findViewById(R.id.btn_sign_up).performClick();
        assertNotNull(TestSupport.follow(LoginPhoneActivity.class, Duration.ofSeconds(5)));

        // A new LanguageActivity switching to English has to re-localize Landing as well.
        Robolectric.buildActivity(LanguageActivity.class).setup().get().findViewById(R.id.btn_english).performClick();
        landing = TestSupport.follow(LandingActivity.class, Duration.ofSeconds(5));
        assertEquals("Log in", text(landing, R.id.btn_login));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
