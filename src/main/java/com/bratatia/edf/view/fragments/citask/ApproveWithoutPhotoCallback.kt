/*
 * Handles the server reply to an approval sent without a photo. A true body flag updates the local
 * record with the status text and coordinates, then a non-cancelable dialog leads back to a new
 * MainActivity. The coordinates come from the tvLatitude and tvLongitude views that
 * LocationReceiver keeps current. Transport failures only hide the loader, while HTTP errors also
 * show a toast with the code and message and log the same text.
 */
package com.bratatia.edf.view.fragments.citask

import android.content.Intent
import android.util.Log
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.bratatia.edf.R
import com.bratatia.edf.model.CICustomerTask
import com.bratatia.edf.model.Common
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Same approve flow as ApproveWithPhotoCallback, but the local update omits the meter image bytes.
 */
internal class ApproveWithoutPhotoCallback(
    private val fragment: CIConsumerFragment,
    private val customerTask: CICustomerTask
) : Callback<Common> {
    override fun onFailure(call: Call<Common>, e: Throwable) {
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            val common = response.body()
            // The body and its flag must both be non-null here, and false leads to the short retry
            // toast without touching the database.
            if (common!!.response!!) {
                AppVariables.hideLoader()
                fragment.databaseHandler!!.updateCI(
                    fragment.customer!!.id!!,
                    "true",
                    "Approve",
                    fragment.view!!.findViewById<TextView>(R.id.tvLatitude)!!.text.toString(),
                    fragment.view!!.findViewById<TextView>(R.id.tvLongitude)!!.text.toString(),
                    customerTask
                )
                MaterialAlertDialogBuilder(fragment.requireActivity()).apply {
                    setTitle(fragment.getString(R.string.approved_alert))
                    setPositiveButton(
                        fragment.getString(R.string.OK)
                    ) { _, _ ->
                        AppVariables.TASK_TYPE = 4
                        // TASK_TYPE was just set to 4 in the shared AppVariables, and now this
                        // customer's id leaves the map held by MainActivity's companion.
                        MainActivity.Companion.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
                        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                        (fragment.context as MainActivity).finish()
                    }
                    // Neither back nor an outside tap closes the dialog, so OK is the only path on
                    // to the restart.
                    create().apply {
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                        show()
                    }
                }
            } else {
                Toast.makeText(
                    fragment.activity,
                    fragment.getString(R.string.PleaseTryAgain),
                    Toast.LENGTH_SHORT
                )
                    .show()
                AppVariables.hideLoader()
            }
        } else {
            AppVariables.hideLoader()
            // Shows the code and message joined by >, for example 403 > Forbidden.
            Toast.makeText(
                fragment.activity,
                "" + response.code() + " > " + response.message(),
                Toast.LENGTH_LONG
            ).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }
    }
}
