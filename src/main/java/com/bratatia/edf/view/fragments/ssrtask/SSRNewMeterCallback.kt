/*
 * Retrofit callback that turns the server's Common reply into UI. Transport failures, non-2xx
 * statuses and refused bodies each show a toast. An approved body records the approval in the
 * local database and shows a blocking dialog whose OK button restarts MainActivity. Every branch
 * calls AppVariables.hideLoader, so the loader is hidden whatever the outcome. All UI work goes
 * through the fragment held by the listener.
 */
package com.bratatia.edf.view.fragments.ssrtask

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

class SSRNewMeterCallback(private val listener: SubmitClickListener) : Callback<Common> {

    /**
     * Runs when no HTTP response arrived, such as on a network error, and the user is told to
     * contact an admin.
     */
    override fun onFailure(call: Call<Common>, t: Throwable) {
        Log.e("ResponseSync12 ", t.message)
        Toast.makeText(listener.fragment.context, listener.fragment.getString(R.string.contact_admin),Toast.LENGTH_LONG).show()
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            println("RESP : " + Gson().toJson(response.body()))
            // A successful HTTP status is not enough; the body's response flag decides approval,
            // and a null body or flag counts as refused.
            if (response.body()?.response == true) {
                AppVariables.hideLoader()
                MainActivity.hashMapCheckAssignedToMeTask.remove(listener.fragment.customer!!.id)
                // Persists the approval locally; a null customer, database handler or user ID on
                // the fragment throws here.
                listener.fragment.databaseHandler!!.updateSSR("Approve", "true", listener.fragment.customer!!, listener.fragment.databaseHandler!!.userID!!)
                val builder = MaterialAlertDialogBuilder(listener.fragment.requireActivity())
                builder.setTitle(listener.fragment.getString(R.string.approved_alert))
                builder.setPositiveButton(listener.fragment.getString(R.string.OK),
                        DialogInterface.OnClickListener { dialog, which ->
                            AppVariables.TASK_TYPE = 4
                            MainActivity.hashMapCheckAssignedToMeTask.remove(listener.fragment.customer!!.id)

                            listener.fragment.startActivity(Intent(listener.fragment.activity, MainActivity::class.java))
                            (listener.fragment.context as MainActivity).finish()
                        })
                val alert = builder.create()
                // The dialog cannot be dismissed by back or outside taps, so OK is the only way
                // forward.
                alert.setCanceledOnTouchOutside(false)
                alert.setCancelable(false)
                alert.show()
            } else {
                Toast.makeText(listener.fragment.activity, listener.fragment.getString(R.string.PleaseTryAgain), Toast.LENGTH_SHORT).show()
                Log.e("ResponseMeterImage ", response.body()?.response.toString() + " " + response.body()?.message)
                AppVariables.hideLoader()
            }
        } else {
            AppVariables.hideLoader()
            // For a non-2xx status, the code and reason phrase, e.g. "500 > Internal Server
            // Error", are shown and logged.
            Toast.makeText(listener.fragment.activity, response.code().toString() + " > " + response.message(), Toast.LENGTH_LONG).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }
    }
}
