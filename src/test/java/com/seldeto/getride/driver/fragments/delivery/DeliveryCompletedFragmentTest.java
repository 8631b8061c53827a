/*
 * Takes an order from its creation on the backend to the bill screen. dropOff creates the order
 * with the given fare values and moves it through accept, d13 and d7 with the app's own REST
 * client. It then builds Main, which opens on GoDropOffFragment, and taps drop-off. The tests read
 * the bill from DeliveryCompletedFragment and the delivery status from the server. dropOff sets
 * the main and deliveryId fields that content, text and the server queries read, so it must run
 * first in each test.
 */
package com.seldeto.getride.driver.fragments.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.PUTAcceptRejectOrder;
import com.seldeto.getride.driver.utils.AppUtils;

import java.io.IOException;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The driver drops the customer off on GoDropOffFragment and DeliveryCompletedFragment
 * shows the server's bill.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryCompletedFragmentTest {
    /**
     * Upper bound for every wait in this class, whether on screens or on the backend.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(15);

    private MainActivity main;
    /**
     * Set by dropOff from the server's response; read when querying the delivery's status.
     */
    private long deliveryId;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void dropOffShowsTheBillAndDoneReturnsToTheMainTab() throws Exception {
        // The order values go to the server as name/value pairs, after the driver pair that
        // dropOff prepends.
        dropOff("usual_fare", "5000", "discount", "500", "delivery_bonus", "300");

        // The total is 5000 usual_fare minus 500 discount, giving 4500; delivery_bonus is not
        // added to it. The test waits on the total and reads the other fields once it matches.
        assertTrue(TestSupport.idleUntil(() -> "4500 MMK".equals(text(R.id.tv_total_value)), TIMEOUT));
        assertEquals("5000 MMK", text(R.id.tv_delivery_charges_value));
        assertEquals("500 MMK", text(R.id.tv_bonus_value));
        // tv_bonus_value carries the 500 discount, and tvBonusValue carries the 300
        // delivery_bonus.
        assertEquals("300 MMK", text(R.id.tvBonusValue));
        assertEquals(View.VISIBLE, content().getView().findViewById(R.id.relative_bonus).getVisibility());
        // After drop-off, the server holds the delivery in status "d8".
        assertEquals("d8", TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("delivery_status").getAsString());

        // Done replaces the bill with MainFragment in content_main.
        content().getView().findViewById(R.id.btn_done).performClick();
        assertTrue(TestSupport.idleUntil(() -> content() instanceof MainFragment, TIMEOUT));
    }

    @Test
    public void aBillWithoutBonusHidesTheBonusRow() throws Exception {
        // With only usual_fare, the total is 5000, the bonus value reads "0 MMK" and the
        // relative_bonus row is GONE.
        dropOff("usual_fare", "5000");

        assertTrue(TestSupport.idleUntil(() -> "5000 MMK".equals(text(R.id.tv_total_value)), TIMEOUT));
        assertEquals("0 MMK", text(R.id.tv_bonus_value));
        assertEquals(View.GONE, content().getView().findViewById(R.id.relative_bonus).getVisibility());
    }

    /**
     * An order the server dispatched (with the given order values), accepted, arrived at and
     * picked up through the app's own REST calls, as OrderDealActivity and the trip screens send
     * them; Main opens on GoDropOffFragment and the driver taps drop-off.
     */
    private void dropOff(String... orderValues) throws IOException {
        // Two extra slots hold the driver pair, so ("usual_fare","5000") becomes
        // ["driver","1","usual_fare","5000"].
        String[] params = new String[orderValues.length + 2];
        params[0] = "driver";
        params[1] = "1";
        System.arraycopy(orderValues, 0, params, 2, orderValues.length);
        deliveryId = TestSupport.call("POST", "/operator/order", params).getAsJsonObject("delivery").get("id").getAsLong();
        // The app's own REST interface and access token are used, so the requests take the same
        // form the screens send.
        APIEndpoint api = UtilsRest.getInterfaceService(RuntimeEnvironment.getApplication());
        String token = DriverApp.getInstance().getAccessToken();
        // Acceptance has to come before the status updates. Each call asserts HTTP 200, so a
        // rejected step stops the test where it failed.
        assertEquals(200, api.acceptRejectOrder(token, deliveryId, new PUTAcceptRejectOrder(true)).execute().code());
        // d13 (arrived) then d7 (customer on board), in the order the trip screens send them.
        for (String status : new String[]{"d13", "d7"}) {
            assertEquals(200, api.updateDeliveryStatus(token, deliveryId, Collections.singletonMap("delivery_status", status)).execute().code());
        }
        // Main is built only after the server holds d7, which is why it opens on
        // GoDropOffFragment.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> content() instanceof GoDropOffFragment, TIMEOUT));

        content().getView().findViewById(R.id.btn_drop_off).performClick();

        assertTrue(TestSupport.idleUntil(() -> content() instanceof DeliveryCompletedFragment, TIMEOUT));
    }

    /**
     * Returns whichever fragment currently fills content_main; the trip screens replace one
     * another there.
     */
    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Expects the id to name a TextView inside the current fragment's view.
     */
    private String text(int id) {
        return ((TextView) content().getView().findViewById(id)).getText().toString();
    }
}
