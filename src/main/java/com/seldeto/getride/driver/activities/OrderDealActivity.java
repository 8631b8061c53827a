/*
 * Shows one incoming order offer to the driver and settles it as accepted or rejected. onCreate
 * reads the order from FastSave under "order_res", fills the pickup, drop-off and fare rows,
 * starts a looping ring and vibration, and starts a countdown that accepts the order by itself
 * when it runs out. The map shows a driver marker and a pickup marker, fits the camera to both and
 * draws a Directions route between them. Accept, reject or timeout sends one PUT through Retrofit.
 * An accepted order with a delivery body is saved to Realm and then passed to the static
 * PickUpListener, or IHaveArrivedActivity is opened; other outcomes lead back to MainActivity. The
 * static mActivity and pickUpListener fields are shared across instances.
 */
package com.seldeto.getride.driver.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.DirectionsApiRequest;
import com.google.maps.GeoApiContext;
import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.fcm.DriverFCMService;
import com.seldeto.getride.driver.fcm.NotificationUtils;
import com.seldeto.getride.driver.interfaces.main.IncompleteOrderListener;
import com.seldeto.getride.driver.interfaces.main.PickUpListener;
import com.seldeto.getride.driver.models.AcceptRejectResponse;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.RentalPackage;
import com.seldeto.getride.driver.mqtt.PushReceiver;
import com.seldeto.getride.driver.mqtt.model.OrderRes;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.rest.model.PUTAcceptRejectOrder;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.DriverManager;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.SecurePref;
import com.squareup.picasso.Picasso;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends DialogMapActivity, which supplies mMap; the overrides below hook the map into that base.
 * All four camera-listener callbacks have empty bodies.
 */
public class OrderDealActivity extends DialogMapActivity implements GoogleMap.OnCameraMoveStartedListener, GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener {
    public static final String BUNDLE = "OrderRes";
    private static final String TAG = OrderDealActivity.class.getSimpleName();
    @BindView(R.id.tv_pick_up_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_drop_off_name)
    TextView tvDropOffName;
    @BindView(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;
    @BindView(R.id.tv_distance_value)
    TextView tvDistanceValue;
    @BindView(R.id.tv_fare_value)
    TextView tvFareValue;
    @BindView(R.id.tv_waiting)
    TextView tv_waiting;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.tvRentalFareValue)
    TextView tvRentalFareValue;
    @BindView(R.id.tvPromoFare)
    TextView tvPromoFare;
    @BindView(R.id.iconPickUp)
    ImageView iconPickUp;
    @BindView(R.id.iconDropOff)
    ImageView iconDropOff;
    @BindView(R.id.mapHome)
    FrameLayout mapHome;
    @BindView(R.id.load_progress_bar)
    ContentLoadingProgressBar contentLoadingProgressBar;
    @BindView(R.id.rlRental)
    RelativeLayout rlRental;
    @BindView(R.id.rlFare)
    RelativeLayout distanceLayout;
    /**
     * Only one instance is tracked at a time. onDestroy clears this field only when it still
     * points to the dying instance, so an older instance being destroyed late does not wipe out a
     * newer one.
     */
    private static OrderDealActivity mActivity;
    /**
     * onCreate assigns this and onDestroy clears it, so it may return an instance that is
     * finishing but not yet destroyed.
     */
    public static OrderDealActivity getInstance() {
        return mActivity;
    }
    /**
     * Set to true once the accept tap or the timeout has fired. It blocks a second accept, and a
     * reject confirmed after that point does nothing.
     */
    private boolean isDismissed = false;
    /**
     * Set when the driver confirms a reject, so the countdown's onFinish and the accept button do
     * not send an accept afterwards.
     */
    private boolean isRejected = false;
    /**
     * The offer being shown, loaded in onCreate. initView dereferences it without a null check, so
     * an order must be stored before this activity starts.
     */
    private OrderRes delivery;
    /**
     * Static, so it outlives any single instance. It is used only while the "is_main_destroyed"
     * flag in FastSave is false; otherwise a new screen is started instead.
     */
    private static PickUpListener pickUpListener;
    private Realm mRealm;
    private Vibrator vibrator;
    private MediaPlayer mMediaPlayer = null;
    private APIEndpoint apiInterface;
    private LoadingDialog dialog;
    /**
     * Every call to stopVibrateAndRingtone cancels this timer. Accept, reject, the
     * incomplete-order signal and onDestroy therefore all stop the auto-accept countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Replaces the shared listener for every current and future instance; nothing in this class
     * clears it.
     */
    public static void setPickUpListener(PickUpListener pickUpListener) {
        OrderDealActivity.pickUpListener = pickUpListener;
    }

