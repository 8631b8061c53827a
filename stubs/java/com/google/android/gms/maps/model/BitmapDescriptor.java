// Stand-in for Google Maps Android API's BitmapDescriptor (maps needs the Play services host): names
// a marker image, either a drawable resource or a bitmap.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable resource, or 0 for a bitmap image. */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap, or null for a resource image. */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
