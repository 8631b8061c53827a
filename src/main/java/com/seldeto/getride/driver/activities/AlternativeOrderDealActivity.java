/*
 * Shows an incoming order offer to the driver as a map dialog with a ringing sound, vibration and
 * a countdown, then sends the driver's accept or reject decision to the server. onCreate loads the
 * pending Delivery from Realm by AppUtils.LAST_DELIVERY_ID, fills the views and starts both the
 * alert and a countdown timer. Each location fix places or moves a driver marker, fits the camera
 * to the driver and pickup, and fetches a directions route on a background thread. Accepting,
 * confirming a rejection or letting the timer run out stops the alert, disables both buttons and
 * calls requestAPIAcceptRejectOrder; a timeout counts as acceptance unless a rejection was already
 * confirmed. On an accepted response the returned delivery is saved to Realm and the arrival
 * screen opens; any other outcome leads back to the main screen.
 */
package com.seldeto.getride.driver.activities;

import android.app.AlertDialog;
import android.content.Context;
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
import com.seldeto.getride.driver.models.AcceptRejectResponse;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.RentalPackage;
import com.seldeto.getride.driver.mqtt.PushReceiver;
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

public class AlternativeOrderDealActivity extends DialogMapActivity implements GoogleMap.OnCameraMoveStartedListener,
        GoogleMap.OnCameraMoveListener, GoogleMap.OnCameraMoveCanceledListener, GoogleMap.OnCameraIdleListener {


    private static final String TAG = "AlterOrderDealActivity";
    public static final String BUNDLE = "OrderRes";
    /**
     * Holds the latest instance in a static field, set in onCreate. It is cleared in onDestroy
     * only if it still points at that instance, so callers of getInstance must handle null once
     * the screen is gone.
     */
    private  static AlternativeOrderDealActivity mActivity;
    public static AlternativeOrderDealActivity getInstance() {
        return mActivity;
    }

    @BindView(R.id.tv_pick_up_name)
    TextView tvPickupName;
    @BindView(R.id.tv_drop_off_name)
    TextView tvDropOffName;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;
    @BindView(R.id.tv_fare_value)
    TextView tvFareValue;
    @BindView(R.id.tv_distance_value)
    TextView tvDistanceValue;
    @BindView(R.id.btn_reject)
    Button btnReject;
    @BindView(R.id.btn_accept)
    Button btnAccept;
    @BindView(R.id.mapHome)
    FrameLayout mapHome;
    @BindView(R.id.iconPickUp)
    ImageView iconPickUp;
    @BindView(R.id.iconDropOff)
    ImageView iconDropOff;
    @BindView(R.id.rlRental)
    RelativeLayout rlRental;
    /**
     * Bound to rlFare but used as the distance row: initView hides it for rental orders and leaves
     * it as laid out for normal orders.
     */
    @BindView(R.id.rlFare)
    RelativeLayout distanceLayout;
    @BindView(R.id.tvRentalFareValue)
    TextView tvRentalFareValue;
    @BindView(R.id.tvPromoFare)
    TextView tvPromoFare;

    /**
     * Shows how many seconds the driver has to confirm, built from the same waiting time as the
     * countdown.
     */
    @BindView(R.id.tv_waiting)
    TextView tv_waiting;
    /**
     * Its maximum is the waiting time in milliseconds, so each tick's progress is the elapsed
     * milliseconds.
     */
    @BindView(R.id.load_progress_bar)
    ContentLoadingProgressBar contentLoadingProgressBar;



    /**
     * Non-null only while vibration is running. stopVibrateAndRingtone cancels it and sets it back
     * to null, so later stops skip it.
     */
    private Vibrator vibrator;
    /**
     * Created each time the alert starts, even when the ring volume is zero and the player is
     * never started. stopVibrateAndRingtone releases and nulls it.
     */
    private MediaPlayer mMediaPlayer = null;
    /**
     * Set once a decision is made by an accept click or by the timer running out. After that,
     * accept clicks and reject confirmations do nothing.
     */
    private boolean isDismissed = false;
    /**
     * Set when the driver confirms rejection, so a later accept click or timer expiry cannot send
     * an acceptance.
     */
    private boolean isRejected = false;
    /**
     * The pending order found in Realm in onCreate. As a Realm result it is read through mRealm
     * and can only be used while mRealm is open.
     */
    private Delivery delivery;
    private Realm mRealm;
    private APIEndpoint apiInterface;
    /**
     * Added in onMapReady when the delivery has pickup coordinates; otherwise setCurrentLocation
     * adds it if it is still null.
     */
    private Marker markerPickUp;
    /**
     * Created on the first location fix and only moved after that. adjustViewBoundOnMap reads its
     * position.
     */
    private Marker markerDriver;
    private boolean isApiCalledForDriverActionWithReason = false;
    /**
     * Started in initView. stopVibrateAndRingtone cancels it, so onFinish never fires after an
     * accept, a reject confirmation or onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Replaced on every showLoadingDialog call, so dismissLoadingDialog closes only the most
     * recently created dialog.
     */
    private LoadingDialog dialog;


    @Override
    protected int getResourceMapId() {
        // The FrameLayout that the base class places the map in.
        return R.id.mapHome;
    }

    @Override
    protected void initMap() {
        super.initMap();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // The pickup marker is placed here only if the delivery is already loaded with
        // coordinates; setCurrentLocation fills the gap later otherwise.
        if (delivery != null) {
            if (delivery.getPickUpLon() != null && delivery.getPickUpLat() != null) {
                markerPickUp = mMap.addMarker(
                        new MarkerOptions()
                                .title(delivery.getPickUpAddress())
                                .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup))
                );
            }
        }

        // Scroll, tilt and zoom gestures are off, so only code moves the camera: the bounds fit in
        // adjustViewBoundOnMap and moveCameraMap on later fixes.
        mMap.getUiSettings().setZoomControlsEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        mMap.getUiSettings().setScrollGesturesEnabled(false);
        mMap.getUiSettings().setTiltGesturesEnabled(false);
        mMap.getUiSettings().setZoomGesturesEnabled(false);
    }

    private void adjustViewBoundOnMap() {

        // Requires an existing markerDriver; setCurrentLocation creates markerDriver before calling
        // this. The route is drawn only when the delivery has pickup coordinates.
        if (delivery != null && delivery.getPickUpLat() != null && delivery.getPickUpLon() != null) {
            // The origin is the pickup and the destination is the driver, so the requested route
            // runs from pickup to the driver. Each call starts a new request and adds another
            // polyline; lines from earlier calls stay on the map.
            LatLng pickUp = new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon());
            LatLng driver = new LatLng(markerDriver.getPosition().latitude, markerDriver.getPosition().longitude);
            // The directions request blocks, so it runs off the main thread.
            new Thread(() -> drawroute(pickUp, driver)).start();
        }

        //adjust zoom
        if (markerDriver != null && markerPickUp != null) {
            // Frames both markers with 150 px of padding. For example, a driver a few kilometres
            // from the pickup ends up with both pins on screen whatever the previous zoom was.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(markerDriver.getPosition());
            builder.include(markerPickUp.getPosition());

            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 150);
            // moveCamera with bounds throws IllegalStateException if the map has no size yet. The
            // error is logged and the camera is left where it was.
            try {
                mMap.moveCamera(cu);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a new dialog each time but shows it only while the activity is not finishing, because
     * showing a window for a finishing activity can fail.
     */
    private void showLoadingDialog() {
        dialog = new LoadingDialog(this);

        if (!isFinishing()) {
            Log.d(TAG, "showLoadingDialog: notFinish");
            dialog.setLoadingText("Please wait..").show();
        }
    }

    /**
     * Closes the latest dialog. An IllegalArgumentException from closing, for example when its
     * window is already detached, is logged and ignored.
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
     * Used when the accept/reject request fails at the network level. The only choice, OK,
     * restarts MainActivity in a cleared task, which also removes this screen. Nothing is shown if
     * the activity is already finishing.
     */
    private void showCannotAcceptOrder() {
        if (!isFinishing()) {
            new CommonAlertDialog.Builder(this)
                    .setMessage(getString(R.string.cannot_accept_order))
                    .onPositiveClicked(new CommonAlertDialog.FancyAlertDialogListener() {
                        @Override
                        public void OnClick() {
                            Intent shipperIntent = new Intent(AlternativeOrderDealActivity.this, MainActivity.class);
                            shipperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(shipperIntent);
                        }
                    })
                    .isCancellable(false)
                    .setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
                    .build();

        }
    }

    @Override
    protected void enableCurrentLocation() {
        // intentionally empty
    }

    @Override
    protected void setCurrentLocation(Location location) {
        // Fixes that arrive before the map is ready, or null fixes, are ignored entirely.
        if (location != null && mMap != null) {
            // The first fix creates the driver marker, centred on the point and flat so it lies on
            // the map. It keeps the default pin until Glide delivers the vehicle image.
            if (markerDriver == null) {

                markerDriver = mMap.addMarker(
                        new MarkerOptions()
                                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                                .anchor((float) 0.5, (float) 0.5)
                                .flat(true)
                                .alpha((float) 0.91)
                );

                // Scales the loaded bitmap to a square of marker_size pixels from FastSave, 40 by
                // default, giving a 40x40 icon.
                SimpleTarget target = new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                        Log.d(TAG, "Bitmap is null: " + (resource == null));

                        markerDriver.setIcon(BitmapDescriptorFactory.fromBitmap(
                                Bitmap.createScaledBitmap(resource, FastSave.getInstance().getInt("marker_size", 40),
                                        FastSave.getInstance().getInt("marker_size", 40), false)));
                    }
                };

                // Without a vehicle icon URL, the marker keeps the default pin.
                if (delivery != null && delivery.getVehicleMapIcon() != null)
                    Glide.with(this)
                            .load(delivery.getVehicleMapIcon())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(target);

            } else {
                // Later fixes only move the existing marker and pass the fix to moveCameraMap.
                markerDriver.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
                moveCameraMap(location);
            }

            // Unlike onMapReady, this path also requires a pickup address, which becomes the
            // marker title. The null check on markerPickUp stops a second pickup pin.
            if (markerPickUp == null && delivery != null && delivery.getPickUpAddress() != null && delivery.getPickUpLat() != null && delivery.getPickUpLon() != null) {

                markerPickUp = mMap.addMarker(
                        new MarkerOptions()
                                .title(delivery.getPickUpAddress())
                                .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup))
                );
            }

            // Runs on every accepted fix, so the camera refit and a new route request repeat each
            // time.
            adjustViewBoundOnMap();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_deal);
        // Keeps the display awake while the offer is pending.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);
        NotificationUtils.clearNotifications(this);
        FastSave.getInstance().saveBoolean("IS_SHOWN_INCOMPLETE",false);
        // getInstance returns the most recently created instance until onDestroy clears it.
        mActivity = this;
        mRealm = Realm.getDefaultInstance();
        // The offer shown is the delivery whose id is AppUtils.LAST_DELIVERY_ID. initView reads it
        // without a null check, so that row must already be in Realm when this screen starts.
        delivery = mRealm.where(Delivery.class).equalTo("id",AppUtils.LAST_DELIVERY_ID).findFirst();
        apiInterface = UtilsRest.getInterfaceService(this);

        // initView also starts the countdown, so timing begins once the views are filled; the
        // sound and vibration start right after.
        initView();
        setAlertSoundAndVibrate();

        // stop the alert when the order is reported incomplete via FCM
        DriverFCMService.setIncompleteOrderListener(new IncompleteOrderListener() {
            @Override
            public void onIncompleted() {
                stopVibrateAndRingtone();
            }
        });

        // stop the alert when the order is reported incomplete via push
        PushReceiver.setIncompleteOrderListener(new IncompleteOrderListener() {
            @Override
            public void onIncompleted() {
                stopVibrateAndRingtone();
            }
        });
    }

    /**
     * Starts vibration and a looping ringtone that run until stopVibrateAndRingtone. Called from
     * onCreate, which is already the UI thread, so runOnUiThread runs the block at once.
     */
    private void setAlertSoundAndVibrate() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    if (vibrator != null)
                        vibrator.vibrate(new long[]{0, 1000, 1000, 1000, 1000}, 0);

                    // Points at the raw resource named nerve inside this app's package, which is
                    // used as the ring sound.
                    String VIBRATE_PATH = "android.resource://" + getPackageName() + "/raw/nerve";
                    Uri uri = Uri.parse(VIBRATE_PATH);
                    mMediaPlayer = new MediaPlayer();
                    mMediaPlayer.setDataSource(AlternativeOrderDealActivity.this, uri);


                    final AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                    // play repeatedly until canceled, only if the ring volume is not muted
                    if (audioManager != null && audioManager.getStreamVolume(AudioManager.STREAM_RING) != 0) {
                        // Uses the ring stream, so loudness follows the ringer volume that was
                        // just checked.
                        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                        mMediaPlayer.setLooping(true);
                        mMediaPlayer.prepare();
                        mMediaPlayer.start();

                    }

                } catch (Exception e) {
                    // Any failure, such as the sound resource failing to open, leaves the alert
                    // silent. Vibration has already started and keeps running.
                    e.printStackTrace();
                }

            }
        });
    }

    private void initView() {
        // Makes dialog non-null from the start; showLoadingDialog replaces it before each request.
        dialog = new LoadingDialog(this);

        // Rental orders have no drop-off. The pickup row shows the package title with the rental
        // icon, and the drop-off row shows the pickup place instead.
        if (delivery.getRentalPackage() != null) {
            //rental case
            RentalPackage rentalPackage = delivery.getRentalPackage();

            tvPickupName.setVisibility(View.GONE);
            tvPickUpAddress.setText(rentalPackage.getTitle());
            Picasso.with(this).load(R.drawable.ic_rental).into(iconPickUp);
            iconDropOff.setImageResource(R.drawable.ic_location_on_black_24dp);

            // A non-empty name goes in the name view with the address below it. Otherwise the
            // address goes in the name view and the address view keeps its layout text.
            if (delivery.getPickUpName() != null && delivery.getPickUpName().length() > 0) {
                tvDropOffName.setText(delivery.getPickUpName());
                tvDropOffAddress.setText(delivery.getPickUpAddress());
            } else {
                tvDropOffName.setText(delivery.getPickUpAddress());
            }
            tvFareValue.setVisibility(View.VISIBLE);
            // The distance row is hidden and the rental fare row shown. The same usual fare is
            // written to both tvRentalFareValue and tvFareValue.
            distanceLayout.setVisibility(View.GONE);
            rlRental.setVisibility(View.VISIBLE);
            tvRentalFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
            tvFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));

        } else {
            rlRental.setVisibility(View.GONE);
            Log.d(TAG, "getPickUpName: " + delivery.getPickUpName());
            Log.d(TAG, "getDropOffName: " + delivery.getDropOffName());
            // Same fallback as the rental case: a null or empty name puts the address in the name
            // view, for pickup and drop-off alike.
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
            String distance = "";
            // A null distance shows "-" followed by the deal_km text.
            if (delivery.getDeliveryDistance() != null) {
                distance = String.valueOf(delivery.getDeliveryDistance());
            } else {
                distance = "-";
            }
            tvDistanceValue.setText(distance + " " + getString(R.string.deal_km));
            tvFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
            tvPromoFare.setVisibility(View.GONE);
        }

        // Waiting time in milliseconds from FastSave, 20000 by default. It also becomes the
        // progress bar's maximum.
        long dialogWaitingTime = FastSave.getInstance().getLong("CONSTANT_WAITING_TIMER", 20000L);
        contentLoadingProgressBar.setMax((int) dialogWaitingTime);

        // Long division happens before rounding, so 20000 gives "20" and 25500 gives "25"; the
        // fraction is dropped, not rounded.
        String time = String.valueOf(Math.round(dialogWaitingTime / 1000));
        String msg = getResources().getString(R.string.deal_please_confirm_within_x_minute);
        msg = String.format(msg, time);
        tv_waiting.setText(msg);
        Log.d(TAG, "initView: dialogWaitingTime" + dialogWaitingTime);

        // Ticks once a second and shows elapsed time as progress. With 20000 ms in total and 15000
        // left, the bar stands at 5000 of 20000.
        mCountDownTimer = new CountDownTimer(dialogWaitingTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (int) (dialogWaitingTime - millisUntilFinished);
                contentLoadingProgressBar.setProgress(progress);
            }

            @Override
            public void onFinish() {
                // On expiry it does the same as an accept click: stop the alert, clear
                // delivery_status, mark the offer dismissed and disable both buttons.
                stopVibrateAndRingtone();
                FastSave.getInstance().saveString("delivery_status", "");
                Log.d(TAG, "onDismiss");
                isDismissed = true;
                setAcceptOrRejectButtonEnable(false);
                // on timeout the order is accepted unless it was rejected
                if (!isRejected) {
                    if (delivery != null && delivery.getId() != null) {
                        Log.d(TAG, "finish: dodriveraccept");
                        requestAPIAcceptRejectOrder(DriverApp.getInstance().getAccessToken(), delivery.getId(), new PUTAcceptRejectOrder(true));
                    }
                }
            }
        }.start();
    }

    private void requestAPIAcceptRejectOrder(String accessToken, final Long idOrder, PUTAcceptRejectOrder putAcceptRejectOrder) {
        // When offline, only the network alert appears and nothing is sent. The callers have
        // already disabled the buttons and stopped the timer, and nothing in this class sends the
        // decision again.
        if (AppUtils.getInstance().isNetworkOnline(this)) {
            showLoadingDialog();
            // Retrofit delivers these callbacks on the Android main thread, so views, dialogs and
            // activities are used directly inside them.
            apiInterface.acceptRejectOrder(accessToken, idOrder, putAcceptRejectOrder).enqueue(new Callback<AcceptRejectResponse>() {
                @Override
                public void onResponse(@NonNull Call<AcceptRejectResponse> call, @NonNull Response<AcceptRejectResponse> response) {
                    // Only a 200 response with a body counts as an answer. Any other status or an
                    // empty body leads to the delivery-expired alert below.
                    if (response.isSuccessful() && response.code() == 200 && response.body() != null) {
                        dismissLoadingDialog();

                        // The server confirmed the assignment. Before leaving this screen, the
                        // order id is stored, a new booking is flagged and the booking is marked
                        // not completed.
                        if (response.body().isIs_accepted()) {
                            AppUtils.LAST_DELIVERY_ID = idOrder;
                            FastSave.getInstance().saveBoolean("IS_NEW_BOOKING", true);
                            DriverManager.getInstance(getApplicationContext()).setIsBookingCompleted(false);
                            //delivery accepted
                            FastSave.getInstance().saveString("delivery_status", "d6");

                            // keep the customer token for location updates
                            if (response.body().getCustomer_auth() != null && !response.body().getCustomer_auth().equals(""))
                                DriverManager.getInstance(getApplicationContext()).setCustomerTokenForUpdateLocation(response.body().getCustomer_auth());

                            // Without a delivery in the body, the main screen is opened.
                            if (response.body().getDelivery() != null) {
                                Log.d(TAG, "onResponse: goPickupActivity");
                                // The id from the returned delivery replaces the requested one,
                                // because goPickupActivity saves that object.
                                AppUtils.LAST_DELIVERY_ID = response.body().getDelivery().getId();
                                goPickupActivity(response.body().getDelivery());
                            } else {
                                startActivity(new Intent(AlternativeOrderDealActivity.this, MainActivity.class).
                                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                finish();
                            }
                        } else if (!response.body().isIs_accepted()) {
                            // Not accepted, whether the driver rejected or the server refused an
                            // acceptance. MainActivity is restarted in a cleared task, which also
                            // removes this screen.
                            Log.d(TAG, "onResponse: onReject conditon 1");
                            Intent mainIntent = new Intent(AlternativeOrderDealActivity.this, MainActivity.class);
                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(mainIntent);
                        }

                    } else {
                        Log.d(TAG, "onResponse: not success order");
                        dismissLoadingDialog();
                        if (!isFinishing()) {
                            Log.d(TAG, "onResponse: notIsFinished");
                            // Cannot be cancelled; the only way out is OK, which restarts
                            // MainActivity in a cleared task and finishes this screen.
                            new CommonAlertDialog.Builder(AlternativeOrderDealActivity.this)
                                    .setMessage(getResources().getString(R.string.delivery_expired))
                                    .isCancellable(false)
                                    .onPositiveClicked(new CommonAlertDialog.FancyAlertDialogListener() {
                                        @Override
                                        public void OnClick() {
                                            Intent mainIntent = new Intent(AlternativeOrderDealActivity.this, MainActivity.class);
                                            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(mainIntent);
                                            finish();

                                        }
                                    })
                                    .setBackgroundColor(ContextCompat.getColor(AlternativeOrderDealActivity.this, R.color.colorAccent))
                                    .build();

                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AcceptRejectResponse> call, @NonNull Throwable t) {
                    // A network or conversion failure: the spinner closes and only the return to
                    // the main screen is offered.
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
     * Saves the accepted delivery to Realm before opening the pickup screen, so that screen can
     * read it. This screen closes after the save; on error a toast is shown and the main screen
     * is opened.
     */
    private void goPickupActivity(final Delivery mDelivery) {

        Log.d(TAG, "goPickupActivity: ");
        // The write runs on a Realm background thread. The success and error callbacks come back
        // on the thread that owns mRealm, here the main thread, so starting activities inside them
        // is allowed.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(mDelivery);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "onSuccess: is screen off  " + FastSave.getInstance().getBoolean("is_screen_off", false));
                // finish follows, so this offer screen does not stay beneath the arrival screen.
                startActivity(new Intent(AlternativeOrderDealActivity.this, IHaveArrivedActivity.class));
                finish();
            }

        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                AppUtils.getInstance().showToast(AlternativeOrderDealActivity.this, getResources().getString(R.string.error_delivery_miss), Toast.LENGTH_SHORT);
                startActivity(new Intent(AlternativeOrderDealActivity.this, MainActivity.class).
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

    }

    /**
     * Runs on the thread started by adjustViewBoundOnMap. It blocks on the Directions API call,
     * flattens the first route into points and hands a polyline to the UI thread.
     */
    private void drawroute(LatLng srcLatLng, LatLng dstLatLng) {

        List<LatLng> latLngList = new ArrayList<>();
        String origin = srcLatLng.latitude + "," + srcLatLng.longitude;
        String destination = dstLatLng.latitude + "," + dstLatLng.longitude;
        // The API key is read from SecurePref under pref_9; a new context is built for every call.
        GeoApiContext context = new GeoApiContext().setApiKey(SecurePref.getInstance().getString("pref_9", ""));
        DirectionsApiRequest directionsApiRequest = DirectionsApi.getDirections(context, origin, destination);

        try {
            DirectionsResult result = directionsApiRequest.await();
            // Only the first route is used; any alternatives in the result are ignored.
            if (result.routes != null && result.routes.length > 0) {
                DirectionsRoute route = result.routes[0];

                if (route.legs != null) {
                    for (int i = 0; i < route.legs.length; i++) {
                        DirectionsLeg leg = route.legs[i];
                        if (leg.steps != null) {
                            for (int j = 0; j < leg.steps.length; j++) {
                                DirectionsStep step = leg.steps[j];
                                // A step with sub-steps contributes only its sub-steps' points;
                                // otherwise it contributes its own polyline. A step never adds
                                // both.
                                if (step.steps != null && step.steps.length > 0) {
                                    for (int k = 0; k < step.steps.length; k++) {
                                        DirectionsStep step1 = step.steps[k];
                                        EncodedPolyline points1 = step1.polyline;
                                        if (points1 != null) {
                                            List<com.google.maps.model.LatLng> coordinates1 = points1.decodePath();
                                            for (com.google.maps.model.LatLng coordinate : coordinates1) {
                                                latLngList.add(new LatLng(coordinate.lat, coordinate.lng));
                                            }
                                        }
                                    }
                                } else {
                                    EncodedPolyline points = step.polyline;
                                    if (points != null) {
                                        List<com.google.maps.model.LatLng> coordinates = points.decodePath();
                                        for (com.google.maps.model.LatLng coordinate : coordinates) {
                                            latLngList.add(new LatLng(coordinate.lat, coordinate.lng));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception, including a failed request, is only logged. Points collected before
            // the failure are still drawn below, which gives a partial line.
            Log.e(TAG, "drawroute: " + ex.getLocalizedMessage());
        }
        // Map objects must be changed on the main thread, so the polyline is posted there. An
        // empty list draws nothing.
        if (latLngList.size() > 0) {
            PolylineOptions opts = new PolylineOptions().addAll(latLngList).color(ContextCompat.getColor(this, R.color.colorPrimary)).width(5);

            runOnUiThread(() -> mMap.addPolyline(opts));
        }

    }

    @Override
    public void onBackPressed() {
        // back press is ignored while the order is pending
    }

    @OnClick(R.id.btn_accept)
    public void onAcceptClick() {
        FastSave.getInstance().saveString("delivery_status", "d6");

        // Stops a second acceptance once a click or the timer has decided. stopVibrateAndRingtone
        // also cancels the timer, so onFinish cannot send another acceptance.
        if (!isDismissed) {
            stopVibrateAndRingtone();
            FastSave.getInstance().saveString("delivery_status", "");

            isDismissed = true;
            setAcceptOrRejectButtonEnable(false);
            // Accepts only when no rejection has been confirmed in the reject dialog.
            if (!isRejected) {

                if (delivery != null && delivery.getId() != null) {
                    Log.d(TAG, "finish: do driver accept");
                    requestAPIAcceptRejectOrder(DriverApp.getInstance().getAccessToken(), delivery.getId(), new PUTAcceptRejectOrder(true));
                }
            }
        }

    }

    public void finish() {
        super.finish();
    }

    @OnClick(R.id.btn_reject)
    public void onRejectClick() {
        // Asks for confirmation first. The alert and countdown keep running while the question is
        // open, and if the timer ends before OK is pressed, isDismissed makes OK do nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage(getString(R.string.reject_order_confirm));

        builder.setPositiveButton(getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (!isDismissed) {
                            // isRejected is set before the request, so an accept click or timer
                            // expiry afterwards cannot send an acceptance.
                            isRejected = true;
                            setAcceptOrRejectButtonEnable(false);

                            stopVibrateAndRingtone();
                            FastSave.getInstance().saveString("delivery_status", "");

                            Log.d(TAG, "onClick: deliveryId " + delivery.getId());
                            if (delivery != null && delivery.getId() != null) {
                                requestAPIAcceptRejectOrder(DriverApp.getInstance().getAccessToken(), delivery.getId(), new PUTAcceptRejectOrder(false));
                            }
                        }
                    }
                });

        // No only closes the question; the offer, alert and countdown carry on.
        builder.setNegativeButton(getString(android.R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        builder.create();
        builder.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the sound, vibration and timer in case the screen closes without a decision.
        stopVibrateAndRingtone();
        // Closing mRealm invalidates the delivery object read from it, so it must not be used
        // after this point.
        if (mRealm != null && !mRealm.isClosed()) mRealm.close();
        // Clears the static handle and both listeners only if no newer instance has replaced them,
        // so destroying an older screen does not unhook a newer one.
        if (mActivity == this) {
            mActivity = null;
            DriverFCMService.setIncompleteOrderListener(null);
            PushReceiver.setIncompleteOrderListener(null);
        }
    }

    /**
     * Called from clicks, the timer, both incomplete-order listeners and onDestroy. Repeat calls
     * do no extra work: the player and vibrator fields are nulled after stopping, and cancelling
     * the timer again has no effect.
     */
    public void stopVibrateAndRingtone() {
        if (mMediaPlayer != null) {
            // An exception from the player is caught here, so the timer and vibrator below are
            // still stopped.
            try {
                if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * Nothing in this class passes true, so once a decision is made both buttons stay disabled.
     */
    public void setAcceptOrRejectButtonEnable(boolean enable) {
        if (btnAccept != null)
            btnAccept.setEnabled(enable);
        if (btnReject != null)
            btnReject.setEnabled(enable);
    }

    /**
     * These camera callbacks have empty bodies and change nothing when the camera moves.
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
