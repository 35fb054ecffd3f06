/*
 * Shows a list of customer task records, one row per entry, and opens a full-screen dialog with
 * that record's full details when a row is tapped. onCreateViewHolder inflates the row layout.
 * onBindViewHolder fills the row's name, upload date and mobile number, and attaches the click
 * listener that builds the dialog from the same item. The list and context are only read here and
 * are held for the adapter's whole lifetime.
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
import java.util.Date

/**
 * The context supplies string resources and hosts every Dialog, so it must be one that can show a
 * dialog window, such as an Activity.
 */
class NMIClosedRecyclerViewAdapter(
    private val customerList: List<NMICustomerTask>,
    private val context: Context ) :
    RecyclerView.Adapter<NMIClosedRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_closed_item,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = customerList[position]
        // The holder caches no views, so every bind looks them up again; this view shows the
        // consumer name under the ConsumerName label.
        val tvConsumerId : TextView = holder.itemView.findViewById(R.id.tvCustomerID)
        tvConsumerId.text = data.consumerName
        val txtNameLabel : TextView = holder.itemView.findViewById(R.id.txtName)
        txtNameLabel.text = context.getString(R.string.ConsumerName)
        // Splitting on "T" and dropping trailing empty pieces leaves the text before the first
        // 'T', or the whole string if it has none. An empty upload_time leaves no pieces, so index
        // 0 throws and the catch handles it.
        try {
            // Only the date part before the 'T' of the upload timestamp is parsed
            val date: Date = AppVariables.inputFormat1.parse(data.upload_time!!.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0])
            val formattedDate: String = AppVariables.outputFormat.format(date)
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = formattedDate
        } catch (e: Exception) {
            // A null, empty or unparsable upload_time leaves the date blank; clearing it stops a
            // recycled row from keeping an earlier item's date.
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
            e.printStackTrace()
        }
        val tvAddress : TextView = holder.itemView.findViewById(R.id.tvAreaAddress)
        // The view with the address id shows the mobile number, and its label is set to match.
        tvAddress.text = data.consumerMobile
        val txtAreaAddress : TextView = holder.itemView.findViewById(R.id.txtArea)
        txtAreaAddress.text = context.getString(R.string.mobile_shadow)

        // The listener captures this bind's item, so a recycled row opens the record it currently
        // shows. Each tap builds a new Dialog.
        holder.itemView.setOnClickListener {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.dialog_nmi_consumer_details)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A transparent decor background lets the layout's own background fill the full-screen
            // window.
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)

            dialog.findViewById<TextView>(R.id.tvConsumerIdValue).text = data.consumerId
            try {
                // createdAt is parsed whole with inputFormat, not inputFormat1. On failure,
                // tvAssinedOn keeps its layout default rather than being cleared.
                val parsedDate: Date = AppVariables.inputFormat.parse(data.createdAt!!)
                val formattedDate: String = AppVariables.outputFormat.format(parsedDate)
                dialog.findViewById<TextView>(R.id.tvAssinedOn).text=formattedDate
            } catch (e: Exception) {
                e.printStackTrace()
            }
            dialog.findViewById<TextView>(R.id.tvSubDivisionId).text=data.subDivisionId
            dialog.findViewById<TextView>(R.id.tvSectionId).text=data.section
            dialog.findViewById<TextView>(R.id.tvMru).text=data.mru
            dialog.findViewById<TextView>(R.id.tvName).text=data.consumerName
            dialog.findViewById<TextView>(R.id.tvAddress).text=data.consumerAddress
            dialog.findViewById<TextView>(R.id.tvMobile).text=data.consumerMobile
            dialog.findViewById<TextView>(R.id.tvEmailId).text=data.consumerEmail
            dialog.findViewById<TextView>(R.id.tvAccount).text=data.installationNumber
            dialog.findViewById<TextView>(R.id.tvDTCode).text=data.dtCode
            dialog.findViewById<TextView>(R.id.tvFeederCode).text=data.feederCode
            dialog.findViewById<TextView>(R.id.tvFeederName).text=data.feederName
            dialog.findViewById<TextView>(R.id.etPoleNo).text=data.poleNumber
            dialog.findViewById<TextView>(R.id.tvNewMeterNo).text=data.meterNumber
            dialog.findViewById<TextView>(R.id.tvNewMeterMake).text=data.meterMake
            dialog.findViewById<TextView>(R.id.tvNewMeterReadingKWH).text=data.initialMeterReadingKWH
            dialog.findViewById<TextView>(R.id.tvNewMeterReadingKVAH).text=data.initialMeterReadingKVAH
            dialog.findViewById<TextView>(R.id.tvMeterManuYear).text=data.manufactureYear
            dialog.findViewById<TextView>(R.id.tvMeterLoadUnit).text=data.loadUnit
            dialog.findViewById<TextView>(R.id.tvMeterLoad).text=data.load
            dialog.findViewById<TextView>(R.id.tvPhase).text=data.phase
            dialog.findViewById<TextView>(R.id.tvSeal1).text=data.seal1
            dialog.findViewById<TextView>(R.id.tvSeal2).text=data.seal2
            dialog.findViewById<TextView>(R.id.tvSeal3).text=data.seal3
            dialog.findViewById<TextView>(R.id.tvSeal4).text=data.seal4
            dialog.findViewById<TextView>(R.id.tvNetMeter).text=data.netMetering
            dialog.findViewById<TextView>(R.id.tvExportKwh).text=data.export_kwh
            dialog.findViewById<TextView>(R.id.tvExportKvah).text=data.export_kvah
            dialog.findViewById<TextView>(R.id.tvMDKwh).text=data.md_kwh
            dialog.findViewById<TextView>(R.id.tvMDKvah).text=data.md_kvah
            // Only this button dismisses the dialog explicitly; nothing here keeps a reference to
            // it after show.
            dialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener{
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * The list is read-only here, so the count stays fixed for the adapter's life.
     */
    override fun getItemCount() = customerList.size

    /**
     * The holder stores no child views, which is why binding calls findViewById on itemView each
     * time.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
