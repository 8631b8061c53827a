/*
 * Handles Firebase Cloud Messaging data messages. Each message is parsed with a Gson whose string
 * adapter re-encodes text, then dispatched on its type: either to a local broadcast plus a system
 * notification, or to the incomplete-order listener plus a notification. Both paths build their
 * notification through showNotification on one channel. A static listener, set from outside, is
 * shared by every instance of the service.
 */
package com.seldeto.getride.driver.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.DeliveryIncompletedActivity;
import com.seldeto.getride.driver.activities.NotificationActivity;
import com.seldeto.getride.driver.interfaces.main.IncompleteOrderListener;
import com.seldeto.getride.driver.models.Notification;
import com.seldeto.getride.driver.mqtt.model.OrderRes;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.Constants;
import com.seldeto.getride.driver.utils.SecurePref;

import java.util.HashMap;
import java.util.Map;

import me.zalvivan.mdetect.MDetect;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FCM counterpart of mqtt/PushReceiver. A data message carries "type" and "params" (JSON) like the
 * MQTT messages: an admin push ("admin_push") becomes a system notification and the local
 * "pushNotification" broadcast with the Notification as "content"; a delivery status of d9 (the
 * order was cancelled) tells the incomplete-order listener and posts a notification that opens
 * the incomplete screen. A new FCM token is sent to the server while a driver is logged in.
 */
public class DriverFCMService extends FirebaseMessagingService {
    private static final String TAG = "DriverFCMService";
    private static final String CHANNEL_ID = "getride_driver_push";
    /**
     * A fixed id, so a newer incomplete notification replaces an older one instead of stacking.
     * The same value is the PendingIntent request code.
     */
    private static final int NOTIFICATION_ID_INCOMPLETE = 0;
    /**
     * Static so the service can reach a listener that was registered elsewhere. While it is null,
     * nobody is told about a cancelled order, but the notification is still posted.
     */
    private static IncompleteOrderListener incompleteOrderListener;
    private Gson gson;

    public DriverFCMService() {
        // Strings are converted to the font encoding the device uses, as PushReceiver does.
        gson = new GsonBuilder()
                .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, typeOfT, context) -> {
                    // JSON null becomes a Java null rather than the text "null".
                    if (json.isJsonNull())
                        return null;
                    String str = json.getAsString();
                    if (str == null) return null;
                    // Applies to every String field Gson fills through this instance, such as the
                    // subject and content of a Notification.
                    return MDetect.INSTANCE.getText(str);
                })
                .create();
    }

    public static void setIncompleteOrderListener(IncompleteOrderListener incomplete) {
        incompleteOrderListener = incomplete;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String type = data.get(Constants.FCM_KEY_TYPE);
        String params = data.get(Constants.MESSAGE_PARAM);
        Log.d(TAG, "onMessageReceived: " + type + " " + params);
        // Messages missing either key are dropped without a log or notification, including
        // messages that carry no data payload.
        if (type == null || params == null) return;

        // Any other type falls through the switch and is ignored.
        switch (type) {
            case Constants.NOTIFICATION_TYPE_PUSH:
                Notification notification = gson.fromJson(params, Notification.class);
                Intent pushNotification = new Intent("pushNotification");
                // A plain object in an extra must be Parcelable or Serializable, so Notification
                // has to be one of them.
                pushNotification.putExtra("content", notification);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);

                Intent openNotification = new Intent(this, NotificationActivity.class);
                openNotification.putExtra("notification", notification);
                // The notification's own id is used as both the notification id and the request
                // code. Different pushes therefore show side by side, while a repeat with the same
                // id replaces the earlier one.
                showNotification(notification.getId(), notification.getSubject(),
                        notification.getContent() != null ? AppUtils.getInstance().fromHtml(notification.getContent()) : "",
                        openNotification);
                break;
            case Constants.STATUS_DELIVERY:
                OrderRes order = gson.fromJson(params, OrderRes.class);
                // Only the incomplete status acts; any other delivery status that arrives here is
                // ignored.
                if (Constants.STATUS_INCOMPLETED.equals(order.getDeliveryStatus())) {
                    if (incompleteOrderListener != null) {
                        // onMessageReceived runs on a background thread, not the main thread, so a
                        // listener that touches views must switch threads itself.
                        incompleteOrderListener.onIncompleted();
                    }
                    showNotification(NOTIFICATION_ID_INCOMPLETE, getString(R.string.app_name),
                            getString(R.string.label_delivery_incompleted),
                            new Intent(this, DeliveryIncompletedActivity.class));
                }
                break;
        }
    }

    private void showNotification(int id, String title, CharSequence text, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Required from Android O on, where a notification without a channel is not shown.
            // Creating a channel that already exists leaves its settings unchanged.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.fcm_channel_name), NotificationManager.IMPORTANCE_HIGH));
        }
        // NEW_TASK is required to start an activity from a service. CLEAR_TOP brings back an
        // existing instance of the target in the task instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with the same
        // request code and target, so a tap opens the latest content. FLAG_IMMUTABLE stops the
        // receiver from filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        // Posting again with an id that is already shown updates that notification in place.
        manager.notify(id, builder.build());
    }

    /**
     * Sends the new token the same way LoginActivity does after a login; without a login there is
     * no access token yet, and LoginActivity sends the token itself.
     */
    @Override
    public void onNewToken(String token) {
        // The "pref_6" boolean gates the upload; while it is false or unset, the token is not sent
        // from here.
        if (!SecurePref.getInstance().getBoolean("pref_6", false)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("token", token);
        // The call is asynchronous and its result is only logged. Nothing retries after a failure
        // or an error code.
        UtilsRest.getInterfaceService(this)
                .addDeviceToken(DriverApp.getInstance().getAccessToken(), params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d(TAG, "onNewToken: device token sent, code " + response.code());
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "onNewToken: " + t.getMessage());
                    }
                });
    }
}
