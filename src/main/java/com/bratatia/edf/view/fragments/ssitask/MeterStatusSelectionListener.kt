/*
 * Reacts to a choice in the meter status spinner by rewriting the consumer form held by
 * SSIConsumerFragment. It stores the chosen status on the fragment, then relabels, clears, enables
 * or greys out the reading fields, the meter image view, the RSSI field and a set of spinners. The
 * state it touches lives on the fragment (strMeterStatus, isMeterImageCaptured, the meterOption
 * list and arrayAdapterOptions), plus views looked up again through requireView at every step. The
 * fragment's view and its activity must both exist when a selection arrives, because each lookup
 * goes through requireView and activity is forced with !!. Only the exact strings "Damaged", "No
 * Meter" and "Metered" change the form; any other status only updates the stored status and clears
 * the image flag.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import com.bratatia.edf.R

/**
 * Holds only the fragment it edits and caches nothing between calls, so every view is found afresh
 * from the fragment's current view each time.
 */
class MeterStatusSelectionListener(private val fragment: SSIConsumerFragment) : AdapterView.OnItemSelectedListener {
    /**
     * Picks its branch from the status text, not from position. Example: choosing "No Meter" runs
     * the shared Damaged/No Meter setup, then the No Meter block, and returns before the last
     * line. Choosing "Damaged" runs the shared setup, then the re-enabling else block, and then
     * the last line. Choosing "Metered" runs its own block and then the last line.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // position comes from the spinner and is used directly as an index, so meterStatus must
        // hold at least as many items as the spinner shows, or this throws
        // IndexOutOfBoundsException.
        fragment.strMeterStatus = fragment.meterStatus[position]
        // Cleared on every selection, including one that reaches the final else and changes
        // nothing else on screen.
        fragment.isMeterImageCaptured = false

        // String equals is exact and case-sensitive. A value such as "damaged" or "No meter "
        // falls through to the final else and leaves the form untouched.
        if (fragment.strMeterStatus.equals("Damaged") ||
            fragment.strMeterStatus.equals("No Meter")) {
            // A fresh adapter over fragment.meterCondition is built each time one of these two
            // statuses is chosen, replacing whatever the condition spinner held.
            // fragment.activity!! throws if the fragment is detached.
            val spinnerArrayDamaged: ArrayAdapter<String> =
                ArrayAdapter<String>(fragment.activity!!, R.layout.spinner_item, fragment.meterCondition)
            // Dropdown rows use the platform's simple_spinner_dropdown_item layout, while the
            // closed spinner uses the app's spinner_item layout.
            spinnerArrayDamaged.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            fragment.requireView().findViewById<Spinner>(R.id.spMeterCondition)!!.adapter = spinnerArrayDamaged
            // The listener is reattached together with the adapter, so handling of the condition
            // choice goes to SSIConsumerInitialization10ItemSelectedListener whenever this branch
            // runs.
            fragment.requireView().findViewById<Spinner>(R.id.spMeterCondition)!!
                .onItemSelectedListener = SSIConsumerInitialization10ItemSelectedListener(fragment)
            // From here to the condition label, labels switch to the string resources whose names
            // end in 1. The Metered branch sets the matching names without that ending, and
            // seal4_communication is the same in both branches.
            fragment.requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKwh)!!
                .text = fragment.activity!!.getString(R.string.meter_reading_kwh1)
            fragment.requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKvah)!!
                .text = fragment.activity!!.getString(R.string.meter_reading_kvah1)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal1)!!
                .text = fragment.activity!!.getString(R.string.seal1_terminal1)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal2)!!
                .text = fragment.activity!!.getString(R.string.seal2_box1)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal3)!!
                .text = fragment.activity!!.getString(R.string.seal3_body1)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal4)!!
                .text = fragment.activity!!.getString(R.string.seal4_communication)
            fragment.requireView().findViewById<TextView>(R.id.txtCMRI)!!.text = fragment.activity!!.getString(R.string.connect_cmri1)
            fragment.requireView().findViewById<TextView>(R.id.txtPhaseChange)!!.text =
                fragment.activity!!.getString(R.string.discom_phase1)
            fragment.requireView().findViewById<TextView>(R.id.txtRecable)!!.text = fragment.activity!!.getString(R.string.recableing1)
            fragment.requireView().findViewById<TextView>(R.id.txtMismatch)!!.text =
                fragment.activity!!.getString(R.string.meter_mismatch1)
            fragment.requireView().findViewById<TextView>(R.id.txtSimReset)!!.text =
                fragment.activity!!.getString(R.string.sim_reset1)
            fragment.requireView().findViewById<TextView>(R.id.txtPower)!!.text =
                fragment.activity!!.getString(R.string.power_reset1)
            fragment.requireView().findViewById<TextView>(R.id.txtErrorCode)!!.text =
                fragment.activity!!.getString(R.string.error_code1)
            fragment.requireView().findViewById<TextView>(R.id.txtRssi)!!
                .text = fragment.activity!!.getString(R.string.rssi1)
            fragment.requireView().findViewById<TextView>(R.id.tvMeterCondition)!!
                .text = fragment.activity!!.getString(R.string.meter_damage)
            // The condition spinner is enabled only for Damaged and No Meter. Metered disables it
            // again and greys its row.
            fragment.requireView().findViewById<Spinner>(R.id.spMeterCondition)!!.isEnabled = true
            // Resets the condition to its first entry each time, so a condition chosen under an
            // earlier status is not kept on screen.
            fragment.requireView().findViewById<Spinner>(R.id.spMeterCondition)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llMeterCondition)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)

            // Inside the shared branch, No Meter greys and empties the inputs, while Damaged runs
            // the else block that makes them editable again.
            if (fragment.strMeterStatus.equals("No Meter")) {
                // The field is cleared as well as disabled, so a reading typed before switching to
                // No Meter does not stay in it.
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.hint = "NA"
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.setText("")
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.isEnabled = false
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.hint = "NA"
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.setText("")
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.isEnabled = false
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                // The image view text is reset and tvMeterImage disabled. Together with
                // isMeterImageCaptured set false at the top, the form ends with no captured image
                // and the image view unusable.
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!.text = fragment.getString(R.string.select_image)
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!.isEnabled = false
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImageLabel)!!
                    .text = fragment.activity!!.getString(R.string.meter_image1)
                // The RSSI hint is "Between 000 - 100" in every branch. Only whether the field is
                // enabled and which background it gets differ.
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!
                    .hint = "Between 000 - 100"
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!.setText("")
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!.isEnabled = false
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                // The shared option list is edited in place rather than replaced, and
                // arrayAdapterOptions is then told to refresh. With only "NA" left, index 0 is
                // "NA", the only entry.
                fragment.meterOption!!.clear()
                fragment.meterOption!!.add("NA")


                fragment.arrayAdapterOptions!!.notifyDataSetChanged()
                // Each of the following spinners is disabled, set to index 0, and its row greyed
                // with the edittext2 drawable. The same three steps repeat for every control down
                // to the error code.
                fragment.requireView().findViewById<Spinner>(R.id.spCMRI)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spCMRI)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llCMRI)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<Spinner>(R.id.spPhaseChanged)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spPhaseChanged)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llPhaseChange)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<Spinner>(R.id.spRecable)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spRecable)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llRecable)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<Spinner>(R.id.spMismatch)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spMismatch)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llMismatch)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<Spinner>(R.id.spSimReset)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spSimReset)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llSimReset)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<Spinner>(R.id.spPower)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spPower)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llPower)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                fragment.requireView().findViewById<Spinner>(R.id.spErrorCode)!!.isEnabled = false
                fragment.requireView().findViewById<Spinner>(R.id.spErrorCode)!!.setSelection(0)
                // In this path the error code row gets its greyed background here, not from the
                // line after the branches.
                fragment.requireView().findViewById<LinearLayout>(R.id.llErrorCode)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                // Returning here skips the shared last line, which would otherwise overwrite the
                // greyed background just set with the white edittext1 one.
                return
            } else {
                // Damaged: every input that No Meter greys out is re-enabled with an empty hint,
                // cleared text and the edittext1 background. Switching from No Meter to Damaged
                // therefore undoes that state.
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.hint = ""
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.setText("")
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.isEnabled = true
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.hint = ""
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.setText("")
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.isEnabled = true
                fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!.text = fragment.getString(R.string.select_image)
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!.isEnabled = true
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!
                    .hint = "Between 000 - 100"
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!.setText("")
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!.isEnabled = true
                fragment.requireView().findViewById<EditText>(R.id.etRssi)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<TextView>(R.id.tvMeterImageLabel)!!
                    .text = fragment.activity!!.getString(R.string.meter_image)
                // Rebuilds the three entries so that index 0 is "Select" again. This replaces the
                // single "NA" that No Meter leaves behind.
                fragment.meterOption!!.clear()
                fragment.meterOption!!.add("Select")
                fragment.meterOption!!.add("Yes")
                fragment.meterOption!!.add("No")
                fragment.arrayAdapterOptions!!.notifyDataSetChanged()
                fragment.requireView().findViewById<Spinner>(R.id.spCMRI)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spCMRI)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llCMRI)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<Spinner>(R.id.spPhaseChanged)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spPhaseChanged)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llPhaseChange)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<Spinner>(R.id.spRecable)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spRecable)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llRecable)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<Spinner>(R.id.spMismatch)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spMismatch)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llMismatch)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<Spinner>(R.id.spSimReset)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spSimReset)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llSimReset)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                fragment.requireView().findViewById<Spinner>(R.id.spPower)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spPower)!!.setSelection(0)
                fragment.requireView().findViewById<LinearLayout>(R.id.llPower)!!
                    .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                // This block gives no row background for the error code. That row gets its
                // background from the line after the branches.
                fragment.requireView().findViewById<Spinner>(R.id.spErrorCode)!!.isEnabled = true
                fragment.requireView().findViewById<Spinner>(R.id.spErrorCode)!!.setSelection(0)
            }
        } else if (fragment.strMeterStatus.equals("Metered")) {
            // Metered: the condition label switches to meter_damage1, and the condition spinner is
            // disabled, reset and greyed. This is the reverse of the Damaged/No Meter setup.
            fragment.requireView().findViewById<TextView>(R.id.tvMeterCondition)!!
                .text = fragment.activity!!.getString(R.string.meter_damage1)
            fragment.requireView().findViewById<Spinner>(R.id.spMeterCondition)!!.isEnabled = false
            fragment.requireView().findViewById<Spinner>(R.id.spMeterCondition)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llMeterCondition)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
            // Labels go back to the resource names without the 1 ending, undoing what the
            // Damaged/No Meter branch set.
            fragment.requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKwh)!!
                .text = fragment.activity!!.getString(R.string.meter_reading_kwh)
            fragment.requireView().findViewById<TextView>(R.id.tvMeterReadingLabelKvah)!!
                .text = fragment.activity!!.getString(R.string.meter_reading_kvah)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal1)!!
                .text = fragment.activity!!.getString(R.string.seal1_terminal)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal2)!!
                .text = fragment.activity!!.getString(R.string.seal2_box)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal3)!!
                .text = fragment.activity!!.getString(R.string.seal3_body)
            fragment.requireView().findViewById<TextView>(R.id.txtSeal4)!!
                .text = fragment.activity!!.getString(R.string.seal4_communication)
            fragment.requireView().findViewById<TextView>(R.id.txtCMRI)!!.text = fragment.activity!!.getString(R.string.connect_cmri)
            fragment.requireView().findViewById<TextView>(R.id.txtPhaseChange)!!.text =
                fragment.activity!!.getString(R.string.discom_phase)
            fragment.requireView().findViewById<TextView>(R.id.txtRecable)!!.text = fragment.activity!!.getString(R.string.recableing)
            fragment.requireView().findViewById<TextView>(R.id.txtMismatch)!!.text =
                fragment.activity!!.getString(R.string.meter_mismatch)
            fragment.requireView().findViewById<TextView>(R.id.txtSimReset)!!.text =
                fragment.activity!!.getString(R.string.sim_reset)
            fragment.requireView().findViewById<TextView>(R.id.txtPower)!!.text =
                fragment.activity!!.getString(R.string.power_reset)
            fragment.requireView().findViewById<TextView>(R.id.txtErrorCode)!!.text =
                fragment.activity!!.getString(R.string.error_code)
            fragment.requireView().findViewById<TextView>(R.id.txtRssi)!!
                .text = fragment.activity!!.getString(R.string.rssi)
            fragment.requireView().findViewById<TextView>(R.id.tvMeterImageLabel)!!
                .text = fragment.activity!!.getString(R.string.meter_image)
            // From here on the steps match the Damaged block: the inputs are cleared, enabled and
            // given the edittext1 background, and the option list is rebuilt.
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.hint = ""
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.setText("")
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!.isEnabled = true
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.hint = ""
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.setText("")
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!.isEnabled = true
            fragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!.text = fragment.getString(R.string.select_image)
            fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!.isEnabled = true
            fragment.requireView().findViewById<TextView>(R.id.tvMeterImage)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<EditText>(R.id.etRssi)!!
                .hint = "Between 000 - 100"
            fragment.requireView().findViewById<EditText>(R.id.etRssi)!!.setText("")
            fragment.requireView().findViewById<EditText>(R.id.etRssi)!!.isEnabled = true
            fragment.requireView().findViewById<EditText>(R.id.etRssi)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            // This is the same in-place rebuild as in the Damaged block. After it, meterOption
            // holds exactly the three entries Select, Yes and No.
            fragment.meterOption!!.clear()
            fragment.meterOption!!.add("Select")
            fragment.meterOption!!.add("Yes")
            fragment.meterOption!!.add("No")
            fragment.arrayAdapterOptions!!.notifyDataSetChanged()
            fragment.requireView().findViewById<Spinner>(R.id.spCMRI)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spCMRI)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llCMRI)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<Spinner>(R.id.spPhaseChanged)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spPhaseChanged)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llPhaseChange)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<Spinner>(R.id.spRecable)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spRecable)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llRecable)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<Spinner>(R.id.spMismatch)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spMismatch)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llMismatch)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<Spinner>(R.id.spSimReset)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spSimReset)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llSimReset)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            fragment.requireView().findViewById<Spinner>(R.id.spPower)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spPower)!!.setSelection(0)
            fragment.requireView().findViewById<LinearLayout>(R.id.llPower)!!
                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
            // As in the Damaged block, the error code row's background is left to the line after
            // the branches.
            fragment.requireView().findViewById<Spinner>(R.id.spErrorCode)!!.isEnabled = true
            fragment.requireView().findViewById<Spinner>(R.id.spErrorCode)!!.setSelection(0)
        } else {
            // Any other status leaves the form unchanged
            return
        }

        // Reached only from the Damaged and Metered paths, because No Meter and any other status
        // return earlier. It gives the error code row the active edittext1 background.
        fragment.requireView().findViewById<LinearLayout>(R.id.llErrorCode)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)

    }

    /**
     * When the selection is cleared, the stored status, the image flag and the form stay exactly
     * as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
