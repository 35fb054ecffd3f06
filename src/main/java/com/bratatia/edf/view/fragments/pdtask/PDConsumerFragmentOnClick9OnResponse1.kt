/*
 * Reacts to OK on the approval dialog: it sets TASK_TYPE to 4, removes the task id from the
 * assigned-to-me map, and restarts MainActivity.
 */
package com.bratatia.edf.view.fragments.pdtask

import android.content.DialogInterface
import android.content.Intent
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class PDConsumerFragmentOnClick9OnResponse1(private val onClick9: PDConsumerFragmentOnClick9) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppVariables.TASK_TYPE = 4
        MainActivity.hashMapCheckAssignedToMeTask.remove(onClick9.fragment.pdCustomerTask!!.id)
        // The new activity is launched first, then the host is finished; a host that is not a
        // MainActivity makes the cast throw.
        onClick9.fragment.startActivity(Intent(onClick9.fragment.activity,
            MainActivity::class.java))
        (onClick9.fragment.context as MainActivity).finish()
    }


}
