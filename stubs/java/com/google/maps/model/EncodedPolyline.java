// Stand-in for the Google Maps Services Java client's EncodedPolyline (the served client only
// reaches Google's own host): Google's polyline encoding, five decimal places.
package com.google.maps.model;

import java.util.ArrayList;
import java.util.List;

public class EncodedPolyline {

    private final String points;

    public EncodedPolyline(String encodedPoints) {
        points = encodedPoints;
    }

    public EncodedPolyline(List<LatLng> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0;
        long lastLng = 0;
        for (LatLng point : points) {
            long lat = Math.round(point.lat * 1e5);
            long lng = Math.round(point.lng * 1e5);
            encode(lat - lastLat, out);
            encode(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        this.points = out.toString();
    }

    public String getEncodedPath() {
        return points;
    }

    public List<LatLng> decodePath() {
        List<LatLng> path = new ArrayList<>();
        int index = 0;
        long lat = 0;
        long lng = 0;
        while (index < points.length()) {
            long[] value = new long[2];
            for (int i = 0; i < 2; i++) {
                int shift = 0;
                long result = 0;
                int b;
                do {
                    b = points.charAt(index++) - 63;
                    result |= (long) (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                value[i] = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
            }
            lat += value[0];
            lng += value[1];
            path.add(new LatLng(lat * 1e-5, lng * 1e-5));
        }
        return path;
    }

    private static void encode(long value, StringBuilder out) {
        value = value < 0 ? ~(value << 1) : value << 1;
        while (value >= 0x20) {
            out.append((char) ((0x20 | (value & 0x1f)) + 63));
            value >>= 5;
        }
        out.append((char) (value + 63));
    }
}
