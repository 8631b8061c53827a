// Part of the backend stand-in (BackendServer.java).
package backend;

import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

/**
 * Order dispatch over the MQTT broker (Paho): listens on topic "getride", where the app publishes
 * its locations, and publishes to "getride/<token without 'Token '>" the messages that
 * mqtt/PushReceiver reads: {"type": "delivery_status" | "driver_status", "params": "<JSON text>"}.
 */
final class Dispatch implements MqttCallbackExtended {
    private static final long WAIT = 5000;
    private final State state;
    private final MqttAsyncClient client;
    private final MqttConnectOptions options = new MqttConnectOptions();

    Dispatch(State state, String host, String user, String password) throws MqttException {
        this.state = state;
        client = new MqttAsyncClient("tcp://" + host, "getride-backend-" + state.randomHex(4), new MemoryPersistence());
        client.setCallback(this);
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setUserName(user);
        options.setPassword(password.toCharArray());
    }

    /** Connects and subscribes, waiting for both; a missing broker is reported and retried on publish. */
    synchronized boolean connect() {
        if (client.isConnected()) {
            return true;
        }
        try {
            client.connect(options).waitForCompletion(WAIT);
            client.subscribe("getride", 1).waitForCompletion(WAIT);
            return true;
        } catch (MqttException e) {
            System.err.println("backend: MQTT broker " + client.getServerURI() + " not reached: " + e);
            return false;
        }
    }

    /** Publishes to the driver's topic (QoS 1); false when the broker can't be reached. */
    boolean publish(JsonObject driver, String type, JsonObject params) {
        if (!connect()) {
            return false;
        }
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("params", params.toString());
        String topic = "getride/" + State.str(driver, "token").replace("Token ", "");
        try {
            client.publish(topic, message.toString().getBytes(StandardCharsets.UTF_8), 1, false);
            return true;
        } catch (MqttException e) {
            System.err.println("backend: publish to " + topic + " failed: " + e);
            return false;
        }
    }

    synchronized void close() {
        try {
            if (client.isConnected()) {
                client.disconnect().waitForCompletion(WAIT);
            }
            client.close();
        } catch (MqttException e) {
            System.err.println("backend: MQTT close: " + e);
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        if (reconnect) {
            try {
                client.subscribe("getride", 1);
            } catch (MqttException e) {
                System.err.println("backend: resubscribe failed: " + e);
            }
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        try {
            synchronized (state) {
                state.onAppMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            System.err.println("backend: unreadable message on " + topic + ": " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("backend: MQTT connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }
}
