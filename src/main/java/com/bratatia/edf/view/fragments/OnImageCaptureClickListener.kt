/*
 * Dialog button handler that opens the system camera capture intent from the outer fragment. It
 * tags the request with METER_IMAGE_REQUEST_CODE so the fragment's result callback can recognise
 * this capture.
 */
package com.bratatia.edf.view.fragments

import android.content.DialogInterface
import android.content.Intent
import android.provider.MediaStore

import com.bratatia.edf.utils.AppVariables

class OnImageCaptureClickListener(
        val outer: ShadowSubmitClickListener
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        outer.fragment.startActivityForResult(
            intent,
            AppVariables.METER_IMAGE_REQUEST_CODE
        )
    }
}
