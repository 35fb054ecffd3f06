/*
 * Shows unassigned MI customer tasks in a RecyclerView, with a checkbox that lets the user claim
 * one task and a filter that narrows the rows by exact consumer ID. customerList keeps the list
 * given at construction, while customerListFiltered is what the rows display. The filter reads the
 * first, replaces the second and asks the view to rebind. A checkbox tick is accepted only when
 * databaseHandler reports a zero total and MainActivity.hashMapCheckAssignedToMeTask is empty, so
 * the shared map and each task's is_Assigned_to_me string together record the single claimed task.
 */
package com.bratatia.edf.controller.adapters.miadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.MICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

import kotlinx.android.synthetic.main.fragment_allunassignedtaskitem.view.*

import java.text.ParseException

class MIAllUnassignedTaskItemAdapter(private var customerListFiltered: List<MICustomerTask>, val context: Context) :
    RecyclerView.Adapter<MIAllUnassignedTaskItemAdapter.ViewHolder>(), Filterable {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Full unfiltered list, fixed at construction; an empty filter query restores it.
     */
    private val customerList: List<MICustomerTask> = customerListFiltered

    /**
     * Opened once per adapter and used only by the checkbox listener to sum the six task counts.
     */
    private var databaseHandler: DatabaseHandler? = DatabaseHandler(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes customerListFiltered, so positions refer to the current filter result, not the
        // full list.
        val customerTask = customerListFiltered[position]

        holder.itemView.tvCustomerID.text = customerTask.consumerId
        try {
            val outputDateStr = AppVariables.inputFormat.parse(customerTask.createdAt)
            val showString = AppVariables.outputFormat.format(outputDateStr!!)
            holder.itemView.tvDateOfAssignment.text = showString
        } catch (e: ParseException) {
            holder.itemView.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }

        holder.itemView.tvAreaAddress.text = customerTask.area

        // The stored string becomes a Boolean: "true" in any letter case checks the box, any other
        // value unchecks it, and null throws.
        holder.itemView.checkboxAllUnAssignedTask.isChecked = customerTask.is_Assigned_to_me!!.toBoolean()

        holder.itemView.checkboxAllUnAssignedTask.setOnClickListener {
            // By the time the click listener runs the box has already toggled, so this is the new
            // state the user asked for.
            val isCheck = holder.itemView.checkboxAllUnAssignedTask.isChecked
            if (isCheck) {
                // Only one new task may be assigned to me across all task types
                val count = databaseHandler!!.getCICount(false, "New", "true")
                    .plus(databaseHandler!!.getMICount(false, "New", "true"))
                    .plus(databaseHandler!!.getNMICount(false, "New", "true"))
                    .plus(databaseHandler!!.getSSICount(false, "New", "true"))
                    .plus(databaseHandler!!.getSSRCount(false, "New", "true"))
                    .plus(databaseHandler!!.getPDCount(false, "New", "true"))
                // A non-zero sum refuses the tick whatever the shared map holds, and a toast
                // explains why.
                if (count == 0) {
                    // Accepts the tick only if no other task is held in the shared map; with an
                    // entry already there, the box is unchecked again without a message.
                    if (MainActivity.hashMapCheckAssignedToMeTask.size == 0) {
                        MainActivity.hashMapCheckAssignedToMeTask.put(customerTask.id!!, "true")
                        customerTask.is_Assigned_to_me = "true"
                    } else {
                        customerTask.is_Assigned_to_me = "false"
                        holder.itemView.checkboxAllUnAssignedTask.isChecked = false
                    }
                } else {
                    customerTask.is_Assigned_to_me = "false"
                    holder.itemView.checkboxAllUnAssignedTask.isChecked = false
                    Toast.makeText(
                        context, context.getString(R.string.ci_mi_task),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                customerTask.is_Assigned_to_me = "false"
                holder.itemView.checkboxAllUnAssignedTask.isChecked = false
                // Unchecking frees the slot in the shared map so that another row can be claimed.
                MainActivity.hashMapCheckAssignedToMeTask.remove(customerTask.id)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val mContext = parent.context
        val inflater = LayoutInflater.from(mContext)

        val vh = inflater.inflate(R.layout.fragment_allunassignedtaskitem, parent, false)

        return ViewHolder(vh)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val result: List<MICustomerTask> = if (charString.isEmpty()) {
                    customerList
                } else {
                    val filteredList = ArrayList<MICustomerTask>()
                    for (row in customerList) {
                        // This is exact string equality: the query "123" does not match consumer
                        // ID "1234", and a null consumerId compares as "null".
                        if (row.consumerId.toString() == charString) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Swaps the displayed list and rebinds every row.
                customerListFiltered = filterResults.values as ArrayList<MICustomerTask>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = customerListFiltered.size
}
