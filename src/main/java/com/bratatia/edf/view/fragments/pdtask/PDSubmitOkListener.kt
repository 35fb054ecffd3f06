/*
 * OK handler used by PDSubmitCallback: it sets TASK_TYPE to 4, clears the task from the
 * assigned-to-me map, and reopens MainActivity.
 */
package com.bratatia.edf.view.fragments.pdtask

import android.content.DialogInterface
import android.content.Intent
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class PDSubmitOkListener(private val callback: PDSubmitCallback) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppVariables.TASK_TYPE = 4
        MainActivity.hashMapCheckAssignedToMeTask.remove(callback.fragment.pdCustomerTask!!.id)
        // Launches a new MainActivity, then finishes the current one; the cast throws if the host
        // context is not a MainActivity.
        callback.fragment.startActivity(Intent(callback.fragment.activity,
            MainActivity::class.java))
        (callback.fragment.context as MainActivity).finish()
    }


}
