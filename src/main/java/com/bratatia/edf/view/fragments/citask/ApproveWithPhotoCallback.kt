/*
 * Handles the server reply to an approval that carried a meter photo and, on success, stores the
 * approval together with the photo bytes locally before restarting MainActivity. Transport
 * failures and HTTP errors are written to the log as well as hiding the loader. The local write
 * reads coordinates from the tvLatitude and tvLongitude views filled by LocationReceiver and takes
 * the fragment's meterImageByteArray, so that array must still be set when the reply arrives.
 * After the write, a dialog that back presses and outside taps cannot close waits for OK.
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

internal class ApproveWithPhotoCallback(
    private val fragment: CIConsumerFragment,
    private val customerTask: CICustomerTask
) : Callback<Common> {
    override fun onFailure(call: Call<Common>, e: Throwable) {
        Log.e("ResponseSync12 ", e.message); AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        System.out.println("REP : $response")
        if (response.isSuccessful) {
            val common = response.body()
            // A true flag counts as approval, while false gives the short retry toast and makes no
            // local change.
            if (common!!.response!!) {
                AppVariables.hideLoader()
                fragment.databaseHandler!!.updateCI(
                    fragment.customer!!.id!!,
                    "true",
                    "Approve",
                    fragment.view!!.findViewById<TextView>(R.id.tvLatitude)!!.text.toString(),
                    fragment.view!!.findViewById<TextView>(R.id.tvLongitude)!!.text.toString(),
                    fragment.meterImageByteArray!!,
                    customerTask
                )
                MaterialAlertDialogBuilder(fragment.requireActivity()).apply {
                    setTitle(fragment.getString(R.string.approved_alert))
                    setPositiveButton(
                        fragment.getString(R.string.OK)
                    ) { dialog, _ ->
                        AppVariables.TASK_TYPE = 4
                        // Removes this customer's entry from the map shared through MainActivity's
                        // companion before the activity is started again.
                        MainActivity.Companion.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
                        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                        (fragment.context as MainActivity).finish()
                    }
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
            Toast.makeText(
                fragment.activity,
                "" + response.code() + " > " + response.message(),
                Toast.LENGTH_LONG
            ).show()
            // Logs the same code and message as the toast, for example 500 > Internal Server
            // Error.
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }
    }
}
