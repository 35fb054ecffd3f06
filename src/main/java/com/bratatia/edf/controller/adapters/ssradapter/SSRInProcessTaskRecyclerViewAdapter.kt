/*
 * Shows a list of SSR customer tasks, one row each with consumer id, assignment date and area, and
 * opens a full-screen detail dialog when a row is tapped. RecyclerView asks getItemCount for the
 * range, creates holders through onCreateViewHolder and fills them in onBindViewHolder from
 * customerList by position. Both date fields are parsed with shared formats from AppVariables and
 * re-rendered with AppVariables.outputFormat. The adapter does not watch customerList, so after
 * the list is reassigned the caller must notify the adapter before RecyclerView shows the change.
 */
package com.bratatia.edf.controller.adapters.ssradapter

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
import com.bratatia.edf.model.SSRCustomerTask
import com.bratatia.edf.utils.AppVariables

/**
 * The context is used to build each Dialog, so it has to be one that can show a window, such as an
 * Activity, not only a plain application context.
 */
class SSRInProcessTaskRecyclerViewAdapter(
    var customerList: List<SSRCustomerTask>,
    val context: Context
) :
    RecyclerView.Adapter<SSRInProcessTaskRecyclerViewAdapter.ViewHolder>() {

    /**
     * The third argument is false because RecyclerView attaches the row itself; the parent is
     * passed only so the layout params of the item layout apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_inprocess_task_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every row field is set on each bind because holders are reused, and the click listener is
     * replaced each time so it captures the customer at this position rather than an earlier one.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customer = customerList[position]
        holder.tvCustomerID.text = customer.consumerId
        try {
            // The row date uses inputFormat1 on the piece before "T", so "<date>T<time>" parses
            // only "<date>", and a value with no "T" is parsed whole; an empty string splits to
            // one empty piece that dropLastWhile removes, so index 0 throws and lands in the catch
            // below.
            val sdf = AppVariables.inputFormat1
            // Only the date part before the "T" separator is parsed
            val date = sdf.parse(customer.upload_time?.split("T".toRegex())!!.dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            holder.tvDateOfAssignment.text = AppVariables.outputFormat.format(date)

        } catch (e: Exception) {
            // A null upload_time makes the !! throw, and an unparseable value fails parse; both
            // land here, and the date view is cleared so a recycled row shows no stale date.
            holder.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }
        holder.tvAreaAddress.text = customer.area

        holder.itemView.setOnClickListener{
            // A new Dialog is built on every tap, and no reference to it is kept outside this
            // listener.
            val submitDialog = Dialog(context)
            submitDialog.setContentView(R.layout.dialog_ssr_consumer_details)
            // The size is set after setContentView so the dialog fills the screen, and the
            // transparent decor background lets the dialog layout's own background show at the
            // edges.
            submitDialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            submitDialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)


            submitDialog.findViewById<TextView>(R.id.tvConsumerIdValue).text = customer.consumerId
            // Unlike the row, this date parses the full createdAt string with inputFormat; on
            // failure tvAssinedOn keeps the layout's default text, which cannot be stale because
            // the dialog is new.
            try {
                val sdf = AppVariables.inputFormat
                val date = sdf.parse(customer.createdAt)


                submitDialog.findViewById<TextView>(R.id.tvAssinedOn).text = AppVariables.outputFormat.format(date)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The remaining fields are copied from the record as they are, with no formatting or
            // checks, in groups for consumer, DT and feeder, old meter, new meter and export
            // readings.
            submitDialog.findViewById<TextView>(R.id.tvSubDivisionId).text = customer.subDivisionId
            submitDialog.findViewById<TextView>(R.id.tvSectionId).text = customer.section
            submitDialog.findViewById<TextView>(R.id.tvMru).text = customer.mru
            submitDialog.findViewById<TextView>(R.id.tvName).text = customer.consumerName
            submitDialog.findViewById<TextView>(R.id.tvAddress).text = customer.consumerAddress
            submitDialog.findViewById<TextView>(R.id.tvMobile).text = customer.consumerMobile
            submitDialog.findViewById<TextView>(R.id.tvEmailId).text = customer.consumerEmail
            submitDialog.findViewById<TextView>(R.id.tvAccount).text = customer.installationNumber

            //dt-feeder
            submitDialog.findViewById<TextView>(R.id.tvDTCode).text = customer.dtCode
            submitDialog.findViewById<TextView>(R.id.tvFeederCode).text = customer.feederCode
            submitDialog.findViewById<TextView>(R.id.tvFeederName).text = customer.feederName
            submitDialog.findViewById<TextView>(R.id.etPoleNo).text = customer.poleNumber

            //meter info
            submitDialog.findViewById<TextView>(R.id.tvMeterMake).text = customer.old_meter_make
            submitDialog.findViewById<TextView>(R.id.tvMeterNo).text = customer.old_meter_number
            submitDialog.findViewById<TextView>(R.id.tvMeterStatus).text = customer.meterStatus
            submitDialog.findViewById<TextView>(R.id.tvMeterCondition).text =
                customer.meterCondition
            submitDialog.findViewById<TextView>(R.id.tvMeterReadingKWH).text =
                customer.old_meter_reading_kwh
            submitDialog.findViewById<TextView>(R.id.tvMeterReadingKVAH).text =
                customer.old_meter_reading_kvah
            submitDialog.findViewById<TextView>(R.id.tvOldPhase).text = customer.phase
            submitDialog.findViewById<TextView>(R.id.tvOldSeal1).text = customer.old_seal1
            submitDialog.findViewById<TextView>(R.id.tvOldSeal2).text = customer.old_seal2
            submitDialog.findViewById<TextView>(R.id.tvOldSeal3).text = customer.old_seal3
            submitDialog.findViewById<TextView>(R.id.tvOldSeal4).text = customer.old_seal4
            submitDialog.findViewById<TextView>(R.id.tvOldErrorCode).text = customer.old_error_code
            submitDialog.findViewById<TextView>(R.id.tvOldRssi).text =
                customer.old_rssi

            submitDialog.findViewById<TextView>(R.id.tvNewMeterNo).text = customer.new_meter_number
            submitDialog.findViewById<TextView>(R.id.tvNewMeterMake).text = customer.new_meter_make
            submitDialog.findViewById<TextView>(R.id.tvMeterManuYear).text =
                customer.new_manufacturing_year
            submitDialog.findViewById<TextView>(R.id.tvPhase).text = customer.new_phase
            submitDialog.findViewById<TextView>(R.id.tvNewMeterReadingKWH).text =
                customer.new_meter_reading_kwh
            submitDialog.findViewById<TextView>(R.id.tvNewMeterReadingKVAH).text =
                customer.new_meter_reading_kvah
            submitDialog.findViewById<TextView>(R.id.tvSeal1).text = customer.new_seal1
            submitDialog.findViewById<TextView>(R.id.tvSeal2).text = customer.new_seal2
            submitDialog.findViewById<TextView>(R.id.tvSeal3).text = customer.new_seal3
            submitDialog.findViewById<TextView>(R.id.tvSeal4).text = customer.new_seal4
            submitDialog.findViewById<TextView>(R.id.tvErrorCode).text = customer.new_error_code
            submitDialog.findViewById<TextView>(R.id.tvRssi).text =
                customer.new_rssi
            submitDialog.findViewById<TextView>(R.id.tvNetMeter).text = customer.netMetering

            submitDialog.findViewById<TextView>(R.id.tvExportKwh).text = customer.export_kwh
            submitDialog.findViewById<TextView>(R.id.tvExportKvah).text = customer.export_kvah
            submitDialog.findViewById<TextView>(R.id.tvMDKwh).text = customer.md_kwh
            submitDialog.findViewById<TextView>(R.id.tvMDKvah).text = customer.md_kvah

            // Only the close button here dismisses the dialog in code; the system back key can
            // also close it because a Dialog is cancelable by default.
            submitDialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener{
                submitDialog.dismiss()
            }
            // Show is called last, after every field is filled, so the dialog never appears with a
            // half-filled layout.
            submitDialog.show()

        }

    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    /**
     * The views are looked up once when the holder is made, so onBindViewHolder only sets text and
     * does not search the row again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvCustomerID: TextView = view.findViewById(R.id.tvCustomerID)
        val tvDateOfAssignment: TextView = view.findViewById(R.id.tvDateOfAssignment)
        val tvAreaAddress: TextView = view.findViewById(R.id.tvAreaAddress)
        val vSideColorBG: View = view.findViewById(R.id.vSideColorBG)
    }
}
