/*
 * Validates and submits the NMI new-meter form. isValid shows a toast for the first rule that
 * fails. onClick then copies the trimmed fields into fragment.customer, together with the
 * fragment's chosen values, the image bytes and the signature, fills defaults for the optional
 * fields and sets the status to Approve. The filled customer is then sent with updateNMI_Customer
 * along with the signature and meter image parts, or stored locally when there is no connection.
 * The fragment's view, customer and databaseHandler must be ready before a click.
 */
package com.bratatia.edf.view.fragments.nmitask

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

import java.util.Calendar

/**
 * Submit button of the NMI new-meter step. A valid form is copied into the fragment's customer;
 * with a connection it goes to updateNMI_Customer (NMINewMeterResponseCallback handles the reply),
 * without one it is saved through updateNMI with sync "false" and NMINewMeterAlertListener's dialog
 * follows.
 */
class SubmitClickListener(private val fragment: NMINewMeterFragment) : View.OnClickListener {

    /**
     * Trims every value it reads, so a field holding only spaces counts as empty in each check
     * below and is stored trimmed.
     */
    private fun text(id: Int): String =
        fragment.requireView().findViewById<TextView>(id).text.toString().trim()

    /**
     * Checks the form in screen order; the first failing rule shows its message and stops.
     */
    private fun isValid(): Boolean {
        val rssi = text(R.id.etRssi)
        // when takes its first true branch; else returns true directly, so the toast below runs
        // only when a rule failed and message holds that rule's string resource.
        val message = when {
            text(R.id.etNewMeterNo).isEmpty() -> R.string.blank_meterno
            fragment.stringMeterMake == "Select" -> R.string.blank_Meter_Make
            text(R.id.etKHW).isEmpty() -> R.string.valid_kwh
            text(R.id.etKVaH).isEmpty() -> R.string.valid_kvah
            // The export and MD readings are required only when the customer's netMetering is "Y";
            // for any other value they may stay blank, and onClick then stores them as "0".
            fragment.customer!!.netMetering == "Y" && text(R.id.etExportKWH).isEmpty() -> R.string.valid_export_kwh
            fragment.customer!!.netMetering == "Y" && text(R.id.etExportKVAH).isEmpty() -> R.string.valid_export_kvah
            fragment.customer!!.netMetering == "Y" && text(R.id.etMDKWH).isEmpty() -> R.string.valid_md_kwh
            fragment.customer!!.netMetering == "Y" && text(R.id.etMDKVAH).isEmpty() -> R.string.valid_md_kvah
            text(R.id.etSeal1).isEmpty() -> R.string.valid_seal1
            text(R.id.etSeal2).isEmpty() -> R.string.valid_seal2
            text(R.id.etSeal3).isEmpty() -> R.string.valid_seal3
            fragment.strNutralCabel == "Select" -> R.string.neutral_valid
            // The coverage is typed after a forced "-", so "-" alone counts as blank.
            text(R.id.etGPRSCoverage).length < 2 || fragment.dbm !in 40..140 -> R.string.blank_GPRS_Coverage
            fragment.stringErrorCode == "Select" -> R.string.valid_error_code
            // RSSI must be a whole number from 0 to 100. For example, "0" and "100" pass, while
            // "abc", "-5" and "101" fail.
            rssi.toIntOrNull() == null || rssi.toInt() !in 0..100 -> R.string.valid_rssi
            !fragment.isMeterImageCaptured -> R.string.meter_image_alert
            text(R.id.etWorkerName).isEmpty() -> R.string.valid_worker
            // An empty signature array counts as not signed.
            fragment.signByteArray.isEmpty() -> R.string.valid_sign
            else -> return true
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(message), Toast.LENGTH_LONG).show()
        return false
    }

