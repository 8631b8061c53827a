/*
 * Checks the server cancelling an order, which leads to DeliveryIncompletedActivity. In the first
 * test the order was accepted while MainActivity was alive; in the second it was still being
 * offered. offerOrder() brings Main up on a stored login, subscribes it to the driver's topic,
 * empties the started-intent queue and has the operator API push an order. Each test then cancels
 * through the operator API. The first follows the screens back to MainFragment. The second runs
 * the clock past the offer's countdown and checks that no automatic accept happened.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.fragments.IHaveArrivedFragment;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.mqtt.MQTTservice;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The server cancels the order (d9): DeliveryIncompletedActivity, then the main tab. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryIncompletedActivityTest {

    private static final Duration WAIT = Duration.ofSeconds(15);
    /**
     * Set by offerOrder(). content() reads Main's current fragment from it, so offerOrder() has to
     * run first.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
        ShadowLooper.idleMainLooper(); // lets MQTTservice's connection handle its STOP
    }

    @Test
    public void cancelledAcceptedOrderEndsOnTheMainTab() throws Exception {
        offerOrder().findViewById(R.id.btn_accept).performClick();
        // With Main still alive, an accepted order continues as a fragment inside Main, not as a
        // separate activity.
        assertTrue(TestSupport.idleUntil(() -> content() instanceof IHaveArrivedFragment, WAIT));

        TestSupport.call("POST", "/operator/cancel", "driver", "1");

        DeliveryIncompletedActivity incomplete = TestSupport.follow(DeliveryIncompletedActivity.class, WAIT);
        // Main's NAVIGATE_STATUS is already d9 by the time the incomplete screen opens.
        assertEquals("d9", main.NAVIGATE_STATUS);
        incomplete.findViewById(R.id.btn_done).performClick();

        assertTrue(incomplete.isFinishing());
        assertTrue(TestSupport.idleUntil(() -> content() instanceof MainFragment, WAIT));
        // Because offerOrder() emptied the queue, the first intent now started is the one the done
        // button started, and it targets MainActivity.
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelledOfferStopsItsCountdown() throws Exception {
        OrderDealActivity deal = offerOrder();

        JsonObject cancelled = TestSupport.call("POST", "/operator/cancel", "driver", "1").getAsJsonObject("delivery");

        TestSupport.follow(DeliveryIncompletedActivity.class, WAIT);
        // the countdown no longer runs out into an automatic accept
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // An accept button that is still enabled, and a server status that stays d9 below, show
        // that no accept was sent.
        assertTrue(deal.findViewById(R.id.btn_accept).isEnabled());
        JsonObject after = TestSupport.call("GET", "/operator/delivery", "delivery", cancelled.get("id").getAsString());
        assertEquals("d9", after.get("delivery_status").getAsString());
        // cancelled_by records who ended the order. Here it is the operator call, not the driver.
        assertEquals("operator", after.get("cancelled_by").getAsString());
    }

    /** Main on a stored login, subscribed to the driver's topic; then the server offers an order. */
    private OrderDealActivity offerOrder() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Before any order exists, Main settles at d8.
        assertTrue(TestSupport.idleUntil(() -> "d8".equals(main.NAVIGATE_STATUS), WAIT));
        // Main subscribes to getride/<token> 2 s after onResume.
        TestSupport.subscribeMain();
        // Intents Main started on its own are drained here, so follow() and nextStarted() in the
        // tests see only the order's screens.
        while (TestSupport.nextStarted() != null) {
            // Main's own starts so far are not the order's
        }
        TestSupport.call("POST", "/operator/order", "driver", "1");
        // The pushed order has to open OrderDealActivity within WAIT.
        return TestSupport.follow(OrderDealActivity.class, WAIT);
    }

    private Object content() {
        // Reads the fragment currently hosted in Main's content_main container.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

}
