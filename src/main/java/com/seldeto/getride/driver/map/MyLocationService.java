/*
 * Runs a Google Play services client that asks the fused location provider for high-accuracy fixes
 * and passes each one to MyLocationManager. onCreate builds the client. onStartCommand connects
 * it, or asks for updates again if it is already connected, and onConnected asks once the
 * connection is up. This service is the update listener; onDestroy removes it and disconnects.
 * While fine location permission is missing, the request is skipped with only a log line.
 */
package com.seldeto.getride.driver.map;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.seldeto.getride.driver.utils.Logger;

/**
 * Follows the device position through the fused location API while the driver is online. Each
 * fix goes to MyLocationManager, whose listener in MQTTservice publishes it and counts the
 * driving time.
 */
public class MyLocationService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private static final String TAG = "MyLocationService";
    /**
     * Fixes are wanted about every 5000 ms. Other apps' requests may deliver them sooner, but
     * never more often than every 3000 ms.
     */
    private static final long UPDATE_INTERVAL = 5000;
    private static final long FASTEST_UPDATE_INTERVAL = 3000;

    private GoogleApiClient mGoogleApiClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * Each start asks again once connected, so a permission granted after the first start takes
     * effect. The request for this listener is replaced, not added to.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mGoogleApiClient.isConnected()) {
            requestLocationUpdates();
        } else {
            mGoogleApiClient.connect();
        }
        // START_STICKY: if the process is killed, the system recreates the service and calls this
        // again with a null Intent. The Intent is never read, so that start simply reconnects.
        return START_STICKY;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        requestLocationUpdates();
    }

    private void requestLocationUpdates() {
        // Without this check the fused API call below would throw a SecurityException. Returning
        // here leaves the client connected but idle until the next start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Logger.d(TAG, "location permission not granted");
            return;
        }
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL);
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.d(TAG, "location " + location.getLatitude() + "," + location.getLongitude());
        MyLocationManager.getInstance().setLocation(location);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Reconnects; onConnected then requests updates again.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.e(TAG, "location client connection failed");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeLocationUpdates needs a connected client, so both calls are skipped when the
        // connection never came up.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
