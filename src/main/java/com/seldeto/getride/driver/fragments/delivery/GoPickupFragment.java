/*
 * Runs the map screen for waiting at pickup. onCreateView binds the views and loads the delivery
 * from Realm, and onActivityCreated fills the address and fare rows. The location callbacks it
 * overrides from BaseMap move a driver marker whose icon is loaded from the vehicle's map icon.
 * The camera first fits the driver and the pickup together, then follows the driver only while
 * moveCameraDriver is on. The action buttons post a status change through Retrofit; a successful
 * reply updates Realm and the stored delivery status before the host swaps the screen.
 */
package com.seldeto.getride.driver.fragments.delivery;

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
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.seldeto.getride.driver.DriverApp;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MainActivity;
import com.seldeto.getride.driver.interfaces.main.IOnFragmentInteractionListener;
import com.seldeto.getride.driver.map.BaseMap;
import com.seldeto.getride.driver.models.Delivery;
import com.seldeto.getride.driver.models.RentalPackage;
import com.seldeto.getride.driver.rest.APIEndpoint;
import com.seldeto.getride.driver.rest.UtilsRest;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.Constants;
import com.seldeto.getride.driver.utils.DialogUtil;
import com.seldeto.getride.driver.utils.FastSave;
import com.seldeto.getride.driver.utils.Logger;
import com.squareup.picasso.Picasso;

import io.realm.Realm;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen shown once the driver has arrived at the pickup point (status d13) and waits for the
 * customer. Picking the customer up sends d7 and moves on to GoDropOffFragment; cancelling with a
 * reason sends d9. Call, SMS and navigation open the matching apps. The delivery is read from
 * Realm by AppUtils.LAST_DELIVERY_ID.
 */
public class GoPickupFragment extends BaseMap {
    private final String TAG = "GoPickupFrag";
    /**
     * The host activity, used as a callback interface. It is set in onAttach and cleared in
     * onDetach, and uses check it for null because network replies can arrive after the fragment
     * is detached.
     */
    private IOnFragmentInteractionListener mListener;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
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
    /**
     * The distance row, hidden for rental orders.
     */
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
     * A managed Realm object that is valid only while realm is open; its setters must run inside a
     * transaction.
     */
    private Delivery delivery;
    private Realm realm;
    /**
     * Created once by addPickUpMarker. It stays null until the map is ready and the pickup
     * coordinates exist.
     */
    private Marker markerPickUp;
    /**
     * Created on the first location update after the map is ready; later updates only move and
     * rotate it.
     */
    private Marker markerDriver;
    /**
     * Minimum movement in metres before the driver marker turns, so GPS jitter leaves the heading
     * unchanged.
     */
    private float distanceNeeded = 3.0f;
    /**
     * The delivery id taken when the delivery is loaded and used for the API calls; null if no
     * delivery was found.
     */
    private Long mDeliveryId;
    /**
     * True until the camera has fitted both markers once. While it is true, the user's own camera
     * moves do not turn off following.
     */
    private boolean firstMoveMap = true;
    /**
     * Whether each new location recentres the camera on the driver. It is off until the
     * target-location button is tapped.
     */
    private boolean moveCameraDriver = false;
    /**
     * The reference point for the heading, moved only after a move of at least distanceNeeded
     * metres.
     */
    private Location oldLocation;

    public GoPickupFragment() {
        // Required empty public constructor
    }

