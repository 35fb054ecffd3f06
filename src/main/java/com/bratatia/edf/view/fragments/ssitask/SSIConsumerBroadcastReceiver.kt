/*
 * Whenever a broadcast arrives, the receiver refreshes the location, latitude and longitude text
 * fields of the view it was built with, reading all three values from EDFApp.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bratatia.edf.R
import com.bratatia.edf.services.EDFApp

internal class SSIConsumerBroadcastReceiver(private val view: View) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The !! calls make onReceive throw if the held view lacks any of these ids.
        view.findViewById<TextView>(R.id.tvLocation)!!.text = EDFApp.getAddress(context)
        view.findViewById<TextView>(R.id.tvLatitude)!!.text = EDFApp.lat
        view.findViewById<TextView>(R.id.tvLongitude)!!.text = EDFApp.lng
    }
}
