/*
 * Runs as a started Android service that keeps device coordinates current through the Google Play
 * services fused location provider. onCreate builds the GoogleApiClient and a LocationRequest, and
 * onStartCommand connects the client. onConnected then seeds the last known fix and registers this
 * service for updates. Each fix arriving in onLocationChanged is stored on the service, copied as
 * text into EDFApp's companion along with a looked-up address, and announced by an edf.location
 * broadcast. Updates are removed when the app's task is removed, and the client is disconnected in
 * onDestroy.
 */
package com.bratatia.edf.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import d.k.b.d_2;

import java.text.DateFormat;
import java.util.Date;

/**User location tracking service.*/
public final class LocationService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Shared holder whose getters return this class's static TAG and interval values.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * These intervals are read only when createLocationRequest builds the request, so later
     * changes affect only a request built afterwards. With 10000 and 5000, the provider aims for a
     * fix every 10 s but may deliver one as often as every 5 s.
     */
    public static long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000L;
    public static String TAG = "packrMATE";
    public static long UPDATE_INTERVAL_IN_MILLISECONDS = 10000L;

    /**
     * Null until onConnected finds a last known fix or the first onLocationChanged arrives.
     * getLastLocation may itself return null, leaving this null.
     */
    public Location mCurrentLocation;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Set to an empty string in onCreate, then to a localized time-of-day string on each fix. As a
     * result, getMLastUpdateTime throws only if it is read before onCreate.
     */
    public String mLastUpdateTime;
    public LocationRequest mLocationRequest;
    /**
     * Set to false in onCreate; in the code here only its own setter changes it afterwards.
     */
    public Boolean mRequestingLocationUpdates;

    /**
     * Must run before any connect, start or stop call, since those dereference mGoogleApiClient.
     * onCreate calls it once, and that precedes onStartCommand in the service lifecycle. The
     * client registers this service for both connection callbacks, and the request is built at the
     * end.
     */
    public final synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);

        builder.addConnectionCallbacks(this);

        builder.addOnConnectionFailedListener(this);

        builder.addApi(LocationServices.API);
        GoogleApiClient build = builder.build();
        d_2.a((Object)build, "GoogleApiClient.Builder(\u2026\n                .build()");
        this.mGoogleApiClient = build;
        createLocationRequest();
    }

    /**
     * Copies the current interval statics into a fresh request. The priority selects the
     * highest-accuracy mode, which favours precision over battery use.
     */
    public final void createLocationRequest() {
        this.mLocationRequest = new LocationRequest();
        LocationRequest locationRequest = this.mLocationRequest;
        if (locationRequest == null) {
            d_2.b("mLocationRequest");
            throw null;
        }
        locationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
        LocationRequest locationRequest2 = this.mLocationRequest;
        if (locationRequest2 == null) {
            d_2.b("mLocationRequest");
            throw null;
        }
        long fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS;
        locationRequest2.setFastestInterval(fastestInterval);
        LocationRequest locationRequest3 = this.mLocationRequest;
        if (locationRequest3 == null) {
            d_2.b("mLocationRequest");
            throw null;
        }
        // Priority 100 is PRIORITY_HIGH_ACCURACY.
        locationRequest3.setPriority(100);
    }

    /**
     * Returns null, so clients cannot bind and the service runs only when started. A null intent
     * still reaches the throw.
     */
    public final IBinder onBind(Intent intent) {
        if (intent == null) {
            d_2.a("intent");
            throw null;
        }
        return null;
    }

    /**
     * Only logs the error code; no retry or resolution is attempted. The stored location stays as
     * it was until a later onStartCommand calls connect again.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        if (connectionResult == null) {
            d_2.a("connectionResult");
            throw null;
        }

        Log.i(TAG, "Connection failed: ConnectionResult.getErrorCode() = " + connectionResult.getErrorCode());
    }

    /**
     * The fused provider calls this on each update once startLocationUpdates has registered the
     * service.
     */
    public void onLocationChanged(Location location) {
        if (location == null) {
            d_2.a("location");
            throw null;
        }

        this.mCurrentLocation = location;
        String format = DateFormat.getTimeInstance().format(new Date());
        d_2.a((Object)format, "DateFormat.getTimeInstance().format(Date())");
        this.mLastUpdateTime = format;
        // Coordinates are converted with String.valueOf, so latitude 28.6139 becomes "28.6139".
        // They land in EDFApp's companion, where code outside this service can read them.
        EDFApp.Companion.setLat$app_release(String.valueOf(location.getLatitude()));
        EDFApp.Companion.setLng$app_release(String.valueOf(location.getLongitude()));
        EDFApp.Companion companion = EDFApp.Companion;
        Context applicationContext = getApplicationContext();
        d_2.a((Object)applicationContext, "applicationContext");
        // The address is looked up with the application context rather than the service. It is
        // stored before the broadcast, so a receiver reacting to it can already read the new lat,
        // lng and address.
        companion.setAddress$app_release(companion.getAddress(applicationContext));
        // The broadcast carries no extras; it only signals that new values are available in
        // EDFApp.
        sendBroadcast(new Intent("edf.location"));
        Log.e(TAG, "fuck man location found");
    }

    /**
     * Removes updates when the user removes the app's task but leaves the client connected, since
     * disconnect happens only in onDestroy. stopLocationUpdates is not wrapped in a try, so a
     * missing client throws here.
     */
    @Override
    public final void onTaskRemoved(Intent intent) {
        if (intent == null) {
            d_2.a("rootIntent");
            throw null;
        }
        Log.e("FLAGX : ", "1");
        super.onTaskRemoved(intent);
        stopLocationUpdates();
    }

    /**
     * These three setters reject null through the branch ending in throw, so the field can be
     * replaced but never cleared. A replacement client is neither connected nor registered by this
     * setter.
     */
    public final void setMGoogleApiClient(GoogleApiClient googleApiClient) {
        if (googleApiClient != null) {
            this.mGoogleApiClient = googleApiClient;
        } else {
            d_2.a("<set-?>");
            throw null;
        }
    }

    public final void setMLastUpdateTime(String lastUpdateTime) {
        if (lastUpdateTime != null) {
            this.mLastUpdateTime = lastUpdateTime;
        } else {
            d_2.a("<set-?>");
            throw null;
        }
    }

    public final void setMLocationRequest(LocationRequest locationRequest) {
        if (locationRequest != null) {
            this.mLocationRequest = locationRequest;
        } else {
            d_2.a("<set-?>");
            throw null;
        }
    }

    /**
     * Every exception in the try is printed and swallowed. This includes a SecurityException from
     * the provider when location permission is missing, and the throw on a null client or request.
     * A failed registration therefore leaves the service running without updates.
     */
    private final void startLocationUpdates() {
        try {
            FusedLocationProviderApi locationApi = LocationServices.FusedLocationApi;
            GoogleApiClient googleApiClient = this.mGoogleApiClient;
            if (googleApiClient == null) {
                d_2.b("mGoogleApiClient");
                throw null;
            } else if (this.mLocationRequest != null) {
                locationApi.requestLocationUpdates(googleApiClient, mLocationRequest, (LocationListener) this);
            } else {
                d_2.b("mLocationRequest");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes this service as listener from the current client. Unlike startLocationUpdates there
     * is no try, so failures propagate to the caller.
     */
    private final void stopLocationUpdates() {
        FusedLocationProviderApi locationApi = LocationServices.FusedLocationApi;
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        if (googleApiClient != null) {
            locationApi.removeLocationUpdates(googleApiClient, (LocationListener) this);
        } else {
            d_2.b("mGoogleApiClient");
            throw null;
        }
    }

    public final Location getMCurrentLocation() {
        return this.mCurrentLocation;
    }

    /**
     * Throws instead of returning null when no client has been built, which is the case only
     * before onCreate.
     */
    public final GoogleApiClient getMGoogleApiClient() {
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        if (googleApiClient != null) {
            return googleApiClient;
        }
        d_2.b("mGoogleApiClient");
        throw null;
    }

    public final String getMLastUpdateTime() {
        String lastUpdateTime = this.mLastUpdateTime;
        if (lastUpdateTime != null) {
            return lastUpdateTime;
        }
        d_2.b("mLastUpdateTime");
        throw null;
    }

    public final LocationRequest getMLocationRequest() {
        LocationRequest locationRequest = this.mLocationRequest;
        if (locationRequest != null) {
            return locationRequest;
        }
        d_2.b("mLocationRequest");
        throw null;
    }

    public final Boolean getMRequestingLocationUpdates() {
        return this.mRequestingLocationUpdates;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.i(TAG, "Connected to GoogleApiClient");
        // Seeds a fix only when none is stored yet, so a reconnect after a suspension keeps the
        // newer fix from onLocationChanged. The timestamp is reset even if getLastLocation returns
        // null, and this path neither writes to EDFApp nor broadcasts.
        if (this.mCurrentLocation == null) {
            FusedLocationProviderApi locationApi = LocationServices.FusedLocationApi;
            GoogleApiClient googleApiClient = this.mGoogleApiClient;
            if (googleApiClient != null) {
                this.mCurrentLocation = locationApi.getLastLocation(googleApiClient);
                String format = DateFormat.getTimeInstance().format(new Date());
                d_2.a((Object)format, "DateFormat.getTimeInstance().format(Date())");
                this.mLastUpdateTime = format;
            } else {
                d_2.b("mGoogleApiClient");
                throw null;
            }
        }
        // Registers on every successful connect. This is how updates start after the asynchronous
        // connect begun in onStartCommand.
        startLocationUpdates();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        // Reconnects right away; once the client is connected, onConnected registers for updates
        // again.
        Log.i(TAG, "Connection suspended");
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        if (googleApiClient != null) {
            googleApiClient.connect();
        } else {
            d_2.b("mGoogleApiClient");
            throw null;
        }
    }

    /**
     * Builds the client before any start command can use it, leaving the connection itself to
     * onStartCommand.
     */
    @Override
    public void onCreate() {
        Log.d(TAG, "Service started");
        super.onCreate();
        this.mRequestingLocationUpdates = false;
        this.mLastUpdateTime = "";
        buildGoogleApiClient();
    }

    @Override
    public final void onDestroy() {
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        if (googleApiClient != null) {
            // Disconnects before calling super.onDestroy; the null branch throws without reaching
            // super.
            googleApiClient.disconnect();
            super.onDestroy();
            return;
        }
        d_2.b("mGoogleApiClient");
        throw null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Service fucking started");
        GoogleApiClient googleApiClient = this.mGoogleApiClient;
        if (googleApiClient == null) {
            d_2.b("mGoogleApiClient");
            throw null;
        }
        // connect() returns before the connection completes, so on a first start isConnected() is
        // usually false and updates begin later in onConnected. On a repeat start with an already
        // connected client, updates are requested again here.
        googleApiClient.connect();
        GoogleApiClient googleApiClient2 = this.mGoogleApiClient;
        if (googleApiClient2 == null) {
            d_2.b("mGoogleApiClient");
            throw null;
        } else if (googleApiClient2.isConnected()) {
            startLocationUpdates();
        }
        // 2 is Service.START_NOT_STICKY: if the system kills the process, the service is not
        // recreated until it is started again.
        return 2;
    }

    /**
     * Unlike the other setters, this one accepts null, which lets onConnected seed a fresh
     * last-known fix again.
     */
    public final void setMCurrentLocation(Location location) {
        this.mCurrentLocation = location;
    }

    public final void setMRequestingLocationUpdates(Boolean requestingLocationUpdates) {
        this.mRequestingLocationUpdates = requestingLocationUpdates;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field is created through
         * it with a null marker.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final long getFASTEST_UPDATE_INTERVAL_IN_MILLISECONDS() {
            return LocationService.FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS;
        }

        public final String getTAG() {
            return LocationService.TAG;
        }

        public final long getUPDATE_INTERVAL_IN_MILLISECONDS() {
            return LocationService.UPDATE_INTERVAL_IN_MILLISECONDS;
        }
    }

}
