/*
 * Shows a list of CI customer tasks in a RecyclerView, where a tap opens the task's detail
 * fragment and a long press unassigns it. The adapter keeps two lists: listFilteredGet drives the
 * rows, and listGet holds every task so the filter can work from it. Unassigning sends a request
 * through Retrofit and then updates the local database, the shared assigned-to-me map and both
 * lists. When the full list becomes empty, the adapter restarts MainActivity and finishes the
 * current activity. Filtering keeps only tasks whose consumer ID equals the typed text exactly.
 */
package com.bratatia.edf.controller.adapters.ciadapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.CICustomerTask
import com.bratatia.edf.model.Common
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.fragments.citask.CIConsumerFragment

import kotlinx.android.synthetic.main.fragment_newtask.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.ParseException
import java.util.ArrayList
import java.util.Date

class CINewTaskRecyclerViewAdapter(

    private var listFilteredGet: MutableList<CICustomerTask>,
    private val context: Context
) :
    RecyclerView.Adapter<CINewTaskRecyclerViewAdapter.ViewHolder>(), Filterable {
    /**
     * The full task list used as the filter's source; it starts as the same list object that was
     * passed in for display.
     */
    private val listGet: MutableList<CICustomerTask>
    /**
     * Reads the pending-task count and records unassignment locally; it is created once in init
     * and used with !! everywhere.
     */
    private var databaseHandler: DatabaseHandler?

    init {
        listGet = listFilteredGet
        databaseHandler = DatabaseHandler(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_newtask, parent, false)
        return ViewHolder(view)
    }

    /**
     * Fills one row and attaches its listeners; the listeners capture this position, which stays
     * valid only until the list changes.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ciCustomerTask: CICustomerTask = listFilteredGet[position]
        val date: Date
        var dateString: String? = null
        holder.itemView.tvCustomerID.text = ciCustomerTask.consumerId
        try {
            // If createdAt does not parse, the date view is cleared, so a recycled row does not
            // show another task's date.
            date = AppVariables.inputFormat.parse(ciCustomerTask.createdAt)
            dateString = AppVariables.outputFormat.format(date)
            holder.itemView.tvDateOfAssignment.text = dateString
        } catch (e: ParseException) {
            e.printStackTrace()
            holder.itemView.tvDateOfAssignment.text = ""
        }
        holder.itemView.tvAreaAddress.text = ciCustomerTask.area
        holder.itemView.setOnClickListener {
            // Opening a task is only allowed while fewer than 10 approved CI tasks are pending
            if (databaseHandler!!.getCICount(
                    false,
                    "Approve",
                    "true"
                ) < 10
            ) {
                // The selected task's id goes into the shared AppVariables.CUSTOMER_ID before the
                // detail fragment starts; a null id throws here.
                AppVariables.CUSTOMER_ID = ciCustomerTask.id!!
                MainActivity.startNewFragment.startFragment(
                    CIConsumerFragment(),
                    true,
                    "CustomerDetailsFragment"
                )
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.assign_warn),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        holder.itemView.setOnLongClickListener {
            // A task_type of exactly "CI" uses the plain unassign call; any other type goes to the
            // search-task call, which needs old_vp and old_vm to be non-null or !! throws.
            if (ciCustomerTask.task_type == "CI") {
                assignTask(ciCustomerTask.id!!, position
                    )
            } else {
                assignSearchTask(ciCustomerTask.id!!, position, ciCustomerTask.old_vp!!, ciCustomerTask.old_vm!!
                    )
            }
            // Returning true consumes the long press, so a normal click does not follow it.
            true
        }
    }

    /**
     * Asks the server to unassign a search task, passing s and s1 through as the old values.
     * Unlike assignTask, it does nothing when there is no connection. Errors during setup are
     * caught and printed.
     */
    private fun assignSearchTask(id: String, position: Int, s: String, s1: String) {
        try {
            val connectionDetector: ConnectionDetector
            connectionDetector = ConnectionDetector.getInstance(context)
            if (connectionDetector.isConnectionAvailable) {
                val service: ApiInterface = ServiceClientGenerator.createService(
                    ApiInterface::class.java
                )
                AppVariables.showLoader(context)
                val call: Call<Common> = service.assignSearchTask(
                    id, "unassign",
                    s, s1,
                    "1"
                )
                // The call runs asynchronously, so the loader shown above is hidden in both
                // callbacks.
                call.enqueue(object : Callback<Common?> {
                    override fun onResponse(call: Call<Common?>, response: Response<Common?>) {
                        AppVariables.hideLoader()
                        println("DATA RESP1 : " + Gson().toJson(response.body()))
                        println("DATA RESP2 : $response")

                        if (response.isSuccessful) {
                            Toast.makeText(
                                context, "Unassign Successfully.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            // The search-task removal runs only on a successful HTTP response.
                            unassignGSTask(id, position)
                        }
                    }

                    override fun onFailure(call: Call<Common?>, t: Throwable) {
                        AppVariables.hideLoader()
                        println("DATA EXCE1 : " + t.message)
                        Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                    }
                })
            }
        } catch (e: java.lang.Exception) {
            println("DATA EXCE2 : " + e.message)
        }
    }

    /**
     * Unassigns a CI task. When online, the row is removed only after the server replies; when
     * offline, it is removed locally at once.
     */
    private fun assignTask(id: String, position: Int) {
        try {
            val connectionDetector: ConnectionDetector
            connectionDetector = ConnectionDetector.getInstance(context)
            if (connectionDetector.isConnectionAvailable) {
                val service: ApiInterface = ServiceClientGenerator.createService(
                    ApiInterface::class.java
                )
                AppVariables.showLoader(context)
                val call: Call<Common> = service.assignTask(id, "unassign", "1")
                call.enqueue(object : Callback<Common?> {
                    override fun onResponse(call: Call<Common?>, response: Response<Common?>) {
                        AppVariables.hideLoader()
                        println("DATA RESP1 : " + Gson().toJson(response.body()))
                        println("DATA RESP2 : " + response.errorBody())
                        // The row is removed on success or when the message contains "Already", so
                        // a task the server already unassigned still leaves the list; a null body
                        // leaves the row in place.
                        if (response.body()?.response == true || response.body()
                                ?.messsage?.contains("Already") == true
                        ) {
                            Toast.makeText(
                                context, "Unassign Successfully.",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            unassignTask(id, position)
                        }
                    }

                    override fun onFailure(call: Call<Common?>, t: Throwable) {
                        AppVariables.hideLoader()
                        println("DATA EXCE1 : " + t.message)
                        Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                // With no connection the server is not contacted, and only the local database and
                // the list change.
                unassignTask(id, position)
            }
        } catch (e: java.lang.Exception) {
            println("DATA EXCE2 : " + e.message)
        }
    }

    /**
     * Removes a search task locally: it sets TASK_TYPE to 4, updates the GS customer row, drops
     * the id from the shared map, and removes the row from the adapter.
     */
    private fun unassignGSTask(id: String, pos: Int) {
        AppVariables.TASK_TYPE = 4
        databaseHandler!!.updateGS_CUSTOMER_is_Assigned_to_me(id)
        MainActivity.hashMapCheckAssignedToMeTask.remove(id)
        // Removes the row from the visible list by position, then removes the same object from the
        // full list, so the row stays gone after the filter is cleared.
        listGet.remove(listFilteredGet.removeAt(pos))
        notifyItemRemoved(pos)
        // Rebinding every row after the removal refreshes the positions captured by each row's
        // listeners. For example, removing row 2 shifts old row 3 to position 2.
        notifyDataSetChanged()
        // The context must be an Activity, or the cast in this branch throws.
        if (listGet.size == 0) {
            for ((key, _) in MainActivity.hashMapCheckAssignedToMeTask) {
                MainActivity.hashMapCheckAssignedToMeTask.remove(key)
            }
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as Activity).finish()
        }
    }


    /**
     * Does the same local removal as unassignGSTask, but for a CI task, whose database row is
     * marked as not assigned with "false".
     */
    private fun unassignTask(id: String, pos: Int) {
        AppVariables.TASK_TYPE = 4
        databaseHandler!!.updateCIIsAssignedToMe("false", id)
        MainActivity.hashMapCheckAssignedToMeTask.remove(id)
        listGet.remove(listFilteredGet.removeAt(pos))
        notifyItemRemoved(pos)
        notifyDataSetChanged()
        if (listGet.size == 0) {
            for ((key, _) in MainActivity.hashMapCheckAssignedToMeTask) {
                MainActivity.hashMapCheckAssignedToMeTask.remove(key)
            }
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as Activity).finish()
        }
    }


    /**
     * Builds a filter that copies no data when the constraint is empty and otherwise collects
     * exact consumer ID matches from the full list.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence): FilterResults {
                val charString = constraint.toString()
                val resultList: MutableList<CICustomerTask>
                // An empty constraint returns listGet itself, so clearing the search shows every
                // remaining task again.
                if (charString.isEmpty()) {
                    resultList = listGet
                } else {
                    val filteredList: MutableList<CICustomerTask> =
                        ArrayList<CICustomerTask>()
                    for (ciCustomerTask in listGet) {
                        // The comparison uses whole-string equality: "123" matches only a
                        // consumerId of "123" and not "1234". A null consumerId becomes the text
                        // "null".
                        if (("${ciCustomerTask.consumerId}") == charString) {
                            filteredList.add(ciCustomerTask)
                        }
                    }
                    resultList = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // The cast requires an ArrayList. In the empty-constraint branch the result is
                // listGet itself, so the list given to the constructor must be an ArrayList too.
                listFilteredGet = results.values as ArrayList<CICustomerTask>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The count follows the visible, filtered list, not the full one.
     */
    override fun getItemCount(): Int {
        return listFilteredGet.size
    }

    /**
     * Holds no view fields; onBindViewHolder reaches the row's views through the synthetic
     * properties on itemView.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {}
}
