/*
 * Drives the driver's screen for reaching the pickup of the current delivery. onCreate loads the
 * delivery from Realm by AppUtils.LAST_DELIVERY_ID, fills the pickup, drop-off and fare card,
 * starts the MQTT and location services and binds to the MQTT one. Location fixes arrive through
 * changeLocation, which turns the driver marker and then calls setCurrentLocation to place it, add
 * the pickup pin and fit the camera. The arrive and cancel buttons post a status through
 * requestAPIUpdateDeliveryStatus, which on success writes it to the Realm delivery and returns to
 * MainActivity. Call, SMS and navigation hand off to other apps, and onDestroy clears the static
 * listener, unbinds and closes the Realm.
 */
package com.seldeto.getride.driver.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.google.myanmartools.ZawgyiDetector;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.map.MyLocationService;
import com.seldeto.getride.driver.map.directions.RouteDirection;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.RentalPackage;
import com.seldeto.getride.driver.mqtt.MQTTservice;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.Constants;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;
import com.squareup.picasso.Picasso;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.widget.Toast.LENGTH_SHORT;

/**
 * Extends DialogMapActivity, which supplies mMap and the location hooks overridden below;
 * getResourceMapId tells it which view holds the map.
 */
public class IHaveArrivedActivity extends DialogMapActivity {

    private static final String DEFAULT_VEHICLE_NAME = "car";

