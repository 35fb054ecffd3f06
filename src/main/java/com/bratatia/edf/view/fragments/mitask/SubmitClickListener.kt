/*
 * Handles the submit button on the MI new-meter form. invalidMessage runs the checks. onClick then
 * copies the form text and the fragment's state into the fragment's customer: the chosen meter
 * make and error code, the image bytes and the signature bytes. It also stamps upload_time. With a
 * connection it shows the loader and enqueues updateMI_Customer with the image parts. Without one
 * it saves locally and shows a dialog that cannot be cancelled, whose OK goes to
 * MINewMeterAlertListener. The fragment's view, customer and databaseHandler must be set before a
 * click.
 */
package com.bratatia.edf.view.fragments.mitask

import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.bratatia.edf.R
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.utils.Validations

import java.util.Calendar

/**
 * Submit of the MI new-meter step: validates the form, fills the task, then sends it with
 * updateMI_Customer (old meter photo, new meter photo, signature) when online, or saves it with
 * updateMI and "false": kept on the device, unsynced, shown In Process.
 */
class SubmitClickListener(val fragment: MINewMeterFragment) : View.OnClickListener {

    /**
     * Returns the text as shown, without trimming; requireView throws if the fragment currently
     * has no view.
     */
    private fun text(id: Int): String = fragment.requireView().findViewById<TextView>(id).text.toString()

    /**
     * The first failing check's message, or null when the form is complete.
     */
    private fun invalidMessage(): Int? {
        val validations = Validations()
        val view = fragment.requireView()
        val rssi = text(R.id.etRssi)
        return when {
            // Meter make fails when no value was stored (null) or it is still "Select".
            fragment.stringMeterMake == null || fragment.stringMeterMake == "Select" -> R.string.blank_Meter_Make
            validations.isBlank(view.findViewById<EditText>(R.id.etNewMeterNo)) -> R.string.blank_meterno
            validations.isBlank(view.findViewById<EditText>(R.id.etKHW)) -> R.string.blank_meterreading_kwh
            validations.isBlank(view.findViewById<EditText>(R.id.etKVaH)) -> R.string.blank_meterreading_kvah
            validations.isBlank(view.findViewById<EditText>(R.id.etSeal1)) -> R.string.valid_seal1
            validations.isBlank(view.findViewById<EditText>(R.id.etSeal2)) -> R.string.valid_seal2
            validations.isBlank(view.findViewById<EditText>(R.id.etSeal3)) -> R.string.valid_seal3
            fragment.stringErrorCode == "Select" -> R.string.valid_error_code
            // RSSI must parse as a whole number from 0 to 100. For example, "55" passes, while
            // "101", "-1", "5.5" or an empty field fail.
            rssi.toIntOrNull() == null || rssi.toInt() !in 0..100 -> R.string.valid_rssi
            !fragment.isMeterImageCaptured -> R.string.meter_image_alert
            validations.isBlank(view.findViewById<EditText>(R.id.etWorkerName)) -> R.string.valid_worker
            // An empty signature array counts as not signed.
            fragment.signByteArray.isEmpty() -> R.string.valid_sign
            // Latitude is read from a label rather than an input, so this check fails until that
            // label holds text.
            validations.isBlank(text(R.id.tvLatitude)) -> R.string.valid_lat
            else -> null
        }
    }

