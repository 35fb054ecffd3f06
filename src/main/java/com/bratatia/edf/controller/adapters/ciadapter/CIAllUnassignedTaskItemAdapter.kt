/*
 * Lists customer tasks and lets the user mark at most one of them as assigned to them, with a
 * filter that narrows the rows to one consumer ID. Rows come from listFilteredGet, while listGet
 * keeps the full list passed in so that an empty query can restore it. Checking a row reads
 * pending counts from DatabaseHandler and the shared MainActivity.hashMapCheckAssignedToMeTask,
 * which holds the selected task ID; unchecking removes that ID. Filter results replace
 * listFilteredGet and trigger a full rebind.
 */
package com.bratatia.edf.controller.adapters.ciadapter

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
import com.bratatia.edf.model.CICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

class CIAllUnassignedTaskItemAdapter(
    private var listFilteredGet:MutableList<CICustomerTask>,
    val context: Context
) : RecyclerView.Adapter<CIAllUnassignedTaskItemAdapter.ViewHolder>(), Filterable
{
    // Created once in init from the adapter's context and used only by the checkbox listener to
    // read pending counts.
    private var databaseHandler: DatabaseHandler? = null
    // Same list object as the constructor's listFilteredGet and never reassigned, so every filter
    // pass searches the full list even after listFilteredGet has been replaced.
    private val listGet:MutableList<CICustomerTask>
    init {
        databaseHandler = DatabaseHandler(context)
        listGet = listFilteredGet
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.fragment_allunassignedtaskitem,
                    parent,
                    false
                )
        return ViewHolder(v)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: CICustomerTask = listFilteredGet[position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = item.consumerId
        try {
            // A createdAt value that fails to parse is logged, and the row's date text is cleared
            // so a recycled view does not show another task's date.
            val time = AppVariables.outputFormat.format(AppVariables.inputFormat.parse(item.createdAt))
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = time
        }
        catch (e : Exception) {
            e.printStackTrace()
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
        }

        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = item.area
        // The checkbox is set from the item's stored flag on every bind, so a recycled row does
        // not keep the previous item's state.
        holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked = item.is_Assigned_to_me()
        // The listener runs after the checkbox has toggled, so isChecked below is the state the
        // user just chose.
        holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).setOnClickListener { view ->
                if(holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked){
                    // A task can only be taken when no new tasks of any type are pending and none is already selected
                    val ciPendingTaskCount =  databaseHandler!!.getCICount(false, "New", "true")
                    // Each variable holds the running total, so pdPendingTaskCount is the sum of
                    // all six counts; for example, 0+0+1+0+0+0 gives 1 and blocks the selection.
                    val miPendingTaskCount =  ciPendingTaskCount + databaseHandler!!.getMICount(false, "New", "true")
                    val nmiPendingTaskCount =  miPendingTaskCount + databaseHandler!!.getNMICount(false, "New", "true")
                    val ssiPendingTaskCount =  nmiPendingTaskCount + databaseHandler!!.getSSICount(false, "New", "true")
                    val ssrPendingTaskCount =  ssiPendingTaskCount + databaseHandler!!.getSSRCount(false, "New", "true")
                    val pdPendingTaskCount =  ssrPendingTaskCount + databaseHandler!!.getPDCount(false, "New", "true")
                    // If the map already holds any ID, even one from another row, a second task
                    // cannot be checked until that one is unchecked.
                    if (pdPendingTaskCount == 0 && MainActivity.hashMapCheckAssignedToMeTask.size == 0){
                        // item.id must be non-null here or the !! throws; the key marks the
                        // selection, and the stored value is always "true".
                        MainActivity.hashMapCheckAssignedToMeTask[item.id!!] = "true"
                        item.set_Assigned_to_me(true)
                    } else {
                        item.set_Assigned_to_me(false)
                        holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked = false
                        Toast.makeText(context, context.getString(R.string.ci_mi_task), Toast.LENGTH_LONG).show()
                    }
                }else{
                    item.set_Assigned_to_me(false)
                    holder.itemView.findViewById<CheckBox>(R.id.checkboxAllUnAssignedTask).isChecked = false
                    // Removing an ID that is not in the map does nothing, so unchecking a row that
                    // was never accepted changes no shared state.
                    MainActivity.hashMapCheckAssignedToMeTask.remove(item.id)
                }
        }
    }
    override fun getItemCount(): Int {
        return listFilteredGet.size
    }

    class ViewHolder( itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs performFiltering on a worker thread and publishResults on the main
             * thread, so only publishResults touches listFilteredGet and the views.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {

                val charString = charSequence.toString()
                // An empty query returns listGet itself, which restores every row; otherwise an
                // item is kept only if its consumerId string equals the query exactly, so "12"
                // does not match "123".
                val filteredResult : MutableList<CICustomerTask> = if (charString.isEmpty()) {
                    listGet
                } else {
                    val listFiltered : MutableList<CICustomerTask> = ArrayList()
                    for (item in listGet) {
                        if (item.consumerId.toString() == charString) {
                            listFiltered.add(item)
                        }
                    }
                    listFiltered
                }
                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }
            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                listFilteredGet = filterResults.values as MutableList<CICustomerTask>
                // When nothing matches, a toast is shown and the adapter is still notified, so the
                // rows on screen stay in step with the now-empty listFilteredGet that
                // getItemCount reports.
                if(listFilteredGet.isEmpty()){
                    Toast.makeText(context, context.getString(R.string.id_not), Toast.LENGTH_LONG).show()
                    notifyDataSetChanged()
                }else{
                    notifyDataSetChanged()
                }
            }
        }
    }
}
