/*
 * Drives MQTTservice end to end against the local test backend. Each test starts MainActivity on a
 * stored login and waits until Main has routed and subscribed. It then has one of the backend's
 * operator endpoints publish a push, and checks the effect on the backend's delivery record or on
 * the screens the app starts. setUp must have the backend, the login and the hosted service ready
 * before Main is built. startSubscribedMain must return before any operator call, or the push
 * could arrive before Main listens.
 */
package com.seldeto.getride.driver.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.AlternativeOrderDealActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.OrderDealActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** The server's d14 (confirm location) and driver_status messages through MQTTservice. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    /**
     * Passed as the limit to every idleUntil and follow call in these tests.
     */
    private static final Duration WAIT = Duration.ofSeconds(15);
    private ShadowLocationManager locations;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        // Shadow of the system location manager, so a test can set the last known fix or switch
        // providers off before Main starts.
        locations = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
        ShadowLooper.idleMainLooper(); // lets MQTTservice's connection handle its STOP
    }

    @Test
    public void askedLocationIsConfirmedWithTheLastKnownPosition() throws Exception {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.8409);
        here.setLongitude(96.1735);
        here.setTime(System.currentTimeMillis());
        // The fix is set before Main starts; the asserts below expect the confirmation to carry
        // exactly these coordinates, within 1e-6.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        startSubscribedMain();

        // The backend answers with the delivery it asked about, and its id is what the
        // confirmation is later looked up by.
        long id = TestSupport.call("POST", "/operator/ask-location", "driver", "1")
                .getAsJsonObject("delivery").get("id").getAsLong();

        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand out the delivery it fetched last.
        JsonObject[] delivery = new JsonObject[1];
        // Polls the backend until the delivery gains a confirmed_location, and keeps that final
        // fetch for the asserts below.
        assertTrue(TestSupport.idleUntil(() -> (delivery[0] = delivery(id)).has("confirmed_location"), WAIT));
        JsonObject confirmed = delivery[0].getAsJsonObject("confirmed_location");
        assertEquals(16.8409, confirmed.get("lat").getAsDouble(), 1e-6);
        assertEquals(96.1735, confirmed.get("lon").getAsDouble(), 1e-6);
    }

    @Test
    public void askedLocationWithLocationOffAsksToTurnItOnAndSendsNothing() throws Exception {
        // With both the GPS and the network provider off, the app has no position to confirm.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        startSubscribedMain();

        long id = TestSupport.call("POST", "/operator/ask-location", "driver", "1")
                .getAsJsonObject("delivery").get("id").getAsLong();

        // message gives "" while no dialog or message view exists, so contains just fails and the
        // poll keeps going until the dialog shows.
        assertTrue(TestSupport.idleUntil(() -> message(ShadowDialog.getLatestDialog()).contains("in order to get new order"), WAIT));
        // Checked after the dialog appears: the backend must still hold no confirmation for this
        // delivery.
        assertFalse(delivery(id).has("confirmed_location"));
    }

    @Test
    public void driverStatusRestartsMainOnTheLatestDelivery() throws Exception {
        startSubscribedMain();
        // a new order is offered, so the latest delivery is no longer the one Main routed on
        TestSupport.call("POST", "/operator/order", "driver", "1");
        Intent[] started = new Intent[1];
        // Polls nextStarted until Main reacts to the order push; startSubscribedMain drained the
        // earlier starts, so this is the first start after the order.
        assertTrue(TestSupport.idleUntil(() -> (started[0] = TestSupport.nextStarted()) != null, WAIT));
        assertEquals(OrderDealActivity.class.getName(), started[0].getComponent().getClassName());

        TestSupport.call("POST", "/operator/driver-status", "driver", "1");

        // follow waits for the started MainActivity; the driver_status extra marks that the
        // restart came from the push.
        MainActivity restarted = TestSupport.follow(MainActivity.class, WAIT);
        assertTrue(restarted.getIntent().getBooleanExtra("driver_status", false));
        // Routing on the new delivery moves NAVIGATE_STATUS from the d8 seen at start to d3, and
        // that leads on to AlternativeOrderDealActivity.
        assertTrue(TestSupport.idleUntil(() -> "d3".equals(restarted.NAVIGATE_STATUS), WAIT));
        TestSupport.follow(AlternativeOrderDealActivity.class, WAIT);
    }

    /** Main on a stored login, routed on the latest delivery and subscribed to the driver's topic. */
    private void startSubscribedMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for Main to finish routing on the latest delivery before it subscribes.
        assertTrue(TestSupport.idleUntil(() -> "d8".equals(main.NAVIGATE_STATUS), WAIT));
        // Main subscribes to getride/<token> 2 s after onResume.
        TestSupport.subscribeMain();
        // Drains every start queued so far, so the tests' own nextStarted calls see only the
        // starts caused by pushes.
        while (TestSupport.nextStarted() != null) {
            // Main's own starts so far are not the ones under test
        }
    }

    /**
     * Reads the delivery's current state from the backend; an IOException becomes an
     * AssertionError, so callers need not declare it and a failed fetch fails the test.
     */
    private static JsonObject delivery(long id) {
        try {
            return TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(id));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static String message(Dialog dialog) {
        // Looks up the standard android.R.id.message view that holds the dialog's text.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

}
