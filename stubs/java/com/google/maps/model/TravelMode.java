// Stand-in for the Google Maps Services Java client's TravelMode (the served client only reaches
// Google's own host).
package com.google.maps.model;

public enum TravelMode {
    DRIVING
}
