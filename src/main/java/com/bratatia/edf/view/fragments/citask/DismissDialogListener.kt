/*
 * Shared click listener that closes the clicked dialog with dismiss rather than cancel.
 */
package com.bratatia.edf.view.fragments.citask

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
