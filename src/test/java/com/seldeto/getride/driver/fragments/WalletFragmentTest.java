/*
 * Checks that Main's Wallet drawer item shows the balance the backend holds for driver 1. setUp
 * starts the backend, stores the login and hosts MQTTservice before any screen exists. The test
 * reads the balance from the server first, then builds Main, selects the wallet item and waits for
 * the formatted figure.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.mqtt.MQTTservice;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Main's drawer item Wallet: the balance the server keeps for the driver.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void showsTheBalanceFromTheServer() throws Exception {
        // The server's balance, 12000.0, is checked exactly (delta 0.0) before the screen is
        // built, so a failure further down points at the screen rather than at the seeded data.
        assertEquals(12000.0, TestSupport.call("GET", "/operator/driver", "driver", "1")
                .getAsJsonObject("wallet").get("balance").getAsDouble(), 0.0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_wallet, 0);

        // tv2 is null-checked because it exists only once the wallet view is in place. 12000.0
        // must appear grouped and without decimals, as "12,000".
        assertTrue(TestSupport.idleUntil(() -> main.findViewById(R.id.tv2) != null
                && ((TextView) main.findViewById(R.id.tv2)).getText().toString().equals("12,000"), Duration.ofSeconds(10)));
    }
}
