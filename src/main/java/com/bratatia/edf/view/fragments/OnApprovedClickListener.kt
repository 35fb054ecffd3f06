/*
 * Button handler for the approval dialog built in ShadowSubmitCallback: it sets the shared task
 * type to 4, then opens MainActivity from the outer listener's fragment.
 */
package com.bratatia.edf.view.fragments

import android.content.DialogInterface
import android.content.Intent

import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class OnApprovedClickListener(
        val outer: ShadowSubmitClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // This global is written before the launch, so the value is already in place when
        // MainActivity starts.
        AppVariables.TASK_TYPE = 4
        outer.fragment.startActivity(
                Intent(
                        outer.fragment.activity
                        , MainActivity::class.java
                )
        )
    }
}
