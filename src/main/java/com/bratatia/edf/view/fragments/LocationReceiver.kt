/*
 * On each broadcast it receives, it refreshes three text views inside the held view with the
 * address and coordinates taken from EDFApp.
 */
package com.bratatia.edf.view.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.bratatia.edf.R
import com.bratatia.edf.services.EDFApp

class LocationReceiver(val view: View) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The values are read when the broadcast arrives, and each !! makes a view missing from
        // this layout throw.
        view.findViewById<TextView>(R.id.tvLocation)!!.text = EDFApp.getAddress(context)
        view.findViewById<TextView>(R.id.tvLatitude)!!.text = EDFApp.lat
        view.findViewById<TextView>(R.id.tvLongitude)!!.text = EDFApp.lng
    }
}
