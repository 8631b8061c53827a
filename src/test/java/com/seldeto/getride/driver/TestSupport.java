package com.seldeto.getride.driver;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.facebook.FacebookSdk;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.seldeto.getride.driver.map.MyLocationManager;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.SecurePref;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import backend.BackendServer;
import androidx.work.impl.WorkManagerImpl;
import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * Shared plumbing of the tests: the backend stand-in on the port of the app's firebase_database_url
 * (a fresh state for each test), the operator calls that play the server's side, a stored login as
 * Splash and LoginActivity leave it, and the waiting for the app's background work.
 */
public final class TestSupport {

    private static BackendServer backend;
    /**
     * Where the Facebook SDK runs its work: each DriverApp start leaves a task there that waits for
     * ever on the advertising id service, which would fill AsyncTask's shared pool over a long run.
     */
    private static final Executor FACEBOOK_POOL = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Every service start the app asked for, in order, as delivered by deliverStartedServices. */
    public static final List<Intent> startedServices = new ArrayList<>();

    private TestSupport() {
    }

    /** Starts the backend stand-in from its data file and clears what outlives one test in a JVM. */
    public static BackendServer startBackend() throws IOException {
        stopBackend();
        backend = BackendServer.start();
        resetAppState();
        return backend;
    }

    /** Stops the backend and destroys the services hosted for the test. */
    public static void stopBackend() {
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        try {
            for (ServiceController<? extends Service> controller : services.values()) {
                controller.destroy();
            }
        } finally {
            services.clear();
            startedServices.clear();
        }
    }

    /**
     * Robolectric records startService and bindService without running the service; this plays
     * Android's part for one service class: it is created now, each later start reaches its
     * onStartCommand (deliverStartedServices), and a bindService to it gets its binder.
     */
    public static <T extends Service> T hostService(Class<T> serviceClass) {
        ServiceController<? extends Service> earlier = services.get(serviceClass.getName());
        if (earlier != null) {
            earlier.destroy();
        }
        ServiceController<T> controller = Robolectric.buildService(serviceClass).create();
        services.put(serviceClass.getName(), controller);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), serviceClass);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(RuntimeEnvironment.getApplication(), serviceClass), controller.get().onBind(intent));
        return controller.get();
    }

    /** Hands each service start the app asked for to the hosted service of its class. */
    @SuppressWarnings("unchecked")
    public static void deliverStartedServices() {
        Intent intent;
        while ((intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            startedServices.add(intent);
            ServiceController<Service> controller = intent.getComponent() == null ? null
                    : (ServiceController<Service>) services.get(intent.getComponent().getClassName());
            if (controller != null) {
                controller.withIntent(intent).startCommand(0, startedServices.size());
            }
        }
    }

    /** Process-wide state of the app and its stand-ins that a new Robolectric application doesn't reset. */
    public static void resetAppState() {
        DriverApp.getInstance().setAccessToken("");
        // The per-driver settings singleton would keep the first test's preferences.
        ReflectionHelpers.setStaticField(DriverManager.class, "instance", null);
        // Read once per process: the base URL, and the application the Facebook SDK hands out
        // (PushReceiver starts screens from it).
        ReflectionHelpers.setStaticField(UtilsRest.class, "baseUrl", "");
        ReflectionHelpers.setStaticField(FacebookSdk.class, "applicationContext", RuntimeEnvironment.getApplication());
        FacebookSdk.setExecutor(FACEBOOK_POOL);
        // WorkManager and the last location fix belong to the process too.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setField(MyLocationManager.getInstance(), "location", null);
        // FileProvider keeps the first test's files folder for its authority.
        ReflectionHelpers.<Map<?, ?>>getStaticField(android.support.v4.content.FileProvider.class, "sCache").clear();
        // Glide's engine too: a load an earlier test left unfinished (its last message lost with
        // that test's main looper) would hold every later load of the same URL.
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        // ButterKnife drops clicks until a step it queued on the main thread runs.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + backend.getPort();
    }

    /** An HTTP call to the backend stand-in; params are name/value pairs sent as a form (or query for GET). */
    public static JsonObject call(String method, String path, String... params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (form.length() > 0) form.append('&');
            form.append(URLEncoder.encode(params[i], "UTF-8")).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        boolean get = method.equals("GET");
        URL url = new URL(baseUrl() + path + (get && form.length() > 0 ? "?" + form : ""));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
        }
        String text = body.toString("UTF-8");
        if (code >= 400) throw new IOException(method + " " + path + " -> " + code + " " + text);
        return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    /**
     * Logs the driver in on the server and stores what Splash (the config) and LoginActivity (the
     * login answer) store, so the app starts as after an earlier login.
     */
    public static void storeLogin(String driverId) throws IOException {
        JsonObject login = call("POST", "/operator/login", "driver", driverId);
        JsonObject config = call("GET", "/.json").getAsJsonObject("android_config");
        SecurePref.getInstance().edit()
                .putString("pref_1", config.get("base_url").getAsString())
                .putString("pref_2", config.get("mqtt_host").getAsString())
                .putString("pref_3", config.get("mqtt_user_name").getAsString())
                .putString("pref_4", config.get("mqtt_password").getAsString())
                .putString("pref_5", config.get("token_decryption_key").getAsString())
                .putString("pref_9", config.get("map_api_key").getAsString())
                .putString("pref_10", config.get("file_url").getAsString())
                .putBoolean("pref_6", true)
                .putString("pref_7", login.get("id").getAsString())
                .putString("pref_8", login.get("authorization").getAsString())
                .commit();
    }

    /**
     * Runs the main looper until the condition holds: the app's network and MQTT work lands there.
     * Its clock moves on with the real time spent waiting.
     */
    public static boolean idleUntil(java.util.function.BooleanSupplier condition, Duration timeout) {
        long end = System.currentTimeMillis() + timeout.toMillis();
        while (System.currentTimeMillis() < end) {
            deliverStartedServices();
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            // The main looper's clock follows the real one, so delayed posts come due.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /** The next activity the app started, or null when none was started. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Waits for the next activity of the app that was started (passing over the system's, such as
     * the permission request) and builds it up to resumed.
     */
    public static <T extends android.app.Activity> T follow(Class<T> expected, Duration timeout) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStarted()) != null && started[0].getComponent() != null, timeout);
        if (started[0] == null || started[0].getComponent() == null
                || !expected.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + started[0]);
        }
        return setup(Robolectric.buildActivity(expected, started[0])).get();
    }

    /** Builds an activity up to resumed, as Android does: one that finishes in onCreate stops there. */
    public static <T extends android.app.Activity> ActivityController<T> setup(ActivityController<T> controller) {
        return controller.create().get().isFinishing() ? controller : controller.start().postCreate(null).resume().visible();
    }

    /** The controller of an activity that follow or Robolectric built, to end or recreate it later. */
    public static <T extends android.app.Activity> ActivityController<T> controller(T activity) {
        return ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(activity), "controller");
    }

    /** Runs Main's delayed subscription to its topic and waits until MQTTservice's connection thread has made it. */
    public static void subscribeMain() {
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Object connection = ReflectionHelpers.getStaticField(MQTTservice.class, "connection");
        Shadows.shadowOf(ReflectionHelpers.<android.os.Handler>getField(connection, "msgHandler").getLooper()).idle();
    }
}
