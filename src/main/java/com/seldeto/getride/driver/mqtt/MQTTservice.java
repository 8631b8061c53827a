/*
 * Keeps one MQTT connection open for the app and publishes the driver's location over it as JSON.
 * Location fixes arrive from MyLocationManager's listener or from "update_location" broadcasts,
 * and each is handed to a single HandlerThread that makes every client call in turn. Bound clients
 * send REGISTER, SUBSCRIBE and PUBLISH messages through a Messenger: REGISTER is handled on the
 * main thread, and the other two are forwarded to the MQTT thread. The reply comes back on
 * msg.replyTo. Alongside this, a 15-minute timer reports to the server the seconds the listener
 * has piled up in FastSave under "total_location_update". The location listener counts those
 * seconds from the gaps between successive updates.
 */
package com.seldeto.getride.driver.mqtt;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.map.MyLocationManager;
import com.seldeto.getride.driver.models.LocationMessage;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;
import com.seldeto.getride.driver.utils.SecurePref;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import okhttp3.ResponseBody;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MQTTservice extends Service {
    public static final int REGISTER = 0;
    public static final int SUBSCRIBE = 1;
    public static final int PUBLISH = 2;

    public static final String TOPIC = "topic";
    public static final String MESSAGE = "message";
    public static final String INTENTNAME = "intentname";
    public static final String CLASSNAME = "classname";

    /**
     * Static, and replaced by a new MQTTConnection on every onCreate. Its constructor already
     * starts the HandlerThread and queues the first CONNECT.
     */
    private static MQTTConnection connection = null;
    /**
     * Test-and-set flag read only through isRunning(). The first start command in a process sees
     * false, and every later one sees true.
     */
    private static boolean serviceRunning = false;
    /**
     * The Messenger's Handler is built with no Looper argument, so it binds to the thread that
     * creates the service (the main thread). REGISTER replies are therefore sent from there.
     */
    private final Messenger clientMessenger = new Messenger(new ClientHandler());
    private static final String STATUS = "status";
    private static final String CHANNEL_ID = "foreground";
    private static final String CHANNEL_NAME = "test";
    private final String TAG = "MQTTService";
    /**
     * The access token with its "Token " prefix removed, for example "Token abc" becomes "abc". It
     * is null until onCreate finds a token and is cleared again in onDestroy; both location paths
     * skip publishing while it is null or empty.
     */
    String tokenKey = null;
    private Timer timer;

    public MQTTservice() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG,"create mqtt service");
        connection = new MQTTConnection();

        final Handler handler = new Handler();
        timer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    try {
                        // Both the FastSave read and the upload are skipped while disable mode is
                        // on, and any exception thrown by this check or by starting the request is
                        // swallowed.
                        boolean isDisableMode = DriverManager.getInstance(getApplicationContext()).isDisableMode();
                        if (!isDisableMode) logTimeDriverOpenApp(FastSave.getInstance().getLong("total_location_update", 0));
                    } catch (Exception ignored) {
                    }
                });
            }
        };
        // The first run has zero delay, so any unsent total is reported as soon as the service is
        // created, and then every 900000 ms.
        timer.schedule(doAsynchronousTask, 0, 15 * 60 * 1000);

        // RECEIVER_NOT_EXPORTED limits this receiver to broadcasts sent from inside the app.
        ContextCompat.registerReceiver(this, mLocationReciver, new IntentFilter("update_location"), ContextCompat.RECEIVER_NOT_EXPORTED);
        MyLocationManager.getInstance().registerOnLocationUpdatedListener(onLocationUpdatedListener);

        if (DriverApp.getInstance().getAccessToken() != null) {
            tokenKey = DriverApp.getInstance().getAccessToken().replace("Token ", "");
        }
    }

    /**
     * Nothing is sent for a zero or negative duration. On success, the sent amount is subtracted
     * from the stored total instead of zeroing it, so seconds added while the request was in
     * flight survive. For example, 900 sent while the total grew to 930 leaves 30.
     */
    private void logTimeDriverOpenApp(long duration) {
        if (duration > 0) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("duration", duration);
            UtilsRest.getInterfaceService(this)
                    .logTimeDriverOpenApp(DriverApp.getInstance().getAccessToken(), jsonObject)
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            Log.d(TAG, "onResponse: sent used time to server. ==>> " + duration + " sec.");
                            Log.d(TAG, "onResponse: sent used time to server. ==>> " + duration / 60 + " min. " + (duration % 60) + " sec.");
                            // Math.max keeps the stored total from going below zero if it was
                            // lowered after this duration was read.
                            FastSave.getInstance().saveLong("total_location_update", Math.max(0, FastSave.getInstance().getLong("total_location_update", 0) - duration));
                            // A zero timestamp makes the next location update skip adding a gap
                            // and only record a new timestamp. Counting therefore restarts from
                            // that update.
                            FastSave.getInstance().saveLong("last_updated_time", 0);
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                        }
                    });
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG,"onstart command");
        // The MQTTConnection thread is started only on the first start command. Later start
        // commands return START_STICKY immediately.
        if (isRunning()) {
            return Service.START_STICKY;
        }
        connection.start();

        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent i = new Intent(getApplicationContext(), getClass());
        i.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT gives a single-use PendingIntent that targets this
        // service in this package.
        PendingIntent pi = PendingIntent.getService(getApplicationContext(), 1, i, PendingIntent.FLAG_ONE_SHOT);
        // When the app's task is swiped away, an ELAPSED_REALTIME alarm is set for 100 ms later to
        // start the service again. This alarm type does not wake the device.
        Log.d(TAG, "onTaskRemoved: ");
        ((AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 100, pi);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tokenKey = null;
        timer.cancel();
        // end() only queues STOP, so the disconnect and the Looper quit happen afterwards on the
        // MQTT thread, once the messages already queued there have run.
        connection.end();

        // This must match the registration in onCreate; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        unregisterReceiver(mLocationReciver);
        MyLocationManager.getInstance().unregisterOnLocationUpdatedListener(onLocationUpdatedListener);
    }

    private BroadcastReceiver mLocationReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d(TAG, "intent action " + intent.getAction());
            // A location is published only when a token is present and the extra is non-null. The
            // topic comes from the broadcast's "topic" extra, and disable mode is not checked
            // here.
            if ("update_location".equals(intent.getAction())) {
                String topic = intent.getStringExtra("topic");
                Location message = (Location) intent.getParcelableExtra("message");

                if (tokenKey != null && !tokenKey.isEmpty() && message != null) {
                    LocationMessage locationMessage = new LocationMessage();
                    // Customer auth is added only while FastSave reports a new booking and
                    // DriverManager says that booking is not completed. Otherwise the message
                    // carries only type, "lat,lng" params and the driver's token.
                    if (FastSave.getInstance().getBoolean("IS_NEW_BOOKING", false) &&
                            !DriverManager.getInstance(getApplicationContext()).isBookingCompleted()) {
                        locationMessage.setType("location");
                        locationMessage.setParams(message.getLatitude() + "," + message.getLongitude());
                        locationMessage.setAuth(tokenKey);
                        locationMessage.setCustomer_auth(DriverManager.getInstance(getApplicationContext()).getCustomerTokenForUpdateLocation());
                    }
                    else {
                        locationMessage.setType("location");
                        locationMessage.setParams(message.getLatitude() + "," + message.getLongitude());
                        locationMessage.setAuth(tokenKey);
                    }
                    String jasonLocationMessage = new Gson().toJson(locationMessage);

                    // Posting to msgHandler moves the blocking publish off the main thread onto
                    // the MQTT HandlerThread. It then runs in order with CONNECT and STOP.
                    connection.msgHandler.post(() -> connection.msgHandler.publish(topic, jasonLocationMessage));
                }
            }
        }
    };

    private MyLocationManager.OnLocationUpdatedListener onLocationUpdatedListener = new MyLocationManager.OnLocationUpdatedListener() {
        @Override
        public void onLocationUpdated(Location location) {
            Log.d(TAG, "onLocationUpdated: Lat ====>> " + location.getLatitude());
            Log.d(TAG, "onLocationUpdated: Lng ====>> " + location.getLongitude());
            Log.d(TAG, "onLocationUpdated: Accuracy ====>> " + location.getAccuracy());

            // The location is published only when the token is non-empty and disable mode is off.
            // This path also keeps the running total of seconds between updates that the timer
            // reports.
            if (!TextUtils.isEmpty(tokenKey) && location != null && !DriverManager.getInstance(getApplicationContext()).isDisableMode()) {
                LocationMessage locationMessage = new LocationMessage();
                if (FastSave.getInstance().getBoolean("IS_NEW_BOOKING", false) &&
                        !DriverManager.getInstance(getApplicationContext()).isBookingCompleted()) {
                    locationMessage.setType("location");
                    locationMessage.setParams(location.getLatitude() + "," + location.getLongitude());
                    locationMessage.setAuth(tokenKey);
                    locationMessage.setCustomer_auth(DriverManager.getInstance(getApplicationContext()).getCustomerTokenForUpdateLocation());
                }
                else {
                    locationMessage.setType("location");
                    locationMessage.setParams(location.getLatitude() + "," + location.getLongitude());
                    locationMessage.setAuth(tokenKey);
                }

                String jasonLocationMessage = new Gson().toJson(locationMessage);
                // This path always publishes to the fixed topic "getride", unlike the broadcast
                // path, which takes its topic from the intent.
                connection.msgHandler.post(() -> connection.msgHandler.publish("getride", jasonLocationMessage));

                long totalUpdate = 0;
                if (FastSave.getInstance().isKeyExists("total_location_update")) {
                    totalUpdate = FastSave.getInstance().getLong("total_location_update", 0);
                }
                Long tsLast = FastSave.getInstance().getLong("last_updated_time", 0);
                // A zero timestamp means there is no earlier update to measure from, either on the
                // first update or after a successful report reset it. In that case nothing is
                // added.
                if (tsLast > 0) {
                    Long timeDifference = System.currentTimeMillis() - tsLast;
                    // Integer division drops the fraction at every update. For example, a 12500 ms
                    // gap adds 12 seconds, and a 700 ms gap adds nothing, though the timestamp
                    // still moves forward.
                    long secDifference = timeDifference / 1000;
                    if (secDifference > 0) {
                        FastSave.getInstance().saveLong("total_location_update", totalUpdate + secDifference);
                        Log.d(TAG, "onLocationUpdated: secDifference " + secDifference);
                    }
                }

                FastSave.getInstance().saveLong("last_updated_time", System.currentTimeMillis());
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Binding hands back the Messenger's binder, and clients talk to the service only through
        // Message objects.
        return clientMessenger.getBinder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // The service stops itself when its last client unbinds. If it was also started with
        // startService, it keeps running until that start is matched by a stop.
        stopSelf();
        return super.onUnbind(intent);
    }

    /**
     * This is synchronized so that two start commands can't both see false and both start the
     * connection thread.
     */
    private static synchronized boolean isRunning() {
        if (!serviceRunning) {
            serviceRunning = true;
            return false;
        }
        return true;
    }

    /**
     * The reply reuses the request's what code and carries its result as the boolean "status" in
     * the Bundle. Nothing is sent when the client gave no replyTo, and a RemoteException (for
     * example, the client's process has died) is only printed.
     */
    private void ReplytoClient(Messenger reply, int what, boolean bSuccess) {
        if (reply != null) {
            Bundle data = new Bundle();
            data.putBoolean(STATUS, bSuccess);

            Message msg = Message.obtain(null, what);
            msg.setData(data);

            try {
                reply.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    enum CONNECT_STATE {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Owns the HandlerThread on which MsgHandler makes every MQTT client call, so connect,
     * subscribe, publish and disconnect never overlap. Callers reach it only by sending it
     * messages.
     */
    private class MQTTConnection extends Thread {
        private static final int STOP = 3;
        private static final int CONNECT = 4;
        private static final int RESETTIMER = 5;
        private Class<?> launchActivity = null;
        private String intentName = null;
        private MsgHandler msgHandler = null;
        private CONNECT_STATE connState = CONNECT_STATE.DISCONNECTED;
        private final HandlerThread handlerThread = new HandlerThread("MQTTConnection");

        MQTTConnection() {
            // The thread must be started before MsgHandler is built, because
            // HandlerThread.getLooper() returns null for a thread that is not alive.
            handlerThread.start();
            msgHandler = new MsgHandler();
            // The first CONNECT is queued at construction, so the connection attempt begins in the
            // service's onCreate.
            msgHandler.sendMessage(Message.obtain(null, CONNECT));
        }

        public void end() {
            msgHandler.sendMessage(Message.obtain(null, STOP));
        }

        public void makeRequest(Message message) {
            // Message.obtain(message) copies the message because the Looper recycles the original
            // once ClientHandler.handleMessage returns. Re-sending the same instance while it is
            // still in use would throw.
            msgHandler.sendMessage(Message.obtain(message));
        }

        public void setPushCallback(Class<?> myactivity) {
            launchActivity = myactivity;
        }

        public void setIntentName(String name) {
            intentName = name;
        }

        @SuppressLint("HandlerLeak")
        private class MsgHandler extends Handler implements MqttCallback {
            /**
             * The host part comes from SecurePref and is read once, when the handler is created.
             */
            private final String uri = "tcp://" + SecurePref.getInstance().getString("pref_2", "");
            /**
             * These bound the reconnect backoff: 4000 ms, then 8000 ms, then capped at 10000 ms
             * for every later failed attempt. A successful connect returns it to 4000 ms.
             */
            private final int MINTIMEOUT = 4000;
            private final int MAXTIMEOUT = 10000;
            private int timeout = MINTIMEOUT;
            private MqttClient client = null;
            /**
             * With clean session off, the broker keeps this client's subscriptions and queued QoS
             * 1 messages across reconnects. Because generateClientId() makes a new id each time a
             * client object is built, this holds only while the same MqttClient is reused.
             */
            private MqttConnectOptions options = new MqttConnectOptions();
            /**
             * In-flight message state is kept in memory only, so it is lost when the process ends.
             */
            private final MemoryPersistence persistence = new MemoryPersistence();
            /**
             * Every topic that subscribed successfully is kept here and subscribed again after
             * each successful CONNECT. Subscribing to the same topic twice stores it twice.
             */
            private final Vector<String> topics = new Vector<String>();

            MsgHandler() {
                super(MQTTConnection.this.handlerThread.getLooper());
                options.setCleanSession(false);
                options.setAutomaticReconnect(true);
                options.setUserName(SecurePref.getInstance().getString("pref_3", ""));
                options.setPassword(SecurePref.getInstance().getString("pref_4", "").toCharArray());
                try {
                    // If this fails, client stays null and the CONNECT case tries to create it
                    // again.
                    client = new MqttClient(uri, MqttClient.generateClientId(), persistence);
                    client.setCallback(this);
                } catch (MqttException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleMessage(Message msg) {

                // SUBSCRIBE and PUBLISH come from bound clients through makeRequest. CONNECT, STOP
                // and RESETTIMER come only from inside this service.
                switch (msg.what) {
                    case SUBSCRIBE: {
                        Bundle data = msg.getData();
                        boolean ret = false;
                        if (data != null) {
                            CharSequence topic = data.getCharSequence(TOPIC);
                            if (topic != null) {
                                String topicstr = topic.toString().trim();
                                if (!topicstr.isEmpty()) {
                                    ret = subscribe(topicstr);
                                    // A topic is remembered only if the broker accepted the
                                    // subscription. Rejected topics are not retried on reconnect.
                                    if (ret)
                                        topics.add(topicstr);
                                }
                            }
                        }
                        // A null bundle, a missing or blank topic, and a failed subscription all
                        // reply with status false.
                        ReplytoClient(msg.replyTo, msg.what, ret);
                        break;
                    }
                    case PUBLISH: {
                        Bundle data = msg.getData();
                        boolean ret = false;
                        if (data != null) {
                            CharSequence topic = data.getCharSequence(TOPIC);
                            if (topic != null) {
                                String topicstr = topic.toString().trim();
                                // Both the topic and the message are trimmed, and both must be
                                // non-empty before anything is sent. Otherwise the reply is false.
                                if (!topicstr.isEmpty()) {
                                    CharSequence message = data.getCharSequence(MESSAGE);
                                    if (message != null) {
                                        String messagestr = message.toString().trim();
                                        if (!messagestr.isEmpty()) {
                                            ret = publish(topicstr, messagestr);
                                        }
                                    }
                                }
                            }
                        }
                        ReplytoClient(msg.replyTo, msg.what, ret);
                        break;
                    }
                    case CONNECT: {
                        // A CONNECT that arrives while already connected does nothing.
                        if (connState != CONNECT_STATE.CONNECTED) {
                            try {
                                if (client == null) {
                                    client = new MqttClient(uri, MqttClient.generateClientId(), persistence);
                                    client.setCallback(this);
                                }
                                if (options == null) {
                                    options = new MqttConnectOptions();
                                }
                                // This call blocks the handler thread until the broker answers or
                                // the attempt fails.
                                client.connect(options);
                                connState = CONNECT_STATE.CONNECTED;
                                Log.d("TAG:MQTTService", "Connected");
                                timeout = MINTIMEOUT;
                            } catch (MqttException e) {
                                Log.d("TAG:MQTTService", "Connection attemp failed with reason code = " + e.getReasonCode() + e.getCause());

                                // The delay is doubled before it is used, so the first retry comes
                                // after 8000 ms. From then on every retry waits 10000 ms until a
                                // connect succeeds.
                                timeout = Math.min(timeout * 2, MAXTIMEOUT);
                                Message mmm = Message.obtain(null, CONNECT);
                                sendMessageDelayed(mmm, timeout);
                                // Returning here skips the resubscribe loop, since there is no
                                // live connection.
                                return;
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }

                            // Subscriptions made earlier are replayed after every successful
                            // connect. Their results are ignored, so a topic that now fails stays
                            // in the list.
                            for (String topic : topics)
                                subscribe(topic);
                        }
                        break;
                    }
                    case STOP: {
                        // The callback is cleared first so that no message arrival or
                        // connection-loss event reaches this handler while it is shutting down.
                        client.setCallback(null);
                        try {
                            // disconnect(0) gives in-flight work no time to finish, and
                            // close(true) frees the client even if it is still connected.
                            if (client.isConnected())
                                client.disconnect(0);
                        } catch (MqttException e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                client.close(true);
                            } catch (MqttException e) {
                                e.printStackTrace();
                            }
                        }
                        // quitSafely ends the HandlerThread once the messages already due have
                        // run; delayed ones, such as a pending reconnect, are dropped. After that,
                        // nothing sent to this handler is processed.
                        getLooper().quitSafely();
                        break;
                    }
                    case RESETTIMER:
                        // Restores the backoff so the next failed connect starts again from the
                        // minimum delay.
                        timeout = MINTIMEOUT;
                        break;
                    default:
                        break;
                }
            }

            private boolean subscribe(String topic) {
                // A null or empty topic skips the client call and returns true. The SUBSCRIBE case
                // only passes non-empty topics.
                if (topic != null && topic.length() > 0) {
                    if (client != null) {
                        try {
                            // Subscribes at QoS 1, meaning at-least-once delivery.
                            client.subscribe(topic, 1);
                        } catch (MqttException e) {
                            Logger.d("TAG:MQTTService", "Subscribe failed with reason code = "
                                    + e.getReasonCode());
                            return false;
                        } catch (NullPointerException e) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            }

            private boolean publish(String topic, String msg) {
                try {
                    final MqttMessage message = new MqttMessage();
                    // getBytes() uses the platform default charset, which is UTF-8 on Android.
                    message.setPayload(msg.getBytes());
                    Log.d("TAG:MQTTService", "Before publish = " + topic + " / Msg = " + message);
                    // A blocking publish waits at most 2000 ms for completion. A timeout or any
                    // other client error comes back as an MqttException, so the method returns
                    // false.
                    client.setTimeToWait(2000);
                    // The message keeps MqttMessage's default QoS of 1. While this blocks, later
                    // queued requests wait behind it.
                    client.publish(topic, message);
                    Log.d("TAG:MQTTService", "Publish success Topic = " + topic + " / Msg = " + msg);
                } catch (MqttException e) {
                    Log.d("TAG:MQTTService", "Publish failed with reason code = " + e.getReasonCode());
                    return false;
                }
                return true;
            }

            @Override
            public void connectionLost(Throwable cause) {
                Logger.d("TAG:MQTTService", "connectionLost");
                // Paho calls this on its own thread, and sendMessageDelayed moves the reconnect
                // onto the handler thread. The first retry uses whatever backoff is current,
                // normally 4000 ms after a good connect.
                connState = CONNECT_STATE.DISCONNECTED;
                Message mmm = Message.obtain(null, CONNECT);
                // Automatic reconnect is also enabled in the options, so Paho may be reconnecting
                // while this CONNECT is pending. The CONNECT case then does nothing only if
                // connState has already been set back to CONNECTED.
                sendMessageDelayed(mmm, timeout);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // 퍼블리시 할때 발생
            }

            @Override
            public void messageArrived(String topic, final MqttMessage message) throws Exception {
                Logger.d("TAG:MQTTService", topic + ":" + message.toString());

                // Incoming messages are only logged until a client registers an intent name
                // through REGISTER.
                if (intentName != null) {
                    Intent pushIntent = new Intent();
                    pushIntent.setAction(intentName);
                    pushIntent.putExtra(TOPIC, topic);
                    pushIntent.putExtra(MESSAGE, message.toString());
                    // The broadcast's action is the registered intent name, and it carries the
                    // topic and the payload as a string under the TOPIC and MESSAGE extras.
                    sendBroadcast(pushIntent);
                }
            }
        }
    }

    /**
     * Receives Messenger requests from bound clients on the main thread. Only REGISTER is handled
     * here; SUBSCRIBE and PUBLISH are copied to the MQTT thread, and any other code gets no reply.
     */
    @SuppressLint("HandlerLeak")
    public class ClientHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REGISTER: {
                    Bundle data = msg.getData();
                    boolean ret = false;
                    if (data != null) {
                        Serializable s = data.getSerializable(CLASSNAME);
                        if (s != null) {
                            // The class is only stored on the connection; REGISTER reports success
                            // if either this or the intent name was supplied.
                            connection.setPushCallback((Class<?>) s);
                            ret = true;
                        }
                        // A blank intent name is ignored, so it cannot clear a name set earlier.
                        CharSequence intentActionName = data.getCharSequence(INTENTNAME);
                        if (intentActionName != null) {
                            String intentaction = intentActionName.toString().trim();
                            if (!intentaction.isEmpty()) {
                                connection.setIntentName(intentaction);
                                ret = true;
                                Logger.e(TAG, "mqtt intent action " + intentaction);
                            }
                        }
                    }
                    ReplytoClient(msg.replyTo, msg.what, ret);
                    break;
                }
                // SUBSCRIBE falls through to PUBLISH, and both are forwarded unchanged. Their
                // replies come from the MQTT thread once the request has been carried out.
                case SUBSCRIBE:

                case PUBLISH: {
                    connection.makeRequest(msg);
                    break;
                }
            }
        }
    }
}
