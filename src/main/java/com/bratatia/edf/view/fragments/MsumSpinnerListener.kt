/*
 * Handles selection on a spinner filled from the fragment's arrayListMsum: it records the chosen
 * value in the fragment's strMS_UM and rebuilds the meter-status spinner (spMeterStatus) from
 * either meterStatus or meterStatusUM. Each pick replaces both the meter-status adapter and its
 * listener, so how a meter-status choice is handled depends on which branch ran last. In the "UM"
 * branch an inline listener reacts to "Unmetered" by filling the meter make and phase lists with
 * "NA", clearing and disabling the meter fields, and swapping in alternate labels. This listener
 * keeps no state of its own; everything is read from or written to the fragment, and every view
 * lookup goes through requireView(), so the fragment must be attached and have its view when
 * events arrive.
 */
package com.bratatia.edf.view.fragments

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.bratatia.edf.R

/**
 * Holds only the fragment reference and acts on the fragment's fields and views when the MS/UM
 * spinner changes.
 */
class MsumSpinnerListener(private val shadowFragment: ShadowConsumerFragment) :
    AdapterView.OnItemSelectedListener {

    /**
     * Gives read access to the private fragment reference to anything that holds this listener,
     * such as the MeterStatusItemSelectedListener built below.
     */
    val fragment: ShadowConsumerFragment get() = shadowFragment

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The position indexes arrayListMsum directly, so that list must hold the same entries in
        // the same order as the spinner's adapter. For example, position 1 on ["MS", "UM"] stores
        // "UM". A null list fails at `!!`, and an out-of-range position throws.
        shadowFragment.strMS_UM = shadowFragment.arrayListMsum!![position]
        // The match is exact and case-sensitive. Any other value is still stored in strMS_UM, but
        // the meter-status spinner's adapter and listener stay unchanged.
        if (shadowFragment.strMS_UM == "MS") {

            // A new adapter is built on every selection, so whatever was selected in the
            // meter-status spinner is reset to its first entry.
            val aaMsmMakeMS = ArrayAdapter(
                shadowFragment.requireActivity(),
                R.layout.spinner_item,
                shadowFragment.meterStatus
            )

            // The closed spinner uses the app's spinner_item layout, while the open list uses the
            // platform dropdown row.
            aaMsmMakeMS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            (shadowFragment.requireView())
                .findViewById<Spinner>(R.id.spMeterStatus).adapter = aaMsmMakeMS
            // In the "MS" branch, meter-status changes are handled by MeterStatusItemSelectedListener,
            // which is given this listener and not the fragment.
            shadowFragment.requireView().findViewById<Spinner>(R.id.spMeterStatus)
                .onItemSelectedListener =
                MeterStatusItemSelectedListener(this)
        } else if (shadowFragment.strMS_UM == "UM") {

            // This is built the same way as the MS branch, but it is backed by meterStatusUM.
            val aaMsmMakeMS = ArrayAdapter(
                shadowFragment.requireActivity(),
                R.layout.spinner_item,
                shadowFragment.meterStatusUM
            )
            aaMsmMakeMS.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            (shadowFragment.requireView())
                .findViewById<Spinner>(R.id.spMeterStatus).adapter = aaMsmMakeMS

            // This replaces any MeterStatusItemSelectedListener installed by the MS branch, so
            // after switching to "UM" that listener gets no further meter-status events.
            shadowFragment.requireView().findViewById<Spinner>(R.id.spMeterStatus)
                .onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {

                        // The status is read back from the spinner's selected item rather than
                        // from `position`, and it is stored on the fragment before it is tested.
                        shadowFragment.stringMeterStatus =
                            (shadowFragment.requireView())
                                .findViewById<Spinner>(R.id.spMeterStatus).selectedItem.toString()

                        // An unmetered consumer has no meter details: clear and lock the meter fields
                        if (shadowFragment.stringMeterStatus == "Unmetered") {

                            // The list is cleared and refilled before notifyDataSetChanged, so the
                            // setSelection(0) below points at the single "NA" entry.
                            shadowFragment.arrayListMeterMake!!.clear()
                            shadowFragment.arrayListMeterMake!!.add("NA")
                            shadowFragment.arrayAdapterMeterMake!!.notifyDataSetChanged()
                            shadowFragment.requireView().findViewById<Spinner>(R.id.spMeterMake).isEnabled =
                                false
                            shadowFragment.requireView().findViewById<Spinner>(R.id.spMeterMake)
                                .setSelection(0)
                            // The neutral cable spinner is reset to its first entry but stays
                            // enabled.
                            shadowFragment.requireView().findViewById<Spinner>(R.id.spNeutralCable)
                                .setSelection(0)

                            // The meter number shows "NA" only as a hint; its text is cleared
                            // further down, so the hint is what stays visible.
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterNo).hint =
                                "NA"
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterNo).isEnabled =
                                false
                            // Both readings are emptied and disabled, so they cannot be typed into
                            // while "Unmetered" is chosen.
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                                .setText("")
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh).isEnabled =
                                false
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setText("")
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah).isEnabled =
                                false
                            // Load is emptied but left enabled.
                            shadowFragment.requireView().findViewById<EditText>(R.id.etLoad)
                                .setText("")
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterNo)
                                .setText("")


                            // This follows the same clear, add "NA", notify and disable order as
                            // the meter make list above.
                            shadowFragment.arrayListPhase!!.clear()
                            shadowFragment.arrayListPhase!!.add("NA")
                            shadowFragment.arrayAdapterPhase!!.notifyDataSetChanged()
                            shadowFragment.requireView().findViewById<Spinner>(R.id.spPhase).isEnabled =
                                false

                            // The meter image field shows "NA" as text and is disabled.
                            shadowFragment.requireView().findViewById<TextView>(R.id.tvMeterImage).text =
                                "NA"
                            shadowFragment.requireView().findViewById<TextView>(R.id.tvMeterImage).isEnabled =
                                false
                            shadowFragment.requireView().findViewById<EditText>(R.id.etNote)
                                .setText("")


                            // All four meter fields get the same rounded-line background drawable.
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterNo)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterReadingKwh)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                            shadowFragment.requireView().findViewById<EditText>(R.id.etMeterReadingKvah)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)
                            shadowFragment.requireView().findViewById<TextView>(R.id.tvMeterImage)
                                .setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2)


                            // Each label is replaced with its "1"-suffixed string resource.
                            // Nothing in this listener puts back these labels, the "NA" lists or
                            // the disabled fields when a different status is chosen later.
                            shadowFragment.requireView().findViewById<TextView>(R.id.tvMeterNoLabel).text =
                                shadowFragment.requireActivity().getString(R.string.meter_no1)
                            shadowFragment.requireView()
                                .findViewById<TextView>(R.id.tvMeterMakeLabel).text =
                                shadowFragment.requireActivity().getString(R.string.meter_make1)

                            shadowFragment.requireView()
                                .findViewById<TextView>(R.id.tvMeterReadingLabelKwh).text =
                                shadowFragment.requireActivity().getString(R.string.meter_reading_kwh1)
                            shadowFragment.requireView()
                                .findViewById<TextView>(R.id.tvMeterReadingLabelKvah).text =
                                shadowFragment.requireActivity().getString(R.string.meter_reading_kvah1)

                            shadowFragment.requireView().findViewById<TextView>(R.id.tvLoadUnitLabel).text =
                                shadowFragment.requireActivity().getString(R.string.load_unit1)
                            shadowFragment.requireView().findViewById<TextView>(R.id.tvLoadLabel).text =
                                shadowFragment.requireActivity().getString(R.string.load1)
                            shadowFragment.requireView().findViewById<TextView>(R.id.tvPhaseLabel).text =
                                shadowFragment.requireActivity().getString(R.string.phase1)


                            shadowFragment.requireView().findViewById<TextView>(R.id.tvMeterImageLabel).text =
                                shadowFragment.requireActivity().getString(R.string.meter_image1)


                        }
                    }

                    // When the meter-status selection is cleared, the stored stringMeterStatus and
                    // the field states are left as they were.
                    override fun onNothingSelected(parent: AdapterView<*>) {}
                }
        }
    }

    /**
     * When the MS/UM selection is cleared, strMS_UM and the meter-status spinner keep their last
     * values.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {}
}
