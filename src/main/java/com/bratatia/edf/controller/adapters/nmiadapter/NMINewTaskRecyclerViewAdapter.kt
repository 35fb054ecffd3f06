/*
 * Shows a list of NMI customer tasks as cards, each with the consumer name, assignment date and a
 * tappable mobile number, and lets the user open, filter or unassign a task. Two lists back the
 * adapter: customerList holds every task, and customerListFiltered holds what is on screen, which
 * getFilter replaces with exact-match results. A tap opens NMIConsumerFragment only while a local
 * database count stays under three. A long press runs assignTask, which asks the server to
 * unassign when online and otherwise goes straight to unassignTask. unassignTask writes "false" to
 * the database row, drops the row from both lists and restarts MainActivity once no tasks remain.
 */
package com.bratatia.edf.controller.adapters.nmiadapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.bratatia.edf.model.NMICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.fragments.nmitask.NMIConsumerFragment

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context must be an Activity, because unassignTask casts it to call finish(). It also
 * supplies strings, toasts, activity starts and the database handler.
 */
class NMINewTaskRecyclerViewAdapter(
    private var customerListFiltered: MutableList<NMICustomerTask>,
    private val context: Context
) :
    RecyclerView.Adapter<NMINewTaskRecyclerViewAdapter.ViewHolder>(), Filterable {

    /**
     * This is the same list object passed in, not a copy, so both fields point at one list until a
     * filter assigns customerListFiltered a new one. The filter always searches this full list.
     */
    private val customerList: MutableList<NMICustomerTask> =
        customerListFiltered as MutableList<NMICustomerTask>

    private val databaseHandler = DatabaseHandler(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the returned view itself, while
        // passing parent still applies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_newtask, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // position indexes the filtered list, whose size is what getItemCount reports.
        val customerTask = customerListFiltered[position]
        holder.itemView.findViewById<TextView>(R.id.tvCustomerID).text =
            customerTask.consumerName
        holder.itemView.findViewById<TextView>(R.id.txtName).text =
            context.getString(R.string.ConsumerName)

        try {

            // A createdAt value that fails to parse clears the date view, so a recycled holder
            // shows no date from another task.
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text =
                AppVariables.outputFormat.format(AppVariables.inputFormat.parse(customerTask.createdAt))
        } catch (e: Exception) {
            holder.itemView.findViewById<TextView>(R.id.tvDateOfAssignment).text = ""
            e.printStackTrace()
        }


        holder.itemView.findViewById<TextView>(R.id.txtArea).text =
            context.getString(R.string.mobile_shadow)
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).text = customerTask.consumerMobile

        // The call icon sits to the left of the number, with a 20-pixel gap between icon and text.
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).setCompoundDrawablesWithIntrinsicBounds(R.drawable.call_24px, 0, 0, 0)
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).compoundDrawablePadding = 20
        holder.itemView.findViewById<TextView>(R.id.tvAreaAddress).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // A null or empty number reaches the toast.
                if(!customerTask.consumerMobile.isNullOrEmpty()){
                // ACTION_CALL places the call directly, so it needs the CALL_PHONE permission to
                // be granted; without it the dialer opens with the number filled in.
                val intent = Intent(AppVariables.callAction(context))
                intent.data = Uri.parse("tel:${customerTask.consumerMobile}")
                context.startActivity(intent)
                }else{
                    Toast.makeText(context, "Consumer contact number not found.", Toast.LENGTH_LONG).show()
                }
            }
        })

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // The task opens only while getNMICount(false, "Approve", "true") is below three.
                // A count of 2 opens it, and a count of 3 shows assign_warn instead.
                if (databaseHandler.getNMICount(false, "Approve","true") < 3) {
                    // CUSTOMER_ID is written before startFragment is called, so the shared value
                    // already names this task when the fragment is started.
                    AppVariables.CUSTOMER_ID = customerTask.id!!
                    MainActivity.startNewFragment.startFragment(
                        NMIConsumerFragment(),
                        true,
                        "CustomerDetailsFragment"
                    )
                } else {
                    Toast.makeText(context, context.getString(R.string.assign_warn), Toast.LENGTH_LONG).show()
                }

            }
        })

        // Long press unassigns the task from the current user
        holder.itemView.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                // Returning true keeps the normal click from also firing after a long press.
                assignTask(customerTask.id!!, position)
                return true
            }
        })
    }

    private fun assignTask(caId: String, position: Int) {
        try {
            val instance: ConnectionDetector = ConnectionDetector.getInstance(context)
            if (instance.isConnectionAvailable()) {
                // The loader shown here is hidden on each callback path: in onFailure, before the
                // early return for a missing status, and after the status branches.
                AppVariables.showLoader(context)
                ServiceClientGenerator.createService(ApiInterface::class.java)
                    .assignTaskNMI(caId, "unassign","1").enqueue(object : Callback<Common> {
                        override fun onFailure(call: Call<Common>, t: Throwable) {
                            AppVariables.hideLoader()
                            println("DATA EXCE1 : " + t)
                            Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                        }

                        override fun onResponse(call: Call<Common>, response: Response<Common>) {
                            println("DATA RESP1 : " + Gson().toJson(response.body()))
                            println("DATA RESP2 : " + response)
                            val common = response.body()
                            if (common?.response == null) {
                                AppVariables.hideLoader()
                                Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                                return
                            }

                            // A false response still counts as a successful unassign when the
                            // message contains "Already"; any other false response leaves the row
                            // in place with no message. A missing body or status reports failure.
                            if (!common!!.response!!) {
                                if (common.messsage?.contains("Already") == true) {
                                    Toast.makeText(
                                        context,
                                        "Unassign Successfully.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    unassignTask(caId, position)
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    "Unassign Successfully.",
                                    Toast.LENGTH_SHORT
                                ).show()

                                unassignTask(caId, position)
                            }
                            AppVariables.hideLoader()
                        }
                    })
            } else {
                // With no connection, the task is removed locally and no server call is made.
                unassignTask(caId, position)
            }
        } catch (e: java.lang.Exception) {
            // Exceptions thrown while building or enqueuing the call are only printed, and the row
            // stays in the list.
            println("DATA EXCE2 : " + e.message)
        }
    }

    private fun unassignTask(caId: String, position: Int) {
        // TASK_TYPE becomes 4 and the task id leaves the shared assigned-to-me map, alongside the
        // database write, before the row is removed.
        AppVariables.TASK_TYPE = 4
        databaseHandler.updateNMIIsAssignedToMe("false", caId)
        MainActivity.hashMapCheckAssignedToMeTask.remove(caId)
        // The bound position indexes customerListFiltered; the same task leaves the full list too.
        customerList.remove(customerListFiltered.removeAt(position))
        // notifyItemRemoved animates the single row. notifyDataSetChanged then rebinds every row,
        // so each listener captures the position that matches its new index.
        notifyItemRemoved(position)

        notifyDataSetChanged()

        // Emptiness is checked on the full list, so a filtered view that empties does not trigger
        // a restart while other tasks remain.
        if (customerList.size == 0) {
            for (entry in
            MainActivity.hashMapCheckAssignedToMeTask.entries) {
                val key = entry.key
                MainActivity.hashMapCheckAssignedToMeTask.remove(key)
            }
            // MainActivity is started again and the current screen is finished, which relies on
            // the context being an Activity.
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as Activity).finish()
        }
    }

    override fun getItemCount(): Int {
        return customerListFiltered.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {

                // An empty query returns the full list itself rather than a copy, so
                // publishResults makes both fields point at one list again.
                val filteredResult = if (charSequence.toString().isEmpty()) {
                    customerList
                } else {
                    val filteredList = ArrayList<NMICustomerTask>()
                    // AppVariables.TASK picks the field: "NMI" compares installationNumber, and
                    // anything else compares consumerId. Matching is whole-string equality, so the
                    // query "123" matches a value of 123 but not 1234.
                    if (AppVariables.TASK == "NMI") {
                        for (row in customerList) {
                            if (row.installationNumber.toString() == charSequence.toString()) {
                                filteredList.add(row)
                            }
                        }
                    } else {
                        for (row in customerList) {
                            if (row.consumerId.toString() == charSequence.toString()) {
                                filteredList.add(row)
                            }
                        }
                    }

                    filteredList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // The filtered list is built in performFiltering and assigned only here, on the
                // UI thread, from the results.
                customerListFiltered = filterResults.values as ArrayList<NMICustomerTask>
                // Every row is rebound against the newly assigned list, and getItemCount now
                // reports its size.
                notifyDataSetChanged()

            }
        }
    }
    /**
     * Holds only the root view, so onBindViewHolder looks each child up with findViewById on every
     * bind.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
