/*
 * Checks MainFragment inside a MainActivity built in setUp for logged-in driver 1 against the test
 * backend. It covers the two switches changing availability on the server, in DriverManager and in
 * the started location services, the rates and rating the tab shows, and ending Main right after a
 * switch tap. The helpers read views only from the fragment in the content frame, and shown
 * returns false unless that fragment is a MainFragment, so polls built on it wait for the tab.
 * tearDown ends Main unless a test has already done so and cleared the field.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.realm.profile.Profile;
import com.seldeto.getride.driver.utils.DriverManager;

import io.realm.Realm;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Online and offline with the main tab's switches; the rating and the rates it shows. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * A controller rather than the activity, so tests can drive pause, resume and destroy.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        if (main != null) {
            main.pause().stop().destroy();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void theSwitchesTakeTheDriverOnlineAndOffline() throws Exception {
        // The server has the driver unavailable: the tab opens offline.
        assertTrue(TestSupport.idleUntil(() -> profileStored() && shown(R.id.switch_disable) && !shown(R.id.switch_enable), Duration.ofSeconds(10)));
        assertTrue(shown(R.id.rl_disable));
        // Starts of MyLocationService counted before going online, as the baseline for the check
        // below.
        long locationStarts = locationStarts();

        // Tapping the disabled switch asks the server to make the driver available.
        view(R.id.switch_disable).performClick();
        assertTrue(TestSupport.idleUntil(() -> shown(R.id.switch_enable) && !shown(R.id.switch_disable), Duration.ofSeconds(10)));
        assertTrue(available());
        assertFalse(shown(R.id.rl_disable));
        assertFalse(DriverManager.getInstance(RuntimeEnvironment.getApplication()).isDisableMode());
        // Going online must start the location service exactly once more.
        assertEquals(locationStarts + 1, locationStarts());

        // The enabled switch takes the driver offline again, and DriverManager returns to disable
        // mode.
        view(R.id.switch_enable).performClick();
        assertTrue(TestSupport.idleUntil(() -> shown(R.id.switch_disable) && !shown(R.id.switch_enable), Duration.ofSeconds(10)));
        assertFalse(available());
        assertTrue(DriverManager.getInstance(RuntimeEnvironment.getApplication()).isDisableMode());
    }

    @Test
    public void theTabShowsTheRatingAndTheAcceptanceAndCancellationRates() {
        // The server's delivery-extra for driver 1: all 4 offers accepted, 1 of them cancelled.
        assertTrue(TestSupport.idleUntil(() -> "100.0%".contentEquals(text(R.id.tv_acceptance_value)), Duration.ofSeconds(10)));
        // Cancellation is the one cancelled order over the four accepted: 1 / 4 = 25.0%.
        assertEquals("25.0%", text(R.id.tv_cancellation_value).toString());

        // The rating (4.6 for driver 1, in the bar's steps) is read from the stored profile
        // whenever the tab resumes.
        assertTrue(TestSupport.idleUntil(MainFragmentTest::profileStored, Duration.ofSeconds(10)));
        // A pause and resume makes the tab read the rating from the now stored profile.
        main.pause().resume();
        assertTrue(shown(R.id.averateRating));
        RatingBar rating = (RatingBar) view(R.id.averateRating);
        // The tolerance is one step of the bar, so a rating rounded to the bar's steps still
        // matches 4.6.
        assertEquals(4.6f, rating.getRating(), rating.getStepSize());
    }

    @Test
    public void leavingMainRightAfterTheSwitchTapEndsQuietly() throws Exception {
        assertTrue(TestSupport.idleUntil(() -> profileStored() && shown(R.id.switch_disable), Duration.ofSeconds(10)));
        // Main ends right after the tap: the availability call is cancelled and fails detached.
        view(R.id.switch_disable).performClick();
        // Clearing the field keeps tearDown from destroying Main a second time.
        main.pause().stop().destroy();
        main = null;
        // Idles a full 500 ms so the cancelled call can fail while the test is still running.
        TestSupport.idleUntil(() -> false, Duration.ofMillis(500));
    }

    private View view(int id) {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.content_main).getView().findViewById(id);
    }

    private boolean shown(int id) {
        // The fragment type is checked first, because while another fragment fills the frame the
        // id may be missing or mean something else.
        View view = main.get().getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MainFragment ? view(id) : null;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    private CharSequence text(int id) {
        return ((TextView) view(id)).getText();
    }

    /**
     * Reads is_available from the backend for driver 1.
     */
    private static boolean available() throws Exception {
        return TestSupport.call("GET", "/operator/driver", "driver", "1").get("is_available").getAsBoolean();
    }

    private static boolean profileStored() {
        // The Realm instance is closed in finally, so each poll releases the instance it opened.
        Realm realm = Realm.getDefaultInstance();
        try {
            return !realm.where(Profile.class).findAll().isEmpty();
        } finally {
            realm.close();
        }
    }

    private static long locationStarts() {
        // Pending service starts are delivered first, so the list is up to date. Intents without a
        // component are skipped before the class name is compared.
        TestSupport.deliverStartedServices();
        return TestSupport.startedServices.stream().filter(intent -> intent.getComponent() != null
                && MyLocationService.class.getName().equals(intent.getComponent().getClassName())).count();
    }
}
