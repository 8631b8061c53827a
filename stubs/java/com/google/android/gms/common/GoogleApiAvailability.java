// Stand-in for Google Play services' GoogleApiAvailability (the host app is not present here):
// Play services always count as available; the rest comes from play-services-basement's Light class.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** Never reached: availability is always success, so there is no error to resolve. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        throw new UnsupportedOperationException();
    }
}
