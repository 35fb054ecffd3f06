/*
 * Shows a read-only list of closed customer tasks, where each row gives the consumer ID, the date
 * part of upload_time and the area. Tapping a row opens a full-screen dialog with the task's other
 * details. The list passed in is held as is, with no filtering, and each tap builds a fresh Dialog
 * from the tapped item.
 */
package com.bratatia.edf.controller.adapters.ciadapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.model.CICustomerTask
import com.bratatia.edf.utils.AppVariables

/**
 * listGet is only read here: onBindViewHolder indexes it by position and getItemCount returns its
 * size.
 */
class CIClosedRecyclerViewAdapter(
    private val listGet:MutableList<CICustomerTask>,
    val context: Context
) : RecyclerView.Adapter<CIClosedRecyclerViewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_closed_item,
                    parent,
                    false
                )
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: CICustomerTask = listGet[position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = item.consumerId
        try {
            // Only the part before the first "T" is kept, so "2021-05-04T10:20:00" shows as
            // "2021-05-04". A null upload_time throws and is caught, which clears the text.
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = item.upload_time!!.split("T").toTypedArray()[0]
        }
        catch (e : Exception) {
            e.printStackTrace()
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
        }

        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = item.area
        // A new Dialog is built on each tap, so a field whose value fails to load keeps the
        // layout's default text rather than an earlier task's.
        holder.itemView.setOnClickListener { view ->
            val openDialog = Dialog(context)
            openDialog.setContentView(R.layout.dialog_ci_consumer_details)
            // The dialog is stretched to fill the screen in both directions, and the decor
            // background is made transparent so that only the layout's own background shows.
            openDialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            openDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)

            openDialog.findViewById<TextView>(R.id.tvConsumerIdValue).text = item.consumerId

            try {
                // If createdAt fails to parse, the exception is only logged and tvAssinedOn keeps
                // the layout's text, while the fields below are still filled in.
                val time = AppVariables.outputFormat.format(AppVariables.inputFormat.parse(item.createdAt))
                openDialog.findViewById<TextView>(R.id.tvAssinedOn).text = time
            }
            catch (e : Exception) { e.printStackTrace() }
            openDialog.findViewById<TextView>(R.id.tvSubDivisionId).text = item.subDivisionId
            openDialog.findViewById<TextView>(R.id.tvSectionId).text = item.section
            openDialog.findViewById<TextView>(R.id.tvMru).text = item.mru
            openDialog.findViewById<TextView>(R.id.tvName).text = item.customerName
            openDialog.findViewById<TextView>(R.id.tvAddress).text = item.address
            openDialog.findViewById<TextView>(R.id.tvMobile).text = item.mobileNo
            openDialog.findViewById<TextView>(R.id.tvEmailId).text = item.emailAddress
            openDialog.findViewById<TextView>(R.id.tvAccount).text = item.installationNumber
            openDialog.findViewById<TextView>(R.id.tvDTCode).text = item.dtCode
            openDialog.findViewById<TextView>(R.id.tvFeederCode).text = item.feederCode
            openDialog.findViewById<TextView>(R.id.tvFeederName).text = item.feederName
            // etPoleNo is looked up as a TextView, which also works for an EditText because
            // EditText extends TextView.
            openDialog.findViewById<TextView>(R.id.etPoleNo).text = item.poleNumber
            openDialog.findViewById<TextView>(R.id.tvGPRSCoverage).text = item.gprs
            openDialog.findViewById<TextView>(R.id.tvMsum).text = item.msMu
            openDialog.findViewById<TextView>(R.id.tvMeterStatus).text = item.meterStatus
            openDialog.findViewById<TextView>(R.id.tvMeterNo).text = item.meterNumber
            openDialog.findViewById<TextView>(R.id.tvMeterMake).text = item.meterMake
            openDialog.findViewById<TextView>(R.id.tvMeterReadingKWH).text = item.meterReadingKwh
            openDialog.findViewById<TextView>(R.id.tvMeterReadingKVAH).text = item.meterReadingKvah
            openDialog.findViewById<TextView>(R.id.tvMeterLoadUnit).text = item.loadUnit
            openDialog.findViewById<TextView>(R.id.tvMeterLoad).text = item.load
            openDialog.findViewById<TextView>(R.id.tvPhase).text = item.phase
            openDialog.findViewById<TextView>(R.id.tvNeutral).text = item.neutralCable
            openDialog.findViewById<TextView>(R.id.tvNetMeter).text = item.net_metering
            // The close button only dismisses the dialog; nothing in the dialog writes back to the
            // item.
            openDialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener { view ->
                openDialog.dismiss()
            }
            openDialog.show()
        }
    }

    override fun getItemCount(): Int {
        return this.listGet.size
    }

    /**
     * Because the holder is inner, each one keeps a reference to the adapter, yet it adds no
     * fields of its own, so views are found by ID on every bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
