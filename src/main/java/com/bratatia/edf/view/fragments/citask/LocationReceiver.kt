/*
 * Broadcast receiver bound to one root view that, on each broadcast, writes the address from
 * EDFApp.getAddress and the lat and lng values from EDFApp into three text views. The approve
 * callbacks later read the latitude and longitude views back as the coordinates they store.
 */
package com.bratatia.edf.view.fragments.citask

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.bratatia.edf.R
import com.bratatia.edf.services.EDFApp

internal class LocationReceiver(private val rootView: View) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        rootView.findViewById<TextView>(R.id.tvLocation)!!.text =
            EDFApp.getAddress(context)
        rootView.findViewById<TextView>(R.id.tvLatitude)!!.text =
            EDFApp.lat
        rootView.findViewById<TextView>(R.id.tvLongitude)!!.text =
            EDFApp.lng
    }
}
