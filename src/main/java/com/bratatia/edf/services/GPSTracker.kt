package com.bratatia.edf.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.IBinder

/**
 * Tells whether a location provider (GPS or network) is switched on. Started by the splash as a
 * plain service; the fixes themselves come through LocationService.
 */
class GPSTracker() : Service() {

    private var mContext: Context? = null

    constructor(context: Context) : this() {
        mContext = context
    }

    fun canGetLocation(): Boolean {
        val locationManager = (mContext ?: this).getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
