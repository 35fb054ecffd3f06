/*
 * Lists SSI tasks that are not yet assigned, each with a checkbox to claim it for the current user
 * and a tappable mobile number. Checking a box succeeds only when the database holds no "New"
 * tasks of any of the six kinds counted and the shared assigned-to-me map is empty. Because that
 * map must be empty, this path lets at most one task be claimed at a time. The checkbox state is
 * kept on the task object through its assigned-to-me flag, so rebound rows show the last choice.
 * Filtering works the same way as in the PD adapter, by exact consumer id.
 */
package com.bratatia.edf.controller.adapters.ssiadapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.SSICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

import java.text.ParseException

class SSIAllUnassignedTaskItemAdapter(
    private var customerListFiltered: MutableList<SSICustomerTask>,
    private val context: Context
) : RecyclerView.Adapter<SSIAllUnassignedTaskItemAdapter.ViewHolder>(),
    Filterable {


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * Starts as the same list object as customerListFiltered and serves as the unfiltered source
     * for the filter.
     */
    private val customerList: MutableList<SSICustomerTask> = customerListFiltered
    var databaseHandler: DatabaseHandler = DatabaseHandler(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.unassign_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Rows are bound from the filtered list, whose size getItemCount reports.
        val customer = customerListFiltered[position]

        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = customer.consumerId

        try {
            val formattedLastReadingDate =
                AppVariables.outputFormat.format(AppVariables.inputFormat.parse(customer.createdAt))
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text =
                formattedLastReadingDate
        } catch (e: ParseException) {
            e.printStackTrace()
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
        }

        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = customer.area
        holder.itemView.findViewById<TextView>(R.id.tvMobile).text = customer.consumerMobile

        holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked =
            customer.is_Assigned_to_me()!!.toBoolean()

        holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    // Android has already toggled the checkbox before onClick runs, so this reads
                    // the user's new choice.
                    if (holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked) {

                        val ciCount = databaseHandler.getCICount(false, "New", "true")
                        val miCount = databaseHandler.getMICount(false, "New", "true")
                        val nmiCount = databaseHandler.getNMICount(false, "New", "true")
                        val ssiCount = databaseHandler.getSSICount(false, "New", "true")
                        val ssrCount = databaseHandler.getSSRCount(false, "New", "true")
                        val pdCount = databaseHandler.getPDCount(false, "New", "true")

                        // All six "New" counts must sum to zero and the map must be empty. For
                        // example, one pending CI task (sum 1) or one task already claimed here
                        // (map size 1) refuses the claim.
                        if (ciCount + miCount + nmiCount + ssiCount + ssrCount + pdCount == 0 && MainActivity.hashMapCheckAssignedToMeTask.size == 0) {
                            // The key is the task id, not the consumer id. The !! throws if the id
                            // is null.
                            MainActivity.hashMapCheckAssignedToMeTask[customer.id!!] = "true"
                            customer.set_Assigned_to_me("true")
                        } else {
                            customer.set_Assigned_to_me("false")
                            // Unchecks the box again, so a refused claim leaves the row looking
                            // unclaimed.
                            holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked =
                                false

                            Toast.makeText(
                                context,
                                context.getString(R.string.ci_mi_task),
                                Toast.LENGTH_LONG
                            ).show()
                        }

                    } else {
                        customer.set_Assigned_to_me("false")
                        holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked =
                            false

                        // Unchecking removes this task's id from the shared map, which lets
                        // another task be claimed.
                        MainActivity.hashMapCheckAssignedToMeTask.remove(customer.id)
                    }
                }
            })


        holder.itemView.findViewById<LinearLayout>(R.id.linearMobile)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // A null or empty mobile number shows the toast.
                    if (!customer.consumerMobile.isNullOrEmpty()) {
                        // ACTION_CALL dials at once rather than opening the dialer, so it needs
                        // the call-phone permission to be granted; without it the dialer opens.
                        val intent = Intent(AppVariables.callAction(context))
                        // The number is used as it is after "tel:", with no formatting or
                        // validation.
                        intent.data = Uri.parse("tel:" + customer.consumerMobile)
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(
                            context,
                            "Consumer contact number not found.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })
    }


    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query: String = charSequence.toString()
                val filterList: MutableList<SSICustomerTask>

                // An empty query returns the full customerList object itself rather than a copy.
                filterList = if (query.isEmpty()) {
                    customerList
                } else {
                    val filterdNames: MutableList<SSICustomerTask> = ArrayList()

                    customerList.forEach {
                        // The match is exact and case sensitive on the whole id string. For
                        // example, query "12" does not match "123".
                        if (it.consumerId.toString() == query) {
                            filterdNames.add(it)
                        }
                    }

                    filterdNames
                }
                // Handed to publishResults, which swaps the adapter's list on the main thread
                // right before the notify call.
                val filterResults = FilterResults()
                filterResults.values = filterList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast to ArrayList holds for both possible results, customerList and the
                // freshly built filterdNames.
                customerListFiltered = filterResults.values as ArrayList<SSICustomerTask>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return customerListFiltered.size
    }
}
