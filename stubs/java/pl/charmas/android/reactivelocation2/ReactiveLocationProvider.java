// Stand-in for pl.charmas.android.reactivelocation2 (its real one is built on Google Play
// services): the last known location comes from Android's LocationManager, GPS first, then
// network; the Observable completes empty when neither has one.
package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import io.reactivex.Observable;

public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context;
    }

    public Observable<Location> getLastKnownLocation() {
        return Observable.create(emitter -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            if (location != null) {
                emitter.onNext(location);
            }
            emitter.onComplete();
        });
    }
}
