/*
 * This listener runs when OK is pressed on the approval dialog from SSISubmitCallback. It sets
 * TASK_TYPE to 4, removes the task from the assigned-task map, launches a new MainActivity and
 * finishes the current one, and the cast throws unless the fragment's context is a MainActivity.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.content.DialogInterface
import android.content.Intent
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

internal class SSISubmitOkListener(private val callback: SSISubmitCallback) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppVariables.TASK_TYPE = 4//ssi task
        MainActivity.hashMapCheckAssignedToMeTask.remove(callback.fragment.ssiCustomerTask!!.id)
        callback.fragment.startActivity(
            Intent(callback.fragment.activity, MainActivity::class.java)
        )
        (callback.fragment.context as MainActivity).finish()
    }
}
