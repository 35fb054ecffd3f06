/*
 * Shared click listener that cancels the clicked dialog, so its cancel listener also runs.
 */
package com.bratatia.edf.view.fragments.citask

import android.content.DialogInterface

internal object CancelDialogListener : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
