// Stand-in for the Google Maps Services Java client's DirectionsApiRequest (the served client only
// reaches Google's own host): the route is the straight line from origin to destination, given as
// "lat,lng"; one route with one leg of one step, its polyline in Google's polyline encoding.
package com.google.maps;

import com.google.maps.model.DirectionsLeg;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;
import com.google.maps.model.DirectionsStep;
import com.google.maps.model.EncodedPolyline;
import com.google.maps.model.LatLng;
import com.google.maps.model.TravelMode;

import org.joda.time.ReadableInstant;

import java.util.Arrays;

public class DirectionsApiRequest {

    private final GeoApiContext context;
    private String origin;
    private String destination;
    private TravelMode mode = TravelMode.DRIVING;
    private ReadableInstant departureTime;

    DirectionsApiRequest(GeoApiContext context) {
        this.context = context;
    }

    public DirectionsApiRequest origin(String origin) {
        this.origin = origin;
        return this;
    }

    public DirectionsApiRequest destination(String destination) {
        this.destination = destination;
        return this;
    }

    public DirectionsApiRequest mode(TravelMode mode) {
        this.mode = mode;
        return this;
    }

    public DirectionsApiRequest departureTime(ReadableInstant time) {
        departureTime = time;
        return this;
    }

    /**
     * Mode, departure time and the API key are ignored here; the client sends them to the
     * Directions service.
     */
    public DirectionsResult await() throws Exception {
        if (origin == null || destination == null) {
            throw new IllegalArgumentException("Request must contain 'origin' and 'destination'");
        }
        EncodedPolyline line = new EncodedPolyline(Arrays.asList(parse(origin), parse(destination)));

        DirectionsStep step = new DirectionsStep();
        step.polyline = line;
        DirectionsLeg leg = new DirectionsLeg();
        leg.steps = new DirectionsStep[]{step};
        DirectionsRoute route = new DirectionsRoute();
        route.legs = new DirectionsLeg[]{leg};
        route.overviewPolyline = line;
        DirectionsResult result = new DirectionsResult();
        result.routes = new DirectionsRoute[]{route};
        return result;
    }

    /**
     * An address or place name throws here; the client sends such text to the service.
     */
    private static LatLng parse(String point) {
        String[] parts = point.split(",");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Not a \"lat,lng\" point: " + point);
        }
        return new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
    }
}
