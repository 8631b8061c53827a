// Stand-in for com.jetradarmobile.rxlocationsettings (not available here; the real one asks Google
// Play services and may show its resolution dialog). ensure() answers, when subscribed, whether
// Android's LocationManager already meets the request: location on, with the GPS provider enabled
// for a high-accuracy request and the GPS or network provider for any other. No dialog is shown.
package com.jetradarmobile.rxlocationsettings;

import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import rx.Observable;

public final class RxLocationSettings {

    private final FragmentActivity activity;

    private RxLocationSettings(FragmentActivity activity) {
        this.activity = activity;
    }

    public static RxLocationSettings with(FragmentActivity activity) {
        return new RxLocationSettings(activity);
    }

    public Observable<Boolean> ensure(LocationSettingsRequest request) {
        return Observable.fromCallable(() -> {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            for (LocationRequest locationRequest : request.getLocationRequests()) {
                if (locationRequest.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY && !gps) {
                    return false;
                }
            }
            return manager.isLocationEnabled() && (gps || network);
        });
    }
}
