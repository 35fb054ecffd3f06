/*
 * Handles the Retrofit reply to a ShadowForm submission, reaching the fragment through
 * owner.getFragment(). A transport failure is only logged, and an HTTP error shows its code and
 * message. A 2xx reply whose body flag is true shows a toast, saves the form through
 * databaseHandler.insertShadow and opens a dialog that can't be dismissed, whose OK button is a
 * ShadowDialogClickListener. Every path calls AppVariables.hideLoader().
 */
package com.bratatia.edf.view.fragments

import android.util.Log
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.bratatia.edf.R
import com.bratatia.edf.model.Common
import com.bratatia.edf.model.ShadowForm
import com.bratatia.edf.utils.AppVariables
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShadowSubmitCallback(
    private val owner: ShadowSubmitClickListener,
    private val shadowForm: ShadowForm
) : Callback<Common> {

    override fun onFailure(call: Call<Common>, t: Throwable) {
        // On a transport failure the user sees no toast; only the log entry and the hidden loader
        // show that the call failed.
        Log.e("ResponseSync12 ", t.message)
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {
        if (response.isSuccessful) {
            // A successful HTTP status with a null body, or a null `response` flag, counts as refused.
            if (response.body()?.response == true) {
                Toast.makeText(
                    owner.getFragment().activity,
                    owner.getFragment().getString(R.string.shadow_sumbit),
                    Toast.LENGTH_SHORT
                ).show()
                AppVariables.hideLoader()

                // The form is stored locally only after the server accepts it. If databaseHandler
                // is null this throws after the toast has shown and the loader is hidden.
                owner.getFragment().databaseHandler!!.insertShadow(shadowForm)

                // Passing 0 as the theme applies no theme override, so the dialog takes its theme
                // from the activity.
                val builder = MaterialAlertDialogBuilder(owner.getFragment().requireActivity(), 0)
                builder.setTitle(owner.getFragment().getString(R.string.approved_alert))
                builder.setPositiveButton(
                    owner.getFragment().getString(R.string.OK),
                    ShadowDialogClickListener(owner)
                )
                val dialog = builder.create()
                // With both flags off, back and outside taps can't close the dialog, so OK and its
                // listener are the only way out.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()

            } else {
                Toast.makeText(
                    owner.getFragment().activity,
                    owner.getFragment().getString(R.string.PleaseTryAgain),
                    Toast.LENGTH_SHORT
                ).show()
                // With a null body, both the flag and the message print as "null".
                Log.e(
                    "ResponseMeterImage ",
                    response.body()?.response.toString() + " " + response.body()?.message
                )

                AppVariables.hideLoader()
            }
        } else {
            // For a non-2xx status the loader is hidden first, then the toast shows, for example,
            // "500 > Internal Server Error".
            AppVariables.hideLoader()
            Toast.makeText(
                owner.getFragment().activity,
                response.code().toString() + " > " + response.message(),
                Toast.LENGTH_LONG
            ).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }

    }

}
