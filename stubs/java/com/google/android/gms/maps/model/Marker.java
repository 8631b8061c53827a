// Stand-in for Google Maps Android API's Marker (maps needs the Play services host): a marker kept
// in its GoogleMap's list; nothing is drawn.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private LatLng position;
    private float rotation;

    public Marker(MarkerOptions options) {
        this.options = options;
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setIcon(BitmapDescriptor icon) {
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void showInfoWindow() {
    }
}
