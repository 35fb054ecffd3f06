/*
 * Lists SSR customer tasks in a RecyclerView and lets the user open or release them. Each row is
 * bound from customerListFiltered. A tap stores the task id in AppVariables.CUSTOMER_ID and opens
 * SSRConsumerFragment. A long press goes through assignTask, which asks the server to unassign
 * when online and otherwise calls unassignTask directly. getFilter replaces customerListFiltered
 * with exact consumerId matches, so every adapter position refers to that filtered list.
 */
package com.bratatia.edf.controller.adapters.ssradapter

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
import com.bratatia.edf.model.SSRCustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.fragments.ssrtask.SSRConsumerFragment

import java.text.ParseException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Both list fields start out pointing at the passed items: customerListFiltered is displayed and
 * counted, and customerList is what the filter searches.
 */
class SSRNewTaskRecyclerViewAdapter(items: MutableList<SSRCustomerTask>, val context: Context) : RecyclerView.Adapter<SSRNewTaskRecyclerViewAdapter.ViewHolder>(), Filterable {

    private var customerListFiltered: MutableList<SSRCustomerTask>? = items
    private val customerList: MutableList<SSRCustomerTask>
    val databaseHandler: DatabaseHandler = DatabaseHandler(context)

    init {
        this.customerList = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_newtask, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val consumerModel = customerListFiltered!![position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text = consumerModel.consumerId
        try {
            // createdAt is parsed with inputFormat and reprinted with outputFormat. On a
            // ParseException the cell is blanked, so a recycled row never keeps an earlier task's
            // date.
            val dt = AppVariables.inputFormat.parse(consumerModel.createdAt)
            val formatedDate = AppVariables.outputFormat.format(dt)
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = formatedDate
        } catch (e: ParseException) {
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
            e.printStackTrace()
        }

        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = consumerModel.area
        holder.itemView.setOnClickListener {

            // The tap goes ahead only while the count from getSSRCount is below 3. With 2 the
            // fragment opens; with 3 or more the assign_warn toast is shown instead.
            val ssrTaskCount = databaseHandler.getSSRCount(false, "Approve", "true")
            if(ssrTaskCount < 3) {
                // The id reaches the fragment through this shared field, so it must be set before
                // startFragment runs; a null id throws here.
                AppVariables.CUSTOMER_ID = consumerModel.id!!

                MainActivity.startNewFragment.startFragment(
                        SSRConsumerFragment(),
                        true,
                        "CustomerDetailsFragment"
                )

            } else {
                Toast.makeText(context, context.getString(R.string.assign_warn), Toast.LENGTH_LONG).show()
            }

        }

        // Returning true consumes the long press.
        holder.itemView.setOnLongClickListener {
            assignTask(consumerModel.id!!, position)
            true
        }
    }

    override fun getItemCount(): Int {
        return customerListFiltered!!.size
    }

    /**
     * When a connection is detected, the request runs asynchronously and the row stays until the
     * callback reports success. When offline, the task is released locally at once, without
     * contacting the server.
     */
    private fun assignTask(id: String,position: Int) {
        try {
            val cd = ConnectionDetector.getInstance(context)
            if (cd.isConnectionAvailable()) {
                AppVariables.showLoader(context)
                val apiService = ServiceClientGenerator.createService(ApiInterface::class.java)
                val call = apiService.assignTaskSSR(id, "unassign", "1")
                call.enqueue(object : Callback<Common> {
                    override fun onResponse(call: Call<Common>, response: Response<Common>) {
                        AppVariables.hideLoader()
                        println("DATA RESP1 : " + Gson().toJson(response.body()))
                        println("DATA RESP2 : $response")
                        // A null body or null fields are handled inside this callback, not in the
                        // surrounding try, which only covers setting up the call.
                        val assignModel = response.body()
                        // Success means response is true or messsage contains "Already". Any other
                        // body, including a null one, leaves the list unchanged and shows no
                        // toast.
                        if (assignModel != null && (assignModel.response == true || assignModel.messsage?.contains("Already") == true)) {
                            Toast.makeText(context, "Unassign Successfully.", Toast.LENGTH_SHORT).show()
                            unassignTask(id,position)
                        }
                    }

                    // A network or conversion failure only hides the loader and shows a toast; the
                    // task stays in the list and in the database.
                    override fun onFailure(call: Call<Common>, t: Throwable) {
                        AppVariables.hideLoader()
                        println("DATA EXCE1 : ${t.message}")
                        Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                    }
                })
            } else {
                unassignTask(id,position)
            }
        } catch (e: Exception) {
            println("DATA EXCE2 : ${e.message}")
        }
    }

    private fun unassignTask(id: String,position: Int) {
        AppVariables.TASK_TYPE = 4
        databaseHandler.updateSSRIsAssignedToMe("false", id)
        MainActivity.hashMapCheckAssignedToMeTask.remove(id)
        // The bound position indexes customerListFiltered; the same task leaves the full list too.
        customerList.remove(customerListFiltered!!.removeAt(position))
        notifyItemRemoved(position)
        notifyDataSetChanged()
        // Once the last task is gone, the shared map is emptied and MainActivity is started again.
        // The context must be an Activity, because it is cast and finished.
        if(customerList.size == 0){
            for(item in MainActivity.hashMapCheckAssignedToMeTask){
                MainActivity.hashMapCheckAssignedToMeTask.remove(item.key)
            }
            context.startActivity(Intent(context, MainActivity::class.java) )
            (context as Activity).finish()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching uses exact equality of consumerId as text: key "1042" keeps only tasks
             * whose consumerId is "1042". An empty key yields the whole customerList.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val result: MutableList<SSRCustomerTask>
                val key = charSequence.toString()
                if (key.isEmpty()) {
                    result = customerList
                } else {
                    val listFilter: MutableList<SSRCustomerTask> = arrayListOf()
                    for (model in customerList) {
                        if (model.consumerId.toString() == key) {
                            listFilter.add(model)
                        }
                    }
                    result = listFilter
                }
                // Assigned only in publishResults, on the main thread.
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Each publish swaps the displayed list and triggers a full rebind, so every row
                // gets its position and listeners again.
                customerListFiltered = results.values as ArrayList<SSRCustomerTask>
                notifyDataSetChanged()
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
