// Stand-in for Google Play services' GoogleApiAvailability (the host app is not present here):
// Play services always count as available; the rest comes from play-services-basement's Light class.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public class GoogleApiAvailability extends GoogleApiAvailabilityLight {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    @Override
    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** A dialog naming the error; its button starts the resolution for the given request code. */
    public Dialog getErrorDialog(final Activity activity, int errorCode, final int requestCode) {
        final Intent intent = getErrorResolutionIntent(activity, errorCode, "d");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(getErrorString(errorCode));
        if (intent != null) {
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    activity.startActivityForResult(intent, requestCode);
                }
            });
        }
        return builder.create();
    }
}
