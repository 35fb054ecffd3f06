/*
 * Shows closed PD tasks in a read-only RecyclerView list. Each row shows the consumer id, the date
 * part of the upload time and the area. Tapping a row builds a new full-screen dialog filled from
 * that row's task and shows it until its close button is pressed. The list given to the
 * constructor is never changed or filtered, so positions map straight onto it.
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

import kotlinx.android.synthetic.main.fragment_closed_item.view.*

class PDClosedRecyclerViewAdapter(
    private val listGet: List<PDCustomerTask>,
    /** RecyclerView Context  */
    private val context: Context) : RecyclerView.Adapter<PDClosedRecyclerViewAdapter.ViewHolder>() {

    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView)

    /** Inflate the View  */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_closed_item, parent, false)
        return ViewHolder(view)
    }

    /** Initilaize the Components with values  */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listGet[position]
        holder.itemView.tvCustomerID.text = item.consumerId

        try {
            // A missing upload time throws here and the date field is cleared, so a recycled row
            // shows no value from another task.
            val uploadTime = item.upload_time!!
            // Keeps only the text before the first "T". A value shaped like "YYYY-MM-DDThh:mm:ss"
            // shows as "YYYY-MM-DD", and a value with no "T" is shown whole.
            holder.itemView.tvDateOfAssignment.text = uploadTime.split("T")[0]
        } catch (e: Exception) {
            holder.itemView.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }

        // The area is assigned on every bind, so a recycled row always shows this task's area.
        holder.itemView.tvAreaAddress.text = item.area

        // The listener captures the item bound at this position. Rebinding the row replaces the
        // listener, so a tap always opens the task currently shown.
        holder.itemView.setOnClickListener {
            // A fresh dialog is built on every tap, so no state carries over between openings.
            val dialogConsumerDetials = Dialog(context)
            dialogConsumerDetials.setContentView(R.layout.dialog_pd_consumer_details)
            // The window is sized after setContentView so the dialog fills the screen instead of
            // wrapping its content.
            dialogConsumerDetials.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A transparent window background lets the dialog layout's own background show without
            // the default frame.
            dialogConsumerDetials.window!!.decorView.setBackgroundResource(android.R.color.transparent)

            dialogConsumerDetials.findViewById<TextView>(R.id.tvConsumerIdValue).text = item.consumerId
            // If createdAt cannot be parsed, the exception is only logged and tvAssinedOn keeps
            // its layout default text, unlike the row, which clears its date.
            try {
                val assignedOn = AppVariables.inputFormat.parse(item.createdAt)
                val str = AppVariables.outputFormat.format(assignedOn)

                dialogConsumerDetials.findViewById<TextView>(R.id.tvAssinedOn).text = str
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialogConsumerDetials.findViewById<TextView>(R.id.tvSubDivisionId).text = item.subDivisionId
            dialogConsumerDetials.findViewById<TextView>(R.id.tvSectionId).text = item.section
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMru).text = item.mru
            dialogConsumerDetials.findViewById<TextView>(R.id.tvName).text = item.customerName
            dialogConsumerDetials.findViewById<TextView>(R.id.tvAddress).text = item.address
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMobile).text = item.mobileNo
            dialogConsumerDetials.findViewById<TextView>(R.id.tvEmailId).text = item.emailAddress
            dialogConsumerDetials.findViewById<TextView>(R.id.tvAccount).text = item.installationNumber
            dialogConsumerDetials.findViewById<TextView>(R.id.tvDTCode).text = item.dtCode
            dialogConsumerDetials.findViewById<TextView>(R.id.tvFeederCode).text = item.feederCode
            dialogConsumerDetials.findViewById<TextView>(R.id.tvFeederName).text = item.feederName
            dialogConsumerDetials.findViewById<TextView>(R.id.etPoleNo).text = item.poleNumber
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterStatus).text = item.meterStatus
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterNo).text = item.meterNumber
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterMake).text = item.meterMake
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterReadingKWH).text = item.newmeterReadingKwh
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterReadingKVAH).text = item.newmeterReadingKvah
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterLoadUnit).text = item.loadUnit
            dialogConsumerDetials.findViewById<TextView>(R.id.tvMeterLoad).text = item.load
            dialogConsumerDetials.findViewById<TextView>(R.id.tvPhase).text = item.phase

            // The close button only dismisses the dialog and changes no task data.
            dialogConsumerDetials.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dialogConsumerDetials.dismiss()
                }
            })
            dialogConsumerDetials.show()
        }
    }

    /** Returns the size of the list   */
    override fun getItemCount(): Int {
        // The count is the fixed constructor list, since this adapter offers no filter.
        return listGet.size
    }

}
