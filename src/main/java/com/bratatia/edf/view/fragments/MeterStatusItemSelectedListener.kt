/*
 * Reacts to a choice in the meter status spinner by reshaping the rest of the meter form owned by
 * the fragment. The listener reaches that fragment through outer and records the chosen text in
 * its stringMeterStatus field. It then rewrites the fragment's state: the meter make and phase
 * lists with their adapters, and the text, hints, enabled flags, backgrounds and labels of the
 * meter views. Only the exact strings Metered, Damaged and No Meter change the form. Each of those
 * branches clears the note, meter number, both readings and load, so switching status discards
 * what was typed there.
 */
package com.bratatia.edf.view.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.bratatia.edf.R

/**
 * outer is used only to reach outer.fragment, whose view, lists, adapters and stringMeterStatus
 * are read and written here. The fragment's view must exist when a selection arrives, because
 * every access uses !! and throws NullPointerException otherwise. Label updates also need
 * getActivity() to be non-null.
 */
class MeterStatusItemSelectedListener(val outer: MsumSpinnerListener) : AdapterView.OnItemSelectedListener {

    /**
     * Leaves the form and stringMeterStatus as they were when the spinner reports no selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {

    }

    /**
     * The new status is read from the spMeterStatus view rather than from parent or position, so
     * the handler always acts on that spinner's current item. A status other than the three cases
     * below updates stringMeterStatus and changes nothing else on the form.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

        // The selected item's toString is stored, and the when below compares it exactly, so
        // "metered" or a trailing space would match no branch.
        outer.fragment.stringMeterStatus = outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterStatus)!!.getSelectedItem().toString()
        when (outer.fragment.stringMeterStatus) {
            "Metered" -> {
                // Metered: clears the meter number and note and re-enables the meter number, which
                // the No Meter branch disables and hints with NA.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setHint("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etNote)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setEnabled(true)
                // The make list is emptied and refilled in place: Select at position 0, eight
                // makes, then Other, for ten entries in all. The adapter is notified only after
                // the last add.
                outer.fragment.arrayListMeterMake!!.clear()
                outer.fragment.arrayListMeterMake!!.add("Select")
                outer.fragment.arrayListMeterMake!!.add("Genus")
                outer.fragment.arrayListMeterMake!!.add("HPL")
                outer.fragment.arrayListMeterMake!!.add("Indotech")
                outer.fragment.arrayListMeterMake!!.add("LnG")
                outer.fragment.arrayListMeterMake!!.add("Landis")
                outer.fragment.arrayListMeterMake!!.add("Larsen n Toubro")
                outer.fragment.arrayListMeterMake!!.add("Maxwell")
                outer.fragment.arrayListMeterMake!!.add("Secure Meters")
                outer.fragment.arrayListMeterMake!!.add("Other")
                outer.fragment.arrayAdapterMeterMake!!.notifyDataSetChanged()
                // The make spinner is enabled and set back to position 0, which is Select after
                // the rebuild. The neutral cable spinner is also reset to its first row.
                outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterMake)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterMake)!!.setSelection(0)
                outer.fragment.view!!.findViewById<Spinner>(R.id.spNeutralCable)!!.setSelection(0)
                // Both readings are cleared and enabled. No Meter leaves them enabled as well, so
                // there the background is what changes.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etLoad)!!.setText("")
                // Phase choices become Select, 1 and 3, replacing the single NA entry that No
                // Meter leaves behind.
                outer.fragment.arrayListPhase!!.clear()
                outer.fragment.arrayListPhase!!.add("Select")
                outer.fragment.arrayListPhase!!.add("1")
                outer.fragment.arrayListPhase!!.add("3")
                outer.fragment.arrayAdapterPhase!!.notifyDataSetChanged()
                outer.fragment.view!!.findViewById<Spinner>(R.id.spPhase)!!.setEnabled(true)
                // The image picker text returns to the select_image string and the picker is
                // re-enabled, since No Meter disables it.
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setText(outer.fragment.getString(R.string.select_image))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setHint("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setHint("")
                // Metered and Damaged give these four views edittext1 backgrounds, and No Meter
                // switches the same four views to edittext2.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                // Labels here come from the base strings, while Damaged and No Meter use the
                // 1-suffixed variants for most of them.
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterNoLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_no))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterMakeLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_make))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterReadingLabelKwh)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_reading_kwh))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterReadingLabelKvah)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_reading_kvah))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvLoadUnitLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.load_unit))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvLoadLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.load))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvPhaseLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.phase))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImageLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_image))
            }
            "Damaged" -> {
                // Damaged repeats the Metered reset step for step: the same cleared fields, the
                // same ten-entry make list, Select/1/3 phases and edittext1 backgrounds. The only
                // ordering difference is that the kWh and kVAh hints are cleared first rather than
                // last.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setHint("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setHint("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setHint("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etNote)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setEnabled(true)
                outer.fragment.arrayListMeterMake!!.clear()
                outer.fragment.arrayListMeterMake!!.add("Select")
                outer.fragment.arrayListMeterMake!!.add("Genus")
                outer.fragment.arrayListMeterMake!!.add("HPL")
                outer.fragment.arrayListMeterMake!!.add("Indotech")
                outer.fragment.arrayListMeterMake!!.add("LnG")
                outer.fragment.arrayListMeterMake!!.add("Landis")
                outer.fragment.arrayListMeterMake!!.add("Larsen n Toubro")
                outer.fragment.arrayListMeterMake!!.add("Maxwell")
                outer.fragment.arrayListMeterMake!!.add("Secure Meters")
                outer.fragment.arrayListMeterMake!!.add("Other")
                // As in Metered, the adapter is notified after the rebuild and before
                // setSelection(0), so position 0 is the new Select row.
                outer.fragment.arrayAdapterMeterMake!!.notifyDataSetChanged()
                outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterMake)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterMake)!!.setSelection(0)
                outer.fragment.view!!.findViewById<Spinner>(R.id.spNeutralCable)!!.setSelection(0)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etLoad)!!.setText("")
                outer.fragment.arrayListPhase!!.clear()
                outer.fragment.arrayListPhase!!.add("Select")
                outer.fragment.arrayListPhase!!.add("1")
                outer.fragment.arrayListPhase!!.add("3")
                outer.fragment.arrayAdapterPhase!!.notifyDataSetChanged()
                outer.fragment.view!!.findViewById<Spinner>(R.id.spPhase)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setText(outer.fragment.getString(R.string.select_image))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1)
                // Labels are where Damaged differs from Metered. Meter number, make, both
                // readings, load unit and load use the 1-suffixed strings, while phase and meter
                // image keep the Metered strings.
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterNoLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_no1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterMakeLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_make1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterReadingLabelKwh)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_reading_kwh1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterReadingLabelKvah)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_reading_kvah1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvLoadUnitLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.load_unit1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvLoadLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.load1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvPhaseLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.phase))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImageLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_image))
            }
            "No Meter" -> {
                // No Meter: the make list shrinks to the single entry NA, so after notification
                // position 0 is its only row, and the disabled spinner shows it.
                outer.fragment.arrayListMeterMake!!.clear()
                outer.fragment.arrayListMeterMake!!.add("NA")
                outer.fragment.view!!.findViewById<EditText>(R.id.etNote)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setText("")
                outer.fragment.arrayAdapterMeterMake!!.notifyDataSetChanged()
                outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterMake)!!.setEnabled(false)
                outer.fragment.view!!.findViewById<Spinner>(R.id.spMeterMake)!!.setSelection(0)
                outer.fragment.view!!.findViewById<Spinner>(R.id.spNeutralCable)!!.setSelection(0)
                // The meter number is emptied, given the hint NA and disabled, so it cannot be
                // filled while this status is chosen.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setHint("NA")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setEnabled(false)
                // Readings are cleared but stay enabled, unlike the make, phase and image inputs
                // in this branch.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setText("")
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setEnabled(true)
                outer.fragment.view!!.findViewById<EditText>(R.id.etLoad)!!.setText("")
                // Phase becomes the single NA entry and its spinner is disabled, mirroring the
                // make list above.
                outer.fragment.arrayListPhase!!.clear()
                outer.fragment.arrayListPhase!!.add("NA")
                outer.fragment.arrayAdapterPhase!!.notifyDataSetChanged()
                outer.fragment.view!!.findViewById<Spinner>(R.id.spPhase)!!.setEnabled(false)
                // The image text is reset and the picker disabled, so no image can be chosen for
                // this status.
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setText(outer.fragment.getString(R.string.select_image))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setEnabled(false)
                // edittext2 backgrounds mark the No Meter state on the same four views that the
                // other branches give edittext1.
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterNo)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKwh)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                outer.fragment.view!!.findViewById<EditText>(R.id.etMeterReadingKvah)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImage)!!.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                // Unlike Damaged, No Meter uses the 1-suffixed string for every label, including
                // phase1 and meter_image1.
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterNoLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_no1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterMakeLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_make1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterReadingLabelKwh)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_reading_kwh1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterReadingLabelKvah)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_reading_kvah1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvLoadUnitLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.load_unit1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvLoadLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.load1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvPhaseLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.phase1))
                outer.fragment.view!!.findViewById<TextView>(R.id.tvMeterImageLabel)!!.setText(outer.fragment.getActivity()!!.getString(R.string.meter_image1))
            }
        }
    }
}
