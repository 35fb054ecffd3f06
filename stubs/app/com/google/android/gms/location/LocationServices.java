// Stand-in for Play services' LocationServices (fused location): under Robolectric Play services
// answers SERVICE_INVALID, so FusedLocationApi hands on to android.location.LocationManager,
// which a run feeds through Robolectric's ShadowLocationManager. Only the members LocationService
// calls.
package com.google.android.gms.location;

public class LocationServices {

    public static final Object API = new Object();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