    private final static int REQUEST_CALL_PERMISSION = 0;
    private final static int REQUEST_SMS_PERMISSION = 1;
    private final String TAG = "IHaveArrivedFrag";
    private Location locationNearBy = null;
    /**
     * Minimum movement in metres, as Location.distanceTo reports it, before changeLocation turns
     * the driver marker and moves its reference point.
     */
    private float distanceNeeded = 3;
    private boolean isMarkerRotating = false;
    /**
     * True until the camera has first been fitted to the driver and pickup markers; while true,
     * setCurrentLocation keeps retrying the fit and camera moves do not cancel following.
     */
    private boolean firstMoveMap = true;
    /**
     * When true, each new fix recentres the camera on the driver; clickTargetLocation sets it and
     * a camera move not started by the app clears it.
     */
    private boolean moveCameraDriver = false;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_pick_up)
    Button btn_pick_up;
    @BindView(R.id.rlRental)
    RelativeLayout rlRental;
    @BindView(R.id.rlFare)
    RelativeLayout distanceLayout;

    @BindView(R.id.tv_pick_up_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.iconPickUp)
    ImageView iconPickUp;
    @BindView(R.id.iconDropOff)
    ImageView iconDropOff;
    @BindView(R.id.tv_drop_off_name)
    TextView tvDropOffName;
    @BindView(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;

    @BindView(R.id.tv_distance_value)
    TextView tvDistanceValue;
    @BindView(R.id.tv_fare_value)
    TextView tvFareValue;
    @BindView(R.id.tvRentalFareValue)
    TextView tvRentalFareValue;
    @BindView(R.id.tvPromoFare)
    TextView tvPromoFare;

    private Marker markerPickUp;
    private LoadingDialog dialog;

    /**
     * Estimates whether a customer note uses the Zawgyi encoding so onCreate can convert it to
     * what the device renders.
     */
    private ZawgyiDetector zawgyiDetector = new ZawgyiDetector();


    private Marker markerDriver;
    private Delivery delivery;
    private Location oldLocation;
    private Realm realm;

    /**
     * Static, so setIOListener can install it before the activity exists; onDestroy resets it to
     * null.
     */
    private static IOnFragmentInteractionListener mListener;
    private Long mDeliveryId;
    private Messenger service;

    private List<LatLng> latLngList;
    private RouteDirection routeDirection;

    /**
     * Passed as replyTo in the first message to the MQTT service so the service can answer through
     * ServiceHandler.
     */
    private final Messenger serviceHandler = new Messenger(new ServiceHandler());
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder iBinder) {
            // Wraps the binder so messages can go to the service; onServiceDisconnected leaves
            // this reference as it was.
            service = new Messenger(iBinder);
            Bundle bundle = new Bundle();
            // Message 0 carries MainActivity's class and the broadcast action name from Constants
            // for the service to use.
            bundle.putSerializable("classname", MainActivity.class);
            bundle.putCharSequence("intentname", Constants.BROADCAST_ACTION_STRING);
            Message message = Message.obtain(null, 0);
            message.setData(bundle);
            message.replyTo = serviceHandler;
            try {
                service.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {

        }
    };

    public static IHaveArrivedActivity newInstance() {
        IHaveArrivedActivity fragment = new IHaveArrivedActivity();
        return fragment;
    }

    /**
     * Sets the shared listener used for back navigation and after a cancel; it holds for every
     * instance until onDestroy clears it.
     */
    public static void setIOListener(IOnFragmentInteractionListener iOnFragmentInteractionListener) {
        mListener = iOnFragmentInteractionListener;
    }

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_go_pickup);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        locationNearBy = new Location("");


        // Start MQTT Service
        Intent intent = new Intent(IHaveArrivedActivity.this, MQTTservice.class);
        intent.setAction("android.intent.action.PULL_UP");
        // The MQTT service is started before binding because bindService below passes flags 0,
        // which does not create a service that is not already running.
        startService(intent);

        // Start Location Service
        Intent intentMyLocation = new Intent(IHaveArrivedActivity.this, MyLocationService.class);
        startService(intentMyLocation);

        // bind to service
        Intent intentB = new Intent(IHaveArrivedActivity.this, MQTTservice.class);
        // The connection stays bound until onDestroy calls unbindService.
        bindService(intentB, serviceConnection, 0);

        dialog = new LoadingDialog(this);
        dialog.setLoadingText("Please wait...");

        // Null when no listener was set or a previous instance's onDestroy cleared it; the toolbar
        // then keeps only the up arrow.
        if (mListener != null) {
            mListener.onShowHamburgerIcon(toolbar);
        }

        realm = Realm.getDefaultInstance();
        // Null if no stored delivery has that id; the card then keeps its layout defaults and the
        // action handlers must cope with a missing delivery.
        delivery = realm.where(Delivery.class).equalTo("id", AppUtils.LAST_DELIVERY_ID).findFirst();

        if (delivery != null) {

            // The saved note is only processed when non-empty; an empty or missing value skips the
            // encoding step.
            String note = FastSave.getInstance().getString("customer_note", "");
            if (!note.equals("")) {

                String fontNote = "";
                // A probability above 0.5 counts as Zawgyi; the text is converted only when the
                // detected encoding differs from what MDetect reports the device renders, so two
                // of the four cases keep it unchanged.
                if (zawgyiDetector.getZawgyiProbability(note) > 0.5) { //Zawgyi
                    if (MDetect.INSTANCE.isUnicode())
                        fontNote = Rabbit.zg2uni(note);
                    else
                        fontNote = note;
                } else { // Unicode
                    if (MDetect.INSTANCE.isUnicode())
                        fontNote = note;
                    else
                        fontNote = Rabbit.uni2zg(note);
                }

                CommonAlertDialog alertDialog = new CommonAlertDialog.Builder(IHaveArrivedActivity.this)
                        .setMessage(fontNote)
                        .setMessageTextSize(16f)
                        .isCancellable(false)
                        .setBackgroundColor(ContextCompat.getColor(IHaveArrivedActivity.this, R.color.colorAccent))
                        .build();
            }

            // Kept apart from the Realm object because the status request and its callback use
            // this id.
            mDeliveryId = delivery.getId();
            // A rental delivery swaps the card: the first row shows the package title with the
            // rental icon, the second shows the pickup place, and the rental fare block replaces
            // the distance row.
            if (delivery.getRentalPackage() != null) {
                RentalPackage rentalPackage = delivery.getRentalPackage();
                tvPickupName.setVisibility(View.GONE);
                tvPickUpAddress.setText(rentalPackage.getTitle());
                Picasso.with(IHaveArrivedActivity.this)
                        .load(R.drawable.ic_rental)
                        .into(iconPickUp);
                iconDropOff.setImageResource(R.drawable.ic_location_on_black_24dp);

                // Name and address are shown only when a pickup name exists and is non-empty.
                if (delivery.getPickUpName() != null && delivery.getPickUpName().length() > 0) {
                    tvDropOffName.setText(delivery.getPickUpName());
                    tvDropOffAddress.setText(delivery.getPickUpAddress());
                } else {
                    tvPickupName.setText(delivery.getPickUpAddress());
                }


                tvFareValue.setVisibility(View.VISIBLE);
                distanceLayout.setVisibility(View.GONE);
                rlRental.setVisibility(View.VISIBLE);
                tvRentalFareValue.setText(delivery.getUsualFare() + " "
                        + getString(R.string.deal_mmk));
                tvFareValue.setText(delivery.getUsualFare() + " "
                        + getString(R.string.deal_mmk));

            } else {

                rlRental.setVisibility(View.GONE);

                Log.d(TAG, "getPickUpName: " + delivery.getPickUpName());
                Log.d(TAG, "getDropOffName: " + delivery.getDropOffName());

                // With no pickup name, the address goes into the name field and the address field
                // keeps its layout text; the drop-off row below follows the same rule.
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

                String distanceString = "";

                // A null distance is shown as a dash, so the row reads "- " followed by the km
                // string rather than "null".
                if (delivery.getDeliveryDistance() == null) {
                    distanceString = "-";
                } else {
                    distanceString = String.valueOf(delivery.getDeliveryDistance());
                }

                tvDistanceValue.setText(distanceString + " " + getString(R.string.deal_km));
                tvFareValue.setText(delivery.getUsualFare() + " "
                        + getString(R.string.deal_mmk));
                tvPromoFare.setVisibility(View.GONE);
            }
        }

        btn_pick_up.setText(getResources().getString(R.string.i_have_arrived));
        btn_pick_up.setAllCaps(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes back through the listener only while the stored "is_main_destroyed"
        // flag is false and a listener is set; otherwise MainActivity is relaunched on a cleared
        // task.
        if (id == android.R.id.home) {
            Log.d(TAG, "onOptionsItemSelected: " + FastSave.getInstance().getBoolean("is_main_destroyed", false));
            if (!FastSave.getInstance().getBoolean("is_main_destroyed", false) && mListener != null) {
                mListener.onReplaceMainFragment();
            } else {
                Intent intent = new Intent(IHaveArrivedActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            // This activity closes on either path, and the item still goes on to the superclass
            // after finish.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fits the camera to cover both the driver and pickup markers; with either marker still null
     * it returns and setCurrentLocation retries on the next fix.
     */
    private void adjustViewBoundOnMap() {
// check two markers are not null
        if (markerDriver == null || markerPickUp == null) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerDriver.getPosition());
        builder.include(markerPickUp.getPosition());
        final LatLngBounds bounds = builder.build();
        // Screen pixels kept between the bounds and the map edge.
        int padding = 120; // padding
        final CameraUpdate cameraUp = CameraUpdateFactory.newLatLngBounds(bounds, padding);

        try {
            // The first fit jumps without animation and only then clears firstMoveMap; later calls
            // animate.
            if (firstMoveMap) {
                mMap.moveCamera(cameraUp);
                firstMoveMap = false;
            } else {
                mMap.animateCamera(cameraUp);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the pickup pin once the map exists, provided both coordinates are set, and installs the
     * listener that ends driver-following.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        if (delivery != null && delivery.getPickUpLon() != null && delivery.getPickUpLat() != null) {
            markerPickUp = mMap.addMarker(new MarkerOptions()
                    .title(delivery.getPickUpAddress())
                    .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));
        }

        // Only gestures and other non-app moves after the first fit clear moveCameraDriver;
        // animations started by this code, including adjustViewBoundOnMap, leave following on.
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION
                        && !firstMoveMap) {
                    moveCameraDriver = false;
                }
            }
        });
    }

    /**
     * Turns off the map's own location layer and button once fine-location permission is held; the
     * driver is drawn as markerDriver instead. Without the permission on API 23 and up it returns
     * before touching the map.
     */
    @Override
    protected void enableCurrentLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    /**
     * After the parent handles the target tap, later fixes keep recentring the camera on the
     * driver until the user moves the map.
     */
    @Override
    protected void clickTargetLocation() {
        super.clickTargetLocation();
        moveCameraDriver = true;
    }

    @Override
    protected void setCurrentLocation(Location curLocation) {
        // Fixes that arrive before the map is ready are dropped; the first one after it creates
        // the driver marker.
        if (curLocation == null || mMap == null) {
            return;
        }

        // The first call only creates the marker at the fix and does not recentre the camera;
        // later calls move it and recentre only while moveCameraDriver is set.
        if (markerDriver == null) {
            markerDriver = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(curLocation.getLatitude(), curLocation.getLongitude()))
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .alpha(0.91f));

            // Glide delivers the vehicle image here; it is scaled to a square of the stored
            // "marker_size" (40 by default) and set as the marker icon.
            SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    Log.d(TAG, "Bitmap is null: " + (resource == null));
                    markerDriver.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(resource, FastSave.getInstance().getInt("marker_size", 40), FastSave.getInstance().getInt("marker_size", 40), false)));
                }
            };

            // Without a delivery or vehicle icon URL no image is loaded and the marker keeps the
            // map's default icon.
            if (delivery != null && delivery.getVehicleMapIcon() != null)
                Glide.with(this).load(delivery.getVehicleMapIcon())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(simpleTarget);

        } else {
            markerDriver.setPosition(new LatLng(curLocation.getLatitude(), curLocation.getLongitude()));
            if (moveCameraDriver)
                moveCameraMap(curLocation);
        }

        // Second chance to add the pickup pin if onMapReady could not; here the pickup address
        // must also be non-null.
        if (markerPickUp == null && delivery != null) {
            if (delivery.getPickUpAddress() != null && delivery.getPickUpLat() != null && delivery.getPickUpLon() != null) {
                markerPickUp = mMap.addMarker(new MarkerOptions()
                        .title(delivery.getPickUpAddress())
                        .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));
            }
        }
        // Runs only until the first fit succeeds, then stops so the user's framing is kept.
        if (firstMoveMap)
            adjustViewBoundOnMap();
    }

    /**
     * Turns the driver marker to face its direction of travel and then places it. The first fix
     * only records oldLocation; for later fixes, once the distance from oldLocation reaches
     * distanceNeeded the marker rotates by the bearing and oldLocation moves to the new fix.
     */
    @Override
    protected void changeLocation(Location location) {
        super.changeLocation(location);

        // Before the map is ready there is no marker yet, so neither rotation nor placing happens;
        // setCurrentLocation creates the marker from the parent's calls.
        if (markerDriver == null)
            return;

        if (oldLocation != null) {
            float moveValue = oldLocation.distanceTo(location);
            Logger.e(TAG, "move value " + moveValue);

            // oldLocation stays put for smaller steps so they add up: fixes 2 m and then 4 m from
            // it leave the marker as it is the first time and turn it the second, since 4 is at
            // least 3.
            if (moveValue >= distanceNeeded) {
                float bearing = oldLocation.bearingTo(location);
                markerDriver.setRotation(bearing);
                oldLocation.setLatitude(location.getLatitude());
                oldLocation.setLongitude(location.getLongitude());
            }

        } else {
            // The first fix becomes the reference point and no rotation is applied.
            oldLocation = new Location("gps");
            oldLocation.setLatitude(location.getLatitude());
            oldLocation.setLongitude(location.getLongitude());
        }

        setCurrentLocation(location);
    }

    /**
     * Sends the status "d13" for this delivery with no cancel reason when the device is online,
     * otherwise shows the network alert.
     */
    @OnClick(R.id.btn_pick_up)
    public void onPickUpClick() {
        if (AppUtils.getInstance().isNetworkOnline(this)) {
            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(),
                    mDeliveryId, "d13", null);
        } else {
            DialogUtil.alertNetwork(this);
        }
    }

    /**
     * Asks for one of three cancel reasons and sends status "d9" with reason "c1", "c2" or "c3"
     * for positions 0 to 2.
     */
    @OnClick(R.id.tv_cancel_order)
    public void onCancelOrderClick() {
        if (AppUtils.getInstance().isNetworkOnline(this)) {

            final String[] reasons = {
                    getString(R.string.cannot_call_or_find_customer),
                    getString(R.string.i_have_urgent_business_and_cannot_pickup_the_customer),
                    getString(R.string.i_have_other_customer)
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(this,
                    R.style.AppDialogTheme);
            // Passing 4 with three items means no reason starts checked.
            builder.setSingleChoiceItems(reasons, 4, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            });

            builder.setCancelable(false);
            builder.setTitle(getString(R.string.cancel_order_select_your_reason));
            builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    AlertDialog alertDialog = (AlertDialog) dialogInterface;
                    // If OK is pressed with nothing chosen, the checked position matches no case
                    // and no request is sent.
                    switch (alertDialog.getListView().getCheckedItemPosition()) {
                        case 0:
                            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId, "d9", "c1");
                            break;
                        case 1:
                            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId, "d9", "c2");
                            break;
                        case 2:
                            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId, "d9", "c3");
                            break;
                    }

                }
            });
            builder.setNegativeButton(getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });

            builder.create();
            builder.show();

        } else {
            DialogUtil.alertNetwork(this);
        }
    }

    /**
     * Reloads the delivery if onCreate found none, then opens an SMS app for the customer's
     * number.
     */
    @OnClick(R.id.tv_send_message_to_customer)
    public void onSendMessageClick() {

        if (delivery == null) {
            delivery = realm.where(Delivery.class)
                    .equalTo("id", AppUtils.LAST_DELIVERY_ID)
                    .findFirst();
        }

        if (delivery != null && delivery.getCustomerPhoneNumber() != null) {
            String phoneSender = delivery.getCustomerPhoneNumber();
            // Numbers are given a leading zero when missing, so "123" becomes "0123".
            if (!phoneSender.startsWith("0"))
                phoneSender = "0" + phoneSender;
            sendSMS(phoneSender);
            return;
        }
        Toast.makeText(this, "Cannot send sms to customer now.", LENGTH_SHORT).show();

    }

    /**
     * Reloads the delivery if needed and asks the Google Maps app to navigate to the pickup
     * coordinates.
     */
    @OnClick(R.id.tv_open_google_navigation)
    public void onNavigationClick() {
        if (delivery == null) {
            delivery = realm.where(Delivery.class)
                    .equalTo("id", AppUtils.LAST_DELIVERY_ID)
                    .findFirst();
        }

        if (delivery != null) {
            Uri uri = Uri.parse("google.navigation:q=" + delivery.getPickUpLat() + "," + delivery.getPickUpLon());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Restricting the intent to the Maps package means no other navigation app can take
            // it; if that app is not installed the toast below is shown instead.
            intent.setPackage("com.google.android.apps.maps");
            if (isIntentSafeStart(intent)) {
                startActivity(intent);
            } else {
                Toast.makeText(this, getString(R.string.pick_up_missing_navigation_app), LENGTH_SHORT).show();
            }
            return;
        }
        Toast.makeText(this, "Cannot show route navigation now.", LENGTH_SHORT).show();
    }

    @OnClick(R.id.tv_call_customer)
    public void onCallClick() {
        // Relies on the delivery having been loaded in onCreate; unlike the SMS and navigation
        // handlers, it does not reload it, and without it nothing happens.
        if (delivery == null || delivery.getCustomerPhoneNumber() == null) return;
        String phone = delivery.getCustomerPhoneNumber();
        if (!phone.startsWith("0"))
            phone = "0" + phone;
        callPhone(phone);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri uri = Uri.parse("tel:" + phone);
        intent.setData(uri);
        if (isIntentSafeStart(intent)) {
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.pick_up_missing_call_app), LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a messaging app addressed to the number with an empty "sms_body" extra.
     */
    private void sendSMS(String numberPhone) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + numberPhone));
        intent.putExtra("sms_body", "");
        if (isIntentSafeStart(intent)) {
            startActivity(intent);
        } else {
            Toast.makeText(this, getString(R.string.pick_up_missing_message_app), LENGTH_SHORT).show();
        }
    }

    /**
     * Posts a status change for the delivery and routes the screen on the outcome. It shows the
     * loading dialog, sends "delivery_status" plus "cancel_reason" when a reason is given, and on
     * HTTP 200 saves the status locally before moving to MainActivity.
     */
    private void requestAPIUpdateDeliveryStatus(String accessToken, Long deliveryId, final String status, String reason) {
        showLoadingDialog();

        APIEndpoint interfaceService = UtilsRest.getInterfaceService(this);
        Map<String, String> deliveryStatusMaps = new ArrayMap<>();
        deliveryStatusMaps.put("delivery_status", status);
        // Only the cancel path passes a reason; a null or empty one leaves the field out of the
        // request.
        if (reason != null && reason.length() > 0) {
            deliveryStatusMaps.put("cancel_reason", reason);
        }
        Call<ResponseBody> call = interfaceService.updateDeliveryStatus(accessToken, deliveryId, deliveryStatusMaps);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Only exactly 200 counts as success; another 2xx code such as 204 falls to
                    // the retry toast in the else branch.
                    if (response.code() == 200) {

                        // Keeps the shared last-delivery id on this delivery so MainActivity can
                        // look it up.
                        AppUtils.LAST_DELIVERY_ID = mDeliveryId;
                        // Stores "d13" after an arrive request and an empty string after any other
                        // status, so a later reader sees only the arrived state.
                        FastSave.getInstance().saveString("delivery_status", status.equals("d13") ? "d13" : "");
                        try {

                            closeLoadingDialog();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        // After arriving, MainActivity starts on a cleared task with the
                        // "from_arrived" extra and this activity finishes.
                        if (status.equals("d13")) {
                            Log.d(TAG, "onResponse: STATUS_ARRIVED");
                            Intent intent = new Intent(IHaveArrivedActivity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("from_arrived", "from_arrived");
                            startActivity(intent);
                            finish();
                        }

                        if (status.equals("d9")) {
                            // After a cancel, the listener route is used only when MainActivity is
                            // not marked destroyed; otherwise MainActivity is relaunched on a
                            // cleared task.
                            if (!FastSave.getInstance().getBoolean("is_main_destroyed", false) && mListener != null) {
                                Log.d(TAG, "onResponse: listerner not null");
                                Log.d(TAG, "onResponse: STATUS_INCOMPLETED");
                                mListener.onReplaceMainFragment();
                                finish();
                            } else {
                                Intent intent = new Intent(IHaveArrivedActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                startActivity(intent);
                                finish();
                            }
                        }

                        // finish() does not stop this callback, so the status is still written to
                        // the local delivery after navigation has started, unless onDestroy has
                        // already closed the realm.
                        if (!realm.isClosed()) {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    delivery.setDeliveryStatus(status);
                                    realm.copyToRealmOrUpdate(delivery);
                                }
                            });
                        }

                    } else {
                        // A successful response with another code keeps the driver on this screen
                        // with a retry message.
                        try {
                            closeLoadingDialog();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                        Logger.d(TAG, "fail response code " + response.code());
                        AppUtils.getInstance().showToast(IHaveArrivedActivity.this, getResources().getString(R.string.error_try_request_again), LENGTH_SHORT);
                    }
                } else {

                    // Non-2xx responses close the dialog and send the driver back to MainActivity
                    // on a cleared task.
                    try {
                        closeLoadingDialog();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(IHaveArrivedActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            // Network errors and timeouts close the dialog and show either the offline alert or
            // the retry toast; the driver stays on this screen to try again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(TAG, "onFailure: Ihavearrived " + t.getMessage());
                t.printStackTrace();
                try {
                    closeLoadingDialog();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                if (!AppUtils.getInstance().isNetworkOnline(IHaveArrivedActivity.this)) {
                    DialogUtil.alertNetwork(IHaveArrivedActivity.this);
                } else {
                    Logger.d(TAG, "fail time out");
                    AppUtils.getInstance().showToast(IHaveArrivedActivity.this, getResources().getString(R.string.error_try_request_again), LENGTH_SHORT);
                }
            }
        });
    }

    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;

        return brng;
    }

    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 2000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    float res = -rot > 180 ? rot / 2 : rot;
                    marker.setRotation(res);

                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }

    /**
     * The static listener is cleared so a later screen does not call back into an old one; the
     * Realm closes last, and the callback in requestAPIUpdateDeliveryStatus checks for this before
     * writing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mListener = null;
        unbindService(serviceConnection);
        realm.close();
    }

    /**
     * When the call or SMS permission is granted, the matching action is retried with the stored
     * customer number as saved, without the leading-zero step.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CALL_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(delivery.getCustomerPhoneNumber());
                }
                break;
            case REQUEST_SMS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    sendSMS(delivery.getCustomerPhoneNumber());
                }
                break;
        }
    }

    /**
     * True when at least one installed activity can handle the intent, which the call, SMS and
     * navigation actions check before startActivity.
     */
    private boolean isIntentSafeStart(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
        return apps.size() > 0;
    }

    /**
     * Receives what the MQTT service sends back through serviceHandler; what values 0, 1 and 2 are
     * taken without action and any other goes to Handler's default handling.
     */
    @SuppressLint("HandlerLeak")
    private class ServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    /**
     * Both dialog helpers skip the call while the activity is finishing; the response callbacks
     * also catch IllegalStateException around the close.
     */
    private void showLoadingDialog() {
        if (!isFinishing())
            dialog.show();
    }

    private void closeLoadingDialog() {
        if (!isFinishing())
            dialog.close();
    }

    /**
     * Gives DialogMapActivity the id of the map view in fragment_go_pickup.
     */
    @IdRes
    @Override
    protected int getResourceMapId() {
        return R.id.map;
    }
}
