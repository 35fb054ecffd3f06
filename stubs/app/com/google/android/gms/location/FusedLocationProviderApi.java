// Stand-in for Play services' FusedLocationProviderApi (see LocationServices here): the fixes come
// from android.location.LocationManager's GPS provider. Only the members LocationService calls.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {

    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    public Location getLastLocation(GoogleApiClient client) {
        return manager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        removeLocationUpdates(client, listener);
        android.location.LocationListener platformListener = listener::onLocationChanged;
        // Only the request's interval is used, always with the GPS provider and no minimum
        // distance. The real fused provider also follows the request's priority.
        manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0f, platformListener, Looper.getMainLooper());
        listeners.put(listener, platformListener);
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener platformListener = listeners.remove(listener);
        if (platformListener != null) {
            manager(client).removeUpdates(platformListener);
        }
    }

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
