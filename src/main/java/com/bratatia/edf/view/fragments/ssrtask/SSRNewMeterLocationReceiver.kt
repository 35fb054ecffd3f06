/*
 * On each broadcast, copies EDFApp's address and coordinates into three text views under the given
 * root view.
 */
package com.bratatia.edf.view.fragments.ssrtask

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import com.bratatia.edf.R
import com.bratatia.edf.services.EDFApp

class SSRNewMeterLocationReceiver(private val rootView: View) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // findViewById returns null if the id is absent from rootView, and !! then throws.
        rootView.findViewById<TextView>(R.id.tvLocation)!!.text = EDFApp.getAddress(context)
        rootView.findViewById<TextView>(R.id.tvLatitude)!!.text = EDFApp.lat
        rootView.findViewById<TextView>(R.id.tvLongitude)!!.text = EDFApp.lng
    }
}
