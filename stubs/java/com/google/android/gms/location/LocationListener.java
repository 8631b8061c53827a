// Stand-in for Google Play services' fused LocationListener (the host app is not present here).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
