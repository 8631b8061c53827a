// Stand-in for Google Play services' FusedLocationProviderApi (the host app is not present here):
// fixes come from Android's LocationManager (GPS and network providers) on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves fused-location calls from Android's LocationManager once the client has
 * LocationServices.API connected: requests become GPS and network provider updates on the main
 * looper. Each fused listener is mapped to its platform listener, so a repeat request or a removal
 * unregisters the old one.
 */
public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderApi() {
    }

    /** The newest last-known fix of all providers, or null when there is none. */
    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = locationManager(client);
        Location best = null;
        for (String provider : manager.getAllProviders()) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * High accuracy listens to GPS and network, other priorities to network only. Fixes closer
     * together than the request's fastest interval are dropped.
     */
    public void requestLocationUpdates(GoogleApiClient client, final LocationRequest request,
                                       final LocationListener listener) {
        LocationManager manager = locationManager(client);
        removeLocationUpdates(manager, listener);
        android.location.LocationListener delivery = new android.location.LocationListener() {
            private long lastDelivered = -1;

            @Override
            public void onLocationChanged(Location location) {
                long now = SystemClock.elapsedRealtime();
                if (lastDelivered >= 0 && now - lastDelivered < request.getFastestInterval()) {
                    return;
                }
                lastDelivered = now;
                listener.onLocationChanged(location);
            }
        };
        List<String> providers = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        List<String> present = manager.getAllProviders();
        for (String provider : providers) {
            if (present.contains(provider)) {
                manager.requestLocationUpdates(provider, request.getInterval(), 0f, delivery, Looper.getMainLooper());
            }
        }
        synchronized (listeners) {
            listeners.put(listener, delivery);
        }
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        removeLocationUpdates(locationManager(client), listener);
    }

    private void removeLocationUpdates(LocationManager manager, LocationListener listener) {
        android.location.LocationListener delivery;
        synchronized (listeners) {
            delivery = listeners.remove(listener);
        }
        if (delivery != null) {
            manager.removeUpdates(delivery);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (!client.hasConnectedApi(LocationServices.API)) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
