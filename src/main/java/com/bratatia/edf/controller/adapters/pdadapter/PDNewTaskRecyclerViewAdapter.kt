/*
 * Shows the PD tasks assigned to this user as rows, and lets the user open or unassign a task.
 * Each row shows the consumer id, the assignment date and the area. A tap opens
 * PDConsumerFragment, but only while the local database count of PD tasks stays under a limit. A
 * long press unassigns the task. When the device is online this goes through the server first;
 * when offline it is done only locally. The filter narrows the rows to an exact consumer id match,
 * and unassigning keeps the database, the shared assigned-to-me map and both lists in step.
 */
package com.bratatia.edf.controller.adapters.pdadapter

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
import com.bratatia.edf.model.PDCustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.fragments.pdtask.PDConsumerFragment

import java.text.ParseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PDNewTaskRecyclerViewAdapter(
    private var listFilteredGet: MutableList<PDCustomerTask>,
    private val context: Context
) :
    RecyclerView.Adapter<PDNewTaskRecyclerViewAdapter.ViewHolder>(),
    Filterable {
    /**
     * Starts as the same list object as listFilteredGet. It is the unfiltered source the filter
     * searches, while listFilteredGet is the list the rows are bound from and is replaced on each
     * filter result.
     */
    private val listGet: MutableList<PDCustomerTask> = listFilteredGet
    var databaseHandler: DatabaseHandler = DatabaseHandler(context)

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ViewHolder {
        val v: View = LayoutInflater.from(p0.context)
            .inflate(R.layout.fragment_newtask, p0, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        // Counts the filtered list, so positions passed to onBindViewHolder and unassignTask index
        // listFilteredGet, not listGet.
        return listFilteredGet.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val customerTask = listFilteredGet[position]

        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = customerTask.consumerId

        // A createdAt value that inputFormat cannot parse leaves the date cell blank instead of
        // failing the bind.
        try {
            val formattedLastReadingDate =
                AppVariables.outputFormat.format(AppVariables.inputFormat.parse(customerTask.createdAt))
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text =
                formattedLastReadingDate
        } catch (e: ParseException) {
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
            e.printStackTrace()
        }

        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = customerTask.area

        holder.itemView.setOnClickListener { view ->

            if (databaseHandler.getPDCount(false, "Approve", "true") < 10) {
                // The id goes into the shared AppVariables field before the fragment is started.
                // The !! throws if the task has no id.
                AppVariables.CUSTOMER_ID = customerTask.id!!

                MainActivity.startNewFragment.startFragment(
                    PDConsumerFragment(),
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

        // Returning true consumes the long press so the normal click handling does not run.
        holder.itemView.setOnLongClickListener {
            assignTask(customerTask.id!!, position)
            true
        }

    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Unassigns one task. When a connection is available it waits for the server to confirm before
     * removing the row. With no connection it removes it locally at once, so an offline unassign
     * is never sent to the server from here.
     */
    private fun assignTask(consumerID: String, position: Int) {
        try {
            val cd = ConnectionDetector.getInstance(context)

            if (cd.isConnectionAvailable()) {
                // The loader shown here is hidden in both onFailure and onResponse, so every
                // finished call clears it.
                AppVariables.showLoader(context)
                val apiService = ServiceClientGenerator.createService(ApiInterface::class.java)
                apiService.assignTaskPD(consumerID, "unassign", "1")
                    .enqueue(object : Callback<Common> {
                        override fun onFailure(call: Call<Common>, t: Throwable) {

                            AppVariables.hideLoader()

                            println("DATA EXCE1 : " + t.message)
                            Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                        }

                        override fun onResponse(
                            call: Call<Common>, response: Response<Common>
                        ) {

                            AppVariables.hideLoader()

                            println("DATA RESP1 : " + Gson().toJson(response.body()))
                            println("DATA RESP2 : $response")

                            // The task is unassigned and the toast shown only when the body is
                            // present and its response flag is true.
                            if (response.body()?.response == true) {
                                // The position captured at bind time is reused here, after the
                                // network round trip.
                                unassignTask(consumerID, position)

                                Toast.makeText(context, "Unassign Successfully.", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }
                    })
            } else {
                // With no connection the same local removal runs immediately, with no toast.
                unassignTask(consumerID, position)
            }
        } catch (e: Exception) {
            // Any exception thrown while setting up the call is only printed, and the row stays in
            // place.
            println("DATA EXCE2 : " + e.message)
        }
    }

    /**
     * Removes a task locally. It sets the task type, clears the database assigned-to-me flag,
     * drops the id from the shared map and removes the row. Once the full list is empty it
     * restarts MainActivity.
     */
    private fun unassignTask(consumerID: String, position: Int) {
        AppVariables.TASK_TYPE = 4

        databaseHandler.updatePDIsAssignedToMe("false", consumerID)

        MainActivity.hashMapCheckAssignedToMeTask.remove(consumerID)
        // removeAt takes the row out of the shown list, and its returned element is then removed
        // from the full list by equality.
        listGet.remove(listFilteredGet.removeAt(position))
        notifyItemRemoved(position)
        // notifyDataSetChanged after notifyItemRemoved rebinds every row, so each row's click
        // handlers pick up its new position.
        notifyDataSetChanged()

        if (listGet.size == 0) {

            // Empties the shared map entry by entry through its iterator.
            val it = MainActivity.hashMapCheckAssignedToMeTask.entries.iterator()
            while (it.hasNext()) {
                it.next()
                it.remove()
            }

            // The cast requires the adapter's context to be an Activity. Any other Context throws
            // ClassCastException here, after MainActivity has already been started.
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as Activity).finish()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread, so it only reads listGet and builds
             * a new result.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {

                val query: String = charSequence.toString()
                val filterList: MutableList<PDCustomerTask>

                filterList = if (query.isEmpty()) {
                    // An empty query hands back the full list object itself, so after
                    // publishResults both fields refer to the same list again.
                    listGet
                } else {
                    val filterdNames: MutableList<PDCustomerTask> = ArrayList()

                    listGet.forEach {
                        // The match is exact and case sensitive. For example, query "1234" matches
                        // consumer id "1234" but not "12345" or "123".
                        if (it.consumerId.toString() == query) {
                            filterdNames.add(it)
                        }
                    }

                    filterdNames
                }
                // The filtered list is handed to publishResults, which swaps it in on the main
                // thread together with notifyDataSetChanged.
                val filterResults = FilterResults()
                filterResults.values = filterList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The cast assumes the result is an ArrayList, which holds when listGet and the
                // new filterdNames list are both ArrayLists.
                listFilteredGet = filterResults.values as ArrayList<PDCustomerTask>
                notifyDataSetChanged()
            }
        }
    }

}
