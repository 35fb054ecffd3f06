/*
 * Processes the reply to a Retrofit call issued for PDConsumerFragment. Success requires both a
 * 2xx status and response == true in the body. On success the task is dropped from MainActivity's
 * assigned-to-me map and marked approved via databaseHandler. A non-cancelable dialog then passes
 * control to PDSubmitOkListener. The loader is hidden whatever the outcome.
 */
package com.bratatia.edf.view.fragments.pdtask

import android.util.Log
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratatia.edf.R
import com.bratatia.edf.model.Common
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PDSubmitCallback(val fragment: PDConsumerFragment) : Callback<Common> {
    /**
     * Called for transport errors; the loader is cleared but no toast is shown.
     */
    override fun onFailure(call: Call<Common>, t: Throwable) {
        println("ResponseSync12 $t")
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            // An empty body or missing flag is handled like a refused request.
            if (response.body()?.response == true) {
                AppVariables.hideLoader()
                // Each !! requires the task, databaseHandler and userID to exist; a null throws
                // before the dialog is built.
                MainActivity.hashMapCheckAssignedToMeTask.remove(fragment.pdCustomerTask!!.id)
                fragment.databaseHandler!!.updatePD(
                    "Approve",
                    "true",
                    fragment.pdCustomerTask!!,
                    fragment.databaseHandler!!.userID!!
                )
                val builder = MaterialAlertDialogBuilder(
                    fragment.requireActivity(),
                    0
                )
                builder.setTitle(fragment.getString(R.string.approved_alert))
                builder.setPositiveButton(
                    fragment.getString(R.string.OK),
                    PDSubmitOkListener(this)
                )

                // Only the OK button can dismiss this dialog, so PDSubmitOkListener always runs
                // afterwards.
                builder.create().also { dialog ->
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else {
                // A false or null flag in a 2xx reply is treated as a refusal; the body's message
                // is logged, not shown.
                Toast.makeText(
                    fragment.activity,
                    fragment.getString(R.string.PleaseTryAgain),
                    Toast.LENGTH_SHORT
                ).show()
                Log.e(
                    "ResponseMeterImage ",
                    response.body()?.response.toString() + " " + response.body()?.message
                );
                AppVariables.hideLoader()
            }
        } else {
            // For non-2xx replies the status code and reason, e.g. "503 > Service Unavailable", go
            // to a long toast and the log.
            AppVariables.hideLoader()
            Toast.makeText(
                fragment.activity,
                response.code().toString() + " > " + response.message(),
                Toast.LENGTH_LONG
            ).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message());
        }
    }


}