    override fun onClick(v: View) {
        val message = invalidMessage()
        if (message != null) {
            Toast.makeText(fragment.requireContext(), fragment.getString(message), Toast.LENGTH_LONG).show()
            return
        }
        // Both values use non-null assertions, so onClick throws if the fragment's customer or
        // databaseHandler is null.
        val customer = fragment.customer!!
        val userId = fragment.databaseHandler!!.userID
        customer.newMeterMake = fragment.stringMeterMake
        customer.newMeterNumber = text(R.id.etNewMeterNo)
        customer.manufactureYear = text(R.id.etManufactureYear)
        customer.newMeterReadingKWH = text(R.id.etKHW)
        customer.newMeterReadingKVAH = text(R.id.etKVaH)
        customer.seal1 = text(R.id.etSeal1)
        customer.seal2 = text(R.id.etSeal2)
        customer.seal3 = text(R.id.etSeal3)
        // Seal 4 is optional; an empty field is stored as "NA".
        customer.seal4 = text(R.id.etSeal4).ifEmpty { "NA" }
        customer.error_code = fragment.stringErrorCode
        customer.rssi = text(R.id.etRssi)
        customer.field_worker = text(R.id.etWorkerName)
        // Keeps the note held before this submit, so the request can send both this earlier note
        // and the newly typed one.
        val existingNote = customer.note
        customer.note = text(R.id.etNote)
        customer.installationDate = text(R.id.tvInstallDate)
        customer.location = text(R.id.tvLocation)
        customer.latitude = text(R.id.tvLatitude)
        customer.longitude = text(R.id.tvLongitude)
        customer.newMeterImageByteArray = fragment.meterImageByteArray
        customer.newMeterImagePath = text(R.id.tvMeterImage)
        customer.signImageByteArray = fragment.signByteArray
        customer.signatureImagePath = text(R.id.tvSign)
        // Submit time, formatted with inputFormat1; it is set before the branch, so the online and
        // the offline paths both carry it.
        customer.upload_time = AppVariables.inputFormat1.format(Calendar.getInstance().time)

        if (ConnectionDetector.getInstance(fragment.requireContext()).isConnectionAvailable()) {
            AppVariables.showLoader(fragment.requireContext())
            // The old meter photo is sent only for statuses that take one (not "No Meter"/"Unmetered").
            val oldPhoto = customer.meter_status != "No Meter" && customer.meter_status != "Unmetered"
            // listOfNotNull drops the old photo when the status excludes it, and also drops any of
            // the three parts that is null. For example, status "No Meter" with both new parts set
            // gives two parts: the new meter photo, then the signature.
            val parts = listOfNotNull(
                MIOldMeterFragment.partMeterImage.takeIf { oldPhoto }, fragment.partMeterImage, fragment.partSignImage
            ).toTypedArray()
            // Sent asynchronously, and the reply goes to MINewMeterResponseCallback. "true" and
            // "Approve" are passed as fixed values, and existingNote is sent right after the new
            // note.
            ServiceClientGenerator.createService(ApiInterface::class.java).updateMI_Customer(
                customer.id, userId, customer.customerName, customer.address, customer.mobileNo,
                customer.phase, customer.load, customer.loadUnit, customer.newMeterNumber,
                customer.newMeterMake, customer.latitude, customer.longitude, "true", "Approve",
                customer.msMu, customer.dtCode, customer.feederCode, customer.feederName,
                customer.poleNumber, customer.installationNumber, customer.emailAddress,
                customer.newMeterReadingKWH, customer.newMeterReadingKVAH, customer.location,
                customer.note, existingNote, customer.field_worker, customer.seal1,
                customer.seal2, customer.seal3, customer.seal4, customer.oldMeterReadingKWH,
                customer.oldMeterReadingKVAH, customer.error_code, customer.rssi,
                customer.manufactureYear, customer.export_kwh, customer.export_kvah,
                customer.md_kwh, customer.md_kvah, parts
            ).enqueue(MINewMeterResponseCallback(fragment))
        } else {
            // Offline the task is kept on the device, unsynced, and shown In Process.
            fragment.databaseHandler!!.updateMI("Approve", "false", customer, userId)
            val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
            builder.setMessage(fragment.getString(R.string.approved_alert))
            builder.setPositiveButton(fragment.getString(R.string.OK), MINewMeterAlertListener(fragment))
            val alert = builder.create()
            // Both flags block closing the dialog by an outside touch or by back, so OK and its
            // MINewMeterAlertListener are the only way to close it.
            alert.setCanceledOnTouchOutside(false)
            alert.setCancelable(false)
            alert.show()
        }
    }
}
