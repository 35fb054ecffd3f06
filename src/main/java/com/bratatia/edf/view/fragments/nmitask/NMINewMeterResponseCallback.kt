/*
 * Handles the Retrofit reply for the NMI new-meter request, whose body is a Common object. Every
 * outcome hides the shared loader. A successful HTTP reply with a true response flag removes the
 * customer from the assigned-to-me map, records the approval locally and shows a confirmation
 * dialog that can only be closed through OK, which relaunches MainActivity. Other replies and
 * failures show a toast.
 */
package com.bratatia.edf.view.fragments.nmitask

import android.content.DialogInterface
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.google.gson.Gson
import com.bratatia.edf.R
import com.bratatia.edf.model.Common
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NMINewMeterResponseCallback(private val fragment: NMINewMeterFragment) : Callback<Common> {
    override fun onFailure(call: Call<Common>, t: Throwable) {
        Log.e("ResponseSync12 ", t.message)
        // The contact-admin toast appears only while the fragment still has a context; a detached
        // fragment just logs.
        fragment.context?.let { Toast.makeText(it, it.getString(R.string.contact_admin), Toast.LENGTH_LONG).show() }
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            // Prints the whole body as JSON before any check; a null body prints as null.
            println("RESP : " + Gson().toJson(response.body()))
            val common = response.body()
            // A null body or a null response flag is handled like a refused request.
            if (common?.response == true) {
                AppVariables.hideLoader()
                MainActivity.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
                // Stores the approval for this customer under the current user; the handler,
                // customer and user ID must all be non-null or this throws.
                fragment.databaseHandler!!.updateNMI("Approve", "true", fragment.customer!!, fragment.databaseHandler!!.getUserID()!!)
                // requireActivity throws if the fragment is no longer attached when the reply
                // arrives.
                val dialog = MaterialAlertDialogBuilder(fragment.requireActivity())
                dialog.setMessage(fragment.getString(R.string.approved_alert))
                dialog.setPositiveButton(fragment.getString(R.string.OK), DialogInterface.OnClickListener { dialog1, id ->
                    AppVariables.TASK_TYPE = 4
                    MainActivity.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
                    fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
                    (fragment.context as MainActivity).finish()
                })
                val alert = dialog.create()
                // Touch and back cannot dismiss the dialog, so the OK handler always runs and the
                // screen is always relaunched.
                alert.setCanceledOnTouchOutside(false)
                alert.setCancelable(false)
                alert.show()
            } else {
                Toast.makeText(fragment.activity, fragment.getString(R.string.PleaseTryAgain), Toast.LENGTH_SHORT).show()
                Log.e("ResponseMeterImage ", response.body()?.response.toString() + " " + response.body()?.message)
                AppVariables.hideLoader()
            }

        } else {
            AppVariables.hideLoader()
            // For an HTTP error the toast shows the status code and text joined by " > ".
            Toast.makeText(fragment.activity, response.code().toString() + " > " + response.message(), Toast.LENGTH_LONG).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }
    }
}
