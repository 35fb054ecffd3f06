/*
 * Works like ShadowDialogClickListener and is used by ShadowSubmitCallbackAlt: it sets
 * AppVariables.TASK_TYPE to 4 before starting MainActivity from the owner's fragment.
 */
package com.bratatia.edf.view.fragments

import android.content.DialogInterface
import android.content.Intent
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class ShadowDialogClickListenerAlt(private val owner: ShadowSubmitClickListener) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppVariables.TASK_TYPE = 4
        owner.getFragment().startActivity(
            Intent(owner.getFragment().activity, MainActivity::class.java)
        )
    }
}
