/*
 * The camera source is built once in onCreate from the two extras, both false when absent. It is
 * started with a detection callback on each resume and stopped on each pause, so scanning runs
 * only while the screen is in front.
 */
package com.bratatia.edf.view.qrcode

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.vision.barcode.Barcode

import com.bratatia.edf.R
import com.bratatia.edf.view.qrcode.camera.CameraSource

/**
 * Scans a QR code with the camera and answers CommonStatusCodes.SUCCESS with the first Barcode
 * seen, under "Barcode". The caller sets "AutoFocus" and "UseFlash".
 */
class BarcodeCaptureActivity : AppCompatActivity() {

    private var cameraSource: CameraSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_capture)
        cameraSource = CameraSource(
            this,
            intent.getBooleanExtra("AutoFocus", false),
            intent.getBooleanExtra("UseFlash", false)
        )
    }

    override fun onResume() {
        super.onResume()
        // The first detection sets the result and finishes; the matching stop comes in onPause.
        cameraSource!!.start(object : CameraSource.Detections {
            override fun onDetected(barcode: Barcode) {
                setResult(CommonStatusCodes.SUCCESS, Intent().putExtra("Barcode", barcode))
                finish()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        cameraSource!!.stop()
    }
}
