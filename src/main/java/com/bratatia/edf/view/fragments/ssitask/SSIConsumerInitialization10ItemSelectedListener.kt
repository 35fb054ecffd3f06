package com.bratatia.edf.view.fragments.ssitask

import android.view.View
import android.widget.AdapterView

class SSIConsumerInitialization10ItemSelectedListener
    (private val initialization: SSIConsumerInitialization10) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // The position indexes meterCondition directly, so the spinner's adapter must list the
        // same entries in the same order as that list.
        initialization.fragment.strMeterCondition = initialization.fragment.meterCondition[position]
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }
}
