/*
 * Checks what happens when the app restarts while an order is still on offer. setUp creates the
 * offer through the backend's operator API before any activity exists. restart() then opens
 * MainActivity on the stored login, waits for it to route on that delivery and returns the
 * AlternativeOrderDealActivity it opens. Each test checks the outcome of one choice twice: on the
 * screen it leads to, and in the delivery_status the operator API reports.
 */
package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.mqtt.MQTTservice;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** After a restart with an order still offered (d3), AlternativeOrderDealActivity offers it. */
@RunWith(RobolectricTestRunner.class)
public class AlternativeOrderDealActivityTest {

    /**
     * Upper bound for every idleUntil and follow wait in this class. The restart path goes through
     * the backend and the MQTT service, so the bound is generous.
     */
    private static final Duration WAIT = Duration.ofSeconds(15);
    /**
     * The server-assigned id of the order created in setUp. delivery() uses it to read that
     * order's state back.
     */
    private long deliveryId;

    @Before
    public void setUp() throws Exception {
        // The backend has to run before the operator POST below can be made.
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        // The service is hosted before any activity starts, because the restart path binds to it.
        TestSupport.hostService(MQTTservice.class);
        // offered while the app was not running
        deliveryId = TestSupport.call("POST", "/operator/order", "driver", "1", "pick_up_name", "Sule Pagoda", "usual_fare", "4200")
                .getAsJsonObject("delivery").get("id").getAsLong();
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
        ShadowLooper.idleMainLooper(); // lets MQTTservice's connection handle its STOP
    }

    @Test
    public void restartOffersTheStoredOrderAndAcceptsIt() throws Exception {
        // The offer screen comes from restart(), not from a live push, so everything it shows has
        // to come from the stored delivery.
        AlternativeOrderDealActivity deal = restart();

        assertEquals("Sule Pagoda", ((TextView) deal.findViewById(R.id.tv_pick_up_name)).getText().toString());
        // The POST sets no drop-off, so this value is the backend's default for an order.
        assertEquals("Yangon Airport", ((TextView) deal.findViewById(R.id.tv_drop_off_name)).getText().toString());
        // The fare is usual_fare from setUp, followed by a space and the localized currency
        // string. For "4200" it reads "4200 " plus R.string.deal_mmk.
        assertEquals("4200 " + deal.getString(R.string.deal_mmk), ((TextView) deal.findViewById(R.id.tv_fare_value)).getText().toString());

        deal.findViewById(R.id.btn_accept).performClick();

        // Accepting moves on to IHaveArrivedActivity and finishes the offer screen. The server
        // then holds the order at d6.
        TestSupport.follow(IHaveArrivedActivity.class, WAIT);
        assertTrue(deal.isFinishing());
        assertEquals("d6", delivery().get("delivery_status").getAsString());
    }

    @Test
    public void confirmedRejectionReturnsToMain() throws Exception {
        AlternativeOrderDealActivity deal = restart();

        // Rejecting is not immediate. It opens a confirmation AlertDialog, and only its positive
        // button completes the rejection.
        deal.findViewById(R.id.btn_reject).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MainActivity again = TestSupport.follow(MainActivity.class, WAIT);
        assertEquals("d5", delivery().get("delivery_status").getAsString());
        // MainActivity has to learn the new status, not only the server. The test therefore polls
        // its NAVIGATE_STATUS field until it reads d5.
        assertTrue(TestSupport.idleUntil(() -> "d5".equals(again.NAVIGATE_STATUS), WAIT));
    }

    /** Main starts on the stored login and routes on the latest delivery, the offered one. */
    private AlternativeOrderDealActivity restart() {
        // setup() drives MainActivity through create, start and resume, which makes it fetch and
        // route on the latest delivery.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> "d3".equals(main.NAVIGATE_STATUS), WAIT));
        AlternativeOrderDealActivity deal = TestSupport.follow(AlternativeOrderDealActivity.class, WAIT);
        // The loop empties the queue of started intents and stops at the first null.
        while (TestSupport.nextStarted() != null) {
            // Main's earlier starts (its permission request) are not the offer's
        }
        return deal;
    }

    private JsonObject delivery() throws Exception {
        // The operator endpoint returns the delivery as JSON. Callers read delivery_status from
        // it.
        return TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId));
    }
}
