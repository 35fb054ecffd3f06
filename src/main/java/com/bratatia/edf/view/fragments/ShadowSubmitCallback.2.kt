/*
 * Handles the result of the shadow form upload. A network failure or HTTP error hides the loader
 * and reports it. A successful call whose body flag is false shows a retry toast. A true flag
 * stores the form locally and opens a prompt that cannot be cancelled. The prompt's OK button
 * hands off to OnApprovedClickListener, which sets the task type and opens MainActivity.
 */
package com.bratatia.edf.view.fragments

import android.app.Dialog
import android.util.Log
import android.widget.Toast

import c.b.a.b.y.b_2

import com.bratatia.edf.R
import com.bratatia.edf.model.Common
import com.bratatia.edf.model.ShadowForm
import com.bratatia.edf.utils.AppVariables

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShadowSubmitCallback(
        val outer: ShadowConsumerOnViewCreated,
        val shadowForm: ShadowForm
) : Callback<Common> {

    override fun onFailure(call: Call<Common>, t: Throwable) {
        Log.e("ResponseSync12 ", t.message)
        AppVariables.hideLoader()
    }

    override fun onResponse(call: Call<Common>, response: Response<Common>) {

        if (response.isSuccessful) {


            // Both the body and its flag are forced non-null. Only true takes the save-and-prompt
            // path; false falls through to the retry branch.
            if (response.body()!!.response!!) {
                Toast.makeText(
                        outer.fragment.activity,
                        outer.fragment.getString(R.string.shadow_sumbit),
                        Toast.LENGTH_SHORT
                ).show()
                AppVariables.hideLoader()

                // The form is saved locally only after the server reports success, so a rejected
                // or failed upload leaves no local copy.
                val db = outer.fragment.databaseHandler
                db!!.insertShadow(shadowForm)

                val builder = b_2(
                    outer.fragment.activity
                    , 0
                )

                builder.a.f =
                        outer.fragment.getString(R.string.approved_alert)
                builder.b(
                    outer.fragment.getString(R.string.OK),
                    OnApprovedClickListener(
                        outer
                    )
                )

                val dialog: Dialog = builder.a()


                // With both flags off, back presses and outside touches do not close the prompt,
                // so leaving it goes through the OK handler.
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)

                dialog.show()
            } else {
                Toast.makeText(
                        outer.fragment.activity,
                        outer.fragment.getString(R.string.PleaseTryAgain),
                        Toast.LENGTH_SHORT
                ).show()

                Log.e(
                        "ResponseMeterImage ",
                        response.body()!!.response.toString() + " " + response.body()!!.message
                )
                AppVariables.hideLoader()
            }

        } else {
            // Non-2xx responses get a longer toast showing the status code and message, for
            // example "500 > Internal Server Error".
            AppVariables.hideLoader()
            Toast.makeText(
                    outer.fragment.activity,
                    response.code().toString() + " > " + response.message(),
                    Toast.LENGTH_LONG
            ).show()
            Log.e("ResponseMeterImage ", response.code().toString() + " > " + response.message())
        }

    }
}
