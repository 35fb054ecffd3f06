/*
 * Lists closed MI customer tasks, showing the consumer ID, the area and a date taken from
 * upload_time on each row. Tapping a row builds a new full-screen dialog and copies the task's
 * details into it, from customer and location fields through old and new meter data, seals and the
 * remaining meter values. The list is fixed at construction and has no filter, so row positions
 * index it directly.
 */
package com.bratatia.edf.controller.adapters.miadapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.model.MICustomerTask
import com.bratatia.edf.utils.AppVariables

import kotlinx.android.synthetic.main.fragment_closed_item.view.*

class MIClosedRecyclerViewAdapter(private val customerList: List<MICustomerTask>, val context: Context) :
    RecyclerView.Adapter<MIClosedRecyclerViewAdapter.ViewHolder>() {

    // Holds only the item view; fields are reached through the synthetic view properties on
    // itemView.
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val customerTask = customerList[position]

        holder.itemView.tvCustomerID.text = customerTask.consumerId
        /**
         * Any failure, including a null upload_time or a date that won't parse, clears the date
         * text so that a recycled view does not keep another row's date.
         */
        try {
            // upload_time is an ISO timestamp; only the date part before "T" is parsed
            val outputDateStr = AppVariables.inputFormat1.parse(customerTask.upload_time!!.split("T".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0])
            // If upload_time is empty, splitting leaves no pieces once trailing empties are
            // dropped, so indexing [0] throws and the catch below blanks the date. A string
            // without "T" is parsed whole.
            val showString = AppVariables.outputFormat.format(outputDateStr!!)
            holder.itemView.tvDateOfAssignment.text = showString
        } catch (e: Exception) {
            holder.itemView.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }

        holder.itemView.tvAreaAddress.text = customerTask.area


        /**
         * A fresh Dialog is created on every tap, so no values carry over from an earlier task.
         */
        holder.itemView.setOnClickListener {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_mi_consumer_details)
            // Stretches the window to match the screen in both directions, and the transparent
            // decor background lets the dialog layout's own background show instead of the default
            // frame.
            dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)


            dialog.findViewById<TextView>(R.id.tvConsumerIdValue).text =  customerTask.consumerId
            // Unlike the row date, createdAt is parsed whole with inputFormat and not split at
            // "T". On failure the assigned-on field keeps its layout default because the dialog is
            // new.
            try {
                val outputDateStr = AppVariables.inputFormat.parse(customerTask.createdAt)
                val showString = AppVariables.outputFormat.format(outputDateStr!!)
                dialog.findViewById<TextView>(R.id.tvAssinedOn).text = showString
            } catch (e: Exception) {
                e.printStackTrace()
            }

            dialog.findViewById<TextView>(R.id.tvSubDivisionId).text = customerTask.subDivisionId
            dialog.findViewById<TextView>(R.id.tvSectionId).text = customerTask.section
            dialog.findViewById<TextView>(R.id.tvMru).text = customerTask.mru
            dialog.findViewById<TextView>(R.id.tvName).text = customerTask.customerName
            dialog.findViewById<TextView>(R.id.tvAddress).text = customerTask.address
            dialog.findViewById<TextView>(R.id.tvMobile).text = customerTask.mobileNo
            dialog.findViewById<TextView>(R.id.tvEmailId).text = customerTask.emailAddress
            dialog.findViewById<TextView>(R.id.tvAccount).text = customerTask.installationNumber
            dialog.findViewById<TextView>(R.id.tvDTCode).text = customerTask.dtCode
            dialog.findViewById<TextView>(R.id.tvFeederCode).text = customerTask.feederCode
            dialog.findViewById<TextView>(R.id.tvFeederName).text = customerTask.feederName
            // etPoleNo is looked up as a TextView, which also fits an EditText because EditText
            // extends TextView.
            dialog.findViewById<TextView>(R.id.etPoleNo).text = customerTask.poleNumber
            dialog.findViewById<TextView>(R.id.tvMSUM).text = customerTask.msMu
            dialog.findViewById<TextView>(R.id.tvMeterStatus).text = customerTask.meter_status
            dialog.findViewById<TextView>(R.id.tvMeterNo).text = customerTask.meterNumber
            dialog.findViewById<TextView>(R.id.tvMeterMake).text = customerTask.meterMake
            dialog.findViewById<TextView>(R.id.tvMeterReadingKWH).text = customerTask.oldMeterReadingKWH
            dialog.findViewById<TextView>(R.id.tvMeterReadingKVAH).text = customerTask.oldMeterReadingKVAH
            dialog.findViewById<TextView>(R.id.tvMeterLoadUnit).text = customerTask.loadUnit
            dialog.findViewById<TextView>(R.id.tvMeterLoad).text = customerTask.load
            dialog.findViewById<TextView>(R.id.tvPhase).text = customerTask.phase
            dialog.findViewById<TextView>(R.id.tvNewMeterNo).text = customerTask.newMeterNumber
            dialog.findViewById<TextView>(R.id.tvNewMeterMake).text = customerTask.newMeterMake
            dialog.findViewById<TextView>(R.id.tvMeterManuYear).text = customerTask.manufactureYear
            dialog.findViewById<TextView>(R.id.tvNewMeterReadingKWH).text = customerTask.newMeterReadingKWH
            dialog.findViewById<TextView>(R.id.tvNewMeterReadingKVAH).text = customerTask.newMeterReadingKVAH
            dialog.findViewById<TextView>(R.id.tvSeal1).text = customerTask.seal1
            dialog.findViewById<TextView>(R.id.tvSeal2).text = customerTask.seal2
            dialog.findViewById<TextView>(R.id.tvSeal3).text = customerTask.seal3
            dialog.findViewById<TextView>(R.id.tvSeal4).text = customerTask.seal4
            dialog.findViewById<TextView>(R.id.tvErrorCode).text = customerTask.error_code
            dialog.findViewById<TextView>(R.id.tvRssi).text = customerTask.rssi
            dialog.findViewById<TextView>(R.id.tvNetMeter).text = customerTask.net_metering
            dialog.findViewById<TextView>(R.id.tvExportKwh).text = customerTask.export_kwh
            dialog.findViewById<TextView>(R.id.tvExportKvah).text = customerTask.export_kvah
            dialog.findViewById<TextView>(R.id.tvMDKwh).text = customerTask.md_kwh
            dialog.findViewById<TextView>(R.id.tvMDKvah).text = customerTask.md_kvah
            // Dismisses only this dialog; the adapter keeps no reference to it after the tap.
            dialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener {
                dialog.dismiss()
            }

            // Shown only after every field is filled, so the dialog does not appear half
            // populated.
            dialog.show()
        }


    }

    // The view type argument is ignored: every row uses the same closed-item layout, inflated
    // without attaching so that RecyclerView can add it.
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val mContext = parent.context
        val inflater = LayoutInflater.from(mContext)

        val view = inflater.inflate(R.layout.fragment_closed_item, parent, false)

        return ViewHolder(view)
    }

    // Counts the full list, since this adapter never filters.
    override fun getItemCount(): Int = customerList.size
}
