/*
 * Tests IHaveArrivedFragment after a real dispatch. acceptOrderOnMain opens Main, waits until it
 * is subscribed, has the backend create an order for driver 1, accepts it on OrderDealActivity and
 * waits for the fragment, with the server status at "d6". Each test then taps the fragment's
 * buttons and checks the screen that follows and the status the backend records, read through
 * serverStatus. acceptOrderOnMain sets main, deliveryId and deal, which the helpers read, so every
 * test calls it first.
 */
package com.seldeto.getride.driver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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
import com.seldeto.getride.driver.activities.DeliveryIncompletedActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.OrderDealActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/**
 * On IHaveArrivedFragment: an order dispatched by the server over MQTT and accepted on
 * OrderDealActivity while Main stays open brings the driver to this screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IHaveArrivedFragmentTest {
    /**
     * Upper bound for every wait in this class.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(15);
    /** "Mingalaba, thank you" in Zawgyi, as an old phone types it, and the same text in Unicode. */
    private static final String NOTE_ZAWGYI = "\u1019\u1002\u1064\u101c\u102c\u1015\u102b \u1031\u1000\u103a\u1038\u1007\u1030\u1038\u1010\u1004\u1039\u1015\u102b\u1010\u101a\u1039";
    /**
     * The text the note dialog is expected to show when NOTE_ZAWGYI is sent as the order's note.
     */
    private static final String NOTE_UNICODE = "\u1019\u1004\u103a\u1039\u1002\u101c\u102c\u1015\u102b \u1000\u103b\u1031\u1038\u1007\u1030\u1038\u1010\u1004\u103a\u1015\u102b\u1010\u101a\u103a";

    private MainActivity main;
    /**
     * Id of the order created by acceptOrderOnMain; serverStatus and the cancel-reason lookup
     * query it.
     */
    private long deliveryId;
    /**
     * Kept so that a test can end the offer activity itself.
     */
    private OrderDealActivity deal;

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
    public void arrivedSendsD13AndOpensGoPickupAfterShowingTheNoteInTheDevicesEncoding() throws Exception {
        acceptOrderOnMain(NOTE_ZAWGYI);
        // The note arrives in the phone's encoding and the dialog shows it converted.
        assertEquals(NOTE_UNICODE, lastDialogMessage());

        // btn_pick_up is the arrival button; its request moves the fragment to GoPickupFragment.
        content().getView().findViewById(R.id.btn_pick_up).performClick();

        assertTrue(TestSupport.idleUntil(() -> content() instanceof GoPickupFragment, TIMEOUT));
        // The server records the arrival as "d13".
        assertEquals("d13", serverStatus());
    }

    @Test
    public void cancelWithAReasonSendsD9AndOpensTheIncompleteScreen() throws Exception {
        // With an empty note, lastDialogMessage must find no showing dialog.
        acceptOrderOnMain("");
        assertNull("an empty note shows no dialog", lastDialogMessage());

        content().getView().findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // performItemClick selects the reason at position 1 in the list, which the server records
        // below as cancel_reason "c2".
        reasons.getListView().performItemClick(null, 1, 1);
        // The positive button confirms the chosen reason and sends the cancellation.
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        DeliveryIncompletedActivity incomplete = TestSupport.follow(DeliveryIncompletedActivity.class, TIMEOUT);
        assertEquals("d9", serverStatus());
        assertEquals("c2", TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("cancel_reason").getAsString());

        // btn_done returns to Main's tab, and nextStarted shows that a MainActivity intent was
        // started to get there.
        incomplete.findViewById(R.id.btn_done).performClick();
        assertTrue(TestSupport.idleUntil(() -> content() instanceof MainFragment, TIMEOUT));
        assertEquals(MainActivity.class.getName(), TestSupport.nextStarted().getComponent().getClassName());
    }

    @Test
    public void cancelWithoutAReasonSendsNothing() throws Exception {
        acceptOrderOnMain("");

        content().getView().findViewById(R.id.btn_cancel_order).performClick();
        AlertDialog reasons = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming without selecting any reason must neither send nor leave the screen.
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // A request would have opened Main's loading dialog first.
        assertSame(reasons, ShadowDialog.getLatestDialog());
        // The fragment stays, and the server keeps the status it had after acceptance.
        assertTrue(content() instanceof IHaveArrivedFragment);
        assertEquals("d6", serverStatus());
    }

    @Test
    public void leavingMainWhileTheArrivalIsSentStillRecordsItOnTheServer() throws Exception {
        acceptOrderOnMain("");
        // The offer activity is taken through its end first, leaving Main as the only open screen.
        TestSupport.controller(deal).pause().stop().destroy();

        // The answer comes after Main, with this fragment and the realm, is gone.
        content().getView().findViewById(R.id.btn_pick_up).performClick();
        // Main is destroyed right after the tap, before the reply can arrive.
        TestSupport.controller(main).pause().stop().destroy();

        // serverStatusOrNull turns a failed request into null, so the poll just continues.
        assertTrue(TestSupport.idleUntil(() -> "d13".equals(serverStatusOrNull()), TIMEOUT));
        // A condition that is never true idles for the full 500 ms, letting late reply handling
        // run while the test is still alive.
        TestSupport.idleUntil(() -> false, Duration.ofMillis(500));
    }

    @Test
    public void callSmsAndNavigationStartTheirApps() throws Exception {
        acceptOrderOnMain("");
        // Each registered app gives the tap's implicit intent an activity to resolve to.
        installApp("com.android.dialer", Intent.ACTION_DIAL, "tel");
        installApp("com.android.messaging", Intent.ACTION_VIEW, "sms");
        installApp("com.google.android.apps.maps", Intent.ACTION_VIEW, "google.navigation");

        Intent call = click(R.id.img_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The call intent is an ACTION_DIAL on a tel: URI, so the dialer opens with the number and
        // does not place the call.
        assertEquals("tel:09450001111", call.getDataString());

        Intent sms = click(R.id.img_message);
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:09450001111", sms.getDataString());

        Intent navigation = click(R.id.img_navigation);
        // Navigation uses q=latitude,longitude and names the maps package explicitly, so no other
        // app can take it.
        assertEquals("google.navigation:q=16.7794,96.1571", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
    }

    @Test
    public void withoutAnAppForItATapOnlyShowsAToast() throws Exception {
        acceptOrderOnMain("");

        // With no maps app installed nothing is started and click returns null.
        assertNull(click(R.id.img_navigation));
        assertEquals(main.getString(R.string.pick_up_missing_navigation_app), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Main's main tab is up and subscribed (MainActivity.onResume subscribes 2 s after resuming),
     * the server dispatches an order with the note, and the driver accepts it on OrderDealActivity.
     */
    private void acceptOrderOnMain(String note) throws IOException {
        // A new Main is built on each call, and the field is replaced.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The deadline is taken right after setup, matching the two-second delay before Main
        // subscribes.
        long subscribed = SystemClock.uptimeMillis() + 2000;
        assertTrue(TestSupport.idleUntil(() -> content() instanceof MainFragment && SystemClock.uptimeMillis() > subscribed, TIMEOUT));
        // The order is created for driver 1 with the given note, and its delivery id is kept for
        // the status queries.
        deliveryId = TestSupport.call("POST", "/operator/order", "driver", "1", "note", note)
                .getAsJsonObject("delivery").get("id").getAsLong();
        // follow returns the offer screen started by the MQTT dispatch.
        deal = TestSupport.follow(OrderDealActivity.class, TIMEOUT);
        deal.findViewById(R.id.btn_accept).performClick();
        assertTrue(TestSupport.idleUntil(() -> content() instanceof IHaveArrivedFragment, TIMEOUT));
        // Acceptance is recorded on the server as "d6"; later tests compare against it.
        assertEquals("d6", serverStatus());
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * For polling: a failed request gives null instead of failing the test.
     */
    private String serverStatusOrNull() {
        try {
            return serverStatus();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads the order's delivery_status from the backend's operator endpoint; IOException
     * propagates to the caller.
     */
    private String serverStatus() throws IOException {
        return TestSupport.call("GET", "/operator/delivery", "delivery", String.valueOf(deliveryId))
                .get("delivery_status").getAsString();
    }

    /** The message of the newest CommonAlertDialog shown, or null when none is shown. */
    private static String lastDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A missing or dismissed dialog gives null, and so does a dialog without an R.id.message
        // view.
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Taps a view of the screen and returns the activity it started, or null. */
    private Intent click(int id) {
        content().getView().findViewById(id).performClick();
        // A condition that is already true only lets the click's queued work run before the next
        // started activity is read.
        TestSupport.idleUntil(() -> true, TIMEOUT);
        return TestSupport.nextStarted();
    }


    /** An installed app whose activity handles the action on URIs of the scheme. */
    private static void installApp(String packageName, String action, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity class name is the package name plus ".Main"; its exact value does not
        // matter to resolution.
        ComponentName activity = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addDataScheme(scheme);
        // The checked exception is rethrown as AssertionError, so callers need no throws clause.
        try {
            pm.addIntentFilterForActivity(activity, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
