/*
 * Handles the server reply to an approval sent without image bytes and, on success, copies the
 * approval into the local database before sending the user back to a fresh MainActivity. Every
 * outcome hides the shared loader in AppVariables. When the body flag is true, the row is written
 * through the fragment's databaseHandler, using coordinates read from the tvLatitude and
 * tvLongitude views that LocationReceiver fills. A dialog that can only be closed with OK then
 * follows. A false flag or a non-2xx status shows a toast and leaves the screen as it is.
 */
package com.bratatia.edf.view.fragments.citask

import android.content.Intent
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
 * Same approve flow without image bytes; unlike ApproveWithoutPhotoCallback it does not log HTTP errors.
 */
internal class ApproveCallback5(
    private val fragment: CIConsumerFragment,
    private val customerTask: CICustomerTask
) : Callback<Common> {
    /**
     * Transport failures only hide the loader, so no message is shown and nothing is stored.
     */
    override fun onFailure(call: Call<Common>, e: Throwable) {
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            val common = response.body()
            // Both the body and its response flag must be non-null here. True means approved, and
            // false goes to the retry toast.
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
                    ) { d, _ ->
                        AppVariables.TASK_TYPE = 4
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
            // For example, a 404 with message Not Found shows the long toast 404 > Not Found.
            AppVariables.hideLoader()
            Toast.makeText(
                fragment.activity,
                "" + response.code() + " > " + response.message(),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
