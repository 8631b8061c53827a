// Stand-in for Google Maps Android API's BitmapDescriptor (maps needs the Play services host): a
// marker image, which this map, drawing nothing, does not keep.
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
