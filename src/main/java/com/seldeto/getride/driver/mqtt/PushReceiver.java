/*
 * Receives broadcasts that carry MQTT push messages or location and boot events, and turns them
 * into screen changes, server calls and listener callbacks. A message extra is parsed as JSON with
 * a type and a params string, then handled half a second later. A delivery_status push is checked
 * against the delivery id and status kept in FastSave, and a changed status leads to a timer reset
 * and then the deal screen, the incomplete screen, or a location confirmation. A driver_status
 * push restarts MainActivity unless a stored flag says a driver status already arrived. Provider
 * changes and boot completion fire the static lost-location listener when GPS or network location
 * is off. Both server calls use the base URL from SecurePref and the delivery id remembered from
 * the last delivery_status push.
 */
package com.seldeto.getride.driver.mqtt;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.activities.DeliveryIncompletedActivity;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.activities.OrderDealActivity;
import com.seldeto.getride.driver.interfaces.main.IncompleteOrderListener;
import com.seldeto.getride.driver.mqtt.model.OrderRes;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.ConfirmLocationRequest;
import com.seldeto.getride.driver.rest.model.TimerResetRequest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;
import com.seldeto.getride.driver.utils.SecurePref;

import me.zalvivan.mdetect.MDetect;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance built with a MainActivity drives that activity's dialogs and navigation. The two
 * listeners are static, so every instance shares them and the last registration wins.
 */
public class PushReceiver extends BroadcastReceiver {
    private final String TAG = "PushReceiver";
    private MainActivity mMainActivity;
    /**
     * Read once when the receiver is created. postTimerReset and sendLocation read it again if it
     * is still empty when they run.
     */
    private String baseUrl = SecurePref.getInstance().getString("pref_1", "");
    /**
     * Set by each delivery_status push and later read by sendLocation, so a location confirmation
     * targets the delivery from the latest such push this instance handled.
     */
    Long updatedDeliveryId;
    /**
     * Static and invoked when a d9 status arrives; null means no callback.
     */
    private static IncompleteOrderListener incompleteOrderListener;
    /**
     * Custom Gson whose String adapter passes every non-null string value through
     * MDetect.INSTANCE.getText before it reaches the OrderRes model.
     */
    private Gson gson;
    /**
     * Static listener fired when a provider-change or boot broadcast finds GPS or network location
     * off.
     */
    private static LostLocationListener lostLocationListener;

