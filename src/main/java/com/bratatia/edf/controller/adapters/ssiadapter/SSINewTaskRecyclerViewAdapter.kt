/*
 * Shows SSI customer tasks as a filterable list, where a tap opens the consumer detail screen and
 * a long press unassigns the task. Rows are bound from customerListFiltered, while customerList
 * keeps the full set the filter searches, and both fields start as the same list object. A long
 * press goes through assignTask. With a connection it asks the server to unassign and, on an
 * accepted reply, calls unassignTask; without one it calls unassignTask directly. unassignTask
 * updates the database, the shared MainActivity map and the lists. When the full list becomes
 * empty, MainActivity is started again and the hosting Activity finished, so context must be an
 * Activity.
 */
package com.bratatia.edf.controller.adapters.ssiadapter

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
import com.bratatia.edf.model.Common
import com.bratatia.edf.model.SSICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.fragments.ssitask.SSIConsumerFragment

import kotlinx.android.synthetic.main.fragment_newtask.view.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.text.ParseException

class SSINewTaskRecyclerViewAdapter(
    private var customerListFiltered: MutableList<SSICustomerTask>,
    val context: Context
) : RecyclerView.Adapter<SSINewTaskRecyclerViewAdapter.ViewHolder>(), Filterable {

    /**
     * Full, unfiltered list that getFilter searches; init sets it to the very list passed in, so
     * until a non-empty filter publishes a separate list, removals from customerListFiltered
     * change it too.
     */
    private val customerList: MutableList<SSICustomerTask>
    private val databaseHandler = DatabaseHandler(context)

    init {
        this.customerList = customerListFiltered
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customerTask = customerListFiltered[position]

        holder.itemView.tvCustomerID.text = customerTask.consumerId

        try {
            // Converts createdAt from AppVariables.inputFormat to outputFormat; an unparseable
            // date leaves the field blank instead of failing the bind.
            val newFormatReq = AppVariables.outputFormat.format(AppVariables.inputFormat.parse(customerTask.createdAt))
            holder.itemView.tvDateOfAssignment.text = newFormatReq
        } catch (e: ParseException) {
            holder.itemView.tvDateOfAssignment.text = ""
            e.printStackTrace()
        }

        holder.itemView.tvAreaAddress.text = customerTask.area

        holder.itemView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Opening is refused once the database count for these arguments reaches 3: a
                // count of 2 opens the task, while 3 shows the assign_warn toast.
                if(databaseHandler.getSSICount(false,"Approve","true") < 3){
                    // The selected id reaches SSIConsumerFragment through the shared
                    // AppVariables.CUSTOMER_ID, so it is set before the fragment starts; a task
                    // without an id throws here.
                    AppVariables.CUSTOMER_ID=customerTask.id!!
                    MainActivity.startNewFragment.startFragment(SSIConsumerFragment(), true, "CustomerDetailsFragment")
                }
                else{
                    Toast.makeText(context,
                        context.getString(R.string.assign_warn),
                        Toast.LENGTH_LONG).show()
                }
            }
        })

        holder.itemView.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // Returning true consumes the long press. The position captured at bind
                // time is used later for removal, so it must still match the row when the call
                // returns.
                assignTask(customerTask.id!!,position)
                return true
            }

        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.fragment_newtask, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Online, unassignTask runs only after the server accepts the unassign request; offline, the
     * local change is made without any server call. An exception thrown while starting the call is
     * caught and only printed.
     */
    private fun assignTask(taskID : String,position: Int){
        try{
            if(ConnectionDetector.getInstance(context).isConnectionAvailable()){
                // The loader is hidden in both onResponse and onFailure, so every call that gets
                // started clears it.
                AppVariables.showLoader(context)
                val apiService = ServiceClientGenerator.createService(ApiInterface::class.java)
                apiService.assignTaskSSI(taskID,"unassign","1").enqueue(
                    object:Callback<Common>{
                        override fun onResponse(call: Call<Common>, response: Response<Common>) {
                            AppVariables.hideLoader()
                            println("DATA RESP1 : "+Gson().toJson(response.body()))
                            println("DATA RESP2 : "+response.toString())
                            // A response without a body, or without a flag or message, changes no
                            // local state.
                            val body=response.body()

                            // A task that is already unassigned on the server is handled as a success
                            if(body != null && (body.response == true || body.messsage?.contains("Already") == true)){
                                Toast.makeText(context,"Unassign Successfully.", Toast.LENGTH_SHORT).show()
                                unassignTask(taskID,position)
                            }
                        }

                        // On a network failure nothing changes locally and the row stays in the
                        // list.
                        override fun onFailure(call: Call<Common>, t: Throwable) {
                            AppVariables.hideLoader()
                            println("DATA EXCE1 : "+t.message)
                            Toast.makeText(context, "Unassign failed.", Toast.LENGTH_SHORT).show()
                        }

                    }
                )
            }
            else{
                unassignTask(taskID,position)
            }
        }
        catch (e : Exception){
            println("DATA EXCE2 : "+e.message)
        }
    }

    private fun unassignTask(taskID : String,position: Int){
        AppVariables.TASK_TYPE=4
        databaseHandler.updateSSIIsAssignedToMe("false",taskID)
        MainActivity.hashMapCheckAssignedToMeTask.remove(taskID)
        // The bound position indexes customerListFiltered; the same task leaves the full list too.
        customerList.remove(customerListFiltered.removeAt(position))
        // notifyItemRemoved animates the removal, and the full refresh after it rebinds every row
        // so the positions captured by the long-press listeners match their new rows.
        notifyItemRemoved(position)
        notifyDataSetChanged()
        // Once no tasks remain, the shared map is emptied and MainActivity is started anew; the
        // cast needs context to be an Activity.
        if(customerList.size==0){
            for((key, _) in MainActivity.hashMapCheckAssignedToMeTask){
                MainActivity.hashMapCheckAssignedToMeTask.remove(key)
            }
            context.startActivity(Intent(context, MainActivity::class.java))
            (context as Activity).finish()
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // Built here on the worker thread; customerListFiltered is swapped only in
                // publishResults, on the UI thread.
                val result: MutableList<SSICustomerTask>

                // An empty query restores the full list itself. Otherwise a task matches only when
                // its consumerId string equals the query exactly: 1234 matches 1234 but not 12345,
                // and a null consumerId becomes the string "null".
                if (charString.isEmpty()) {
                    result = customerList
                } else {
                    val filteredList = ArrayList<SSICustomerTask>()
                    for (task in customerList) {
                        if (task.consumerId.toString() == charString) {
                            filteredList.add(task)
                        }
                    }
                    result = filteredList
                    if(result.size==0){
                        Toast.makeText(context,context.getString(R.string.work_order_not), Toast.LENGTH_LONG).show()
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // customerListFiltered now points at either the full list itself or a fresh list
                // of matches, and binding and getItemCount read from it.
                customerListFiltered = results.values as ArrayList<SSICustomerTask>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return customerListFiltered.size
    }
}
