package com.seldeto.getride.driver.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.fragments.delivery.GoPickupFragment;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.AppUtils;

import java.io.IOException;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * When Main is gone: OrderDealActivity opens with CLEAR_TASK, which ends MainActivity, so
 * the accepted order continues on IHaveArrivedActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class IHaveArrivedActivityTest {
    /**
     * Upper bound for each wait on a started activity, a fragment or a condition.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(15);
    /** A Unicode note: a Unicode device shows it unchanged. */
    private static final String NOTE_UNICODE = "\u1019\u1004\u103a\u1039\u1002\u101c\u102c\u1015\u102b";

    /**
     * The id of the order dispatched in acceptOrderWithMainGone(). serverStatus() and the cancel
     * calls use it.
     */
    private long deliveryId;
    /**
     * Kept so a test can destroy the offer screen itself after acceptOrderWithMainGone() returns.
     */
    private OrderDealActivity deal;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        // Granting the app's permissions up front keeps Main from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void arrivedSendsD13AndReopensMainOnGoPickup() throws Exception {
        IHaveArrivedActivity arrived = acceptOrderWithMainGone(NOTE_UNICODE);
        // A non-empty note is shown in a dialog when the arrival screen opens, with its text
        // unchanged.
        assertEquals(NOTE_UNICODE, lastDialogMessage());
        assertEquals("Junction City", ((TextView) arrived.findViewById(R.id.tv_pick_up_name)).getText().toString());
        assertEquals("Yangon Airport", ((TextView) arrived.findViewById(R.id.tv_drop_off_name)).getText().toString());

        arrived.findViewById(R.id.btn_pick_up).performClick();

        MainActivity main = TestSupport.follow(MainActivity.class, TIMEOUT);
        // A successful arrival reopens Main with the from_arrived extra, which makes Main go to
        // GoPickupFragment.
        assertEquals("from_arrived", main.getIntent().getStringExtra("from_arrived"));
        assertTrue(TestSupport.idleUntil(() -> content(main) instanceof GoPickupFragment, TIMEOUT));
        assertEquals("d13", serverStatus());
        assertTrue(arrived.isFinishing());
    }

    @Test
    public void aRefusedArrivalReturnsToMain() throws Exception {
        IHaveArrivedActivity arrived = acceptOrderWithMainGone("");
        // lastDialogMessage() returns null when no dialog is showing, so an empty note must not
        // open one.
        assertNull("an empty note shows no dialog", lastDialogMessage());
        // The server ends the order meanwhile (with Main gone no PushReceiver hears it) and refuses d13.
        TestSupport.call("POST", "/operator/cancel", "delivery", String.valueOf(deliveryId));

        arrived.findViewById(R.id.btn_pick_up).performClick();

        MainActivity main = TestSupport.follow(MainActivity.class, TIMEOUT);
        // When the server refuses the arrival, Main is opened without the from_arrived extra and
        // lands on MainFragment.
        assertNull(main.getIntent().getStringExtra("from_arrived"));
        assertTrue(TestSupport.idleUntil(() -> content(main) instanceof MainFragment, TIMEOUT));
        assertEquals("d9", serverStatus());
    }

    @Test
    public void cancelWithAReasonSendsD9AndReopensMainOnTheMainTab() throws Exception {
        IHaveArrivedActivity arrived = acceptOrderWithMainGone("");

        arrived.findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // This picks the first reason in the list. The server then records it as cancel_reason c1.
        reasons.getListView().performItemClick(null, 0, 0);
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        MainActivity main = TestSupport.follow(MainActivity.class, TIMEOUT);
        assertTrue(TestSupport.idleUntil(() -> content(main) instanceof MainFragment, TIMEOUT));
        assertEquals("d9", serverStatus());
        assertEquals("c1", TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("cancel_reason").getAsString());
        assertTrue(arrived.isFinishing());
    }

    @Test
    public void leavingWhileTheArrivalIsSentUnbindsAndStillOpensMain() throws Exception {
        IHaveArrivedActivity arrived = acceptOrderWithMainGone("");
        // The offer screen is destroyed as it would be on a device, so only the arrival screen
        // stays live.
        TestSupport.controller(deal).pause().stop().destroy();

        // The driver leaves before the answer: the activity and its realm are gone when it comes.
        arrived.findViewById(R.id.btn_pick_up).performClick();
        // The activity is finished and destroyed while the pick-up request is still outstanding.
        // Its reply then arrives with no live activity.
        arrived.finish();
        TestSupport.controller(arrived).pause().stop().destroy();
        // The service connection the activity bound must be among those unbound after it was
        // destroyed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections()
                .contains(ReflectionHelpers.getField(arrived, "serviceConnection")));

        // Even with the activity gone, the reply still opens Main, and the server has moved to
        // d13.
        TestSupport.follow(MainActivity.class, TIMEOUT);
        assertEquals("d13", serverStatus());
    }

    @Test
    public void callSmsAndNavigationStartTheirApps() throws Exception {
        IHaveArrivedActivity arrived = acceptOrderWithMainGone("");
        // Without an activity registered for each action and scheme, these intents would resolve
        // to nothing.
        installApp("com.android.dialer", Intent.ACTION_DIAL, "tel");
        installApp("com.android.messaging", Intent.ACTION_VIEW, "sms");
        installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation");

        // The phone number and coordinates come from the backend's order data.
        assertEquals("tel:09450001111", click(arrived, R.id.img_call).getDataString());
        assertEquals("sms:09450001111", click(arrived, R.id.img_message).getDataString());
        assertEquals("google.navigation:q=16.7794,96.1571", click(arrived, R.id.img_navigation).getDataString());
    }

    /**
     * Main is up and subscribed (MainActivity.onResume subscribes 2 s after resuming), the server
     * dispatches an order, OrderDealActivity opens and Main ends, and the driver accepts.
     */
    private IHaveArrivedActivity acceptOrderWithMainGone(String note) throws IOException {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        // Main subscribes 2000 ms after resuming. Waiting until the uptime clock passes that point
        // ensures the order push is received.
        long subscribed = SystemClock.uptimeMillis() + 2000;
        assertTrue(TestSupport.idleUntil(() -> content(main) instanceof MainFragment && SystemClock.uptimeMillis() > subscribed, TIMEOUT));
        deliveryId = TestSupport.call("POST", "/operator/order", "driver", "1", "note", note)
                .getAsJsonObject("delivery").get("id").getAsLong();
        deal = TestSupport.follow(OrderDealActivity.class, TIMEOUT);
        // Main is destroyed by hand here, because the CLEAR_TASK start does not end it under
        // Robolectric.
        mainController.pause().stop().destroy();

        // Accepting opens IHaveArrivedActivity, since Main is no longer there to host the
        // fragment.
        deal.findViewById(R.id.btn_accept).performClick();

        IHaveArrivedActivity arrived = TestSupport.follow(IHaveArrivedActivity.class, TIMEOUT);
        assertEquals("d6", serverStatus());
        return arrived;
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    private String serverStatus() throws IOException {
        // Reads delivery_status for deliveryId from the operator API.
        return TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("delivery_status").getAsString();
    }

    /** The message of the newest CommonAlertDialog shown, or null when none is shown. */
    private static String lastDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is null or no longer showing counts as no message, and so does a dialog
        // without a message view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps a view of the screen and returns the activity it started, or null. */
    private static Intent click(IHaveArrivedActivity arrived, int id) {
        arrived.findViewById(id).performClick();
        // The always-true condition ends the wait at its first check. nextStarted() then gives the
        // intent the tap started, or null.
        TestSupport.idleUntil(() -> true, TIMEOUT);
        return TestSupport.nextStarted();
    }

    /** An installed app whose activity handles the action on URIs of the scheme. */
    private static void installApp(String packageName, String action, String scheme) throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A made-up activity named packageName + ".Main" stands in for the app's handler.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        // The filter matches intents with this action on URIs of this scheme. For example,
        // "com.android.dialer" with ACTION_DIAL and "tel" lets a tel: dial intent resolve.
        filter.addDataScheme(scheme);
        pm.addIntentFilterForActivity(activity, filter);
    }

}
