/*
 * Binds each NMICustomerTask to an in-process list row and, on tap, fills a full-screen details
 * dialog from the same task. onCreateViewHolder inflates the shared row layout, onBindViewHolder
 * writes the row and installs the click listener, and getItemCount bounds the positions by the
 * list. Dates in both places are parsed with AppVariables.inputFormat and written with
 * outputFormat. A date that fails to parse is logged, and the row then shows an empty date.
 */
package com.bratatia.edf.controller.adapters.nmiadapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.edf.R
import com.bratatia.edf.model.NMICustomerTask
import com.bratatia.edf.utils.AppVariables

/**
 * Shows in-process NMI tasks (consumer name and mobile, as the other NMI lists); a tap opens the
 * task's details dialog, as the closed list does.
 */
class NMIInProcessTaskRecyclerViewAdapter(
    private val customerList: List<NMICustomerTask>,
    private val context: Context) :
    RecyclerView.Adapter<NMIInProcessTaskRecyclerViewAdapter.ViewHolder>() {

    /**
     * The PD and SSI in-process adapters inflate this same row layout; attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_inprocess_task_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = customerList[position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = data.consumerName
        // This row relabels the layout's captions: tvCustomerID holds the consumer name and
        // tvAreaAddress the mobile, so the caption views are set to match.
        holder.itemView.findViewById<TextView>(R.id.txtName).text = context.getString(R.string.ConsumerName)
        // Cleared first so that, when parsing fails below, a recycled row does not keep the
        // previous task's date.
        holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
        try {
            // A null createdAt throws at the !! and is caught like a parse error.
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text =
                AppVariables.outputFormat.format(AppVariables.inputFormat.parse(data.createdAt!!)!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = data.consumerMobile
        holder.itemView.findViewById<TextView>(R.id.txtArea).text = context.getString(R.string.mobile_shadow)

        // Set on every bind, so a recycled row's listener captures the task now at this position;
        // each tap builds a new Dialog.
        holder.itemView.setOnClickListener {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_nmi_consumer_details)
            // MATCH_PARENT sizes the window to the screen, and the transparent decor background
            // leaves only the layout's own drawing visible.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
            dialog.findViewById<TextView>(R.id.tvConsumerIdValue).text = data.consumerId
            try {
                // On failure this field keeps what the layout gives it, unlike the row, which was
                // cleared first.
                dialog.findViewById<TextView>(R.id.tvAssinedOn).text =
                    AppVariables.outputFormat.format(AppVariables.inputFormat.parse(data.createdAt!!)!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.findViewById<TextView>(R.id.tvSubDivisionId).text = data.subDivisionId
            dialog.findViewById<TextView>(R.id.tvSectionId).text = data.section
            dialog.findViewById<TextView>(R.id.tvMru).text = data.mru
            dialog.findViewById<TextView>(R.id.tvName).text = data.consumerName
            dialog.findViewById<TextView>(R.id.tvAddress).text = data.consumerAddress
            dialog.findViewById<TextView>(R.id.tvMobile).text = data.consumerMobile
            dialog.findViewById<TextView>(R.id.tvEmailId).text = data.consumerEmail
            dialog.findViewById<TextView>(R.id.tvAccount).text = data.installationNumber
            dialog.findViewById<TextView>(R.id.tvDTCode).text = data.dtCode
            dialog.findViewById<TextView>(R.id.tvFeederCode).text = data.feederCode
            dialog.findViewById<TextView>(R.id.tvFeederName).text = data.feederName
            dialog.findViewById<TextView>(R.id.etPoleNo).text = data.poleNumber
            dialog.findViewById<TextView>(R.id.tvNewMeterNo).text = data.meterNumber
            dialog.findViewById<TextView>(R.id.tvNewMeterMake).text = data.meterMake
            dialog.findViewById<TextView>(R.id.tvNewMeterReadingKWH).text = data.initialMeterReadingKWH
            dialog.findViewById<TextView>(R.id.tvNewMeterReadingKVAH).text = data.initialMeterReadingKVAH
            dialog.findViewById<TextView>(R.id.tvMeterManuYear).text = data.manufactureYear
            dialog.findViewById<TextView>(R.id.tvMeterLoadUnit).text = data.loadUnit
            dialog.findViewById<TextView>(R.id.tvMeterLoad).text = data.load
            dialog.findViewById<TextView>(R.id.tvPhase).text = data.phase
            dialog.findViewById<TextView>(R.id.tvSeal1).text = data.seal1
            dialog.findViewById<TextView>(R.id.tvSeal2).text = data.seal2
            dialog.findViewById<TextView>(R.id.tvSeal3).text = data.seal3
            dialog.findViewById<TextView>(R.id.tvSeal4).text = data.seal4
            dialog.findViewById<TextView>(R.id.tvNetMeter).text = data.netMetering
            dialog.findViewById<TextView>(R.id.tvExportKwh).text = data.export_kwh
            dialog.findViewById<TextView>(R.id.tvExportKvah).text = data.export_kvah
            dialog.findViewById<TextView>(R.id.tvMDKwh).text = data.md_kwh
            dialog.findViewById<TextView>(R.id.tvMDKvah).text = data.md_kvah
            // Only this button dismisses the dialog explicitly; the dialog is a local value, so
            // nothing else refers to it after it is dismissed.
            dialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Read on each call, so changes to the list show only after the adapter is notified.
     */
    override fun getItemCount() = customerList.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
