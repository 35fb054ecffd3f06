/*
 * Lists closed SSR customer tasks in a RecyclerView and opens a full-screen detail dialog when a
 * row is tapped. onCreateViewHolder inflates a row, and its ViewHolder caches the row's three text
 * views once. onBindViewHolder fills those views from the task at that position and sets a click
 * listener that builds the dialog from that same task. The list and context are held for the
 * adapter's whole life, and getItemCount reports the list's size, so every position RecyclerView
 * binds indexes straight into customerList.
 */
package com.bratatia.edf.controller.adapters.ssradapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.edf.R
import com.bratatia.edf.model.SSRCustomerTask
import com.bratatia.edf.utils.AppVariables
import java.util.Date

/**
 * Adapter over a fixed task list; the context it is given is used only to build detail dialogs,
 * not to inflate rows.
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class SSRClosedRecyclerViewAdapter(private val customerList: List<SSRCustomerTask>, private val context: Context) : RecyclerView.Adapter<SSRClosedRecyclerViewAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * lets the row's layout params resolve against it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.fragment_closed_item, parent, false)

        return ViewHolder(v!!)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // RecyclerView only binds positions from 0 until getItemCount, so this lookup stays in
        // range while the list is unchanged.
        val task = customerList[position]
        holder.tvCustomerID.text = task.consumerId
        // A parse failure is caught, and the date text is cleared so a recycled holder shows no
        // date left by an earlier binding.
        try {
            // upload_time carries a "T" separated timestamp; only the date part is shown
            val date: Date = AppVariables.inputFormat1.parse(task.upload_time!!.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            // Example: an upload_time of "aTb" splits into ["a", "b"] and only "a" is parsed; a
            // value with no "T" is parsed whole, and a null upload_time throws at !! and ends in
            // the catch below.
            val formattedDate: String = AppVariables.outputFormat.format(date)
            holder.tvDateOfAssignment.text = formattedDate
        } catch (e:Exception){
            holder.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }

        // Set outside the try, so the area still shows when the date fails to parse.
        holder.tvAreaAddress.text = task.area

        // Each bind replaces the listener, so a recycled holder opens the task now at this
        // position, captured as task.
        holder.itemView.setOnClickListener {
            // A new dialog is built on every tap from the adapter's context, not the row's;
            // nothing is reused between taps.
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_ssr_consumer_details)
            // MATCH_PARENT on both axes makes the dialog fill the screen, and the transparent
            // decor leaves only the layout's own background visible.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)

            // Assigning a findViewById result to a non-null TextView throws if the id is missing
            // from the dialog layout; unlike the block below, these lookups are not caught.
            val tvConsumerIdValue: TextView = dialog.findViewById(R.id.tvConsumerIdValue)
            tvConsumerIdValue.text = task.consumerId

            try {
                // The dialog parses createdAt with inputFormat, while the row parses upload_time
                // with inputFormat1. On any failure, including a missing view, the assigned-on
                // field keeps its layout text and the rest of the dialog still fills.
                val date: Date = AppVariables.inputFormat.parse(task.createdAt)
                val formattedDate: String = AppVariables.outputFormat.format(date)
                val tvAssinedOn : TextView = dialog.findViewById(R.id.tvAssinedOn)
                tvAssinedOn.text = formattedDate
            }catch (e:Exception){
                e.printStackTrace()
            }

            val subDivisionId : TextView = dialog.findViewById(R.id.tvSubDivisionId)
            subDivisionId.text = task.subDivisionId
            val tvSectionId : TextView = dialog.findViewById(R.id.tvSectionId)
            tvSectionId.text = task.section
            val tvMru : TextView = dialog.findViewById(R.id.tvMru)
            tvMru.text = task.mru
            val tvName : TextView = dialog.findViewById(R.id.tvName)
            tvName.text = task.consumerName
            val tvAddress : TextView = dialog.findViewById(R.id.tvAddress)
            tvAddress.text = task.consumerAddress
            val tvMobile : TextView = dialog.findViewById(R.id.tvMobile)
            tvMobile.text = task.consumerMobile
            val tvEmailId : TextView = dialog.findViewById(R.id.tvEmailId)
            tvEmailId.text = task.consumerEmail

            val tvAccount : TextView = dialog.findViewById(R.id.tvAccount)
            tvAccount.text = task.installationNumber
            // Here and in the reading fields below, the local names differ from the view ids they
            // look up; the id decides which field on screen gets each task value.
            val tvLineIdNo : TextView = dialog.findViewById(R.id.tvDTCode)
            tvLineIdNo.text = task.dtCode
            val tvDtIdNo : TextView = dialog.findViewById(R.id.tvFeederCode)
            tvDtIdNo.text = task.feederCode
            val tvFeederCodeNo : TextView = dialog.findViewById(R.id.tvFeederName)
            tvFeederCodeNo.text = task.feederName
            val etPoleNo : TextView = dialog.findViewById(R.id.etPoleNo)
            etPoleNo.text = task.poleNumber


            val tvMeterMake : TextView = dialog.findViewById(R.id.tvMeterMake)
            tvMeterMake.text = task.old_meter_make
            val tvMeterNo : TextView = dialog.findViewById(R.id.tvMeterNo)
            tvMeterNo.text = task.old_meter_number
            val tvMeterStatus : TextView = dialog.findViewById(R.id.tvMeterStatus)
            tvMeterStatus.text = task.meterStatus
            val tvMeterCondition : TextView = dialog.findViewById(R.id.tvMeterCondition)
            tvMeterCondition.text = task.meterCondition
            val tvMeterReadingKWH : TextView = dialog.findViewById(R.id.tvMeterReadingKWH)
            tvMeterReadingKWH.text = task.old_meter_reading_kwh
            val tvMeterReadingKVAH : TextView = dialog.findViewById(R.id.tvMeterReadingKVAH)
            tvMeterReadingKVAH.text = task.old_meter_reading_kvah
            val tvOldPhase : TextView = dialog.findViewById(R.id.tvOldPhase)
            tvOldPhase.text = task.phase
            val tvOldSeal1 : TextView = dialog.findViewById(R.id.tvOldSeal1)
            tvOldSeal1.text = task.old_seal1
            val tvOldSeal2 : TextView = dialog.findViewById(R.id.tvOldSeal2)
            tvOldSeal2.text = task.old_seal2
            val tvOldSeal3 : TextView = dialog.findViewById(R.id.tvOldSeal3)
            tvOldSeal3.text = task.old_seal3
            val tvOldSeal4 : TextView = dialog.findViewById(R.id.tvOldSeal4)
            tvOldSeal4.text = task.old_seal4
            val tvOldErrorCode : TextView = dialog.findViewById(R.id.tvOldErrorCode)
            tvOldErrorCode.text = task.old_error_code
            val tvOldRssi : TextView = dialog.findViewById(R.id.tvOldRssi)
            tvOldRssi.text = task.old_rssi

            val tvNewMeterNo : TextView = dialog.findViewById(R.id.tvNewMeterNo)
            tvNewMeterNo.text = task.new_meter_number
            val tvNewMeterMake : TextView = dialog.findViewById(R.id.tvNewMeterMake)
            tvNewMeterMake.text = task.new_meter_make
            val tvMeterManuYear : TextView = dialog.findViewById(R.id.tvMeterManuYear)
            tvMeterManuYear.text = task.new_manufacturing_year
            val tvPhase : TextView = dialog.findViewById(R.id.tvPhase)
            tvPhase.text = task.new_phase
            val tvStatusAtTimeOfReading : TextView = dialog.findViewById(R.id.tvNewMeterReadingKWH)
            tvStatusAtTimeOfReading.text = task.new_meter_reading_kwh
            val tvNewMeterReadingKWH : TextView = dialog.findViewById(R.id.tvNewMeterReadingKVAH)
            tvNewMeterReadingKWH.text = task.new_meter_reading_kvah
            val tvSeal1 : TextView = dialog.findViewById(R.id.tvSeal1)
            tvSeal1.text = task.new_seal1
            val tvSeal2 : TextView = dialog.findViewById(R.id.tvSeal2)
            tvSeal2.text = task.new_seal2
            val tvSeal3 : TextView = dialog.findViewById(R.id.tvSeal3)
            tvSeal3.text = task.new_seal3
            val tvSeal4 : TextView = dialog.findViewById(R.id.tvSeal4)
            tvSeal4.text = task.new_seal4
            val tvErrorCode : TextView = dialog.findViewById(R.id.tvErrorCode)
            tvErrorCode.text = task.new_error_code
            val tvRssi : TextView = dialog.findViewById(R.id.tvRssi)
            tvRssi.text = task.new_rssi
            val tvNetMeter : TextView = dialog.findViewById(R.id.tvNetMeter)
            tvNetMeter.text = task.netMetering
            val tvExportKwh : TextView = dialog.findViewById(R.id.tvExportKwh)
            tvExportKwh.text = task.export_kwh
            val tvExportKvah : TextView = dialog.findViewById(R.id.tvExportKvah)
            tvExportKvah.text = task.export_kvah
            val tvMDKwh : TextView = dialog.findViewById(R.id.tvMDKwh)
            tvMDKwh.text = task.md_kwh
            val tvMDKvah : TextView = dialog.findViewById(R.id.tvMDKvah)
            tvMDKvah.text = task.md_kvah

            // The close button only dismisses; show is called last so the dialog first appears
            // with every field already filled.
            val btnCloseDialog: ImageButton = dialog.findViewById(R.id.btnCloseDialog)
            btnCloseDialog.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Reads the list on every call, so the count always matches the list the adapter holds.
     */
    override fun getItemCount(): Int {
        return customerList.size
    }

    /**
     * Looks up the row's views once per holder so that each bind only sets text.
     */
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvCustomerID: TextView = mView.findViewById(R.id.tvCustomerID)
        val tvDateOfAssignment : TextView = mView.findViewById(R.id.tvDateOfAssignment)
        val tvAreaAddress : TextView = mView.findViewById(R.id.tvAreaAddress)
    }
}
