/*
 * Shows the unassigned PD tasks in a RecyclerView, each row with a checkbox that lets the user
 * claim one task for themselves. The adapter keeps two lists: listGet is the full source, and
 * listFilteredGet is what the rows show and count. The Filter rebuilds listFilteredGet from
 * listGet. Claiming a task goes through the shared MainActivity.hashMapCheckAssignedToMeTask map
 * and the database counts. The map holds at most one claimed task at a time.
 */
package com.bratatia.edf.controller.adapters.pdadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.PDCustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

import kotlinx.android.synthetic.main.fragment_allunassignedtaskitem.view.*

class PDAllUnassignedTaskItemAdapter(
    /** List Which will be used to filter data  */
    private var listFilteredGet: List<PDCustomerTask>,
    /** Context class  */
    private val context: Context) : RecyclerView.Adapter<PDAllUnassignedTaskItemAdapter.ViewHolder>(), Filterable {

    /** Complete list of tasks, kept unfiltered  */
    private val listGet: List<PDCustomerTask>

    /** Database Handler class for accessing database  */
    private var databaseHandler: DatabaseHandler? = null

    init {
        // Keeps the list passed in as the unfiltered source, so later filters still search every
        // task after listFilteredGet has been replaced.
        this.listGet = listFilteredGet
        // One handler serves the whole adapter, and every checkbox click reuses it for its count
        // queries.
        this.databaseHandler = DatabaseHandler(context)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /** Used to inflate and create view */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.fragment_allunassignedtaskitem, parent, false)
        return ViewHolder(view)
    }

    /** Added the used data in the view  */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position indexes the filtered list, matching getItemCount, so rows always reflect the
        // current filter.
        val item = listFilteredGet[position]
        holder.itemView.tvCustomerID.text = item.consumerId

        try {
            // Any failure to parse or format createdAt clears the date field instead, so a
            // recycled row never keeps another task's date.
            val assignedOn = AppVariables.inputFormat.parse(item.createdAt)
            val str = AppVariables.outputFormat.format(assignedOn)
            holder.itemView.tvDateOfAssignment.text = str
        } catch (e: java.lang.Exception) {
            holder.itemView.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }

        holder.itemView.tvAreaAddress.text = item.area
        // The checkbox state is restored from the item before the listener is attached, so
        // recycled rows show each task's own flag.
        holder.itemView.checkboxAllUnAssignedTask.isChecked = item.is_Assigned_to_me()
        holder.itemView.checkboxAllUnAssignedTask.setOnClickListener {
            // By the time the listener runs, the click has already toggled the checkbox, so
            // isChecked here is the user's new choice.
            if (holder.itemView.checkboxAllUnAssignedTask.isChecked) {
                // Total of pending "New" tasks of every type
                val ciCount = databaseHandler!!.getCICount(false, "New", "true") +
                        databaseHandler!!.getMICount(false, "New", "true") +
                        databaseHandler!!.getNMICount(false, "New", "true") +
                        databaseHandler!!.getSSICount(false, "New", "true") +
                        databaseHandler!!.getSSRCount(false, "New", "true") +
                        databaseHandler!!.getPDCount(false, "New", "true")

                // A task may be claimed only when the summed count is zero. For example, counts of
                // 0+0+0+0+0+1 give 1, which rejects the claim and shows the toast.
                if (ciCount == 0) {
                    // The shared map acts as a single slot. If another task already sits in it,
                    // this check is reverted, so only one task is claimed at a time.
                    if (MainActivity.hashMapCheckAssignedToMeTask.size == 0) {
                        // Throws if the item has no id, since the id is the map key.
                        MainActivity.hashMapCheckAssignedToMeTask[item.id!!] = "true"
                        item.set_Assigned_to_me(true)
                    } else {
                        holder.itemView.checkboxAllUnAssignedTask.isChecked = false
                    }
                } else {
                    // The item flag and the checkbox are both reset, so the row rebinds unchecked
                    // later.
                    item.set_Assigned_to_me(false)
                    holder.itemView.checkboxAllUnAssignedTask.isChecked = false
                    Toast.makeText(context, context.getString(R.string.ci_mi_task), Toast.LENGTH_LONG).show()
                }
            } else {
                // Unchecking frees the single slot in the shared map, so another task can then be
                // claimed.
                item.set_Assigned_to_me(false)
                holder.itemView.checkboxAllUnAssignedTask.isChecked = false
                MainActivity.hashMapCheckAssignedToMeTask.remove(item.id)
            }
        }
    }

    /** Return the size of the list  */
    override fun getItemCount(): Int {
        // The count follows the filtered list, so it shrinks while a filter is active.
        return listFilteredGet.size
    }

    /** Added the filter functionality   */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list.
                val filteredGet: List<PDCustomerTask> = if (charString.isEmpty()) {
                    listGet
                } else {
                    val filteredList = ArrayList<PDCustomerTask>()
                    for (row in listGet) {
                        // The match is exact on the whole consumer id, so "123" matches "123" but
                        // not "1234".
                        if (row.consumerId.toString() == charString) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = filteredGet
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                val results = filterResults.values as ArrayList<PDCustomerTask>
                // When nothing matches, the current rows stay as they are and only a toast is
                // shown.
                if (results.isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.valid_consumer), Toast.LENGTH_LONG).show()
                } else {
                    // The visible list is replaced and the whole RecyclerView is redrawn, because
                    // no finer change events are tracked.
                    listFilteredGet = results
                    notifyDataSetChanged()
                }
            }
        }
    }

}
