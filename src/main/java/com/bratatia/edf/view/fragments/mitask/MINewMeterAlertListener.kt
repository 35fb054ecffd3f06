/*
 * Handles a dialog button press by setting the shared task type to 4, removing the customer from
 * the assigned-to-me map, then opening a fresh MainActivity and finishing the host.
 */
package com.bratatia.edf.view.fragments.mitask

import android.content.DialogInterface
import android.content.Intent

import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class MINewMeterAlertListener(private val fragment: MINewMeterFragment) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, id: Int) {
        AppVariables.TASK_TYPE = 4
        // Requires the fragment's customer to be set; a null customer throws before any navigation
        // happens.
        MainActivity.hashMapCheckAssignedToMeTask.remove(fragment.customer!!.id)
        fragment.startActivity(Intent(fragment.activity, MainActivity::class.java))
        (fragment.context as MainActivity).finish()
    }
}
