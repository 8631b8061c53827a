package com.seldeto.getride.driver.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldeto.getride.driver.TestSupport;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

/** While online, positions go out on topic "getride" and the driving time is logged. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationServiceTest {

    private ShadowLocationManager locationManager;
    private MQTTservice mqtt;
    private MqttClient listener;
    private String token;
    /** The location messages of this driver on topic "getride", as the broker passed them on. */
    private final List<JsonObject> published = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startBackend();
        TestSupport.storeLogin("1");
        token = TestSupport.call("POST", "/operator/login", "driver", "1").get("token").getAsString().replace("Token ", "");
        listenOnTopicGetride();

        Context app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Online, outside a booking (as MainFragment.enableMode and a finished delivery leave it).
        DriverManager.getInstance(app).setIsDisableMode(false);
        FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", false);

        mqtt = TestSupport.hostService(MQTTservice.class);
        TestSupport.hostService(MyLocationService.class);
        app.startService(new Intent(app, MyLocationService.class));
        assertTrue(TestSupport.idleUntil(() -> !locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty(),
                Duration.ofSeconds(5)));
    }

    @After
    public void tearDown() throws Exception {
        listener.disconnect();
        listener.close();
        TestSupport.stopBackend();
    }

    @Test
    public void eachPositionIsPublishedOnceAndTheDrivingTimeIsLogged() throws Exception {
        fix(16.8019, 96.1339);
        // The next fix, 65 s later (MQTTservice counts the time between fixes by the wall clock,
        // whose last fix is set back here; the location request's intervals by the device's clock).
        FastSave.getInstance().saveLong("last_updated_time", System.currentTimeMillis() - 65_000);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        fix(16.8030, 96.1345);

        assertTrue(TestSupport.idleUntil(() -> published.size() >= 2, Duration.ofSeconds(10)));
        assertEquals("16.803,96.1345", published.get(1).get("params").getAsString());
        // The server keeps the driver's last position.
        assertEquals(96.1345, lastLocation(16.803).get("lng").getAsDouble(), 1e-6);
        // A later fix arrives after both: no position went out twice.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        fix(16.8040, 96.1350);
        assertTrue(TestSupport.idleUntil(() -> published.size() >= 3, Duration.ofSeconds(10)));
        assertEquals("16.804,96.135", published.get(2).get("params").getAsString());
        assertEquals(3, published.size());

        // MQTTservice's timer logs the counted time when it starts and every 15 minutes after.
        // Here: the service stops and starts again (hosting it anew destroys the running one).
        long counted = FastSave.getInstance().getLong("total_location_update", 0);
        assertTrue(counted >= 65 && counted < 75);
        TestSupport.hostService(MQTTservice.class);
        assertTrue(TestSupport.idleUntil(() -> FastSave.getInstance().getLong("total_location_update", -1) == 0, Duration.ofSeconds(10)));
        assertEquals(counted, TestSupport.call("GET", "/operator/driver", "driver", "1").get("active_seconds").getAsLong());
    }

    @Test
    public void theCustomersTokenGoesOnlyDuringABookingAndNothingWhileOffline() throws Exception {
        String customerAuth = TestSupport.call("POST", "/operator/order", "driver", "1")
                .getAsJsonObject("delivery").get("customer_auth").getAsString();
        // A booking accepted (as OrderDealActivity leaves it).
        FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", true);
        DriverManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerTokenForUpdateLocation(customerAuth);
        fix(16.8019, 96.1339);
        assertTrue(TestSupport.idleUntil(() -> published.size() == 1, Duration.ofSeconds(10)));
        assertEquals(customerAuth, published.get(0).get("customer_auth").getAsString());
        assertEquals(customerAuth, lastLocation(16.8019).get("customer_auth").getAsString());

        // The booking over (as DeliveryCompletedFragment leaves it), then offline, then online again.
        FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", false);
        DriverManager.getInstance(RuntimeEnvironment.getApplication()).setCustomerTokenForUpdateLocation("");
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        fix(16.8030, 96.1345);
        DriverManager.getInstance(RuntimeEnvironment.getApplication()).setIsDisableMode(true);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        fix(16.9000, 96.2000);
        DriverManager.getInstance(RuntimeEnvironment.getApplication()).setIsDisableMode(false);
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        fix(16.8040, 96.1350);

        assertTrue(TestSupport.idleUntil(() -> published.size() >= 3, Duration.ofSeconds(10)));
        assertEquals("16.803,96.1345", published.get(1).get("params").getAsString());
        assertFalse(published.get(1).has("customer_auth"));
        assertEquals("16.804,96.135", published.get(2).get("params").getAsString());
        assertEquals(3, published.size());
    }

    /** A GPS fix, as the device reports it. */
    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locationManager.simulateLocation(location);
        ShadowLooper.idleMainLooper();
    }

    /** The server's last position of the driver, once it is at the given latitude. */
    private static JsonObject lastLocation(double lat) {
        JsonObject[] last = new JsonObject[1];
        assertTrue(TestSupport.idleUntil(() -> (last[0] = driverLocation()) != null
                && Math.abs(last[0].get("lat").getAsDouble() - lat) < 1e-6, Duration.ofSeconds(10)));
        return last[0];
    }

    private static JsonObject driverLocation() {
        try {
            JsonObject driver = TestSupport.call("GET", "/operator/driver", "driver", "1");
            return driver.has("last_location") ? driver.getAsJsonObject("last_location") : null;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A second client on the broker that collects this driver's messages on topic "getride". */
    private void listenOnTopicGetride() throws Exception {
        listener = new MqttClient("tcp://127.0.0.1:1883", MqttClient.generateClientId(), new MemoryPersistence());
        listener.connect();
        listener.subscribe("getride", 1, (topic, message) -> {
            JsonObject m = JsonParser.parseString(new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (m.has("auth") && token.equals(m.get("auth").getAsString())) {
                published.add(m);
            }
        });
    }
}
