// Stand-in for Google Maps Android API's OnMapReadyCallback (maps needs the Play services host).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
