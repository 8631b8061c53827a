/*
 * Drives the driver's screen for heading to a pickup, for the delivery whose id is in
 * AppUtils.LAST_DELIVERY_ID. onCreateView loads that Delivery from Realm and may show the
 * customer's note, onActivityCreated fills the pickup, drop-off and fare panel, and the BaseMap
 * hooks (onMapReady, setCurrentLocation, changeLocation) place the driver and pickup markers and
 * frame the camera. The arrive and cancel buttons post a status through
 * requestAPIUpdateDeliveryStatus; on HTTP 200 it asks the host listener to swap fragments and
 * writes the status back into Realm. The listener is set in onAttach, the Realm is opened in
 * onCreateView, and both are released in onDetach.
 */
package com.seldeto.getride.driver.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.map.BaseMap;
import com.seldeto.getride.driver.map.directions.RouteDirection;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.RentalPackage;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import me.zalvivan.mdetect.MDetect;
import me.zalvivan.mdetect.Rabbit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclass of BaseMap that overrides its map hooks; mMap comes from the base class, and
 * getResourceMapId gives it the map view id in this layout.
 */
public class IHaveArrivedFragment extends BaseMap {
    private final String TAG = "IHaveArrivedFrag";
    private static final String DEFAULT_VEHICLE_NAME = "car";
    /**
     * Request codes that onRequestPermissionsResult switches on to retry a call or an SMS.
     */
    private static final int REQUEST_CALL_PERMISSION = 0;
    private static final int REQUEST_SMS_PERMISSION = 1;
    /**
     * Host activity, set in onAttach and nulled in onDetach; each use is null-checked because
     * network callbacks can arrive after detach.
     */
    private IOnFragmentInteractionListener mListener;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    @BindView(R.id.tv_pick_up_name)
    TextView tvPickupName;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpAddress;
    @BindView(R.id.tv_drop_off_name)
    TextView tvDropOffName;
    @BindView(R.id.tv_drop_off_address)
    TextView tvDropOffAddress;
    @BindView(R.id.tv_fare_value)
    TextView tvFareValue;
    @BindView(R.id.tv_distance_value)
    TextView tvDistanceValue;
    @BindView(R.id.btn_pick_up)
    Button btn_pick_up;
    @BindView(R.id.rlFare)
    RelativeLayout distanceLayout;
    @BindView(R.id.tvRentalFareValue)
    TextView tvRentalFareValue;
    @BindView(R.id.rlRental)
    RelativeLayout rlRental;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvPromoFare)
    TextView tvPromoFare;
    @BindView(R.id.iconPickUp)
    ImageView iconPickUp;
    @BindView(R.id.iconDropOff)
    ImageView iconDropOff;
    /**
     * Realm-managed row loaded in onCreateView; null when no row matches the stored id, and most
     * handlers return early in that case.
     */
    private Delivery delivery;
    /**
     * Opened in onCreateView and closed in onDetach; the response callback checks isClosed before
     * writing.
     */
    private Realm realm;
    /**
     * Added in onMapReady, or later in setCurrentLocation if onMapReady could not add it.
     */
    private Marker markerPickUp;

    /**
     * Created on the first setCurrentLocation; changeLocation ignores updates until it exists.
     */
    private Marker markerDriver;
    private Location locationNearBy = null;
    /**
     * Minimum movement in metres (Location.distanceTo returns metres) before the driver marker's
     * heading is updated, so GPS jitter of a metre or two does not spin it.
     */
    private float distanceNeeded = 3.0f;
    /**
     * Guard so rotateMarker never starts a second animation while one is running.
     */
    private boolean isMarkerRotating = false;
    private RouteDirection routeDirection;
    /**
     * Copied from delivery so the id sent to the API stays available even if the delivery object
     * is not.
     */
    private Long mDeliveryId;
    /**
     * True until the first camera fit succeeds. While true, setCurrentLocation keeps calling
     * adjustViewBoundOnMap, the fit jumps instead of animating, and user camera moves do not
     * cancel follow mode.
     */
    private boolean firstMoveMap;
    /**
     * Follow mode: when true, each location update recenters the camera on the driver.
     * clickTargetLocation sets it, and a user-driven camera move clears it.
     */
    private boolean moveCameraDriver = false;
    /**
     * Position at which the marker heading was last updated, not the previous fix.
     */
    private Location oldLocation;
    private ZawgyiDetector zawgyiDetector = new ZawgyiDetector();
    private List<LatLng> latLngList;

    /**
     * The flag is set here so that the very first camera fit is an instant jump.
     */
    public IHaveArrivedFragment() {
        // Required empty public constructor
        firstMoveMap = true;
    }

    /**
     * Takes no arguments; the delivery is found in Realm through AppUtils.LAST_DELIVERY_ID, not
     * through fragment arguments.
     */
    public static IHaveArrivedFragment newInstance() {
        return new IHaveArrivedFragment();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_go_pickup, container, false);
        // Binding must happen before any @BindView field is touched below or in onActivityCreated.
        unbinder = ButterKnife.bind(this, view);
        locationNearBy = new Location("");
        // The cast means the host activity has to be MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        }
        if (mListener != null) {
            mListener.onShowHamburgerIcon(toolbar);
        }
        // An empty stored note skips the whole conversion and dialog block.
        String customerNote = FastSave.getInstance().getString("customer_note", "");
        if (!customerNote.equals("")) {
            // A Zawgyi probability above 0.5 marks the note as Zawgyi. It is converted only when
            // the device encoding reported by MDetect differs: Zawgyi text on a Unicode device
            // goes through zg2uni, Unicode text on a Zawgyi device goes through uni2zg, and
            // matching cases are left as they are.
            if (zawgyiDetector.getZawgyiProbability(customerNote) > 0.5) {
                //zawgyi
                if (MDetect.INSTANCE.isUnicode()) {
                    customerNote = Rabbit.zg2uni(customerNote);
                }
            } else {
                //unicode
                if (!MDetect.INSTANCE.isUnicode()) {
                    customerNote = Rabbit.uni2zg(customerNote);
                }
            }
            // The note dialog cannot be cancelled and uses 18 text size on the accent colour.
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
            builder.setMessage(customerNote)
                    .setMessageTextSize(18)
                    .isCancellable(false)
                    .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent))
                    .build();
        }
        // This instance backs delivery and the later status write; onDetach closes it.
        realm = Realm.getDefaultInstance();
        // findFirst returns null when nothing matches, leaving mDeliveryId null as well.
        delivery = realm.where(Delivery.class).equalTo("id", AppUtils.LAST_DELIVERY_ID).findFirst();
        if (delivery != null) {
            mDeliveryId = delivery.getId();
        }
        btn_pick_up.setText(getResources().getString(R.string.i_have_arrived));
        btn_pick_up.setAllCaps(true);
        return view;
    }

    private void adjustViewBoundOnMap() {
        if (markerDriver == null || markerPickUp == null) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerDriver.getPosition());
        builder.include(markerPickUp.getPosition());
        int padding = 120; // offset from edges of the map in pixels
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);
        try {
            if (firstMoveMap) {
                mMap.moveCamera(cameraUpdate);
                firstMoveMap = false;
            } else {
                mMap.animateCamera(cameraUpdate);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Both coordinates must be present, because LatLng needs two numbers; otherwise
        // setCurrentLocation adds the marker later.
        if (delivery != null  && delivery.getPickUpLon() != null && delivery.getPickUpLat() != null) {
            markerPickUp = mMap.addMarker(new MarkerOptions()
                    .title(delivery.getPickUpAddress())
                    .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));

        }
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // Gestures and built-in map controls (any reason other than an app animation) turn
                // off driver following, but only after the first fit, so the initial framing
                // cannot cancel follow mode.
                if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) {
                    if (!firstMoveMap) {
                        moveCameraDriver = false;
                    }
                }
            }
        });
    }

    @Override
    protected void enableCurrentLocation() {
        // Returns without touching the map when fine location is not granted on M and later.
        // Otherwise it hides the built-in location dot and button, since the driver is drawn as
        // markerDriver instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    protected void clickTargetLocation() {
        super.clickTargetLocation();
        // Set after the base behaviour so that later location updates keep the camera on the
        // driver.
        moveCameraDriver = true;
    }

    /**
     * Does nothing without a location or a map. The first call creates a flat marker anchored at
     * its centre so rotation pivots in place; later calls move it and recenter when following.
     * Each call then adds a missing pickup marker and retries the camera fit until the first one
     * succeeds.
     */
    @Override
    protected void setCurrentLocation(Location currentLocation) {
        if (currentLocation != null && mMap != null) {
            if (markerDriver == null) {
                markerDriver = mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                        .anchor(0.5f, 0.5f)
                        .flat(true)
                        .alpha(0.91f));

                SimpleTarget target = new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Log.d(TAG, "Bitmap is null: " + (resource == null));
                        // The downloaded icon is scaled to a square of the saved "marker_size", 40
                        // x 40 pixels when none is saved, without filtering.
                        markerDriver.setIcon(BitmapDescriptorFactory
                                .fromBitmap(Bitmap.createScaledBitmap(resource, FastSave.getInstance().getInt("marker_size", 40), FastSave.getInstance().getInt("marker_size", 40), false)));
                    }
                };
                // When there is no vehicle icon URL, the marker keeps the default pin.
                if (delivery != null) {
                    if (delivery.getVehicleMapIcon() != null) {
                        Glide.with(getActivity())
                                .load(delivery.getVehicleMapIcon())
                                .asBitmap()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(target);
                    }
                }

            } else {
                markerDriver
                        .setPosition(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
                if (moveCameraDriver) {
                    moveCameraMap(currentLocation);
                }
            }
            if (markerPickUp == null) {
                // This check also requires a pickup address, which onMapReady does not, because
                // the address is used as the marker title.
                if (delivery != null && delivery.getPickUpAddress() != null && delivery.getPickUpLat() != null && delivery.getPickUpLon() != null) {
                    markerPickUp = mMap.addMarker(new MarkerOptions()
                            .title(delivery.getPickUpAddress())
                            .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));
                }
            }

            if (firstMoveMap) {
                adjustViewBoundOnMap();
            }
        }
    }

    @Override
    protected void changeLocation(Location currentLocation) {
        super.changeLocation(currentLocation);
        if (markerDriver == null) return;
        if (oldLocation != null) {
            float distance = oldLocation.distanceTo(currentLocation);
            Logger.e("IHaveArrivedFrag", "move value " + distance);
            if (distance >= distanceNeeded) {
                float degree = oldLocation.bearingTo(currentLocation);
                markerDriver.setRotation(degree);
                oldLocation.setLatitude(currentLocation.getLatitude());
                oldLocation.setLongitude(currentLocation.getLongitude());
            }
        } else {
            // The provider string is only a label for this holder object.
            oldLocation = new Location(LocationManager.GPS_PROVIDER);
            oldLocation.setLatitude(currentLocation.getLatitude());
            oldLocation.setLongitude(currentLocation.getLongitude());
        }
        setCurrentLocation(currentLocation);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without a delivery or a vehicle name the panel keeps its layout defaults.
        if (delivery == null || delivery.getVehicleName() == null) return;

        // Rental deliveries reuse the pickup row for the package title and rental icon, and show
        // the pickup place in the drop-off row. They hide the distance block and show the fare in
        // both the rental row and the fare view.
        if (delivery.getRentalPackage() != null) {
            RentalPackage rentalPackage = delivery.getRentalPackage();
            tvPickupName.setVisibility(View.GONE);
            tvPickUpAddress.setText(rentalPackage.getTitle());
            Picasso.with(getActivity()).load(R.drawable.ic_rental).into(iconPickUp);
            iconDropOff.setImageResource(R.drawable.ic_location_on_black_24dp);
            if (delivery.getPickUpName() != null && delivery.getPickUpName().length() > 0) {
                tvDropOffName.setText(delivery.getPickUpName());
                tvDropOffAddress.setText(delivery.getPickUpAddress());
            } else {
                tvDropOffName.setText(delivery.getPickUpAddress());
            }
            tvFareValue.setVisibility(View.VISIBLE);
            distanceLayout.setVisibility(View.GONE);
            rlRental.setVisibility(View.VISIBLE);
            tvRentalFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
            tvFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
        } else {
            rlRental.setVisibility(View.GONE);
            // Set pickup, drop off and fare data
            Log.d(TAG, "getPickUpName: " + delivery.getPickUpName());
            Log.d(TAG, "getDropOffName: " + delivery.getDropOffName());
            // When the name is empty, the address is shown in the name view and the address view
            // keeps its layout text. The same applies to drop-off below.
            if (delivery.getPickUpName() != null && !delivery.getPickUpName().equals("")) {
                tvPickupName.setText(delivery.getPickUpName());
                tvPickUpAddress.setText(delivery.getPickUpAddress());
            } else {
                tvPickupName.setText(delivery.getPickUpAddress());
            }
            if (delivery.getDropOffName() != null && !delivery.getDropOffName().equals("")) {
                tvDropOffName.setText(delivery.getDropOffName());
                tvDropOffAddress.setText(delivery.getDropOffAddress());
            }else {
                tvDropOffName.setText(delivery.getDropOffAddress());
            }
            // A missing distance is shown as "-" followed by the km unit.
            String deliveryDistance = delivery.getDeliveryDistance() != null ? String.valueOf(delivery.getDeliveryDistance()) : "-";
            tvDistanceValue.setText(deliveryDistance + " " + getString(R.string.deal_km));
            tvFareValue.setText(delivery.getUsualFare()+ " " + getString(R.string.deal_mmk));
            // Hide Promo
            tvPromoFare.setVisibility(View.GONE);
        }
    }

    // Event button click
    @OnClick(R.id.btn_pick_up)
    public void onPickUpClick() {
        // Sends status "d13" without a cancel reason. When offline, only the network alert appears
        // and nothing is sent.
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            // Request API update driver status
            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId, "d13", null);
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }

    @OnClick(R.id.btn_cancel_order)
    public void onCancelOrderClick() {
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            // The reason's list position picks the cancel code sent with status "d9": 0 gives c1,
            // 1 gives c2, 2 gives c3.
            final String[] reasons = new String[] {
                    getString(R.string.cannot_call_or_find_customer),
                    getString(R.string.i_have_urgent_business_and_cannot_pickup_the_customer),
                    getString(R.string.i_have_other_customer)
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppDialogTheme);
            builder.setSingleChoiceItems(reasons, 4, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            // The dialog cannot be dismissed by back or outside taps, so only OK or Cancel closes
            // it.
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.cancel_order_select_your_reason));
            builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A position outside 0..2, such as none checked, matches no case, so OK then
                    // sends nothing.
                    int selectedPosition = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                    switch (selectedPosition) {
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
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.create();
            builder.show();
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }

    @OnClick(R.id.btn_message)
    public void onSendMessageClick() {
        if (delivery == null || delivery.getCustomerPhoneNumber() == null) return;
        String phoneNumber = delivery.getCustomerPhoneNumber();
        // Numbers get a leading 0 when they lack one: "9123" becomes "09123". onCallClick does the
        // same.
        if (!phoneNumber.startsWith("0")) {
            phoneNumber = "0" + phoneNumber;
        }
        sendSMS(phoneNumber);
    }

    @OnClick(R.id.btn_navigation)
    public void onNavigationClick() {
        if (delivery == null) return;
        // Builds a turn-by-turn navigation URI to the pickup coordinates, limited to the maps app
        // package. When no activity resolves it, a toast is shown instead.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + delivery.getPickUpLat() + "," + delivery.getPickUpLon());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        boolean isIntentSafe = isIntentSafeStart(mapIntent);
        if (isIntentSafe) {
            startActivity(mapIntent);
        } else {
            Toast.makeText(getContext(), getString(R.string.pick_up_missing_navigation_app), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_call)
    public void onCallClick() {
        if (delivery == null || delivery.getCustomerPhoneNumber() == null) return;
        String phoneNumber = delivery.getCustomerPhoneNumber();
        if (!phoneNumber.startsWith("0")) {
            phoneNumber = "0" + phoneNumber;
        }
        callPhone(phoneNumber);
    }

    private void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        boolean isIntentSafe = isIntentSafeStart(intent);
        if (isIntentSafe) {
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.pick_up_missing_call_app), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendSMS(String phoneNumber) {
        // Opens a messaging app on an "sms:" URI with an empty draft body.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
        intent.putExtra("sms_body", "");
        boolean isIntentSafe = isIntentSafeStart(intent);
        if (isIntentSafe) {
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(R.string.pick_up_missing_message_app), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the loading indicator and posts the status, adding cancel_reason only when it is
     * non-empty. On Android, Retrofit runs these callbacks on the main thread. Only HTTP 200
     * counts as done; other 2xx codes such as 204 pass isSuccessful but fall into the retry toast.
     */
    private void requestAPIUpdateDeliveryStatus(String token, Long deliveryId, final String status, String cancelReason) {
        if (mListener != null) {
            mListener.onShowProgressLoading();
        }
        APIEndpoint apiEndpoint = UtilsRest.getInterfaceService(getContext());
        Map<String,String> params = new ArrayMap<>();
        params.put("delivery_status", status);
        if (cancelReason != null && cancelReason.length() > 0) {
            params.put("cancel_reason", cancelReason);
        }
        apiEndpoint.updateDeliveryStatus(token, deliveryId, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (response.code() == 200) {
                        // Points the stored last-delivery id back at this delivery, so screens
                        // that read it find the same row.
                        AppUtils.LAST_DELIVERY_ID = mDeliveryId;
                        // "delivery_status" becomes "d13" only for that status; a "d9" cancel
                        // saves an empty string.
                        FastSave.getInstance().saveString("delivery_status", status.equals("d13") ? "d13" : "");
                        if (mListener != null) {
                            if (status.equals("d13")) {
                                mListener.onDismissProgressLoading();
                                mListener.onReplaceGoPickUpFragment();
                            } else if (status.equals("d9")) {
                                mListener.onDismissProgressLoading();
                                mListener.onReplaceDeliveryInCompletedFragment();
                            }
                        }
                        // Skipped when the realm was closed after the driver left the screen.
                        if (!realm.isClosed()) {
                            // Writes the new status onto the same managed delivery inside a Realm
                            // transaction.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    delivery.setDeliveryStatus(status);
                                    realm.copyToRealmOrUpdate(delivery);
                                }
                            });
                        }
                    } else {
                        Logger.d(TAG, "fail response code " + response.code());
                        if (getContext() != null)
                            AppUtils.getInstance().showToast(getContext(), getResources().getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                    }
                } else if (getContext() != null) {
                    AppUtils.getInstance().showToast(getContext(), getResources().getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                }
                // Runs on every response path, so the loading indicator never stays up after a
                // reply.
                if (mListener != null) {
                    Log.d(TAG, "onResponse:  DISMISS LOADING!!!!");
                    mListener.onDismissProgressLoading();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Dismisses the loading indicator first. It then shows the network alert when the
                // device is offline, and otherwise a retry toast for timeouts or other errors.
                if (mListener != null) {
                    Log.d(TAG, "onResponse:  DISMISS LOADING!!!!");
                    mListener.onDismissProgressLoading();
                }
                // Once the fragment is detached there is nothing left to show the failure on.
                if (getContext() == null) return;
                if (!AppUtils.getInstance().isNetworkOnline(getContext())) {
                    DialogUtil.alertNetwork(getContext());
                } else {
                    Logger.d(TAG, "fail time out");
                    AppUtils.getInstance().showToast(getContext(), getResources().getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Initial great-circle bearing from the first point to the second. Degrees become radians,
     * atan2 of sinΔλ·cosφ2 over cosφ1·sinφ2 − sinφ1·cosφ2·cosΔλ gives the angle, and it is mapped
     * into 0..360. Due west gives −90, and (−90 + 360) % 360 is 270.
     */
    private double bearingBetweenLocations(LatLng latLng1,LatLng latLng2) {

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

    /**
     * Animates the marker from its current rotation to toRotation over 2000 ms, stepping every 16
     * ms on this thread's Handler. The value is linear: from 0 toward 90, the frame at 1000 ms has
     * t = 0.5 and sets 45. A call made while isMarkerRotating is true is ignored.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if(!isMarkerRotating) {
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

                    // Rotations below −180 are halved: −200 becomes −100.
                    float currentRotation = -rot > 180 ? rot / 2 : rot;
                    marker.setRotation(currentRotation);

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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement the listener fails fast with a RuntimeException.
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IOnFragmentInteractionListener");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the view bindings are released here; the Realm stays open until onDetach.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Nulling the listener makes pending callbacks skip navigation and loading calls. Closing
        // Realm makes the status write in onResponse skip itself through isClosed.
        mListener = null;
        realm.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // On a grant, this retries with the stored number as is, without the leading-0 step
            // that the click handlers apply.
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
     * True when at least one activity can handle the intent, so startActivity will not throw
     * ActivityNotFoundException.
     */
    private boolean isIntentSafeStart(Intent intent) {
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        return activities.size() > 0;
    }


    @Override
    protected @IdRes int getResourceMapId() {
        return R.id.map;
    }
}
