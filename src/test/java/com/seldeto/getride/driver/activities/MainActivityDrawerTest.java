/*
 * Opens MainActivity on a stored login and taps two navigation drawer items, About and Device
 * settings, by finding each item's row in the NavigationView by its title and clicking it.
 * tapDrawerItem first drains the intents Main has already started, so nextSettings sees only what
 * the tap caused. find walks the view tree depth-first for the NavigationMenuItemView whose title
 * matches.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.internal.NavigationMenuItemView;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.fragments.AboutFragment;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.mqtt.MQTTservice;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Main's drawer items About and Device settings, tapped as the driver taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    /**
     * Upper bound for each poll of the looper in these tests.
     */
    private static final Duration WAIT = Duration.ofSeconds(10);

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void aboutShowsTheAppsVersion() {
        tapDrawerItem(R.string.menu_about);
        // The fragment placed in R.id.content_main tells which screen the drawer switched to.
        assertTrue(TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof AboutFragment, WAIT));
        // The expected version text is fixed, so it has to change along with the app's version
        // name.
        assertEquals("Version 2.0.17", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void deviceSettingsOpensTheAppsSystemSettingsEachTime() {
        tapDrawerItem(R.string.menu_device_setting);
        assertNotNull(nextSettings());
        // Device settings opens the system screen but leaves MainFragment in the content area.
        assertTrue(TestSupport.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MainFragment, WAIT));

        // The item stays checked after the first tap, so the second tap checks that a checked item
        // still opens settings.
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_device_setting).isChecked());
        tapDrawerItem(R.string.menu_device_setting);
        Intent again = nextSettings();
        assertNotNull("a tap on the checked item opens them too", again);
        // The settings intent points at this package through a package URI.
        assertEquals(Uri.fromParts("package", main.getPackageName(), null), again.getData());
    }

    private void tapDrawerItem(int title) {
        while (TestSupport.nextStarted() != null) {
            // what Main started before the tap
        }
        // Rows are matched by their visible title, so a renamed string resource changes which row
        // is found.
        View row = find(main.findViewById(R.id.nav_view), main.getString(title));
        assertNotNull(row);
        row.performClick();
        // The condition is never true, so this just idles the looper for 100 ms, letting the click
        // handling and any fragment change run.
        TestSupport.idleUntil(() -> false, Duration.ofMillis(100));
    }

    private static View find(View view, String title) {
        // Returns the first match in depth-first order, or null when no row has this title.
        if (view instanceof NavigationMenuItemView && title.equals(((NavigationMenuItemView) view).getItemData().getTitle().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next system settings screen the app started, or null. */
    private static Intent nextSettings() {
        // Intents with other actions are taken off the queue and dropped, so they cannot be found
        // by a later call.
        for (Intent started; (started = TestSupport.nextStarted()) != null; ) {
            if (Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(started.getAction())) {
                return started;
            }
        }
        return null;
    }
}
