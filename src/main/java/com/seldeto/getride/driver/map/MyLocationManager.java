/*
 * Keeps one process-wide holder of the newest location fix and passes each new fix to the
 * registered listeners. MyLocationService calls setLocation for each fix. Other code either reads
 * the stored fix through the static getLocation or registers a listener to hear about new ones.
 */
package com.seldeto.getride.driver.map;

import android.location.Location;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the latest location fix (fed by MyLocationService) and tells the registered listeners
 * about each new one.
 */
public class MyLocationManager {

    private static MyLocationManager instance;

    /**
     * Copy-on-write list: each add or remove copies it, and a running setLocation loop keeps
     * iterating the snapshot it started with. So a listener may unregister itself inside its
     * callback.
     */
    private final List<OnLocationUpdatedListener> listeners = new CopyOnWriteArrayList<>();
    private Location location;

    private MyLocationManager() {
    }

    /**
     * Synchronized, so two threads that call this for the first time at once still get the same
     * instance.
     */
    public static synchronized MyLocationManager getInstance() {
        if (instance == null) {
            instance = new MyLocationManager();
        }
        return instance;
    }

    /**
     * The latest fix, or null before the first one.
     */
    public static Location getLocation() {
        return getInstance().location;
    }

    public void setLocation(Location location) {
        this.location = location;
        for (OnLocationUpdatedListener listener : listeners) {
            listener.onLocationUpdated(location);
        }
    }

    public void registerOnLocationUpdatedListener(OnLocationUpdatedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterOnLocationUpdatedListener(OnLocationUpdatedListener listener) {
        listeners.remove(listener);
    }

    public interface OnLocationUpdatedListener {
        void onLocationUpdated(Location location);
    }
}
