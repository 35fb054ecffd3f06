/*
 * Dialog button handler that sets the shared task type, drops the customer from the assigned-task
 * map and restarts MainActivity.
 */
package com.bratatia.edf.view.fragments.ssrtask

import android.content.DialogInterface
import android.content.Intent

import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class SSRNewMeterAlertClickListener(private val listener: SubmitClickListener) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        AppVariables.TASK_TYPE = 4
        MainActivity.hashMapCheckAssignedToMeTask.remove(listener.fragment.customer!!.id)
        // Starts a fresh MainActivity, then finishes the hosting one; the cast fails unless the
        // fragment sits in a MainActivity.
        listener.fragment.startActivity(Intent(listener.fragment.activity, MainActivity::class.java))
        (listener.fragment.context as MainActivity).finish()
    }
}
