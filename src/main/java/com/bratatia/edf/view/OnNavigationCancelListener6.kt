/*
 * Cancels the dialog its button belongs to; a null dialog throws NullPointerException.
 */
package com.bratatia.edf.view

import android.content.DialogInterface

object OnNavigationCancelListener6 : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
