/*
 * Handles the Retrofit reply for the MI new-meter request, whose body is a Common object. Every
 * outcome hides the shared loader. A successful HTTP reply with a true response flag removes the
 * customer from the assigned-to-me map, records the approval locally and shows a confirmation
 * dialog whose OK button relaunches MainActivity; any other reply shows a toast and logs details.
 */
package com.bratatia.edf.view.fragments.mitask

import android.content.DialogInterface
import android.content.Intent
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

class MINewMeterResponseCallback(private val fragment: MINewMeterFragment) : Callback<Common> {
    /**
     * Network or conversion failures only log and hide the loader, so the user sees no message.
     */
    override fun onFailure(call: Call<Common>, t: Throwable) {
        Log.e("ResponseSync12 ", t.message)
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            val common = response.body()
            // A null body or a null response flag is handled like a refused request.
            if (common?.response == true) {
                AppVariables.hideLoader()
                MainActivity.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
                // Stores the approval for this customer under the current user; the handler,
                // customer and user ID must all be non-null or this throws.
                fragment.databaseHandler!!.updateMI("Approve", "true", fragment.customer!!, fragment.databaseHandler!!.getUserID()!!)
                val dialog = MaterialAlertDialogBuilder(fragment.activity)
                dialog.setMessage(fragment.getString(R.string.approved_alert))
                dialog.setPositiveButton(fragment.getString(R.string.OK), DialogInterface.OnClickListener { dialog1, id ->
                    AppVariables.TASK_TYPE = 4
                    MainActivity.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
                    fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                    (fragment.context as MainActivity).finish()
                })
                val alert = dialog.create()
                // Touching outside or pressing back closes the dialog without running the OK
                // handler, so no relaunch happens then.
                alert.setCanceledOnTouchOutside(true)
                alert.setCancelable(true)
                alert.show()
            } else {
                Toast.makeText(fragment.activity, fragment.getString(R.string.PleaseTryAgain), Toast.LENGTH_SHORT).show()
                Log.e("ResponseMeterImage ", common?.response.toString() + " " + common?.message)
                AppVariables.hideLoader()
            }

        } else {
            AppVariables.hideLoader()
            // For an HTTP error the toast shows the status code and text joined by " > ", for
            // example a 500 reply with its status text.
            Toast.makeText(fragment.activity, response.code().toString() + " > " + response.message(), Toast.LENGTH_LONG).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }
    }
}
