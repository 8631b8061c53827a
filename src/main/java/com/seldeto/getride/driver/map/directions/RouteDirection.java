/*
 * Asks the Google Directions API for a driving route between two coordinates, decodes the first
 * route's overview line into points and draws it on a map. Each instance keeps the line it last
 * drew, so a new route replaces the old one and no more than one route line per instance stays on
 * the map.
 */
package com.seldeto.getride.driver.map.directions;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.DirectionsApi;
import com.google.maps.GeoApiContext;
import com.google.maps.android.PolyUtil;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.TravelMode;
import com.seldeto.getride.driver.utils.SecurePref;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class RouteDirection {

    private GeoApiContext geoApiContext = new GeoApiContext();
    /**
     * Line drawn by the last successful addPolyline call, removed before the next one is added.
     */
    private Polyline polyline;
    public LatLng latLng;

    public RouteDirection(Context context) {
        geoApiContext.setApiKey(SecurePref.getInstance().getString("pref_9", ""));
    }

    /**
     * Returns the decoded route points, or an empty list when either end is null or the request
     * fails; await() blocks until the response arrives.
     */
    public List<LatLng> drawRoute(GoogleMap mMap, LatLng srcLatLng, LatLng destLatLng, int color) {
        List<LatLng> decodedPath = new ArrayList<>();
        if (srcLatLng != null && destLatLng != null) {
            try {
                DateTime now = new DateTime();
                DirectionsResult result =
                    DirectionsApi.newRequest(geoApiContext)
                        .mode(TravelMode.DRIVING)
                        .origin(srcLatLng.latitude + "," + srcLatLng.longitude)
                        .destination(destLatLng.latitude + "," + destLatLng.longitude)
                        .departureTime(now)
                        .await();

                // Only the first route is used; a response with no routes throws here and ends up
                // in the catch below.
                EncodedPolyline encodedPath = result.routes[0].overviewPolyline;
                decodedPath = PolyUtil.decode(encodedPath.getEncodedPath());

                addPolyline(decodedPath, mMap, color);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return decodedPath;
    }

    private void addPolyline(List<LatLng> results, GoogleMap mMap, int color) {
        if (polyline != null) {
            // Removing the old line first keeps repeated calls from stacking routes.
            polyline.remove();
        }
        PolylineOptions polylineOptions = new PolylineOptions().color(color);
        polylineOptions.addAll(results);

        polyline = mMap.addPolyline(polylineOptions);
    }
}