    public PushReceiver() {
        gson = new GsonBuilder()
                .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, typeOfT, context) -> {
                    // A JSON null stays null instead of being handed to getText.
                    if (json.isJsonNull())
                        return null;
                    String str = json.getAsString();
                    if (str == null) return null;
                    return MDetect.INSTANCE.getText(str);
                })
                .create();
    }

    /**
     * Same Gson setup as the no-argument constructor, plus the activity whose dialogs and
     * NAVIGATE_STATUS field the delivery_status handling updates.
     */
    public PushReceiver(MainActivity activity) {
        gson = new GsonBuilder()
                .registerTypeAdapter(String.class, (JsonDeserializer<String>) (json, typeOfT, context) -> {
                    if (json.isJsonNull())
                        return null;
                    String str = json.getAsString();
                    if (str == null) return null;
                    return MDetect.INSTANCE.getText(str);
                })
                .create();
        mMainActivity = activity;
    }

    /**
     * Replaces any earlier listener; passing null turns off the d9 callback.
     */
    public static void setIncompleteOrderListener(IncompleteOrderListener incomplete) {
        incompleteOrderListener = incomplete;
    }

    public static void setLostLocationListener(LostLocationListener lostLocationListener) {
        PushReceiver.lostLocationListener = lostLocationListener;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {

        Logger.d(TAG, "intent action " + intent.getAction());

        // Only a non-empty message extra is treated as a push. The action checks further down run
        // whether or not a message was present.
        if (intent.getStringExtra("message") != null && !intent.getStringExtra("message").isEmpty()) {
            final String message = intent.getStringExtra("message");
            Log.d(TAG, "MQTT_MESSAGE >>  " + message);

            try {
                JSONObject jsonObject = new JSONObject(message);
                // getString throws JSONException when type or params is absent. The catch below
                // prints it, and the message is dropped without scheduling anything.
                String messageType = jsonObject.getString("type");
                String messageParam = jsonObject.getString("params");

                // The work is posted with a 500 ms delay on a Handler bound to the current
                // thread's looper, so it runs after onReceive has returned. Each message gets its
                // own Runnable and its own change flag.
                new Handler().postDelayed(new Runnable() {
                    // Starts false for every message, so the status switch runs only when the id
                    // or the status has changed.
                    boolean isNeedToChangeScreen = false;

                    @Override
                    public void run() {
                        String message_type = messageType;

                        switch (message_type) {
                            case "delivery_status":
                                // params is parsed with the custom Gson, so string fields such as
                                // the note have already passed through the String adapter.
                                OrderRes order = gson.fromJson(messageParam, OrderRes.class);
                                updatedDeliveryId = order.getDeliveryId();

                                // The status is compared as text, so the stored value and the case
                                // labels below are strings such as d3.
                                String deliveryStatus = String.valueOf(order.getDeliveryStatus());
                                Log.d(TAG, "order_status_arrived >> push_receiver " + deliveryStatus);
                                Log.d(TAG, "handleIntent>>:matt_Delivery_server " + deliveryStatus);
                                Log.d(TAG, "handleIntent>>:matt_Delivery_local " + FastSave.getInstance().getString("latest_delivery_status", ""));

                                Log.d(TAG, "handleIntent>>:matt_Delivery_id_server " + updatedDeliveryId);
                                Log.d(TAG, "handleIntent>>:matt_Delivery_id_local " + FastSave.getInstance().getLong("latest_delivery_id_no", 0L));

                                // Only react when the delivery id or its status differs from what was last handled
                                if (FastSave.getInstance().getLong("latest_delivery_id_no", 0L) != updatedDeliveryId
                                        || !FastSave.getInstance().getString("latest_delivery_status", "").equals(deliveryStatus)) {
                                    // Example: stored id 42 with status d3 and a push for 42 with
                                    // d9. The status differs, so the new pair is saved, and a
                                    // repeated 42/d9 push is then ignored.
                                    Log.d(TAG, "onReceive: search status 1");
                                    isNeedToChangeScreen = true;
                                    FastSave.getInstance().saveString("latest_delivery_status", deliveryStatus);
                                    FastSave.getInstance().saveLong("latest_delivery_id_no", updatedDeliveryId);
                                }

                                if (isNeedToChangeScreen) {
                                    // The note is stored for every changed status, including ones
                                    // the switch below ignores.
                                    FastSave.getInstance().saveString("customer_note", order.getNote());
                                    // Statuses other than d3, d9 and d14 only update the stored
                                    // id, status and note.
                                    switch (deliveryStatus) {
                                        case "d3":
                                            Log.d(TAG, "onReceive: STATUS_SEARCH");
                                            // Saves the same pair that was written just above, so
                                            // the stored values do not change.
                                            FastSave.getInstance().saveLong("latest_delivery_id_no", updatedDeliveryId);
                                            FastSave.getInstance().saveString("latest_delivery_status", deliveryStatus);
                                            mMainActivity.dismissShowDialogCustomerAccept();
                                            mMainActivity.NAVIGATE_STATUS = "d3";
                                            mMainActivity.dismissLoadingDialog();
                                            // The deal screen opens only from this request's
                                            // callback, after the server accepts the timer reset.
                                            postTimerReset(order);
                                            break;
                                        case "d9":
                                            Log.d(TAG, "onReceive: STATUS_INCOMPLETED");
                                            FastSave.getInstance().saveLong("latest_delivery_id_no", updatedDeliveryId);
                                            FastSave.getInstance().saveString("latest_delivery_status", deliveryStatus);
                                            Log.d(TAG, "IS_MAIN_ACTIVE:  " + "true");
                                            mMainActivity.dismissShowDialogCustomerAccept();
                                            mMainActivity.NAVIGATE_STATUS = "d9";
                                            mMainActivity.dismissLoadingDialog();
                                            // The listener runs before the incomplete screen is
                                            // started.
                                            if (incompleteOrderListener != null) {
                                                incompleteOrderListener.onIncompleted();
                                            }
                                            openIncomplete();
                                            break;
                                        case "d14":
                                            // startLocation sends the driver's last known position
                                            // for updatedDeliveryId.
                                            startLocation();
                                            break;
                                    }
                                }
                                break;
                            case "driver_status":
                                Log.d("PushReceiver", "driverStatus: mqtt_");
                                // When the flag is false, MainActivity is relaunched with the
                                // driver_status extra in a fresh task, which clears the existing
                                // activities.
                                if (!(FastSave.getInstance().getBoolean("isDriverStatusArrived", false))) {
                                    Intent driverStatusUpdateIntent = new Intent(FacebookSdk.getApplicationContext(), MainActivity.class);
                                    driverStatusUpdateIntent.putExtra("driver_status", true);
                                    driverStatusUpdateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    FacebookSdk.getApplicationContext().startActivity(driverStatusUpdateIntent);
                                }
                                break;
                        }
                    }
                }, 500L);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Fires when either provider is off, not only when both are. For example, GPS off with
        // network on still reports a lost location.
        if (intent.getAction().matches("android.location.PROVIDERS_CHANGED")) {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            isGpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGpsEnabled || !isNetworkEnabled) {
                Log.d("PushReceiver", "onReceive: android.location.PROVIDERS_CHANGED");
                if (lostLocationListener != null) {
                    lostLocationListener.onLostLocation();
                }
            }
        }

        // Boot completion repeats the same provider check, so a device that starts with location
        // off reports it as well.
        if (intent.getAction().matches("android.intent.action.BOOT_COMPLETED")) {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            isGpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            isNetworkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!isGpsEnabled || !isNetworkEnabled) {
                Log.d("PushReceiver", "onReceive:android.intent.action.BOOT_COMPLETED");
                if (lostLocationListener != null) {
                    lostLocationListener.onLostLocation();
                }
            }
        }
    }

    /**
     * Overwritten by each provider-change or boot broadcast and only read right after being set.
     */
    boolean isGpsEnabled;
    boolean isNetworkEnabled;


    /**
     * Sends timer_reset true for the order's delivery id with the app's access token. The call is
     * asynchronous, so the delayed Runnable has already finished when the callback runs.
     */
    private void postTimerReset(OrderRes pOrder) {
        Log.d(TAG, "postTimerReset:");
        TimerResetRequest timerResetRequest = new TimerResetRequest();
        timerResetRequest.setTimer_reset(true);

        if (baseUrl == null || baseUrl.equals("")) {
            baseUrl = SecurePref.getInstance().getString("pref_1", "");
        }

        UtilsRest.getInterfaceService(FacebookSdk.getApplicationContext(), baseUrl)
                .postTimerReset(DriverApp.getInstance().getAccessToken(), pOrder.getDeliveryId(), timerResetRequest)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                        // Any 2xx response opens the deal screen. Other codes are ignored without
                        // a log entry.
                        if (response.isSuccessful() || response.code() == 200) {
                            openDealActivity(pOrder);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Failures are logged and the request is not retried.
                        Log.e(TAG, "onFailure: timer_reset ===> " + t.getMessage());
                    }
                });
    }

    private void openDealActivity(OrderRes pOrder) {
        Log.d(TAG, "openDealActivity:_mqtt_ ");
        // The order is saved under order_res before the activity starts, because the intent
        // carries no extras.
        FastSave.getInstance().saveOrderRes("order_res", pOrder);
        Intent orderDeal = new Intent(mMainActivity.getApplicationContext(), OrderDealActivity.class);
        // CLEAR_TASK together with NEW_TASK drops the task's existing activities, so the deal
        // screen becomes the only one.
        orderDeal.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        FacebookSdk.getApplicationContext().startActivity(orderDeal);
    }

    private void openIncomplete() {
        Log.d(TAG, "openIncomplete:_mqtt_ ");
        Intent orderDeal = new Intent(mMainActivity.getApplicationContext(), DeliveryIncompletedActivity.class);
        // Only NEW_TASK is set, so unlike the deal screen, the existing activities stay beneath
        // this one.
        orderDeal.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FacebookSdk.getApplicationContext().startActivity(orderDeal);
    }

    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void startLocation() {
        Log.d(TAG, "startLocation: mqtt");
        if (AppUtils.getInstance().isLocationEnabled(FacebookSdk.getApplicationContext())) {
            ReactiveLocationProvider locationProvider = new ReactiveLocationProvider(FacebookSdk.getApplicationContext());
            // Uses the last cached fix instead of requesting a new one. A null location sends
            // nothing.
            locationProvider.getLastKnownLocation()
                    .subscribe(location -> {
                        if (location != null) {
                            Log.d(TAG, "mqtt_start_location: ");
                            sendLocation(location);
                        }
                    });
        } else {
            // When location is off, the driver sees a settings prompt instead, and no confirmation
            // is sent for this push.
            ensureLocationSettings();
        }
    }

    public void ensureLocationSettings() {
        // Skipped when the receiver has no activity or the activity is finishing, since a dialog
        // needs a live activity window.
        if (mMainActivity != null && !mMainActivity.isFinishing()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mMainActivity);
            // Not cancelable and with only a positive button, so the dialog stays until the driver
            // taps the settings button.
            builder.setCancelable(false);
            builder.setMessage(
                    "Please enable \"Location\" service and set it to \"High Accuracy\" mode in order to get new order")
                    .setPositiveButton("Open location settings", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        FacebookSdk.getApplicationContext().startActivity(intent);
                    });
            builder.show();
        }
    }

    private void sendLocation(Location location) {
        ConfirmLocationRequest confirmLocationRequest = new ConfirmLocationRequest(location.getLatitude(), location.getLongitude());

        if (baseUrl == null || baseUrl.equals("")) {
            baseUrl = SecurePref.getInstance().getString("pref_1", "");
        }
        // The delivery id is read when the request is built. If a newer delivery_status push has
        // been handled by then, the confirmation goes to that delivery.
        UtilsRest.getInterfaceService(FacebookSdk.getApplicationContext(), baseUrl)
                .postConfirmLocation(DriverApp.getInstance().getAccessToken(),
                        updatedDeliveryId,
                        confirmLocationRequest)
                .enqueue(new Callback<ResponseBody>() {
                    // The response body and status code are ignored; only failures are logged.
                    @Override
                    public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "onFailure: confirm_location ===> " + t.getMessage());
                    }
                });
    }

    /**
     * Implemented by whoever registers through setLostLocationListener. The callback does not say
     * which provider was off.
     */
    public interface LostLocationListener {
        void onLostLocation();
    }
}
