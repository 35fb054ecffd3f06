/*
 * Shows a list of MI customer tasks in a RecyclerView, with one row per task giving its consumer
 * id, a reformatted creation date and its area. Rows are read from customerListFiltered, which
 * starts as the same list object as customerList and is swapped by the filter. A tap opens the
 * consumer detail fragment, but only while the local approved count stays below three. A long
 * press unassigns the task: on the server and then locally when online, or only locally when
 * offline. Removing the last task restarts MainActivity and finishes the current activity, so the
 * context must be an Activity.
 */
package com.bratatia.edf.controller.adapters.miadapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.Common
import com.bratatia.edf.model.MICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.fragments.mitask.MIConsumerFragment

import kotlinx.android.synthetic.main.fragment_newtask.view.*

import java.text.ParseException
import java.util.ArrayList
import java.util.Date

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MINewTaskRecyclerViewAdapter(
    items: MutableList<MICustomerTask>,
    val context: Context    ) : RecyclerView.Adapter<MINewTaskRecyclerViewAdapter.ViewHolder>(), Filterable {

    /**
     * Every position the RecyclerView hands out indexes this list, not customerList;
     * publishResults replaces it with a new list.
     */
    var customerListFiltered: MutableList<MICustomerTask>? = items
    val customerList: MutableList<MICustomerTask> = items
    /**
     * Used both for the approved-task count that gates taps and for marking tasks as unassigned.
     */
    val databaseHandler = DatabaseHandler(context)


    /**
     * Passing false leaves the row unattached, because the RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.fragment_newtask, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customer: MICustomerTask = customerListFiltered!![position]


        holder.itemView.tvCustomerID.text = customer.consumerId

        try {
            // If createdAt does not parse, the date text is cleared, so a recycled view does not
            // show another task's date.
            val date: Date = AppVariables.inputFormat.parse(customer.createdAt)
            val formattedDate: String = AppVariables.outputFormat.format(date)

            holder.itemView.tvDateOfAssignment.text = formattedDate

        } catch (e: ParseException) {
            holder.itemView.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }
        holder.itemView.tvAreaAddress.text = customer.area

        holder.itemView.setOnClickListener {
            // The count decides the branch: 2 opens the fragment, while 3 or more shows the
            // assign_warn toast instead.
            val count = databaseHandler.getMICount(false, "Approve", "true")
            if (count < 3) {
                // A null id throws at this point, and the fragment is then not started.
                AppVariables.CUSTOMER_ID = customer.id!!

                MainActivity.startNewFragment
                    .startFragment(MIConsumerFragment(), true, "CustomerDetailsFragment")
            } else {
                Toast.makeText(context, context.getString(R.string.assign_warn), Toast.LENGTH_LONG).show()
            }
        }


        // Long press unassigns the task
        holder.itemView.setOnLongClickListener {
            // Unassigns the task on the server when online, or only locally when offline.
            // Returning true consumes the long press.
            assignTask(customer.id!!, position)
            return@setOnLongClickListener true
        }


    }

    private fun assignTask(id: String, position: Int) {
        try {
            val connectionDetector = ConnectionDetector.getInstance(context)
            if (connectionDetector.isConnectionAvailable) {
                // The loader stays visible until one of the two callbacks hides it.
                AppVariables.showLoader(context)
                val apiServiceCall =
                    ServiceClientGenerator.createService(ApiInterface::class.java)

                // enqueue returns at once, and Retrofit on Android delivers the callbacks later on
                // the main thread.
                apiServiceCall.assignTaskMI(id, "unassign" ,"1").enqueue(object : Callback<Common> {
                    // Network or conversion errors end up here; the local database, map and list
                    // are left unchanged.
                    override fun onFailure(call: Call<Common>, t: Throwable) {
                            AppVariables.hideLoader()
                            println("DATA EXCE1 : ${t.message}")
                            Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(
                        call: Call<Common>,
                        response: Response<Common>
                    ) {
                        AppVariables.hideLoader()
                            println("DATA RESP1 : ${Gson().toJson(response.body())}")
                            println("DATA RESP2 : $response")
                            // Treats "Already" in the message as success, so a task that is
                            // already unassigned is still removed locally. A null body, response
                            // flag or message is treated as not successful.
                            val body = response.body()
                            if (body != null && (body.response == true || body.messsage?.contains("Already") == true)) {
                                Toast.makeText(context, "Unassign Successfully.", Toast.LENGTH_SHORT).show()
                                unassignTask(id, position)
                            }
                    }

                })
            } else {
                // Offline, the task is dropped only on the device and the server is not told.
                unassignTask(id, position)
            }
        } catch (e: java.lang.Exception) {
            println("DATA EXCE2 : ${e.message}")
        }
    }

    private fun unassignTask(s: String, i: Int) {
        AppVariables.TASK_TYPE = 4
        // The task is marked not assigned in the database, and its id leaves the shared map so
        // later checks no longer treat it as assigned to this user.
        databaseHandler.updateMIIsAssignedToMe("false", s)
        MainActivity.hashMapCheckAssignedToMeTask.remove(s)

        // The bound position indexes customerListFiltered; the same task leaves the full list too.
        customerList.remove(customerListFiltered!!.removeAt(i))
        notifyItemRemoved(i)
        notifyDataSetChanged()

        // Reached only when the full list is empty, not merely the filtered one. The shared map is
        // then cleared and MainActivity started afresh.
        if (customerList.size == 0) {

            for (entry: MutableMap.MutableEntry<String, String> in MainActivity.hashMapCheckAssignedToMeTask)
            {
                val key = entry.key
                MainActivity.hashMapCheckAssignedToMeTask.remove(key)
            }

            context.startActivity(Intent(context, MainActivity::class.java))
            (context as Activity).finish()
        }

    }


    /**
     * Looks up the three row TextViews, although binding reaches them through itemView's synthetic
     * accessors.
     */
    inner class ViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val tvCustomerID            : TextView = mView.findViewById(R.id.tvCustomerID)
        val tvDateOfAssignment      : TextView = mView.findViewById(R.id.tvDateOfAssignment)
        val tvAreaAddress           : TextView = mView.findViewById(R.id.tvAreaAddress)
        override fun toString(): String {
            return super.toString() + " '" + "" + "'"
        }
    }

    /**
     * The count follows the filtered list, so it shrinks while a query is active.
     */
    override fun getItemCount() = customerListFiltered!!.size

    override fun getFilter(): Filter {

        return object : Filter(){
            /**
             * Android runs this on a worker thread. An empty query yields customerList itself; any
             * other query keeps only rows whose consumerId string equals it exactly. For example,
             * "123" matches "123" but not "1234", and a null consumerId becomes "null".
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {

                val charString = charSequence.toString()

                val newFilteredList: MutableList<MICustomerTask> = if (charString.isEmpty()) {
                    customerList
                } else {
                    val filteredList: MutableList<MICustomerTask> =
                        ArrayList<MICustomerTask>()
                    for (row in customerList) {
                        if ("${row.consumerId}" == charString) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }


                val filterResults = Filter.FilterResults()
                filterResults.values = newFilteredList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: Filter.FilterResults
            ) {
                // Swaps in the result and redraws every row, since positions from earlier binds no
                // longer line up.
                customerListFiltered = filterResults.values as ArrayList<MICustomerTask>
                notifyDataSetChanged()
            }

        }

    }
}
