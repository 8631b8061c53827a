/*
 * Feeds FCM data messages into DriverFCMService while MainActivity shows MainFragment, then checks
 * the system notification, the dialog and the follow-up screens they produce. Each test runs with
 * driver 1 logged in against a backend started per test. The backend's operator endpoints first
 * create the push or order, and receive wraps that JSON in a RemoteMessage for the service to
 * parse. onlyNotification asserts that exactly one notification was posted, so each message is
 * expected to yield a single one.
 */
package com.seldeto.getride.driver.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.DeliveryIncompletedActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.NotificationActivity;
import com.seldeto.getride.driver.activities.OrderDealActivity;
import com.seldeto.getride.driver.fragments.MainFragment;
import com.seldeto.getride.driver.fragments.dialogs.NotificationsDialogFragment;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.AppUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * FCM data messages handed to DriverFCMService as Firebase would, while Main is open.
 */
@RunWith(RobolectricTestRunner.class)
public class DriverFCMServiceTest {
    /**
     * Upper bound for every wait in this class.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(15);

    /**
     * Built in setUp; the tests read its fragments, its strings and its dialog fragments.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppUtils.permisson);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Every test starts only once the content frame holds MainFragment, that is, once the main
        // tab is in place.
        assertTrue(TestSupport.idleUntil(() -> content() instanceof MainFragment, TIMEOUT));
    }

    @After
    public void tearDown() {
        TestSupport.stopBackend();
    }

    @Test
    public void anAdminPushIsNotifiedAndShownOnMain() throws Exception {
        // The backend stores an admin notification for driver 1 and returns it as JSON, which
        // becomes the message's params; the content carries HTML markup.
        JsonObject push = TestSupport.call("POST", "/operator/notification", "driver", "1",
                "title", "Holiday bonus", "content", "Earn <b>500 MMK</b> extra");

        receive("admin_push", push);

        // Because the condition is already true, this only gives queued work a chance to run
        // before the checks below.
        TestSupport.idleUntil(() -> true, TIMEOUT);
        Notification notification = onlyNotification();
        assertEquals("Holiday bonus", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification text is the content with its tags removed: "Earn <b>500 MMK</b> extra"
        // becomes "Earn 500 MMK extra".
        assertEquals("Earn 500 MMK extra", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // orElseThrow fails the test when Main has no NotificationsDialogFragment added.
        NotificationsDialogFragment dialog = (NotificationsDialogFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NotificationsDialogFragment).findFirst().orElseThrow(AssertionError::new);
        assertEquals("Holiday bonus", ((TextView) dialog.getView().findViewById(R.id.tv_title)).getText().toString());

        // Tapping the notification opens its page from the server.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        NotificationActivity page = Robolectric.buildActivity(NotificationActivity.class, tap).setup().get();
        WebView web = page.findViewById(R.id.webviewNoti);
        // The page loads raw HTML, so unlike the notification text the markup is kept.
        assertTrue(TestSupport.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, TIMEOUT));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Earn <b>500 MMK</b> extra"));
    }

    @Test
    public void aCancelledOrderSilencesTheOfferAndNotifies() throws Exception {
        // Main subscribes to the driver's topic 2 s after resuming; then the server offers an order.
        long subscribed = SystemClock.uptimeMillis() + 2000;
        // Polls until the two-second subscription delay has passed, so that the order dispatch
        // reaches Main.
        TestSupport.idleUntil(() -> SystemClock.uptimeMillis() > subscribed, TIMEOUT);
        // The "delivery" object of the reply carries the id that the cancellation message must
        // name.
        JsonObject order = TestSupport.call("POST", "/operator/order", "driver", "1").getAsJsonObject("delivery");
        // The offer screen is expected to open and to start the vibrator while it rings.
        TestSupport.follow(OrderDealActivity.class, TIMEOUT);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());

        JsonObject cancelled = new JsonObject();
        cancelled.add("id", order.get("id"));
        // "d9" is the status these tests use for a cancelled order; the service handles it as a
        // status change of the order with that id.
        cancelled.addProperty("delivery_status", "d9");
        receive("delivery_status", cancelled);

        // After the cancellation the ringing offer must be silenced.
        assertFalse(shadowOf(vibrator).isVibrating());
        Notification notification = onlyNotification();
        assertEquals(main.getString(R.string.label_delivery_incompleted),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping this notification must lead to DeliveryIncompletedActivity.
        assertEquals(DeliveryIncompletedActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A data message as FCM hands it to the app's messaging service. */
    private static void receive(String type, JsonObject params) {
        // "from" names the topic, "type" selects how the service handles the message, and "params"
        // carries the payload as a JSON string.
        Map<String, String> data = new HashMap<>();
        data.put("from", "/topics/drivers");
        data.put("type", type);
        data.put("params", params.toString());
        // A new service instance is built for each message, and onMessageReceived is called
        // directly as the messaging framework would call it.
        Robolectric.buildService(DriverFCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
    }

    private static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted; a second would mean the message was handled
        // twice.
        assertEquals(1, shadowOf(manager).size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * The fragment currently held by Main's content frame, or null.
     */
    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

}
