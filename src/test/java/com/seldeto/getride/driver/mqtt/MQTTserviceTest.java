/*
 * Tests MQTTservice from both ends: delivering the server's messages, and being started again. In
 * one test, Main subscribes on the broker, the backend publishes an order, and the test waits for
 * OrderDealActivity and the saved order state. Another test sends a boot broadcast and expects an
 * action-less start of MQTTservice. Two tests use the PeriodWorker that Main schedules: they run
 * it by hand through WorkManager's processor and check whether it starts MQTTservice with
 * ACTION_RESPOND_VIA_MESSAGE, which it must not do while MyLocationService is listed as running.
 * The started and startedService helpers scan the intents that TestSupport records.
 */
package com.seldeto.getride.driver.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.gson.JsonObject;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.OrderDealActivity;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.utils.FastSave;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * MQTTservice on the broker hands the server's messages to PushReceiver;
 * BootReceiver and the scheduled PeriodWorker start it again.
 */
@RunWith(RobolectricTestRunner.class)
public class MQTTserviceTest {

    /**
     * Held so tearDown can take the activity through pause, stop and destroy; it stays null in the
     * boot test, which builds no activity.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        TestSupport.hostService(MQTTservice.class);
    }

    @After
    public void tearDown() {
        if (main != null) {
            // The lifecycle calls are chained in the order Android runs them when leaving an
            // activity.
            main.pause().stop().destroy();
        }
        TestSupport.stopBackend();
    }

    @Test
    public void anOrderPublishedByTheServerReachesPushReceiverThroughMQTTservice() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity.onResume subscribes to the driver's topic 2 s after the screen shows.
        long subscribeAt = SystemClock.uptimeMillis() + 2000;
        // Idling until uptime passes the 2 s mark lets the delayed subscribe run before the order
        // is published.
        assertTrue(TestSupport.idleUntil(() -> SystemClock.uptimeMillis() > subscribeAt, Duration.ofSeconds(10)));

        JsonObject order = TestSupport.call("POST", "/operator/order", "driver", "1");
        // The backend reports that it published the order on the broker; otherwise waiting for
        // OrderDealActivity would be pointless.
        assertTrue(order.get("published").getAsBoolean());
        long id = order.getAsJsonObject("delivery").get("id").getAsLong();

        // The order must travel broker, MQTTservice, PushReceiver and then OrderDealActivity;
        // started consumes recorded intents until it finds one.
        assertTrue(TestSupport.idleUntil(() -> started(OrderDealActivity.class), Duration.ofSeconds(10)));
        // The received order is saved as well: status "d3" and an order_res carrying the same
        // delivery id the server created.
        assertEquals("d3", FastSave.getInstance().getString("latest_delivery_status", ""));
        assertEquals(id, FastSave.getInstance().getOrderRes("order_res").getDeliveryId().longValue());
    }

    @Test
    public void bootStartsMQTTserviceAgain() {
        // For a boot, MQTTservice is expected to start with no action at all, hence null below.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertTrue(TestSupport.idleUntil(() -> startedService(null), Duration.ofSeconds(5)));
    }

    @Test
    public void mainSchedulesPeriodWorkerWhichStartsMQTTserviceAgain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        // Main enqueues exactly one unique work under the name "PeriodWorker", waiting to run.
        List<WorkInfo> works = workManager.getWorkInfosForUniqueWork("PeriodWorker").get(5, TimeUnit.SECONDS);
        assertEquals(1, works.size());
        assertEquals(WorkInfo.State.ENQUEUED, works.get(0).getState());
        WorkManagerImpl impl = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        String id = works.get(0).getId().toString();
        // The work spec is read on another thread, away from the main thread, and the test waits
        // for its result.
        WorkSpec spec = CompletableFuture.supplyAsync(() -> impl.getWorkDatabase().workSpecDao().getWorkSpec(id)).get();
        assertEquals(PeriodWorker.class.getName(), spec.workerClassName);
        // The period is 15 minutes, that is 900000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(15), spec.intervalDuration);

        // The period has come: WorkManager runs the worker.
        impl.getProcessor().startWork(spec.id);

        // Unlike at boot, the worker starts MQTTservice with ACTION_RESPOND_VIA_MESSAGE, which
        // sets its start apart from the one setUp makes.
        assertTrue(TestSupport.idleUntil(() -> startedService(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE), Duration.ofSeconds(10)));
    }

    @Test
    public void periodWorkerLeavesMQTTserviceAloneWhileMyLocationServiceRuns() throws Exception {
        // Lists MyLocationService as running in the shadow ActivityManager before Main schedules
        // the worker.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(RuntimeEnvironment.getApplication(), MyLocationService.class);
        Shadows.shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        main = Robolectric.buildActivity(MainActivity.class).setup();
        String id = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork("PeriodWorker")
                .get(5, TimeUnit.SECONDS).get(0).getId().toString();
        WorkManagerImpl impl = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());

        impl.getProcessor().startWork(id);

        // Waits until the processor no longer holds the work, so the worker has finished before
        // the started services are checked.
        assertTrue(TestSupport.idleUntil(() -> !impl.getProcessor().isEnqueued(id), Duration.ofSeconds(10)));
        TestSupport.deliverStartedServices();
        // With MyLocationService listed as running, no start with the worker's action may appear.
        assertFalse(startedService(TelephonyManager.ACTION_RESPOND_VIA_MESSAGE));
    }

    /**
     * Consumes recorded activity starts up to the first match; intents before it are dropped, and
     * false means the queue ran dry.
     */
    private static boolean started(Class<?> activity) {
        Intent intent;
        while ((intent = TestSupport.nextStarted()) != null) {
            if (intent.getComponent() != null && activity.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether MQTTservice was started (with the given action, or none). */
    private static boolean startedService(String action) {
        // A null action matches only intents without any action, so a start by the worker does not
        // count as a start by boot.
        for (Intent intent : TestSupport.startedServices) {
            if (intent.getComponent() != null && MQTTservice.class.getName().equals(intent.getComponent().getClassName())
                    && (action == null ? intent.getAction() == null : action.equals(intent.getAction()))) {
                return true;
            }
        }
        return false;
    }
}
