package com.bratatia.edf.services

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.provider.Settings
import com.bratatia.edf.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * The application. Its companion holds the latest location fix that LocationService delivers.
 */
class EDFApp : Application() {

    companion object {
        internal var lat: String = ""
        internal var lng: String = ""
        internal var address: String = ""

        /** The address of the current lat/lng through Geocoder, or "" when there is none. */
        fun getAddress(context: Context?): String {
            if (context == null || lat.isEmpty() || lng.isEmpty()) return ""
            return try {
                val addresses = Geocoder(context, Locale.getDefault()).getFromLocation(lat.toDouble(), lng.toDouble(), 1)
                if (addresses.isNullOrEmpty()) "" else addresses[0].getAddressLine(0) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /** Asks the user to switch location on, offering the system's location settings. */
        fun enableLocation(context: Context) {
            MaterialAlertDialogBuilder(context)
                .setMessage(context.getString(R.string.enable_location))
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.GoToSettings)) { dialog, _ ->
                    dialog.dismiss()
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                .setNegativeButton(context.getString(R.string.CANCEL)) { dialog, _ -> dialog.dismiss() }
                .create().show()
        }
    }
}
