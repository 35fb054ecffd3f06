/*
 * This stateless shared dialog button listener only dismisses the dialog it was clicked on.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.content.DialogInterface

internal object SSIConsumerOnClick3 : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
