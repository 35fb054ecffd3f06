/*
 * The callback processes the server's reply to an SSI task submission from SSIConsumerFragment. If
 * the HTTP call succeeds and the body says response true, the task is taken out of MainActivity's
 * assigned-task map, marked Closed in the local database, and an approval dialog is shown whose OK
 * button, via SSISubmitOkListener, restarts MainActivity. Otherwise the loader is hidden, and
 * rejections and HTTP errors are toasted and logged.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.content.DialogInterface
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

internal class SSISubmitCallback(val fragment: SSIConsumerFragment) : Callback<Common?> {
    override fun onResponse(call: Call<Common?>, response: Response<Common?>) {
        if (response.isSuccessful) {
            // Both a null body and response false fall through to the retry toast.
            if (response.body()?.response == true) {
                AppVariables.hideLoader()
                MainActivity.hashMapCheckAssignedToMeTask.remove(
                    fragment.ssiCustomerTask!!.id
                )
                // The fragment's task, database handler and userID must be non-null here, or the
                // !! calls throw.
                fragment.databaseHandler!!.updateSSI("Closed", "true", fragment.ssiCustomerTask!!, fragment.databaseHandler!!.userID!!)
                val alertDialog = MaterialAlertDialogBuilder(fragment.requireActivity(), 0)
                alertDialog.setTitle(fragment.getString(R.string.approved_alert))
                alertDialog.setPositiveButton(fragment.getString(R.string.OK), okListener)
                val alert = alertDialog.create()
                // Because outside taps and back cannot dismiss the dialog, the restart in
                // okListener always runs after approval.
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
            Toast.makeText(fragment.activity, response.code().toString() + " > " + response.message(), Toast.LENGTH_LONG).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }
    }

    /**
     * On a transport failure the loader is hidden and the throwable printed, but no message
     * reaches the user.
     */
    override fun onFailure(call: Call<Common?>, t: Throwable) {
        println("ResponseSync12 $t")
        AppVariables.hideLoader()
    }

    /**
     * Every read yields a new SSISubmitOkListener bound to this callback, so it can reach the
     * fragment.
     */
    private val okListener: DialogInterface.OnClickListener
        private get() = SSISubmitOkListener(this)
}
