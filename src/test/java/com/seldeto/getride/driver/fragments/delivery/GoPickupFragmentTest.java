/*
 * Tests the pickup screen. setUp stores the login, moves a new order to d13 through the app's REST
 * client, and builds Main, which opens on GoPickupFragment. The tests cover three outcomes:
 * pick-up moves the trip on to GoDropOffFragment with d7 on the server; cancelling with a reason
 * leads to DeliveryIncompletedActivity with d9 and the reason stored; and with the backend
 * stopped, a pick-up leaves the driver on the same screen with a retry toast. The backend, main
 * and deliveryId fields are shared between setUp, the tests and the helpers.
 */
package com.seldeto.getride.driver.fragments.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.DeliveryIncompletedActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.PUTAcceptRejectOrder;
import com.seldeto.getride.driver.utils.AppUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * At the pickup: the driver has arrived (d13), so Main opens on GoPickupFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class GoPickupFragmentTest {
    private static final Duration TIMEOUT = Duration.ofSeconds(15);

    /**
     * Kept so a test can stop the server after Main has opened.
     */
    private BackendServer backend;
    private MainActivity main;
    /**
     * Set in setUp; serverStatus and the cancel test query the delivery by it.
     */
    private long deliveryId;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        // Only d13, not d7, so Main opens on the pickup screen rather than the drop-off screen.
        deliveryId = acceptedOrderMovedTo("d13");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> content() instanceof GoPickupFragment, TIMEOUT));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void pickUpSendsD7AndOpensGoDropOff() throws Exception {
        assertEquals("Junction City", text(R.id.tv_pick_up_name));
        // The unit comes from the deal_km resource, so the expected text follows the current
        // language.
        assertEquals("14.4 " + main.getString(R.string.deal_km), text(R.id.tv_distance_value));

        content().getView().findViewById(R.id.btn_pick_up).performClick();

        assertTrue(TestSupport.idleUntil(() -> content() instanceof GoDropOffFragment, TIMEOUT));
        // The server now holds d7, so the screen change came with the status update.
        assertEquals("d7", serverStatus());
    }

    @Test
    public void cancelWithAReasonSendsD9AndOpensTheIncompleteScreen() throws Exception {
        content().getView().findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Selects the list entry at position 2 (id 2), the third reason, before the positive
        // button submits it; the server then records "c3" as cancel_reason.
        reasons.getListView().performItemClick(null, 2, 2);
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // follow waits for DeliveryIncompletedActivity to start; its result is not checked, and
        // the assertions on the server's record follow.
        TestSupport.follow(DeliveryIncompletedActivity.class, TIMEOUT);
        assertEquals("d9", serverStatus());
        assertEquals("c3", TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("cancel_reason").getAsString());
    }

    @Test
    public void anUnreachableServerLeavesTheDriverAtThePickup() throws Exception {
        // The backend stops only after Main has opened on the pickup screen, so only the pick-up
        // request meets a dead server.
        backend.stop();

        content().getView().findViewById(R.id.btn_pick_up).performClick();

        String retry = main.getString(R.string.error_try_request_again);
        // The retry text is read from resources and matched against the latest toast; the fragment
        // check below shows the screen did not move on.
        assertTrue(TestSupport.idleUntil(() -> retry.equals(ShadowToast.getTextOfLatestToast()), TIMEOUT));
        assertTrue(content() instanceof GoPickupFragment);
    }

    /**
     * An order the server dispatched, accepted and moved on through the app's own REST calls, as
     * OrderDealActivity and the trip screens send them.
     */
    private static long acceptedOrderMovedTo(String... statuses) throws IOException {
        long id = TestSupport.call("POST", "/operator/order", "driver", "1").getAsJsonObject("delivery").get("id").getAsLong();
        APIEndpoint api = UtilsRest.getInterfaceService(RuntimeEnvironment.getApplication());
        String token = DriverApp.getInstance().getAccessToken();
        assertEquals(200, api.acceptRejectOrder(token, id, new PUTAcceptRejectOrder(true)).execute().code());
        for (String status : statuses) {
            assertEquals(200, api.updateDeliveryStatus(token, id, Collections.singletonMap("delivery_status", status)).execute().code());
        }
        return id;
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private String text(int id) {
        return ((TextView) content().getView().findViewById(id)).getText().toString();
    }

    /**
     * The delivery's current status as the server holds it.
     */
    private String serverStatus() throws IOException {
        return TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("delivery_status").getAsString();
    }
}
