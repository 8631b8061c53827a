// Stand-in for the Google Maps Services Java client's LatLng (the served client only reaches
// Google's own host).
package com.google.maps.model;

public class LatLng {

    public double lat;
    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public String toString() {
        return lat + "," + lng;
    }
}
