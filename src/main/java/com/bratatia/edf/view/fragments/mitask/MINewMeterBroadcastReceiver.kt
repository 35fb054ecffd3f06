/*
 * Refreshes the location, latitude and longitude text views inside the given root view from values
 * held by EDFApp each time a broadcast arrives; the intent's contents are never read.
 */
package com.bratatia.edf.view.fragments.mitask

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.bratatia.edf.R
import com.bratatia.edf.services.EDFApp

class MINewMeterBroadcastReceiver(private val rootView: View) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val tvLocation = rootView.findViewById<TextView>(R.id.tvLocation)
        // The address is resolved through the receiving context, while latitude and longitude are
        // copied from shared fields.
        tvLocation.text = EDFApp.getAddress(context)
        val tvLatitude = rootView.findViewById<TextView>(R.id.tvLatitude)
        tvLatitude.text = EDFApp.lat
        val tvLongitude = rootView.findViewById<TextView>(R.id.tvLongitude)
        tvLongitude.text = EDFApp.lng
    }

}
