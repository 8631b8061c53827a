/*
 * Seeds the test backend with an offered order, an accepted trip at one of its steps, or a low
 * balance, then opens MainActivity and checks which fragment or activity it picks from that server
 * state. openMain hosts MQTTservice before each build. closeMain takes the controller through
 * pause, stop and destroy and clears it, so assertOpensOn can rebuild Main after every trip step
 * and tearDown can call it again. driverPut makes the driver's own trip calls over HTTP with a
 * token taken from the operator login endpoint.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.fragments.IHaveArrivedFragment;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.fragments.delivery.GoDropOffFragment;
import com.seldeto.getride.driver.fragments.delivery.GoPickupFragment;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.FastSave;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main opens on the current trip, and a low balance shows the server's message. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTripTest {

    /**
     * Null when no Main is open; closeMain checks this before tearing down.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
    }

    @After
    public void tearDown() {
        closeMain();
        TestSupport.stopBackend();
    }

    @Test
    public void anOfferedOrderOpensAlternativeOrderDealOverTheMainTab() throws Exception {
        // The operator order call returns JSON whose delivery.id is the id of the new order.
        long id = TestSupport.call("POST", "/operator/order", "driver", "1").getAsJsonObject("delivery").get("id").getAsLong();

        openMain();

        // Main keeps MainFragment in place, starts AlternativeOrderDealActivity over it and stores
        // the offered order under delivery_detail.
        assertTrue(TestSupport.idleUntil(() -> started(AlternativeOrderDealActivity.class), Duration.ofSeconds(10)));
        assertTrue(screen() instanceof MainFragment);
        assertEquals(id, FastSave.getInstance().getObject("delivery_detail", Delivery.class).getId().longValue());
    }

    @Test
    public void anAcceptedTripOpensTheScreenOfItsStep() throws Exception {
        long id = TestSupport.call("POST", "/operator/order", "driver", "1").getAsJsonObject("delivery").get("id").getAsLong();
        // Each step is made on the server before Main is rebuilt: accepted leads to
        // IHaveArrivedFragment, d13 to GoPickupFragment, d7 to GoDropOffFragment.
        driverPut("/api/trips/driver/delivery/" + id + "/accept/", "{\"is_accepted\": true}");
        assertOpensOn(IHaveArrivedFragment.class);

        driverPut("/api/trips/driver/delivery/" + id + "/delivery-status/", "{\"delivery_status\": \"d13\"}");
        assertOpensOn(GoPickupFragment.class);

        driverPut("/api/trips/driver/delivery/" + id + "/delivery-status/", "{\"delivery_status\": \"d7\"}");
        assertOpensOn(GoDropOffFragment.class);
    }

    @Test
    public void withoutATripTheMainTabOpensAndALowBalanceShowsTheServersMessage() throws Exception {
        TestSupport.call("POST", "/operator/balance", "driver", "1", "balance", "3000");

        openMain();

        // The message carries the 3000 balance set above and a 5000 threshold, both as sent by the
        // server.
        String message = "Your balance is 3000 MMK, below 5000 MMK. Please top up your wallet to keep receiving orders.";
        assertTrue(TestSupport.idleUntil(() -> dialogShows(message), Duration.ofSeconds(10)));
        assertTrue(screen() instanceof MainFragment);
        assertEquals(104L, FastSave.getInstance().getLong("latest_delivery_id_no", 0));
    }

    private void assertOpensOn(Class<? extends Fragment> expected) {
        // Main is destroyed and built again so it reads the trip afresh instead of keeping the
        // screen it already shows.
        closeMain();
        openMain();
        assertTrue(expected.getSimpleName(), TestSupport.idleUntil(() -> expected.isInstance(screen()), Duration.ofSeconds(10)));
    }

    private void openMain() {
        // MQTTservice is hosted before every build, including each rebuild in assertOpensOn.
        TestSupport.hostService(MQTTservice.class);
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    private void closeMain() {
        if (main != null) {
            // Clearing the field after the full teardown lets tearDown call closeMain again
            // without touching a destroyed activity.
            main.pause().stop().destroy();
            main = null;
        }
    }

    private Fragment screen() {
        return main.get().getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private static boolean dialogShows(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(R.id.message);
            // contentEquals compares with the CharSequence directly, without converting it to a
            // String first.
            if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                return true;
            }
        }
        return false;
    }

    private static boolean started(Class<?> activity) {
        Intent intent;
        // Non-matching intents are consumed, and intents without a component are skipped.
        while ((intent = TestSupport.nextStarted()) != null) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The driver's own step of the trip, made on the server with the driver's token. */
    private static void driverPut(String path, String json) throws IOException {
        // A fresh token is fetched for every call and then sent as the Authorization header.
        JsonObject login = TestSupport.call("POST", "/operator/login", "driver", "1");
        HttpURLConnection connection = (HttpURLConnection) new URL(TestSupport.baseUrl() + path).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", login.get("token").getAsString());
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode waits for the reply after the body stream is closed, and the path is
        // included in the failure message.
        assertEquals(path, 200, connection.getResponseCode());
    }
}
