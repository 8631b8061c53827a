/*
 * Gives the main screen's map fragments one location pipeline. onCreate checks Play Services,
 * connects a location client and subscribes to MyLocationManager; onViewCreated places the map
 * only if that client was built. Fixes reach mCurrentLocation by two paths: the listener, which
 * calls changeLocation, and onConnected, which moves the camera. Both paths run the mock-location
 * check. mMap stays null until onMapReady, so each camera and traffic method returns early before
 * then. The client is connected in onStart and disconnected in onStop, while the listener lives
 * from onCreate to onDestroy.
 */
package com.seldeto.getride.driver.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.seldeto.getride.driver.R;
import com.seldeto.getride.driver.activities.MockLocationErrorActivity;
import com.seldeto.getride.driver.utils.AppUtils;
import com.seldeto.getride.driver.utils.Logger;

/**
 * Base for the map fragments of the main screen, the fragment counterpart of DialogMapActivity.
 * It puts a map fragment into getResourceMapId(), connects a Play Services location client and
 * listens to MyLocationManager, keeping mCurrentLocation in step. Subclasses supply the map
 * container id and enableCurrentLocation, and may override changeLocation.
 */
public abstract class BaseMap extends Fragment implements OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    protected GoogleMap mMap;
    protected FragmentManager childFragmentManager;
    protected SupportMapFragment mapFragment;
    protected GoogleApiClient mGoogleApiClient;
    /**
     * Zoom used by clickTargetLocation when it recentres; larger values zoom closer, and
     * moveCameraMap keeps whatever zoom the driver has set instead.
     */
    public final float ZOOM_MAP_DEFAULT = 16f;
    private final String TAG = "BaseMap";

    private ImageButton btnTraffic;
    /**
     * Bundle key under which onSaveInstanceState stores mCurrentLocation.
     */
    protected final String LOCATION_KEY = "location-key";
    /**
     * Latest fix from either MyLocationManager or the fused provider, null until one arrives;
     * being public, other classes can read or set it directly.
     */
    public Location mCurrentLocation = null;

    /**
     * Registered in onCreate and unregistered in onDestroy, so MyLocationManager stops holding
     * this fragment once it is destroyed.
     */
    private MyLocationManager.OnLocationUpdatedListener onLocationUpdatedListener = new MyLocationManager.OnLocationUpdatedListener() {
        @Override
        public void onLocationUpdated(Location location) {
            // A null update is stored as well, so it clears the previous fix even though nothing
            // else runs for it.
            mCurrentLocation = location;
            if (mCurrentLocation != null) {
                changeLocation(mCurrentLocation);
                // A fix that arrives after the connection is checked for a mock provider as well.
                if (isMockLocationOn(mCurrentLocation)) {
                    startActivity(new Intent(getActivity(), MockLocationErrorActivity.class));
                    // Finishing the host leaves only the error screen, so the map cannot keep
                    // running on a mocked position.
                    getActivity().finish();
                }
            }
        }
    };

    /**
     * Called with each non-null fix from MyLocationManager; the base does nothing, and
     * mCurrentLocation is updated whether or not a subclass overrides this.
     */
    protected void changeLocation(Location location) {
        //implement in child
    }

    @IdRes
    protected abstract int getResourceMapId();

    /**
     * Called from onMapReady right after mMap is set, so an implementation can use mMap without a
     * null check.
     */
    protected abstract void enableCurrentLocation();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without Play Services no client or listener is set up, and the map is not created.
        if (checkPlayServices()) {
            buildGoogleApiClient();
            // connect returns at once; the first location read happens later, in onConnected.
            mGoogleApiClient.connect();
            MyLocationManager.getInstance().registerOnLocationUpdatedListener(onLocationUpdatedListener);
        }
    }

    /**
     * The map container is part of the subclass's view, so the map fragment is placed once that
     * view exists.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null client means checkPlayServices failed in onCreate, so no map is placed and mMap
        // stays null for the fragment's life.
        if (mGoogleApiClient != null) {
            initMap(view);
        }
    }

    /**
     * Reuses a map fragment already in the container, for example after recreation, and creates
     * one otherwise. The map arrives later in onMapReady.
     */
    protected void initMap(View view) {
        int resourceMapId = getResourceMapId();
        childFragmentManager = getChildFragmentManager();
        mapFragment = (SupportMapFragment) childFragmentManager.findFragmentById(resourceMapId);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
        }

        childFragmentManager.beginTransaction().replace(resourceMapId, mapFragment).commit();
        mapFragment.getMapAsync(this);

        ImageButton btnMyLocation = (ImageButton) view.findViewById(R.id.btn_my_location);
        btnTraffic = (ImageButton) view.findViewById(R.id.btn_traffic);
        if (btnMyLocation != null) {
            btnMyLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickTargetLocation();
                }
            });

            btnTraffic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickTraffic();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recentres at the default zoom each time the screen returns, but only once both a fix and
        // the map exist.
        clickTargetLocation();
    }

    protected void setCurrentLocation(Location location) {
        if (location == null) return;

        if (mMap != null) {
            moveCameraMap(location);
        }
    }

    protected void moveCameraMap(Location currentLocation) {
        if (currentLocation != null) {
            moveCameraMap(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
        }
    }

    /**
     * Keeps the user's current zoom, unlike clickTargetLocation, which resets it to
     * ZOOM_MAP_DEFAULT.
     */
    private void moveCameraMap(LatLng target) {
        if (mMap == null) {
            return;
        }

        // Example: if the driver has zoomed to 18, moving to a marker keeps 18, whereas
        // clickTargetLocation would set it back to 16.
        float currentZoom = mMap.getCameraPosition().zoom;
        // Zoom buttons are turned off on each camera move, so they stay hidden whichever path
        // moved the camera.
        mMap.getUiSettings().setZoomControlsEnabled(false);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(target)
                .zoom(currentZoom)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    protected void clickTargetLocation() {
        // onResume can come before the map is ready.
        if (mCurrentLocation == null || mMap == null) {
            return;
        }

        LatLng target = new LatLng(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude());
        mMap.getUiSettings().setZoomControlsEnabled(false);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(target)
                .zoom(ZOOM_MAP_DEFAULT)
                .build();
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    protected void clickTraffic() {
        if (mMap == null) {
            return;
        }

        // The icon follows the new state: red while traffic is shown, grey while it is hidden.
        if (mMap.isTrafficEnabled()) {
            mMap.setTrafficEnabled(false);
            btnTraffic.setImageResource(R.drawable.ic_traffic_grey_500_24dp);
        } else {
            mMap.setTrafficEnabled(true);
            btnTraffic.setImageResource(R.drawable.ic_traffic_red_400_24dp);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.d(TAG, "OnMapReady");
        mMap = googleMap;
        mMap.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                Logger.d(TAG, "my location click");
                if (mCurrentLocation != null) {
                    setCurrentLocation(mCurrentLocation);
                }
                // Returning false lets the map also run its own my-location behaviour after this
                // handler.
                return false;
            }
        });

        enableCurrentLocation();
        // A fix that came before the map was ready is applied here, because setCurrentLocation
        // skipped the camera move at that time.
        if (mCurrentLocation != null) {
            setCurrentLocation(mCurrentLocation);
        }

        mMap.getUiSettings().setMapToolbarEnabled(false);
        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                moveCameraMap(marker.getPosition());
                marker.showInfoWindow();
                // Returning true replaces the map's default marker handling.
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The connect in onCreate covers the first start; this reconnects after onStop has
        // disconnected the client.
        if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected())
                mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLocationManager.getInstance().unregisterOnLocationUpdatedListener(onLocationUpdatedListener);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable(LOCATION_KEY, mCurrentLocation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The callback can arrive after the fragment has left its activity, and without one there
        // is no context for the permission check or the error screen.
        if (getActivity() == null) return;

        // Below API 23 permissions are granted at install, so only newer versions need the runtime
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // location permission not granted
            return;
        }
        // Prefers the location from MyLocationManager and asks the fused provider for the last
        // known location only when that is null.
        mCurrentLocation = MyLocationManager.getLocation();
        if (mCurrentLocation == null) {
            try {
                // getLastLocation returns null when the device has no recent fix; then the camera
                // does not move and the mock check is skipped.
                mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            } catch (IllegalStateException e) {
                Log.e(TAG, "onConnected: error==>> " + e.getMessage());
                e.printStackTrace();
            }
        }
        if (mCurrentLocation != null) {
            setCurrentLocation(mCurrentLocation);
            // A mock location opens MockLocationErrorActivity and closes the host screen.
            if (isMockLocationOn(mCurrentLocation)) {
                Intent intent = new Intent(getActivity(), MockLocationErrorActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        }

        Logger.d(TAG, "request current location " + mCurrentLocation);
    }

    /**checks whether the location comes from a mock provider*/
    protected boolean isMockLocationOn(Location location) {
        boolean isMockLocation = false;
        // isFromMockProvider exists from API 18; older devices read the mock_location secure
        // setting instead, which tells whether mock locations are allowed at all rather than
        // whether this particular fix is mocked.
        if (Build.VERSION.SDK_INT >= 18) {
            isMockLocation = location.isFromMockProvider();
        } else {
            // Starts at "0" so that when reading the setting throws, the location counts as real.
            String mockLocation = "0";
            try {
                mockLocation = Settings.Secure.getString(getActivity().getContentResolver(), "mock_location");
            } catch (Exception e) {
                e.printStackTrace();
            }
            isMockLocation = !mockLocation.equals("0"); // if not equal 0 mockLocation enabled
        }
        return isMockLocation;
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects at once; when the connection returns, onConnected runs again and re-reads the
        // location.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (getActivity() != null) {
            AppUtils.getInstance().showToast(getActivity(), getResources().getString(R.string.register_location_not_supported), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Connection, suspension and failure callbacks all come back to this fragment's own
     * onConnected, onConnectionSuspended and onConnectionFailed.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Returns false both when the error can be resolved, after showing the Play Services dialog,
     * and when it cannot; in either case onCreate builds no client.
     */
    protected boolean checkPlayServices() {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int result = googleApi.isGooglePlayServicesAvailable(getActivity());
        if (result != ConnectionResult.SUCCESS) {
            if (googleApi.isUserResolvableError(result)) {
                googleApi.getErrorDialog(getActivity(), result,
                        9000).show();
            }
            return false;
        }
        return true;
    }
}
