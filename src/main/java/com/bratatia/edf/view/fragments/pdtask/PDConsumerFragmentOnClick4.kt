/*
 * Shared stateless listener that only dismisses the dialog whose button was pressed.
 */
package com.bratatia.edf.view.fragments.pdtask

import android.content.DialogInterface

object PDConsumerFragmentOnClick4 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }


}
