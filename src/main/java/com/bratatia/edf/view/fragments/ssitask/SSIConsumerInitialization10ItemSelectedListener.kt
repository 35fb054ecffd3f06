/*
 * When a spinner item is chosen, the listener copies the matching meter condition into the
 * fragment's strMeterCondition, and clearing the selection keeps the last value.
 */
package com.bratatia.edf.view.fragments.ssitask

import android.view.View
import android.widget.AdapterView

class SSIConsumerInitialization10ItemSelectedListener
    (private val fragment: SSIConsumerFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The position indexes meterCondition directly, so that list must be in the same order as
        // the adapter's items and at least as long.
        fragment.strMeterCondition = fragment.meterCondition[position]
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