    override fun onClick(v: View?) {
        // Nothing is copied into the customer unless every rule passes.
        if (!isValid()) return
        val customer = fragment.customer!!
        val databaseHandler = fragment.databaseHandler!!

        customer.meterNumber = text(R.id.etNewMeterNo)
        customer.meterMake = fragment.stringMeterMake
        // Manufacture year is optional and falls back to "NA".
        customer.manufactureYear = text(R.id.etManufactureYear).ifEmpty { "NA" }
        customer.initialMeterReadingKWH = text(R.id.etKHW)
        customer.initialMeterReadingKVAH = text(R.id.etKVaH)
        // Blank export and MD values become "0"; validation allows a blank here only when
        // netMetering is not "Y".
        customer.export_kwh = text(R.id.etExportKWH).ifEmpty { "0" }
        customer.export_kvah = text(R.id.etExportKVAH).ifEmpty { "0" }
        customer.md_kwh = text(R.id.etMDKWH).ifEmpty { "0" }
        customer.md_kvah = text(R.id.etMDKVAH).ifEmpty { "0" }
        customer.seal1 = text(R.id.etSeal1)
        customer.seal2 = text(R.id.etSeal2)
        customer.seal3 = text(R.id.etSeal3)
        customer.seal4 = text(R.id.etSeal4).ifEmpty { "NA" }
        customer.neutralCable = fragment.strNutralCabel
        customer.gprs = text(R.id.etGPRSCoverage)
        customer.error_code = fragment.stringErrorCode
        customer.rssi = text(R.id.etRssi)
        customer.field_worker = text(R.id.etWorkerName)
        customer.installationDate = text(R.id.tvInstallDate)
        customer.latitude = text(R.id.tvLatitude)
        customer.longitude = text(R.id.tvLongitude)
        // Location is the only position value given a default; latitude and longitude are not
        // validated here and are copied even when empty.
        customer.location = text(R.id.tvLocation).ifEmpty { "NA" }
        customer.verificationStatus = "Approve"
        // Submit time, formatted with inputFormat1 and set before the branch, so both paths store
        // it.
        customer.upload_time = AppVariables.inputFormat1.format(Calendar.getInstance().time)
        customer.newMeterImageByteArray = fragment.meterImageByteArray
        customer.newMeterImagePath = text(R.id.tvMeterImage)
        customer.signImageByteArray = fragment.signByteArray
        customer.signatureImagePath = text(R.id.tvSign)

        if (ConnectionDetector.getInstance(fragment.requireContext()).isConnectionAvailable()) {
            AppVariables.showLoader(fragment.requireContext())
            // msMu is sent as "NA" when null. Both image parts use !!, so each must be set before
            // an online submit, and they are sent as the signature first and then the meter image.
            ServiceClientGenerator.createService(ApiInterface::class.java).updateNMI_Customer(
                customer.id, databaseHandler.userID, customer.city, customer.area,
                customer.utilityId, customer.subDivisionId, customer.section, customer.mru,
                customer.installationNumber, customer.consumerName, customer.consumerAddress,
                customer.consumerMobile, customer.consumerEmail, customer.dtCode,
                customer.feederCode, customer.feederName, customer.poleNumber, customer.phase,
                customer.load, customer.loadUnit, customer.meterNumber, customer.msMu ?: "NA",
                customer.meterMake, customer.manufactureYear, customer.initialMeterReadingKWH,
                customer.initialMeterReadingKVAH, customer.seal1, customer.seal2, customer.seal3,
                customer.seal4, customer.neutralCable, customer.gprs, customer.error_code,
                customer.rssi, customer.field_worker, customer.latitude, customer.longitude,
                customer.location, customer.verificationStatus, "true",
                customer.export_kwh, customer.export_kvah, customer.md_kwh, customer.md_kvah,
                arrayOf(fragment.partSignImage!!, fragment.partMeterImage!!)
            ).enqueue(NMINewMeterResponseCallback(fragment))
        } else {
            // The offline save passes "Approve" and sync "false"; here userID is asserted
            // non-null, while the online path passes it as is.
            databaseHandler.updateNMI("Approve", "false", customer, databaseHandler.userID!!)
            val builder = MaterialAlertDialogBuilder(fragment.requireActivity())
            builder.setMessage(fragment.getString(R.string.approved_alert))
            builder.setPositiveButton(fragment.getString(R.string.OK), NMINewMeterAlertListener(fragment))
            val alert = builder.create()
            // Both flags block closing the dialog by an outside touch or by back, so OK and its
            // NMINewMeterAlertListener are the only way to close it.
            alert.setCanceledOnTouchOutside(false)
            alert.setCancelable(false)
            alert.show()
        }
    }
}