    public static GoPickupFragment newInstance() {
        return new GoPickupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_go_pickup, container, false);
        // Fields annotated with @BindView are usable from here until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarAsActionBar(toolbar);
        }
        if (mListener != null) {
            mListener.onShowHamburgerIcon(toolbar);
        }
        // Opened here and closed in onDetach; the delivery object loaded below depends on it
        // staying open.
        realm = Realm.getDefaultInstance();
        // If no stored delivery matches, delivery and mDeliveryId stay null and the layout keeps
        // its default texts.
        delivery = realm.where(Delivery.class).equalTo("id", AppUtils.LAST_DELIVERY_ID).findFirst();
        if (delivery != null) {
            mDeliveryId = delivery.getId();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Stops when no delivery was loaded or it has no vehicle name, which leaves the layout's
        // default texts.
        if (delivery == null || delivery.getVehicleName() == null) return;

        // Rental layout: the pickup row shows the package title with the rental icon, the
        // drop-off row shows the pickup place, and the rental fare row replaces the distance.
        if (delivery.getRentalPackage() != null) {
            RentalPackage rentalPackage = delivery.getRentalPackage();
            tvPickupName.setVisibility(View.GONE);
            // For example, a rental whose pickup name is set shows the package title on the first
            // row, and the pickup name with its address on the second.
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
            // For rentals the usual fare fills both the rental fare row and the main fare row.
            tvRentalFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
            tvFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
        } else {
            rlRental.setVisibility(View.GONE);
            // A name takes the top line with the address below it. Without a name, the address
            // moves to the top line.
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
            // A null distance shows as "-", followed by the distance unit label; otherwise the
            // stored number is shown.
            String deliveryDistance = delivery.getDeliveryDistance() != null ? String.valueOf(delivery.getDeliveryDistance()) : "-";
            tvDistanceValue.setText(deliveryDistance + " " + getString(R.string.deal_km));
            tvFareValue.setText(delivery.getUsualFare() + " " + getString(R.string.deal_mmk));
            // The promo fare row is hidden for regular orders, while the rental branch leaves it
            // as the layout sets it.
            tvPromoFare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Runs the base setup first, since mMap is used right after.
        super.onMapReady(googleMap);
        // This can add nothing if the delivery has no coordinates yet; setCurrentLocation calls it
        // again on each location update.
        addPickUpMarker();
        mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
            @Override
            public void onCameraMoveStarted(int reason) {
                // A camera move by the user, after the first fit, stops the camera from following
                // the driver. Tapping the target location turns following back on.
                if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION && !firstMoveMap) {
                    moveCameraDriver = false;
                }
            }
        });
    }

    /**
     * Adds the pickup marker once, when the map and the pickup coordinates are both present.
     */
    private void addPickUpMarker() {
        // The coordinates are boxed values and may be null. Without them no marker is made, and
        // the bounds fit keeps waiting.
        if (markerPickUp == null && delivery != null && delivery.getPickUpLat() != null && delivery.getPickUpLon() != null) {
            markerPickUp = mMap.addMarker(new MarkerOptions()
                    .title(delivery.getPickUpAddress())
                    .position(new LatLng(delivery.getPickUpLat(), delivery.getPickUpLon()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_pickup)));
        }
    }

    @Override
    protected void enableCurrentLocation() {
        // The built-in dot and button stay off because this screen draws its own driver marker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission the method returns before touching the map.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mMap.setMyLocationEnabled(false);
        mMap.getUiSettings().setMyLocationButtonEnabled(false);
    }

    @Override
    protected void clickTargetLocation() {
        // The base behaviour runs first, then following is turned on for later location updates.
        super.clickTargetLocation();
        moveCameraDriver = true;
    }

    @Override
    protected void setCurrentLocation(Location currentLocation) {
        // Locations that arrive before the map is ready are ignored.
        if (currentLocation == null || mMap == null) return;

        if (markerDriver == null) {
            // Flat and anchored at its centre, so the setRotation call in changeLocation turns it
            // about its middle and it lies flat on the map when the camera tilts.
            markerDriver = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()))
                    .anchor(0.5f, 0.5f)
                    .flat(true)
                    .alpha(0.91f));

            // The vehicle icon loads asynchronously; the default marker shows until it arrives.
            SimpleTarget target = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // Scaled to a square of "marker_size" pixels from FastSave, 40 by default; for
                    // example, a 128-pixel icon becomes 40 by 40.
                    int size = FastSave.getInstance().getInt("marker_size", 40);
                    markerDriver.setIcon(BitmapDescriptorFactory
                            .fromBitmap(Bitmap.createScaledBitmap(resource, size, size, false)));
                }
            };
            // With no map icon, the default marker icon stays.
            if (delivery != null && delivery.getVehicleMapIcon() != null) {
                Glide.with(getActivity())
                        .load(delivery.getVehicleMapIcon())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(target);
            }
        } else {
            // Later updates only move the existing marker, and the camera follows only while
            // moveCameraDriver is on.
            markerDriver.setPosition(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            if (moveCameraDriver) {
                moveCameraMap(currentLocation);
            }
        }
        // Tried on every update so the pickup marker appears as soon as the map and the
        // coordinates are both present.
        addPickUpMarker();

        // The bounds fit repeats on each fix until it succeeds once.
        if (firstMoveMap) {
            adjustViewBoundOnMap();
        }
    }

    private void adjustViewBoundOnMap() {
        // Needs both markers. Until then firstMoveMap stays true and the fit is tried again on the
        // next update.
        if (markerDriver == null || markerPickUp == null) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(markerDriver.getPosition());
        builder.include(markerPickUp.getPosition());
        // Keeps both markers 120 px away from the map edges.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 120);
        // newLatLngBounds throws IllegalStateException while the map has no size; the next fix
        // tries again.
        try {
            mMap.moveCamera(cameraUpdate);
            // Set only after a successful move, so a failed attempt is repeated.
            firstMoveMap = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void changeLocation(Location currentLocation) {
        super.changeLocation(currentLocation);
        // Before the driver marker exists there is nothing to rotate, and this location is not
        // used as the heading reference either.
        if (markerDriver == null) return;
        // The heading is measured from a reference point that only advances after a move of at
        // least distanceNeeded metres.
        if (oldLocation != null) {
            // For example, points 2 metres apart keep the old heading and reference. A 5-metre
            // move turns the marker to bearingTo and makes the new point the reference.
            float distance = oldLocation.distanceTo(currentLocation);
            Logger.e(TAG, "move value " + distance);
            if (distance >= distanceNeeded) {
                markerDriver.setRotation(oldLocation.bearingTo(currentLocation));
                oldLocation.setLatitude(currentLocation.getLatitude());
                oldLocation.setLongitude(currentLocation.getLongitude());
            }
        } else {
            // The first location only sets the reference point and does not rotate the marker; the
            // provider name is just a label on the Location.
            oldLocation = new Location(LocationManager.GPS_PROVIDER);
            oldLocation.setLatitude(currentLocation.getLatitude());
            oldLocation.setLongitude(currentLocation.getLongitude());
        }
        // Moves the marker to the new location whether or not it turned.
        setCurrentLocation(currentLocation);
    }

    // Event button click
    @OnClick(R.id.btn_pick_up)
    public void onPickUpClick() {
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            // The move to riding status carries no reason, so null is passed.
            requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId, Constants.STATUS_RIDING, null);
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }

    @OnClick(R.id.btn_cancel_order)
    public void onCancelOrderClick() {
        if (AppUtils.getInstance().isNetworkOnline(getContext())) {
            final String[] reasons = new String[]{
                    getString(R.string.cannot_call_or_find_customer),
                    getString(R.string.i_have_urgent_business_and_cannot_pickup_the_customer),
                    getString(R.string.i_have_other_customer)
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppDialogTheme);
            // No row is preselected (-1). With a null listener, a tap only records the choice in
            // the list view, where the OK handler reads it.
            builder.setSingleChoiceItems(reasons, -1, null);
            // Not cancelable, so the dialog closes only through OK or Cancel.
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.cancel_order_select_your_reason));
            builder.setPositiveButton(getString(android.R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Rows map in order to reason codes c1, c2 and c3. With no row checked, no
                    // request is sent.
                    int selectedPosition = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
                    if (selectedPosition >= 0) {
                        requestAPIUpdateDeliveryStatus(DriverApp.getInstance().getAccessToken(), mDeliveryId,
                                Constants.STATUS_INCOMPLETED, "c" + (selectedPosition + 1));
                    }
                }
            });
            builder.setNegativeButton(getString(android.R.string.cancel), null);
            builder.show();
        } else {
            DialogUtil.alertNetwork(getContext());
        }
    }

    @OnClick(R.id.img_message)
    public void onSendMessageClick() {
        // Needs a phone number, because customerPhone reads it without a null check.
        if (delivery == null || delivery.getCustomerPhoneNumber() == null) return;
        sendSMS(customerPhone());
    }

    @OnClick(R.id.img_navigation)
    public void onNavigationClick() {
        // Navigation is restricted to the Google Maps app; without it a toast is shown.
        if (delivery == null) return;
        // The pickup coordinates are the destination, given as a lat,lng pair.
        Uri gmmIntentUri = Uri.parse("google.navigation:q=" + delivery.getPickUpLat() + "," + delivery.getPickUpLon());
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        startIfSafe(mapIntent, R.string.pick_up_missing_navigation_app);
    }

    @OnClick(R.id.img_call)
    public void onCallClick() {
        // ACTION_DIAL only fills in the number, so it needs no call permission.
        if (delivery == null || delivery.getCustomerPhoneNumber() == null) return;
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + customerPhone()));
        startIfSafe(intent, R.string.pick_up_missing_call_app);
    }

    /**
     * The customer's number with a leading 0 added when missing, so "912345" becomes "0912345".
     */
    private String customerPhone() {
        String phoneNumber = delivery.getCustomerPhoneNumber();
        if (!phoneNumber.startsWith("0")) {
            phoneNumber = "0" + phoneNumber;
        }
        return phoneNumber;
    }

    private void sendSMS(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + phoneNumber));
        // An empty body opens the message composer with no prefilled text.
        intent.putExtra("sms_body", "");
        startIfSafe(intent, R.string.pick_up_missing_message_app);
    }

    /**
     * Starts the intent when an installed app handles it, and shows the given message otherwise.
     */
    private void startIfSafe(Intent intent, int missingAppMessage) {
        PackageManager pm = getActivity().getPackageManager();
        // Checking the matching activities first means no launch is tried when no installed app
        // can handle the intent.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
        if (activities.size() > 0) {
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), getString(missingAppMessage), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a status update, with the cancel reason when there is one. On HTTP 200, d7 moves on
     * to the drop-off screen and d9 to the incomplete screen, and the status is stored in Realm.
     */
    private void requestAPIUpdateDeliveryStatus(String token, Long deliveryId, final String status, String cancelReason) {
        if (mListener != null) {
            // The progress indicator is dismissed in both callbacks below.
            mListener.onShowProgressLoading();
        }
        APIEndpoint apiEndpoint = UtilsRest.getInterfaceService(getContext());
        Map<String, String> params = new ArrayMap<>();
        params.put("delivery_status", status);
        if (cancelReason != null) {
            params.put("cancel_reason", cancelReason);
        }
        // The token is sent as its own argument and the status fields go in the params map.
        // Retrofit runs the request off the main thread and delivers the callbacks on it.
        apiEndpoint.updateDeliveryStatus(token, deliveryId, params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mListener != null) {
                    mListener.onDismissProgressLoading();
                }
                // Only 200 counts as success; any other code, including other 2xx codes, shows the
                // retry toast.
                if (response.code() == 200) {
                    // Points the shared last-delivery id at this delivery, so any screen that
                    // reads LAST_DELIVERY_ID finds the same record.
                    AppUtils.LAST_DELIVERY_ID = mDeliveryId;
                    // The stored status is riding only after a pickup; a cancel stores an empty
                    // string.
                    FastSave.getInstance().saveString("delivery_status", status.equals(Constants.STATUS_RIDING) ? Constants.STATUS_RIDING : "");
                    // The screen change and the Realm write both need the fragment to be attached;
                    // a reply that arrives after detaching changes neither.
                    if (mListener != null) {
                        if (status.equals(Constants.STATUS_RIDING)) {
                            mListener.onReplaceGoDropOffFragment();
                        } else if (status.equals(Constants.STATUS_INCOMPLETED)) {
                            mListener.onReplaceDeliveryInCompletedFragment();
                        }
                        // executeTransaction runs synchronously on this thread, so the new status
                        // is written before the callback returns.
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                // delivery is the managed object loaded in onCreateView, so the
                                // setter must run inside this transaction.
                                delivery.setDeliveryStatus(status);
                                realm.copyToRealmOrUpdate(delivery);
                            }
                        });
                    }
                } else {
                    Logger.d(TAG, "fail response code " + response.code());
                    // After detaching there is no context, so no toast is shown.
                    if (getContext() != null) {
                        AppUtils.getInstance().showToast(getContext(), getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
                if (mListener != null) {
                    mListener.onDismissProgressLoading();
                }
                if (getContext() == null) return;
                // If the network is still down, the failure is treated as a connection problem and
                // the network dialog is shown; otherwise a general retry toast appears.
                if (!AppUtils.getInstance().isNetworkOnline(getContext())) {
                    DialogUtil.alertNetwork(getContext());
                } else {
                    AppUtils.getInstance().showToast(getContext(), getString(R.string.error_try_request_again), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IOnFragmentInteractionListener) {
            mListener = (IOnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IOnFragmentInteractionListener");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views, since the fragment instance can outlive its view.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Closes the Realm instance opened in onCreateView.
        realm.close();
    }

    @Override
    protected @IdRes int getResourceMapId() {
        // The map view's id in this fragment's layout, returned to BaseMap.
        return R.id.map;
    }
}