    @Override
    protected int getResourceMapId() {
        // Tells the base class which view in dialog_fragment_deal hosts the map.
        return R.id.mapHome;
    }

    @Override
    protected void initMap() {
        super.initMap();
    }

    private Marker markerPickUp;
    private Marker markerDriver;

    /**
     * Overridden with an empty body, so the base class's version does not run for this screen.
     */
    @Override
    protected void enableCurrentLocation() {
        // Nothing to implemends
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // The pickup marker is added only when both coordinates exist. setCurrentLocation creates
        // it too if it is still missing, so whichever of the two runs first draws it.
        if (delivery != null && delivery.getPickUpLon() != null && delivery.getPickUpLat() != null) {
            markerPickUp = mMap.addMarker(new MarkerOptions()
                    .title(delivery.getPickUpAddress())
                    .position(new LatLng(delivery.getPickUpLat(),delivery.getPickUpLon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));
        }

        // Scroll, zoom and tilt gestures are all turned off. The driver cannot move the view away
        // from the bounds set by adjustViewBoundOnMap.
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(false);
    }



    /**
     * Does nothing until both markers exist. It is called on each location fix, and each call
     * starts a new route request and refits the camera.
     */
    private void adjustViewBoundOnMap() {
        if (markerDriver != null && markerPickUp != null) {
            // Reads the pickup from the order, not from the marker. The route therefore goes from
            // the pickup coordinates to the driver's current position.
            LatLng pickUp = new LatLng(delivery.getPickUpLat(),delivery.getPickUpLon());
            LatLng driver = new LatLng(markerDriver.getPosition().latitude,markerDriver.getPosition().longitude);
            // The directions request blocks, so it runs off the main thread.
            new Thread(() -> drawroute(pickUp, driver)).start();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(markerDriver.getPosition());
            builder.include(markerPickUp.getPosition());
            LatLngBounds latLngBounds = builder.build();
            // Adds 150 pixels of padding on each side so the pins are not drawn at the very edge
            // of the map.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, 150);
            // newLatLngBounds throws IllegalStateException if the map has not been laid out yet.
            // The exception is caught and printed, leaving the camera unchanged for this fix.
            try {
                mMap.moveCamera(cu);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new LoadingDialog each time and replaces the field, so dismissLoadingDialog closes
     * the most recent one. Nothing is shown once the activity is finishing.
     */
    private void showLoadingDialog() {
        dialog = new LoadingDialog(this);
        if (!isFinishing()) {
            Log.d(TAG, "showLoadingDialog: notFinish");
            dialog.setLoadingText("Please wait..")
                    .show();
        }
    }

    /**
     * Closes whatever dialog the field holds at the moment. An IllegalArgumentException from close
     * is logged and swallowed.
     */
    private void dismissLoadingDialog() {
        try {
            if (dialog != null) {
                Log.d(TAG, "dismissLoadingDialog: isMainActive");
                dialog.close();
            } else {
                Log.d(TAG, "dismissLoadingDialog: isMainActive => false");
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "dismissLoadingDialog: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog that cannot be cancelled. Its only button either reports onPickUpError to the
     * listener or restarts MainActivity with CLEAR_TOP, and in both cases it finishes this screen.
     */
    private void showCannotAcceptOrder() {
        if (!isFinishing()) {
            new CommonAlertDialog.Builder(this)
                    .setMessage(getString(R.string.cannot_accept_order))
                    .onPositiveClicked(new CommonAlertDialog.FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            Log.d(TAG, "onSuccess: is screen off  " + FastSave.getInstance().getBoolean("is_screen_off", false));
                            // This is the same test goPickupActivity uses. When the main screen is
                            // still alive and has a listener, the error goes through the listener;
                            // otherwise MainActivity is started directly.
                            if (!FastSave.getInstance().getBoolean("is_main_destroyed", false) && pickUpListener != null) {
                                pickUpListener.onPickUpError();
                            } else {
                                startActivity(new Intent(OrderDealActivity.this, MainActivity.class).
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                            finish();
                        }
                    }).isCancellable(false)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .build();
        }
    }

    @Override
    protected void setCurrentLocation(Location location) {
        // The first fix creates the driver marker with the default icon. Later fixes only move the
        // marker and the camera.
        if (location != null && mMap != null) {
                if (markerDriver == null) {
                    markerDriver = mMap.addMarker(new MarkerOptions()
                            .position(new LatLng(location.getLatitude(), location.getLongitude()))
                            .anchor(0.5f, 0.5f)
                            .flat(true)
                            .alpha(0.91f));
                    // Vehicle icon is loaded asynchronously and scaled to the configured marker size
                    SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Log.d(TAG, "Bitmap is null: " + (resource == null));
                            // Width and height both come from "marker_size", which defaults to 40,
                            // so the icon is always square. For example, with the default a 128×96
                            // bitmap becomes 40×40. The false argument turns filtering off.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(resource, FastSave.getInstance().getInt("marker_size", 40), FastSave.getInstance().getInt("marker_size", 40), false);
                            markerDriver.setIcon(BitmapDescriptorFactory.fromBitmap(scaledBitmap));
                        }
                    };
                    // Without a vehicle icon URL nothing is loaded, and the marker keeps the
                    // default icon it was created with.
                    if (delivery != null && delivery.getVehicleMapIcon() != null) {
                        Glide.with(getApplicationContext())
                                .load(delivery.getVehicleMapIcon())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(target);
                    }
                } else {
                    markerDriver.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                    // moveCameraMap comes from the base class. adjustViewBoundOnMap, called below,
                    // then refits the camera whenever both markers exist.
                    moveCameraMap(location);
                }
                // This covers the case where the map became ready before the order was loaded,
                // which would have left onMapReady without a pickup marker.
                if (markerPickUp == null && delivery != null
                        && delivery.getPickUpAddress() != null
                        && delivery.getPickUpLat() != null
                        && delivery.getPickUpLon() != null) {
                    markerPickUp = mMap.addMarker(new MarkerOptions()
                            .title(delivery.getPickUpAddress())
                            .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));
                }
            adjustViewBoundOnMap();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_deal);
        // Keeps the display on for as long as the offer is on screen, since the countdown runs
        // while no one touches the device.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        NotificationUtils.clearNotifications(this);
        FastSave.getInstance().saveBoolean("IS_SHOWN_INCOMPLETE",false);
        mActivity = this;
        // The order must be loaded before initView, which reads it unguarded to fill the rows and
        // to start the timer.
        delivery = FastSave.getInstance().getOrderRes("order_res");
        // Opened here and closed in onDestroy. goPickupActivity writes the accepted delivery
        // through this instance.
        mRealm = Realm.getDefaultInstance();
        apiInterface = UtilsRest.getInterfaceService(this);
        // initView starts the countdown before setAlertSoundAndVibrate posts the sound and
        // vibration to the UI thread.
        initView();
        setAlertSoundAndVibrate();
        // The FCM service and the push receiver each get a listener that silences the alert when
        // an incomplete-order signal arrives. onDestroy removes both, but only if this instance is
        // still the current one.
        DriverFCMService.setIncompleteOrderListener(new IncompleteOrderListener() {
            @Override
            public void onIncompleted() {
                stopVibrateAndRingtone();
            }
        });
        PushReceiver.setIncompleteOrderListener(new IncompleteOrderListener() {
            @Override
            public void onIncompleted() {
                stopVibrateAndRingtone();
            }
        });


    }

    /**
     * Back is swallowed, so the offer can end only by accept, reject, timeout or an outside
     * finish.
     */
    @Override
    public void onBackPressed() {
        //Empty to prevent press back
    }

    private void setAlertSoundAndVibrate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri notification;
                try {
                    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        // The first value is the delay before vibrating, and the values after it
                        // alternate on and off: on for 1000 ms, off for 1000 ms, on for 1000 ms,
                        // off for 1000 ms. A repeat index of 0 loops the whole pattern until
                        // cancel().
                        vibrator.vibrate(new long[]{0, 1000, 1000, 1000, 1000}, 0);
                    }
                    // Builds an android.resource URI that points to a raw sound bundled in this
                    // app's own package.
                    notification = Uri.parse("android.resource://" + getPackageName() + "/raw/" + "nerve");
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDataSource(OrderDealActivity.this,notification);
                    // Only play the looping alert when the ring stream is not muted
                    AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
                    if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_RING) != AudioManager.RINGER_MODE_SILENT) {
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Replaces the LoadingDialog, so showLoadingDialog later creates its own. The rental branch
     * and the normal branch fill the same rows with different data.
     */
    private void initView() {
        dialog = new LoadingDialog(this);
        // Rental order: the first row shows the package title, and the second row shows the pickup
        // place as the drop-off. The distance row is hidden and the rental fare row is shown.
        if (delivery.getRentalPackage() != null) {
            RentalPackage rentalPackage = delivery.getRentalPackage();
            tvPickupName.setVisibility(View.GONE);
            tvPickUpAddress.setText(rentalPackage.getTitle());
            Picasso.with(OrderDealActivity.this).load(R.drawable.ic_rental).into(iconPickUp);
            iconDropOff.setImageResource(R.drawable.ic_location_on_black_24dp);
            // When the pickup name is empty, the pickup address goes into the name view and the
            // address view keeps its layout text.
            if (delivery.getPickUpName() != null && delivery.getPickUpName().length() > 0){
                tvDropOffName.setText(delivery.getPickUpName());
                tvDropOffAddress.setText(delivery.getPickUpAddress());
            }else {
                tvDropOffName.setText(delivery.getPickUpAddress());
            }


            tvFareValue.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.GONE);
            rlRental.setVisibility(View.VISIBLE);
            // The rental row and the main fare row get the same text. For example, a usual fare of
            // 5000 becomes "5000 " followed by the deal_mmk string.
            tvRentalFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
            String fare = delivery.getUsualFare() + " " + getString(R.string.deal_mmk);
            tvFareValue.setText(fare);
        } else {
            rlRental.setVisibility(View.GONE);
            Log.d(TAG, "getPickUpName: "+delivery.getPickUpName());
            Log.d(TAG, "getDropOffName: "+delivery.getDropOffName());

            // This fallback also catches null and "". In those cases the address is shown in the
            // bold name view and the address view is left as it was.
            if (delivery.getPickUpName() != null && !delivery.getPickUpName().equals("")) {
                tvPickupName.setText(delivery.getPickUpName());
                tvPickUpAddress.setText(delivery.getPickUpAddress());
            } else {
                tvPickupName.setText(delivery.getPickUpAddress());
            }
            if (delivery.getDropOffName() != null && !delivery.getDropOffName().equals("")) {
                tvDropOffName.setText(delivery.getDropOffName());
                tvDropOffAddress.setText(delivery.getDropOffAddress());
            } else {
                tvDropOffName.setText(delivery.getDropOffAddress());
            }
            // A null distance shows "-" in place of a number. For example, 3.5 gives "3.5 "
            // followed by the deal_km string.
            String distanceContent = delivery.getDistance() != null ? String.valueOf(delivery.getDistance()) : "-";
            String distance = distanceContent + " " + getString(R.string.deal_km);
            tvDistanceValue.setText(distance);
            String fare = delivery.getUsualFare() + " " + getString(R.string.deal_mmk);
            tvFareValue.setText(fare);
            tvPromoFare.setVisibility(View.GONE);
        }
        // The length of the countdown in milliseconds, read from FastSave with a default of 20000.
        final long dialogWaitingTime = FastSave.getInstance().getLong("CONSTANT_WAITING_TIMER", 20000);
        // The bar's maximum is set in milliseconds, so the elapsed milliseconds from onTick can be
        // passed straight in as progress.
        contentLoadingProgressBar.setMax((int) dialogWaitingTime);
        // dialogWaitingTime / 1000 is long division, so Math.round receives a value that is
        // already truncated. For example, 20000 gives "20" and 25500 gives "25".
        String second = String.valueOf(Math.round(dialogWaitingTime / 1000));
        String waitingText = String.format(getResources().getString(R.string.deal_please_confirm_within_x_minute), second);
        tv_waiting.setText(waitingText);
        Log.d(TAG, "initView: dialogWaitingTime" + dialogWaitingTime);

        // Ticks every 1000 ms. Progress is the elapsed time: with 20000 total and 15000 left, the
        // bar shows 5000 out of 20000.
        mCountDownTimer = new CountDownTimer(dialogWaitingTime, 1000) {
            public void onTick(long millisUntilFinished) {
                int current = (int) (dialogWaitingTime - millisUntilFinished);
                contentLoadingProgressBar.setProgress(current);
            }

            // Runs only if nothing has cancelled the timer. Accept, reject and the
            // incomplete-order signal all cancel it through stopVibrateAndRingtone, so reaching
            // this point means the driver did nothing.
            public void onFinish() {
                stopVibrateAndRingtone();
                FastSave.getInstance().saveString("delivery_status", "");
                Log.d(TAG, "onDismiss");
                isDismissed = true;
                setAcceptOrRejectButtonEnable(false);
                // Auto accept
                if (!isRejected && delivery != null && delivery.getDeliveryId() != null) {
                    Log.d(TAG, "finish: dodriveraccept");
                    requestAPIAcceptRejectOrder(DriverApp.getInstance().getAccessToken(),
                            delivery.getDeliveryId(),
                            new PUTAcceptRejectOrder(true));
                }
            }
        }.start();

    }

    /**
     * Sends the same PUT for accept and reject; the body's boolean picks which one. When offline,
     * only the network alert appears and no request is sent.
     */
    private void requestAPIAcceptRejectOrder(String token, final Long idOrder, PUTAcceptRejectOrder body) {
        if (AppUtils.getInstance().isNetworkOnline(this)) {

            showLoadingDialog();
            apiInterface.acceptRejectOrder(token, idOrder, body)
                    .enqueue(new Callback<AcceptRejectResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<AcceptRejectResponse> call, @NonNull Response<AcceptRejectResponse> response) {
                            // All three checks must pass: a successful status, exactly 200, and a
                            // non-null body. Anything else, including another 2xx code, shows the
                            // expired-delivery dialog.
                            if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                                dismissLoadingDialog();
                                // Before moving on, records the accepted delivery ID, sets the
                                // new-booking flag, marks the booking as not completed and stores
                                // the status string "d6".
                                if (response.body().isIs_accepted()) {
                                    AppUtils.LAST_DELIVERY_ID = idOrder;
                                    FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", true);
                                    DriverManager.getInstance(getApplicationContext()).setIsBookingCompleted(false);
                                    FastSave.getInstance().saveString("delivery_status", "d6");
                                    // The customer token is stored only when it is non-empty. An
                                    // earlier token stays in place otherwise.
                                    if (response.body().getCustomer_auth() != null && !response.body().getCustomer_auth().equals("")) {
                                        DriverManager.getInstance(getApplicationContext()).setCustomerTokenForUpdateLocation(response.body().getCustomer_auth());
                                    }
                                    if (response.body().getDelivery() != null) {
                                        Log.d(TAG, "onResponse: goPickupActivity");
                                        // Overwrites the ID set a few lines above with the ID from
                                        // the returned delivery, which is the one written to
                                        // Realm.
                                        AppUtils.LAST_DELIVERY_ID = response.body().getDelivery().getId();
                                        goPickupActivity(response.body().getDelivery());
                                    } else {
                                        startActivity(new Intent(OrderDealActivity.this, MainActivity.class).
                                                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                        finish();
                                    }
                                } else if (!response.body().isIs_accepted()) {
                                    Log.d(TAG, "onResponse: onReject conditon 1");
                                    Intent intent = new Intent(OrderDealActivity.this,MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            } else {
                                Log.d(TAG, "onResponse: not success order");
                                dismissLoadingDialog();
                                if (!isFinishing()) {
                                    new CommonAlertDialog.Builder(OrderDealActivity.this)
                                            .setMessage(getResources().getString(R.string.delivery_expired))
                                            .isCancellable(false)
                                            .onPositiveClicked(new CommonAlertDialog.FancyAlertDialogListener() {
                                                @Override
                                                public void OnClick() {
                                                    Intent intent = new Intent(OrderDealActivity.this, MainActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            })
                                            .setBackgroundColor(ContextCompat.getColor(OrderDealActivity.this, R.color.colorAccent))
                                            .build();
                                }
                            }
                        }

                        // Called for connection or parsing failures. The driver sees the
                        // cannot-accept dialog, which ends the screen once it is confirmed.
                        @Override
                        public void onFailure(@NonNull Call<AcceptRejectResponse> call, @NonNull Throwable t) {
                            Log.e(TAG, "onFailure: " + t.getMessage());
                            t.printStackTrace();
                            dismissLoadingDialog();
                            showCannotAcceptOrder();
                        }
                    });
        } else {
            DialogUtil.alertNetwork(this);
        }
    }

    /**
     * The next screen is opened only after the Realm write commits. On error a toast is shown and
     * the main screen is opened.
     */
    private void goPickupActivity(final Delivery delivery) {
        Log.d(TAG, "goPickupActivity: ");
        // copyToRealmOrUpdate inserts the delivery or updates an existing one by its primary key.
        // The success and error callbacks run back on the thread that started the transaction.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                realm.copyToRealmOrUpdate(delivery);
            }
        }, new Realm.Transaction.OnSuccess() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: is screen off  " + FastSave.getInstance().getBoolean("is_screen_off", false));
                Log.d(TAG, "IS_MAIN_DESTROYED  " + FastSave.getInstance().getBoolean("is_main_destroyed", false));

                // When the main screen is alive and has a listener, the delivery goes to it.
                // Otherwise IHaveArrivedActivity is opened to continue the trip.
                if (!FastSave.getInstance().getBoolean("is_main_destroyed", false) && pickUpListener != null) {
                    pickUpListener.onPickUp(delivery);
                } else {
                    startActivity(new Intent(OrderDealActivity.this, IHaveArrivedActivity.class));
                }
                finish();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(@NonNull Throwable error) {
                AppUtils.getInstance().showToast(OrderDealActivity.this, getResources().getString(R.string.error_delivery_miss), Toast.LENGTH_SHORT);
                startActivity(new Intent(OrderDealActivity.this, MainActivity.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });


    }

    /**
     * Stores "d6" first and then, if the tap is accepted, overwrites it with "". The value stays
     * "d6" only when the tap is ignored; on a server accept, onResponse stores "d6" again.
     */
    @OnClick(R.id.btn_accept)
    public void onAcceptClick() {
        FastSave.getInstance().saveString("delivery_status", "d6");
        // A second tap, or a tap after the timeout has fired, finds isDismissed already true and
        // does nothing.
        if (!isDismissed) {
            stopVibrateAndRingtone();
            FastSave.getInstance().saveString("delivery_status", "");
            isDismissed = true;
            setAcceptOrRejectButtonEnable(false);
            if (!isRejected && delivery != null && delivery.getDeliveryId() != null) {
                Log.d(TAG, "finish: do driver accept");
                requestAPIAcceptRejectOrder(DriverApp.getInstance().getAccessToken(),
                        delivery.getDeliveryId(),
                        new PUTAcceptRejectOrder(true));
            }
        }
    }

    /**
     * Asks for confirmation first. If the timer finishes while this dialog is open, isDismissed is
     * already true and OK does nothing.
     */
    @OnClick(R.id.btn_reject)
    public void onRejectClick() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setMessage(getString(R.string.reject_order_confirm));
        alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!isDismissed) {
                    // isRejected is set before the request goes out, so a late onFinish or accept
                    // tap cannot send an accept as well.
                    isRejected = true;
                    setAcceptOrRejectButtonEnable(false);
                    stopVibrateAndRingtone();
                    FastSave.getInstance().saveString("delivery_status", "");
                    Log.d(TAG, "onClick: deliveryId "+delivery.getDeliveryId());
                    if (delivery != null && delivery.getDeliveryId() != null) {
                        requestAPIAcceptRejectOrder(DriverApp.getInstance().getAccessToken(),
                                delivery.getDeliveryId(),
                                new PUTAcceptRejectOrder(false));
                    }
                }
            }
        });
        alertDialogBuilder.setNegativeButton(getString(android.R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Stops the alert and closes the Realm instance opened in onCreate. The static hooks are
     * cleared only when this is still the current instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopVibrateAndRingtone();
        mRealm.close();
        if (mActivity == this) {
            mActivity = null;
            DriverFCMService.setIncompleteOrderListener(null);
            PushReceiver.setIncompleteOrderListener(null);
        }
    }


    /**
     * Can be called any number of times. The player and vibrator are set to null after being
     * released, and cancelling a timer again has no effect. The callers are accept, reject,
     * timeout, the incomplete-order listeners and onDestroy.
     */
    public void stopVibrateAndRingtone() {
        if (mMediaPlayer != null) {
            try {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                // reset then release frees the player. Setting it to null afterwards makes a later
                // call skip this block.
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Public and guarded against null views, so it can be called before ButterKnife has bound the
     * buttons.
     */
    public void setAcceptOrRejectButtonEnable(boolean isEnable) {
        if (btnAccept != null) {
            btnAccept.setEnabled(isEnable);
        }
        if (btnReject != null) {
            btnReject.setEnabled(isEnable);
        }
    }

    /**
     * Runs on the worker thread started by adjustViewBoundOnMap, because await blocks. It uses
     * only the first route, gathering every leg's points in order, then adds one polyline on the
     * UI thread.
     */
    private void drawroute(LatLng orign, LatLng dest) {
        List<com.google.android.gms.maps.model.LatLng> mPolyline = new ArrayList<com.google.android.gms.maps.model.LatLng>();
        String org = orign.latitude+","+orign.longitude;
        String dss = dest.latitude+","+dest.longitude;
        // A new GeoApiContext is built on every call, with the key read from SecurePref.
        DirectionsApiRequest apiRequest = DirectionsApi
                .getDirections(
                        new GeoApiContext()
                        .setApiKey(SecurePref.getInstance().getString("pref_9","")),
                         org,
                        dss
                );

        try {
            DirectionsResult result = apiRequest.await();

            if (result.routes != null && result.routes.length > 0) {
                DirectionsRoute route = result.routes[0];

                if (route.legs != null) {
                    for (int k = 0; k < route.legs.length; k++) {
                        DirectionsLeg leg = route.legs[k];
                        if (leg.steps != null) {
                            for (int j = 0; j < leg.steps.length; j++) {
                                DirectionsStep step = leg.steps[j];
                                // A step with sub-steps adds only its sub-steps' decoded points. A
                                // step without them adds its own polyline.
                                if (step.steps != null && step.steps.length > 0) {
                                    for (int l = 0; l < step.steps.length; l++) {
                                        DirectionsStep step1 = step.steps[l];
                                        EncodedPolyline points1 = step1.polyline;
                                        if (points1 != null) {
                                            List<com.google.maps.model.LatLng> coords1 = points1.decodePath();
                                            for (com.google.maps.model.LatLng coord1 : coords1) {
                                                mPolyline.add(new com.google.android.gms.maps.model.LatLng(coord1.lat, coord1.lng));
                                            }
                                        }
                                    }
                                } else {
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        List<com.google.maps.model.LatLng> coords = points.decodePath();
                                        for (com.google.maps.model.LatLng coord : coords) {
                                            mPolyline.add(new com.google.android.gms.maps.model.LatLng(coord.lat, coord.lng));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "drawroute: " + ex.getLocalizedMessage());
        }

        if (mPolyline.size()>0) {
            // The line is 5 pixels wide and uses the app's primary color.
            PolylineOptions opts = new PolylineOptions().addAll(mPolyline).color(ContextCompat.getColor(OrderDealActivity.this, R.color.colorPrimary)).width(5);
            // Map objects can only be changed on the main thread, so the add is posted there from
            // this worker thread.
            runOnUiThread(() -> mMap.addPolyline(opts));
        }
    }

    /**
     * Empty bodies: camera movement triggers nothing on this screen.
     */
    @Override
    public void onCameraMoveStarted(int i) {
        
    }

    @Override
    public void onCameraMove() {

    }

    @Override
    public void onCameraMoveCanceled() {

    }

    @Override
    public void onCameraIdle() {

    }
}
