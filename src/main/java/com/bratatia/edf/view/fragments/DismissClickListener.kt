/*
 * A shared, stateless click handler that only dismisses whichever dialog invoked it.
 */
package com.bratatia.edf.view.fragments

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
