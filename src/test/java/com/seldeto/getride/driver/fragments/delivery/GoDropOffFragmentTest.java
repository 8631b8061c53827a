package com.seldeto.getride.driver.fragments.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * On the way to the drop-off: the customer is on board (d7), so Main opens on
 * GoDropOffFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class GoDropOffFragmentTest {
    /**
     * Upper bound for every wait in this class.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(15);

    /**
     * Built in setUp; content and click read the current fragment through it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        // The order must be at d7 on the server before Main is built, because Main picks the
        // opening screen from that state.
        acceptedOrderMovedToD7("discount", "500");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.idleUntil(() -> content() instanceof GoDropOffFragment, TIMEOUT));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void tripDetailShowsTheDelivery() {
        // On this screen the tv_pick_up_address fields show the drop-off, the same place the
        // dialog lists under dropOff and dropOffPlace.
        assertEquals("Yangon Airport", text(content().getView(), R.id.tv_pick_up_address_name));
        assertEquals("Mingaladon, Yangon", text(content().getView(), R.id.tv_pick_up_address_value));

        content().getView().findViewById(R.id.btn_trip_detail).performClick();

        // The trip detail opens in a dialog, so its fields are looked up in the dialog window's
        // decor view, not in the fragment.
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Junction City", text(detail, R.id.pickUp));
        assertEquals("Bogyoke Aung San Rd, Pabedan, Yangon", text(detail, R.id.pickupPlace));
        assertEquals("Yangon Airport", text(detail, R.id.dropOff));
        assertEquals("Mingaladon, Yangon", text(detail, R.id.dropOffPlace));
        assertEquals("14.4 KM", text(detail, R.id.distance));
        // 8700 actual amount minus the 500 promo discount from setUp gives the 8200 total.
        assertEquals("8700 MMK", text(detail, R.id.txt_actual_amoung));
        assertEquals("500 MMK", text(detail, R.id.promoDiscount));
        assertEquals("8200 MMK", text(detail, R.id.totalDischarge));
    }

    @Test
    public void callSmsAndNavigationToTheDropOffStartTheirApps() {
        // Each installApp registers an activity for one action and scheme, so the intents started
        // by the icons below can resolve.
        installApp("com.android.dialer", Intent.ACTION_DIAL, "tel");
        installApp("com.android.messaging", Intent.ACTION_VIEW, "sms");
        installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation");

        // Call and message both go to the same number, built from the tel and sms schemes.
        assertEquals("tel:09450001111", click(R.id.img_call).getDataString());
        assertEquals("sms:09450001111", click(R.id.img_message).getDataString());
        Intent navigation = click(R.id.img_navigation);
        // Navigation targets the drop-off coordinates as "q=lat,lng" and is pinned to the maps
        // app's package, not left to a chooser.
        assertEquals("google.navigation:q=16.9073,96.1332", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }

    /**
     * An order the server dispatched (with the given order values), accepted, arrived at and
     * picked up through the app's own REST calls, as OrderDealActivity and the trip screens send
     * them.
     */
    private static void acceptedOrderMovedToD7(String... orderValues) throws IOException {
        // Two leading slots take the driver pair, and the given order values follow it.
        String[] params = new String[orderValues.length + 2];
        params[0] = "driver";
        params[1] = "1";
        System.arraycopy(orderValues, 0, params, 2, orderValues.length);
        // The id is used only for the accept and status calls that follow.
        long id = TestSupport.call("POST", "/operator/order", params).getAsJsonObject("delivery").get("id").getAsLong();
        APIEndpoint api = UtilsRest.getInterfaceService(RuntimeEnvironment.getApplication());
        String token = DriverApp.getInstance().getAccessToken();
        // Accept first, then d13 and d7; each call must answer HTTP 200.
        assertEquals(200, api.acceptRejectOrder(token, id, new PUTAcceptRejectOrder(true)).execute().code());
        for (String status : new String[]{"d13", "d7"}) {
            assertEquals(200, api.updateDeliveryStatus(token, id, Collections.singletonMap("delivery_status", status)).execute().code());
        }
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Takes the root view as a parameter, so it serves both the fragment's view and the dialog's
     * decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view of the screen and returns the activity it started, or null. */
    private Intent click(int id) {
        content().getView().findViewById(id).performClick();
        // The condition is true from the start, so the result is not checked.
        TestSupport.idleUntil(() -> true, TIMEOUT);
        // Returns the next activity intent recorded as started after the tap, or null if there is
        // none.
        return TestSupport.nextStarted();
    }

    /** An installed app whose activity handles the action on URIs of the scheme. */
    private static void installApp(String packageName, String action, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity's class name is the package name plus ".Main".
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        // addActivityIfNotPresent keeps a repeated install of the same package from failing.
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        try {
            pm.addIntentFilterForActivity(activity, filter);
        } catch (Exception e) {
            // addIntentFilterForActivity declares a checked exception; wrapping it as an
            // AssertionError fails the test and keeps the helper free of a throws clause.
            throw new AssertionError(e);
        }
    }
}
