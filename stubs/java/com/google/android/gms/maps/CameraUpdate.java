// Stand-in for Google Maps Android API's CameraUpdate (maps needs the Play services host): either a
// camera position or bounds to fit into the map view, Web Mercator, 256 dp tiles.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Resolves to a camera when moved. A given position keeps its target, while bounds give the
 * smaller of two zooms: one fitting their longitude span into the padded width, the other fitting
 * their Mercator latitude span into the padded height. Bounds are centred at the Mercator
 * midpoint, and both results are clamped to zoom 2–21.
 */
public final class CameraUpdate {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private final CameraPosition position;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(CameraPosition position, LatLngBounds bounds, int padding) {
        this.position = position;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, for a map drawn in the given view. */
    CameraPosition resolve(View view) {
        if (position != null) {
            return new CameraPosition(position.target, clampZoom(position.zoom));
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
        }
        double fitWidth = width - 2.0 * padding;
        double fitHeight = height - 2.0 * padding;
        if (fitWidth <= 0 || fitHeight <= 0) {
            throw new IllegalStateException("View size is too small after padding is applied.");
        }
        double worldSize = 256.0 * view.getResources().getDisplayMetrics().density;
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        if (lngSpan < 0) {
            lngSpan += 360.0;
        }
        double south = mercatorY(bounds.southwest.latitude);
        double north = mercatorY(bounds.northeast.latitude);
        double zoomX = log2(fitWidth / (worldSize * lngSpan / 360.0));
        double zoomY = log2(fitHeight / (worldSize * (north - south) / (2 * Math.PI)));
        double centerLat = Math.toDegrees(2 * Math.atan(Math.exp((south + north) / 2)) - Math.PI / 2);
        LatLng target = new LatLng(centerLat, bounds.getCenter().longitude);
        return new CameraPosition(target, clampZoom((float) Math.min(zoomX, zoomY)));
    }

    private static double mercatorY(double latitude) {
        double lat = Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude)));
        return Math.log(Math.tan(Math.PI / 4 + lat / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
