/*
 * Shows the drop-off stage of an active delivery on a map. It loads the delivery stored under
 * AppUtils.LAST_DELIVERY_ID from Realm and fills the bottom panel with either the rental package
 * and its fare or the drop-off address and name. It lets the driver call, text or navigate to the
 * customer. Location callbacks inherited from BaseMap create, move and rotate a driver marker and
 * frame the driver and drop-off pins on the first usable fix. Pressing drop-off sends status "d8"
 * to the server; on success the stored delivery is updated and MainActivity switches to
 * DeliveryCompletedFragment. mListener is set in onAttach and cleared in onDetach, and the network
 * callbacks check it before touching the UI or Realm.
 */
package com.seldeto.getride.driver.fragments.delivery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.map.BaseMap;
import com.seldeto.getride.driver.map.directions.RouteDirection;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.CommonAlertDialog;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoDropOffFragment extends BaseMap {
    private Unbinder unbinder;
    private static final int REQUEST_CALL_PERMISSION = 0;
    private static final int REQUEST_SMS_PERMISSION = 1;

    /**
     * Last position used for marker rotation. It only advances once the driver has moved at least
     * 3 metres from it, so each bearing is measured over at least that span.
     */
    private Location oldLocation;
    private Location dropOffLocation;
    private Marker markerDriver;
    private Marker markerDropOff;
    private Realm realm;

    private Long mDeliveryId;
    private Delivery deliveryInfo;
    private RouteDirection routeDirection;

    /**
     * True until adjustViewBoundOnMap first frames both pins; while it is true, each fix re-frames
     * the camera. For rental deliveries moveDriverCamera never clears it, so every fix recentres
     * on the driver.
     */
    private boolean firstMoveMap = true;
    /**
     * Follow mode: set by a tap on the target-location control and cleared when a camera move
     * other than a developer animation starts. While it is set, each later fix moves the camera to
     * the driver.
     */
    private boolean moveCameraDriver = false;

    private final String TAG = GoDropOffFragment.class.getSimpleName();
    private IOnFragmentInteractionListener mListener;
    /**
     * Extra points added to the camera bounds when non-null.
     */
    private List<LatLng> latLngList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_drop_off)
    Button btnDropOff;
    @BindView(R.id.rl_bottom)
    ConstraintLayout lBottom;
    @BindView(R.id.tv_pick_up_address_name)
    TextView mTvPickupAddresssName;
    @BindView(R.id.tv_pick_up_address_value)
    TextView mTvPickupAddresssValue;
    @BindView(R.id.tv_pick_up_address)
    TextView tvPickUpTitle;
    @BindView(R.id.rentalMoneyLayout)
    LinearLayout rentalMoneyLayout;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvMoneyWithPromoCode)
    TextView tvMoneyWithPromoCode;
    @BindView(R.id.btn_trip_detail)
    Button btnTripDetail;

    private static final String DEFAULT_VEHICLE_NAME = "car";

    public GoDropOffFragment() {

    }

    /**
     * Takes no arguments; the delivery to show is read from Realm in onCreateView rather than from
     * a Bundle.
     */
    public static GoDropOffFragment newInstance() {
        GoDropOffFragment fragment = new GoDropOffFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_go_drop_off, container, false);
        unbinder = ButterKnife.bind(this, view);

        ((MainActivity)getActivity()).setToolbarAsActionBar(toolbar);
        // onAttach runs before onCreateView and throws unless the host implements the listener, so
        // mListener is set at this point.
        mListener.onShowHamburgerIcon(toolbar);

        realm = Realm.getDefaultInstance();
        // findFirst returns null when no delivery with that id is stored. Every later use of
        // deliveryInfo checks for this.
        deliveryInfo = realm.where(Delivery.class).equalTo("id", AppUtils.LAST_DELIVERY_ID).findFirst();

        // mDeliveryId is assigned only here, whenever the delivery is found. The drop-off request
        // sends whatever value it holds.
        if (deliveryInfo != null) {
            mDeliveryId = deliveryInfo.getId();
        }
        // The panel is filled only when a vehicle name is present; otherwise the layout's default
        // texts stay.
        if (deliveryInfo != null && deliveryInfo.getVehicleName() != null) {
            // For a rental, the title becomes the rental title and the value shows the package
            // title. The fare is the usual fare followed by a space and the currency string, so a
            // fare of 5000 shows as 5000 plus that suffix.
            if (deliveryInfo.getRentalPackage() != null) {
                tvMoney.setVisibility(View.VISIBLE);
                tvPickUpTitle.setText(getString(R.string.deal_rental_title));
                mTvPickupAddresssValue.setText(deliveryInfo.getRentalPackage().getTitle());
                rentalMoneyLayout.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);
                tvMoney.setText(deliveryInfo.getUsualFare() + " " + getString(R.string.deal_mmk));
            }
            else {
                if (deliveryInfo.getDropOffAddress() != null) {
                    mTvPickupAddresssValue.setText(deliveryInfo.getDropOffAddress());
                }

                // The name is shown only when it is non-empty and differs from the address,
                // ignoring case and outer spaces. The name " Home " with the address "home" stays
                // hidden, while the name "Office" with a null address is shown.
                if (deliveryInfo.getDropOffName() != null && deliveryInfo.getDropOffName().length() > 0
                        && (deliveryInfo.getDropOffAddress() == null
                        || !deliveryInfo.getDropOffName().trim().equalsIgnoreCase(deliveryInfo.getDropOffAddress().trim()))) {
                    mTvPickupAddresssName.setVisibility(View.VISIBLE);
                    mTvPickupAddresssName.setText(deliveryInfo.getDropOffName());
                }
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // The drop-off pin is added only for non-rental deliveries with an address and both
        // coordinates. setCurrentLocation repeats this check and adds the pin if it is still
        // missing.
        if (deliveryInfo != null && deliveryInfo.getRentalPackage() == null) {
            if (deliveryInfo.getDropOffAddress() != null && deliveryInfo.getDropOffLat() != null && deliveryInfo.getDropOffLon() != null) {
                markerDropOff = mMap.addMarker(new MarkerOptions().title(deliveryInfo.getDropOffAddress())
                        .position(new LatLng(deliveryInfo.getDropOffLat(), deliveryInfo.getDropOffLon()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_dropoff)));
            }
        }
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // A start reason other than REASON_DEVELOPER_ANIMATION, such as a gesture or a tap
                // on a map control, stops the camera following the driver. This only happens once
                // the first framing has cleared firstMoveMap.
                if(reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION && !firstMoveMap)
                moveCameraDriver = false;
            }
        });
    }

    @Override
    protected void enableCurrentLocation() {
        // With fine-location permission, or below Android M, this turns off the map's own location
        // dot and button, because the fragment draws its own driver marker. Without the permission
        // it returns and leaves the map settings unchanged.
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
        // After BaseMap handles the tap, later fixes keep the camera on the driver until a user
        // move clears the flag.
        moveCameraDriver = true;
    }

    @Override
    protected void setCurrentLocation(Location location) {
        if (location == null || mMap == null) {
            return;
        }

        // The first fix creates the marker: flat and anchored at its centre, so setRotation in
        // changeLocation turns it about its middle. The vehicle icon replaces the default one
        // asynchronously.
        if (markerDriver == null) {
            markerDriver = mMap.addMarker(new MarkerOptions().position(new LatLng
                    (location.getLatitude(), location.getLongitude())).anchor(0.5f, 0.5f)
                    .flat(true)
                    .alpha(0.91f));

            SimpleTarget simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                    Log.d(TAG, "Bitmap is null: " + (resource == null));
                    // The Glide result can arrive after the fragment has detached, so both the
                    // marker and the activity are checked. The bitmap is scaled to
                    // hei_standard_40dp on both sides without filtering.
                    if (markerDriver != null && getActivity() != null) {
                        markerDriver.setIcon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(resource, (int)getActivity().getResources().getDimension(R.dimen.hei_standard_40dp), (int)getActivity().getResources().getDimension(R.dimen.hei_standard_40dp), false)));
                    }
                }
            };

            // Without a vehicle map icon URL the marker keeps the default map pin.
            if (deliveryInfo != null && deliveryInfo.getVehicleMapIcon() != null) {
                Glide.with(getActivity())
                        .load(deliveryInfo.getVehicleMapIcon())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(simpleTarget);
            }
        } else {
            markerDriver.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            // Later fixes only move the marker unless follow mode is on.
            if (moveCameraDriver) {moveCameraMap(location);}
        }

        if (deliveryInfo != null && deliveryInfo.getRentalPackage() == null && markerDropOff == null) {
            if (deliveryInfo.getDropOffAddress() != null && deliveryInfo.getDropOffLat() != null && deliveryInfo.getDropOffLon() != null) {
                markerDropOff = mMap.addMarker(new MarkerOptions().title(deliveryInfo.getDropOffAddress())
                        .position(new LatLng(deliveryInfo.getDropOffLat(), deliveryInfo.getDropOffLon()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_dropoff)));
            }
        }

        // Initial framing only. It repeats on later fixes until firstMoveMap is cleared.
        if (firstMoveMap) {
            if (deliveryInfo != null && deliveryInfo.getRentalPackage() != null) {
                moveDriverCamera();
            } else {
                // Non-rental deliveries need both pins. If the drop-off pin is missing, nothing
                // moves and firstMoveMap stays true, so the next fix tries again.
                adjustViewBoundOnMap();
            }
        }
    }

    @Override
    protected void changeLocation(Location location) {
        // Updates the marker rotation before handing the fix to setCurrentLocation. Fixes before
        // the marker exists are ignored here, and the marker is created by BaseMap's own call
        // path.
        super.changeLocation(location);
        if (markerDriver == null) return;

        if (oldLocation != null) {
            float distanceMove = oldLocation.distanceTo(location);
            Logger.e(TAG, "move value " + distanceMove);
            // The 3-metre threshold keeps GPS jitter from spinning the marker. Example: from A, a
            // fix 2 m away changes nothing; the next fix 4 m from A rotates the marker to the
            // bearing from A and makes that fix the new reference.
            if (distanceMove >= 3) {
                float bearing = oldLocation.bearingTo(location);
                markerDriver.setRotation(bearing);
                oldLocation.setLatitude(location.getLatitude());
                oldLocation.setLongitude(location.getLongitude());
            }
        } else {
            // The first fix only records a reference point, so the marker keeps its initial
            // rotation until the driver has moved 3 metres.
            oldLocation = new Location(LocationManager.GPS_PROVIDER);
            oldLocation.setLatitude(location.getLatitude());
            oldLocation.setLongitude(location.getLongitude());
        }
        // Runs after the rotation so the marker move and any camera follow use the new fix.
        setCurrentLocation(location);
    }

    private void adjustViewBoundOnMap() {
        if (markerDriver != null && markerDropOff != null) {
            LatLngBounds.Builder mBuilder = new LatLngBounds.Builder();
            mBuilder.include(markerDriver.getPosition());
            mBuilder.include(markerDropOff.getPosition());
            if (latLngList != null) {
                for (LatLng latLng : latLngList) {
                    mBuilder.include(latLng);
                }
            }
            // Frames both pins plus any extra points with 120 pixels of padding. newLatLngBounds
            // throws IllegalStateException if the map has not been laid out yet. That is caught
            // below, leaving firstMoveMap true so a later fix retries.
            CameraUpdate track = CameraUpdateFactory.newLatLngBounds(mBuilder.build(), 120);
            try {
                // The first framing jumps without animation and then clears firstMoveMap, which
                // ends the per-fix framing.
                if (firstMoveMap) {
                    mMap.moveCamera(track);
                    firstMoveMap = false;
                } else {
                    mMap.animateCamera(track);
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    private void moveDriverCamera() {
        // Relies on markerDriver being non-null; setCurrentLocation creates it before calling
        // this. The camera centres on the driver at zoom 16.
        LatLng latLng = markerDriver.getPosition();
        CameraPosition cp = new CameraPosition.Builder().target( latLng ).zoom( 16 ).build();
        mMap.moveCamera(CameraUpdateFactory.newCameraPosition(cp));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.btn_send_message)
    public void onSendMessageClick() {
        if (deliveryInfo == null || deliveryInfo.getCustomerPhoneNumber() == null) return;
        String phone = deliveryInfo.getCustomerPhoneNumber();
        // A leading zero is added when missing, so "123" becomes "0123" while "0123" is unchanged.
        // The call button applies the same rule.
        if(!phone.startsWith("0")){
            phone = "0" + phone;
        }
        sendSMS(phone);
    }

    @OnClick(R.id.btn_call_customer)
    public void onCallClick() {
        if (deliveryInfo == null || deliveryInfo.getCustomerPhoneNumber() == null) return;
        String phone = deliveryInfo.getCustomerPhoneNumber();
        if(!phone.startsWith("0")){
            phone = "0" + phone;
        }
        callPhone(phone);
    }

    @OnClick(R.id.btn_go_navigation)
    public void onNavigationClick() {
        if (deliveryInfo == null) return;
        // Builds a navigation query to the drop-off coordinates and limits it to the maps app
        // package. If no activity can handle it, a toast is shown instead.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + deliveryInfo.getDropOffLat() + "," + deliveryInfo.getDropOffLon());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        if (isIntentSafeStart(mapIntent)) {
            startActivity(mapIntent);
        } else {
            String msg = getString(R.string.pick_up_missing_navigation_app);
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but places no call, so no call
        // permission is needed.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + phone));

        if (isIntentSafeStart(callIntent)) {
            startActivity(callIntent);
        } else {
            String msg = getString(R.string.pick_up_missing_call_app);
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendSMS(String phone) {
        // Opens a messaging app addressed to the number with an empty message body.
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phone));
        sendIntent.putExtra("sms_body", "");

        if (isIntentSafeStart(sendIntent)) {
            startActivity(sendIntent);
        } else {
            String msg = getString(R.string.pick_up_missing_message_app);
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_drop_off)
    public void onDropOffClick() {
        // When offline, only the network alert is shown: no request is sent and the stored status
        // is untouched.
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            // The saved status is cleared before the request, whatever the request's outcome.
            FastSave.getInstance().saveString("delivery_status", "");
            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId);
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }

    @OnClick(R.id.btn_trip_detail)
    public void onTripDetail() {
        // Details need the address and both fares. The fares are unboxed to int below, which would
        // throw on null.
        if (deliveryInfo != null
                && deliveryInfo.getDropOffAddress() != null && deliveryInfo.getUsualFare() != null && deliveryInfo.getFinalFare() != null) {

            String pickUpName = deliveryInfo.getPickUpName();
            String dropOffName = deliveryInfo.getDropOffName();
            String pickUpAddress = deliveryInfo.getPickUpAddress();
            String dropOffAddress = deliveryInfo.getDropOffAddress();
            String distance = "";
            if (deliveryInfo.getDeliveryDistance() != null) {
                distance = String.valueOf(deliveryInfo.getDeliveryDistance());
            }
            int short_fare = deliveryInfo.getUsualFare();
            int final_fare = deliveryInfo.getFinalFare();
            String package_title = "";
            if (deliveryInfo.getRentalPackage() != null && deliveryInfo.getRentalPackage().getTitle() != null) {
                package_title = deliveryInfo.getRentalPackage().getTitle();
            }

            // The dialog flag is true when the drop-off name is null or empty, and false
            // otherwise.
            if (deliveryInfo.getDropOffName() == null || deliveryInfo.getDropOffName().equals("")) {
                DialogUtil.showDetailDialog(getActivity(), true, package_title, pickUpName, dropOffName, pickUpAddress, dropOffAddress, distance, short_fare, final_fare);
            } else {
                DialogUtil.showDetailDialog(getActivity(), false, package_title, pickUpName, dropOffName, pickUpAddress, dropOffAddress, distance, short_fare, final_fare);
            }
        } else {
            // Any missing field gives a cancellable message dialog in the accent colour instead of
            // the details.
            CommonAlertDialog.Builder dialog = new CommonAlertDialog.Builder(getActivity())
                    .setMessage("Can't get trip detail now.")
                    .isCancellable(true)
                    .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
            dialog.build();
        }
    }

    /**
     * Shows the loading indicator, then asynchronously sends status "d8" for the delivery with the
     * access token. The outcome is handled in the callback below.
     */
    private void requestAPIUpdateDeliveryStatus(String accessToken, Long deliveryId) {

        if (mListener != null) {
            mListener.onShowProgressLoading();
        }

        APIEndpoint mApiInterface = UtilsRest.getInterfaceService(getContext());
        Map<String, String> params = new ArrayMap<>();
        params.put("delivery_status", "d8");

        mApiInterface.updateDeliveryStatus(accessToken, deliveryId, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // On success the order is: hide the loading indicator, persist the status locally,
                // then switch screens.
                if (response.isSuccessful()) {

                    if (mListener != null) {
                        Log.d(TAG, "onResponse:  DISMISS LOADING!!!!");
                        mListener.onDismissProgressLoading();
                    }

                    if (mListener != null) {
                        // Realm objects may only be changed inside a transaction. The mListener
                        // check skips this write once onDetach has run, because onDetach also
                        // closes the realm.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                deliveryInfo.setDeliveryStatus("d8");
                                realm.copyToRealmOrUpdate(deliveryInfo);
                            }
                        });
                    }

                    // getActivity is null once detached; then no navigation happens, though the
                    // server already holds the new status.
                    MainActivity mainActivity = (MainActivity)getActivity();
                    if (mainActivity != null) {
                        mainActivity.dismissShowDialogCustomerAccept();
                        mainActivity.onDismissProgressLoading();
                        // This screen is replaced with DeliveryCompletedFragment, and the activity
                        // records "d8" as its navigation status.
                        mainActivity.replaceFragment(DeliveryCompletedFragment.class, getFragmentManager());
                        mainActivity.NAVIGATE_STATUS = "d8";
                    }

                } else {
                    // A non-2xx response leaves the local status unchanged and shows a retry
                    // toast, so the driver can press drop-off again.
                    if (mListener != null) {
                        mListener.onDismissProgressLoading();
                        AppUtils.getInstance().showToast(getContext(), getResources().getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (mListener != null) {
                    mListener.onDismissProgressLoading();
                    AppUtils.getInstance().showToast(getContext(), getResources().getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                }
                // When the failure coincides with no connectivity while this screen is attached,
                // the driver is sent to the Wi-Fi settings screen.
                if (mListener != null && !AppUtils.getInstance().isNetworkOnline(getContext())) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; any other host fails at attach time with
        // a RuntimeException.
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the bound views must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Closes the Realm instance opened in onCreateView. mListener is cleared first, and the
        // response callback checks it before writing.
        realm.close();
    }

    private boolean isIntentSafeStart(Intent intent) {
        PackageManager packageManager = getActivity().getPackageManager();
        List activities = packageManager.queryIntentActivities(intent, 0);
        // True when at least one activity resolves the intent, so startActivity won't throw
        // ActivityNotFoundException for it.
        boolean isSafe = activities.size() > 0;
        return isSafe;
    }

    @Override
    protected @IdRes
    int getResourceMapId() {
        // Gives BaseMap the id of the map view in this fragment's layout.
        return R.id.map;
    }
}
