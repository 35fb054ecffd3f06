/*
 * Shows ShadowForm records in a RecyclerView, one row each with consumer ID, upload date, area and
 * a red or green sync marker. Tapping a row opens a full-screen dialog with the record's other
 * fields. Two lists hold the records. customerList keeps the list given at construction, and
 * customerListFiltered is what is shown and counted. The Filter searches customerList and swaps in
 * its result, then notifyDataSetChanged makes getItemCount and onBindViewHolder read the new list.
 */
package com.bratatia.edf.controller.adapters

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.ShadowForm
import com.bratatia.edf.utils.AppVariables
import java.text.ParseException
import java.util.ArrayList

class ShadowRecyclerViewAdapter(
    var customerListFiltered: List<ShadowForm> ,
    val context: Context
) : RecyclerView.Adapter<ShadowRecyclerViewAdapter.ViewHolder>() , Filterable {
    /**
     * This starts as the same list object as customerListFiltered and is never reassigned.
     * Filtering always searches it, so an empty query brings back every original row even after
     * earlier filters narrowed the view.
     */
    val customerList: List<ShadowForm> = customerListFiltered
    val databaseHandler: DatabaseHandler = DatabaseHandler(context)

    /**
     * Every row inflates the same fragment_newtask layout, so viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view1: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_newtask, parent, false)
        return ViewHolder(view1)
    }

    /**
     * Each bind looks up the row's views with findViewById, because ViewHolder stores no view
     * references.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customer: ShadowForm = customerListFiltered[position]
        // Holds a color resource ID, not a color value. It is turned into an actual color with
        // ContextCompat.getColor when the consumer ID text is tinted.
        var color : Int = 0
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = customer.consumerId
        try {
            println("DATA : "+ customer.uploadTime)
            // The upload time is stored in inputFormat and the row shows just its date; a null
            // uploadTime throws a NullPointerException, which the catch below also
            // handles.
            val inputDate = AppVariables.inputFormat.parse(customer.uploadTime ?: throw NullPointerException())
            val outputDate = AppVariables.outputFormat.format(inputDate)
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text =outputDate
        } catch (e: Exception) {
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
            e.printStackTrace()
        }
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = customer.area

        // Only the exact text "false" takes the red branch. Any other value, including "False",
        // marks the row green.
        if (customer.isSync.equals("false")) {
            holder.itemView.findViewById<View>(R.id.vSideColorBG)
                .setBackgroundResource(R.color.red)
            color =R.color.red
        }
        else{
            holder.itemView.findViewById<View>(R.id.vSideColorBG)
                .setBackgroundResource(R.color.green)
            color =R.color.green}

        // The consumer ID text uses the same color as the side bar, so both show the sync state.
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).setTextColor(ContextCompat.getColor(context,color))
        // The listener captures the customer bound here, so the dialog shows that record. A new
        // Dialog is built on every tap.
        holder.itemView.setOnClickListener{
            val dialog =Dialog(context)
            dialog.setContentView(R.layout.dialog_ci_consumer_details)
            // The window is stretched to match the parent in both directions and its decor
            // background is cleared, so the dialog layout fills the screen without the default
            // frame.
            dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
            dialog.window!!.decorView.setBackgroundResource(android.R.color.transparent)
            dialog.findViewById<TextView>(R.id.tvConsumerIdValue).text = customer.consumerId
            val tvDateTime = dialog.findViewById<TextView>(R.id.tvDateTime)


            try {
                // The dialog parses uploadTime with inputFormat, as the row does; any failure
                // leaves tvDateTime empty.
                val inputDate = AppVariables.inputFormat.parse(customer.uploadTime)
                val time = AppVariables.outputFormat.format(inputDate)
                tvDateTime.setText(time)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Each field below is copied straight from the record into its dialog view, with no
            // formatting or null handling beyond what TextView.text does.
            dialog.findViewById<TextView>(R.id.tvSubDivisionId).text =
               customer.subDivisionId
            dialog.findViewById<TextView>(R.id.tvSectionId).text = customer.sectionId

            dialog.findViewById<TextView>(R.id.tvMru).text =customer.mru
            dialog.findViewById<TextView>(R.id.tvName).text =
               customer.customerName
            dialog.findViewById<TextView>(R.id.tvAddress).text =
             customer.address
            dialog.findViewById<TextView>(R.id.tvMobile).text =
               customer.mobileNo
            dialog.findViewById<TextView>(R.id.tvEmailId).text =
                customer.emailAddress
            dialog.findViewById<TextView>(R.id.tvAccount).text =
                customer.installationNumber
            dialog.findViewById<TextView>(R.id.tvDTCode).text =
                customer.dtCode
            dialog.findViewById<TextView>(R.id.tvFeederCode).text =
                customer.feederCode
            dialog.findViewById<TextView>(R.id.tvFeederName).text =
                customer.feederName
            dialog.findViewById<TextView>(R.id.etPoleNo).text =
                customer.poleNumber
            dialog.findViewById<TextView>(R.id.tvGPRSCoverage).text =
                customer.gprs
            dialog.findViewById<TextView>(R.id.tvMsum).text = customer.msMu
            dialog.findViewById<TextView>(R.id.tvMeterStatus).text =
                customer.meterStatus
            dialog.findViewById<TextView>(R.id.tvMeterNo).text =
                customer.meterNumber
            dialog.findViewById<TextView>(R.id.tvMeterMake).text =
                customer.meterMake
            dialog.findViewById<TextView>(R.id.tvMeterReadingKWH).text = customer.meterReading_kwh
            dialog.findViewById<TextView>(R.id.tvMeterReadingKVAH).text =
               customer.meterReading_kvah
            dialog.findViewById<TextView>(R.id.tvMeterLoadUnit).text =
                customer.loadUnit
            dialog.findViewById<TextView>(R.id.tvMeterLoad).text = customer.load
            dialog.findViewById<TextView>(R.id.tvPhase).text = customer.phase
            dialog.findViewById<TextView>(R.id.tvNeutral).text = customer.neutralCable
            dialog.findViewById<TextView>(R.id.tvNetMeter).text =
                customer.net_metering

            // The close button only dismisses this dialog instance. A later tap builds a fresh
            // one.
            dialog.findViewById<ImageButton>(R.id.btnCloseDialog).setOnClickListener { dialog.dismiss() }
            dialog.show()

        }
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query returns the full customerList. Any other query keeps only rows whose
             * consumerId text equals it exactly. For example, "1234" matches "1234" but not
             * "12345" or " 1234". Because a null consumerId becomes "null" through toString, the
             * query "null" matches those rows.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charSearch = charSequence.toString()
                // This is built on the filter's worker thread and assigned to customerListFiltered
                // only in publishResults on the main thread.
                val filteredList: List<ShadowForm> =
                    if (charSearch.isEmpty()) {
                        customerList
                    } else {
                        val resultList: MutableList<ShadowForm> = arrayListOf()
                        for (row in customerList) {
                            if (row.consumerId.toString() == charSearch) {
                                resultList.add(row)
                            }
                        }
                        resultList
                    }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The list built in performFiltering replaces the visible list, and
                // notifyDataSetChanged rebinds every row because no per-item difference is
                // computed.
                customerListFiltered = filterResults.values as ArrayList<ShadowForm>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Counts the filtered list, so a query with no matches gives 0 and shows an empty list.
     */
    override fun getItemCount(): Int {
        return customerListFiltered.size
    }

    /**
     * Only wraps the inflated row view. Binding reaches the child views through itemView.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView)

}
