/*
 * Plays the order offer flow end to end under Robolectric. offerOrder builds MainActivity on a
 * stored login, waits until it has routed on the latest delivery and subscribed, drains earlier
 * starts, then asks the backend to publish an order and returns the OrderDealActivity that opens.
 * The tests accept, reject, let the countdown run out, or finish a trip over REST and wait for the
 * next offer. They check server state through delivery(), which reads the order whose id
 * offerOrder saved. setUp grants fine location and sets a last known GPS fix so the deal screen
 * can draw its route.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.fragments.IHaveArrivedFragment;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.PUTAcceptRejectOrder;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A new order (d3) from the server opens OrderDealActivity; accept, reject or the countdown answer it. */
@RunWith(RobolectricTestRunner.class)
public class OrderDealActivityTest {

    private static final Duration WAIT = Duration.ofSeconds(15);
    private ActivityController<MainActivity> main;
    /**
     * Set by offerOrder and read by delivery(), so delivery() only has meaning after offerOrder.
     */
    private long deliveryId;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This fix is the driver's position; the route checked later starts at the pick-up point
        // 16.7794, 96.1571.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(16.7850);
        here.setLongitude(96.1500);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
        ShadowLooper.idleMainLooper(); // lets MQTTservice's connection handle its STOP
    }

    @Test
    public void acceptedOrderOpensTheArrivalStepInMain() throws Exception {
        OrderDealActivity deal = offerOrder();

        assertEquals("Junction City", ((TextView) deal.findViewById(R.id.tv_pick_up_name)).getText().toString());
        assertEquals("Yangon Airport", ((TextView) deal.findViewById(R.id.tv_drop_off_name)).getText().toString());
        assertEquals(String.format(deal.getString(R.string.deal_please_confirm_within_x_minute), "20"),
                ((TextView) deal.findViewById(R.id.tv_waiting)).getText().toString());
        // the route from the pick-up to the driver is drawn between the two markers
        assertTrue(TestSupport.idleUntil(() -> deal.mMap != null && !deal.mMap.getPolylines().isEmpty(), WAIT));
        // Route points are doubles, so they are compared within 1e-5.
        List<LatLng> route = deal.mMap.getPolylines().get(0).getPoints();
        assertEquals(16.7794, route.get(0).latitude, 1e-5);
        assertEquals(96.1571, route.get(0).longitude, 1e-5);
        // Exactly two markers, one at each end of the route.
        assertEquals(2, deal.mMap.getMarkers().size());

        deal.findViewById(R.id.btn_accept).performClick();

        // Accepting finishes the deal screen, moves the order to d6 on the server, and Main shows
        // the arrival step.
        assertTrue(TestSupport.idleUntil(deal::isFinishing, WAIT));
        assertEquals("d6", delivery().get("delivery_status").getAsString());
        assertTrue(TestSupport.idleUntil(() -> main.get().getSupportFragmentManager()
                .findFragmentById(R.id.content_main) instanceof IHaveArrivedFragment, WAIT));
        // Main brought back to the front stays on the arrival step
        main.pause().stop().restart().start().resume();
        // Idling after the restart runs what Main posts on resume before the fragment is checked
        // again.
        ShadowLooper.idleMainLooper();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof IHaveArrivedFragment);
    }

    @Test
    public void rejectionAfterConfirmingReturnsToMain() throws Exception {
        OrderDealActivity deal = offerOrder();

        deal.findViewById(R.id.btn_reject).performClick();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Negative cancels the rejection: accept stays enabled and the order stays d3.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper(); // dialog buttons answer through the looper
        assertTrue(deal.findViewById(R.id.btn_accept).isEnabled());
        assertEquals("d3", delivery().get("delivery_status").getAsString());

        deal.findViewById(R.id.btn_reject).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // A confirmed rejection disables accept at once, before the server state is read.
        assertFalse(deal.findViewById(R.id.btn_accept).isEnabled());

        // Rejecting reopens MainActivity; the server then holds d5 with accepted false, and Main
        // routes on d5 to its MainFragment.
        MainActivity again = TestSupport.follow(MainActivity.class, WAIT);
        JsonObject rejected = delivery();
        assertEquals("d5", rejected.get("delivery_status").getAsString());
        assertFalse(rejected.get("accepted").getAsBoolean());
        assertTrue(TestSupport.idleUntil(() -> "d5".equals(again.NAVIGATE_STATUS)
                && again.getSupportFragmentManager().findFragmentById(R.id.content_main) instanceof MainFragment, WAIT));
    }

    @Test
    public void theNextOrderIsOfferedAfterATripWithoutPushes() throws Exception {
        offerOrder();
        // the trip runs to its end through the REST calls alone, then the next order comes, as d3 again
        APIEndpoint api = UtilsRest.getInterfaceService(RuntimeEnvironment.getApplication());
        String token = DriverApp.getInstance().getAccessToken();
        assertEquals(200, api.acceptRejectOrder(token, deliveryId, new PUTAcceptRejectOrder(true)).execute().code());
        // After accept the steps are sent in the order d13, d7, d8, and each must answer 200.
        for (String status : new String[]{"d13", "d7", "d8"}) {
            assertEquals(200, api.updateDeliveryStatus(token, deliveryId, Collections.singletonMap("delivery_status", status)).execute().code());
        }
        // A new order after d8 must open OrderDealActivity again.
        TestSupport.call("POST", "/operator/order", "driver", "1");
        TestSupport.follow(OrderDealActivity.class, WAIT);
    }

    @Test
    public void countdownRunningOutAcceptsTheOrder() throws Exception {
        OrderDealActivity deal = offerOrder();
        // As when the new task has cleared Main: the accepted order opens IHaveArrivedActivity.
        main.pause().stop().destroy();

        // Twenty seconds of main-looper time pass at once, so the countdown runs out without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        // When the countdown ends, accept is disabled and the order is accepted on the server;
        // with Main destroyed, IHaveArrivedActivity opens instead of the fragment.
        assertFalse(deal.findViewById(R.id.btn_accept).isEnabled());
        TestSupport.follow(IHaveArrivedActivity.class, WAIT);
        assertTrue(delivery().get("accepted").getAsBoolean());
        assertEquals("d6", delivery().get("delivery_status").getAsString());
    }

    /** Main on a stored login, subscribed to the driver's topic; then the server offers an order. */
    private OrderDealActivity offerOrder() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main routes on the latest delivery (d8) before the new one exists ...
        assertTrue(TestSupport.idleUntil(() -> "d8".equals(main.get().NAVIGATE_STATUS), WAIT));
        // ... and subscribes to getride/<token> 2 s after onResume.
        TestSupport.subscribeMain();
        while (TestSupport.nextStarted() != null) {
            // Main's own starts so far are not the order's
        }
        JsonObject order = TestSupport.call("POST", "/operator/order", "driver", "1");
        assertTrue(order.get("published").getAsBoolean());
        // Saved for delivery(), which reads this order's server state.
        deliveryId = order.getAsJsonObject("delivery").get("id").getAsLong();
        return TestSupport.follow(OrderDealActivity.class, WAIT);
    }


    private JsonObject delivery() throws Exception {
        // Reads the order's current server state by the saved id.
        return TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId));
    }
}
