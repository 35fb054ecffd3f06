/*
 * Binds each PDCustomerTask to an in-process list row showing consumer id, assignment date and
 * area, and on tap opens a full-screen dialog filled from the same task. The date is parsed with
 * AppVariables.inputFormat and written with outputFormat, in both the row and the dialog. Unlike
 * the NMI adapter, this one leaves the row's caption views as the layout sets them.
 */
package com.bratatia.edf.controller.adapters.pdadapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.edf.R
import com.bratatia.edf.model.PDCustomerTask
import com.bratatia.edf.utils.AppVariables

/**
 * Shows in-process PD tasks; a tap opens the task's details dialog, as the closed list does.
 */
class PDInProcessTaskRecyclerViewAdapter(
    private val listGet: List<PDCustomerTask>,
    private val context: Context) : RecyclerView.Adapter<PDInProcessTaskRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_inprocess_task_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listGet[position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = item.consumerId
        /**
         * If createdAt is null (the !! throws) or does not parse, the catch writes an empty date,
         * so a recycled row does not show another task's date.
         */
        try {
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text =
                AppVariables.outputFormat.format(AppVariables.inputFormat.parse(item.createdAt!!)!!)
        } catch (e: Exception) {
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
            e.printStackTrace()
        }
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = item.area

        /**
         * Reset on each bind, so the listener captures the task currently bound; each tap makes a
         * fresh Dialog rather than reusing one.
         */
        holder.itemView.setOnClickListener {
            val dialog = Dialog(context)
            // Every id set below must exist in dialog_pd_consumer_details as a TextView, or
            // findViewById finds nothing and the assignment throws.
            dialog.setContentView(R.layout.dialog_pd_consumer_details)
            // Full-screen window with a transparent decor, so the layout's own background is all
            // that shows.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
            dialog.findViewById<TextView>(R.id.tvConsumerIdValue).text = item.consumerId
            // A failure here leaves tvAssinedOn as the layout has it; the row above clears its
            // date instead.
            try {
                dialog.findViewById<TextView>(R.id.tvAssinedOn).text =
                    AppVariables.outputFormat.format(AppVariables.inputFormat.parse(item.createdAt!!)!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.findViewById<TextView>(R.id.tvSubDivisionId).text = item.subDivisionId
            dialog.findViewById<TextView>(R.id.tvSectionId).text = item.section
            dialog.findViewById<TextView>(R.id.tvMru).text = item.mru
            dialog.findViewById<TextView>(R.id.tvName).text = item.customerName
            dialog.findViewById<TextView>(R.id.tvAddress).text = item.address
            dialog.findViewById<TextView>(R.id.tvMobile).text = item.mobileNo
            dialog.findViewById<TextView>(R.id.tvEmailId).text = item.emailAddress
            dialog.findViewById<TextView>(R.id.tvAccount).text = item.installationNumber
            dialog.findViewById<TextView>(R.id.tvDTCode).text = item.dtCode
            dialog.findViewById<TextView>(R.id.tvFeederCode).text = item.feederCode
            dialog.findViewById<TextView>(R.id.tvFeederName).text = item.feederName
            dialog.findViewById<TextView>(R.id.etPoleNo).text = item.poleNumber
            dialog.findViewById<TextView>(R.id.tvMeterStatus).text = item.meterStatus
            dialog.findViewById<TextView>(R.id.tvMeterNo).text = item.meterNumber
            dialog.findViewById<TextView>(R.id.tvMeterMake).text = item.meterMake
            // The dialog's reading fields take the task's newmeterReadingKwh and
            // newmeterReadingKvah values.
            dialog.findViewById<TextView>(R.id.tvMeterReadingKWH).text = item.newmeterReadingKwh
            dialog.findViewById<TextView>(R.id.tvMeterReadingKVAH).text = item.newmeterReadingKvah
            dialog.findViewById<TextView>(R.id.tvMeterLoadUnit).text = item.loadUnit
            dialog.findViewById<TextView>(R.id.tvMeterLoad).text = item.load
            dialog.findViewById<TextView>(R.id.tvPhase).text = item.phase
            dialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener { dialog.dismiss() }
            dialog.show()
        }
    }

    /**
     * Bounds the positions onBindViewHolder may index into listGet.
     */
    override fun getItemCount(): Int = listGet.size
}
