/*
 * Lists SSR tasks with a checkbox on each row for taking one task as assigned to the current user,
 * plus a tap target that calls the consumer. A check is accepted only when the database reports no
 * New tasks across six task categories and MainActivity.hashMapCheckAssignedToMeTask is empty. The
 * accepted id then goes into that map, and the row's is_Assigned_to_me becomes the string "true".
 * These changes stay in memory, in the task objects and the shared map. Filtering matches
 * consumerId exactly against customerList, the full set, and replaces customerListFiltered, which
 * binding and getItemCount read.
 */
package com.bratatia.edf.controller.adapters.ssradapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.SSRCustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity

import kotlinx.android.synthetic.main.unassign_item.view.*

import java.text.ParseException

class SSRAllUnassignedTaskItemAdapter (
    private var customerListFiltered: MutableList<SSRCustomerTask>,
    val context: Context
) : RecyclerView.Adapter<SSRAllUnassignedTaskItemAdapter.ViewHolder>(), Filterable {

    /**
     * Same list object as the constructor argument until a non-empty filter publishes a separate
     * list of matches.
     */
    private val customerList: MutableList<SSRCustomerTask>
    var databaseHandler : DatabaseHandler
    init {
        this.customerList = customerListFiltered
        databaseHandler = DatabaseHandler(context)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val customer = customerListFiltered[position]
        holder.itemView.tvCustomerID.text=customer.consumerId

        try {
            val newFormatReq = AppVariables.outputFormat.format(AppVariables.inputFormat.parse(customer.createdAt))
            holder.itemView.tvDateOfAssignment.text = newFormatReq
        } catch (e: ParseException) {
            e.printStackTrace()
            holder.itemView.tvDateOfAssignment.text = ""
        }

        holder.itemView.tvAreaAddress.text=customer.area
        holder.itemView.tvMobile.text=customer.consumerMobile
        /**
         * The checkbox is restored from the task object on every bind, so a recycled view shows
         * that task's own state. The string must be non-null, and only "true" in any letter case
         * checks the box.
         */
        holder.itemView.checkboxAllUnAssignedTask.isChecked=customer.is_Assigned_to_me!!.toBoolean()

        holder.itemView.checkboxAllUnAssignedTask.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // isChecked already reflects the click here, so true means the user has just
                // checked the box.
                if(holder.itemView.checkboxAllUnAssignedTask.isChecked){
                    // Only one task may be assigned at a time, across all task types
                    val ci_mi_nmi_ssi_ssr_pd_count=databaseHandler.getCICount(false,"New","true") +
                            databaseHandler.getMICount(false,"New","true") +
                            databaseHandler.getNMICount(false,"New","true") +
                            databaseHandler.getSSICount(false,"New","true") +
                            databaseHandler.getSSRCount(false,"New","true") +
                            databaseHandler.getPDCount(false,"New","true")
                    // For example, one New CI task makes the sum 1 and the check is reverted. With
                    // a sum of 0 but the map already holding another row's id, the check is
                    // reverted too, so at most one id is added through this path.
                    if(ci_mi_nmi_ssi_ssr_pd_count==0){
                        if(MainActivity.hashMapCheckAssignedToMeTask.size==0){
                            MainActivity.hashMapCheckAssignedToMeTask[customer.id!!]="true"
                            customer.is_Assigned_to_me="true"
                        }
                        else{
                            customer.is_Assigned_to_me="false"
                            holder.itemView.checkboxAllUnAssignedTask.isChecked=false
                            Toast.makeText(context,context.getString(R.string.ci_mi_task), Toast.LENGTH_LONG).show()
                        }
                    }
                    else{
                        customer.is_Assigned_to_me="false"
                        holder.itemView.checkboxAllUnAssignedTask.isChecked=false
                        Toast.makeText(context,context.getString(R.string.ci_mi_task), Toast.LENGTH_LONG).show()
                    }
                }
                else{
                    customer.is_Assigned_to_me="false"
                    holder.itemView.checkboxAllUnAssignedTask.isChecked=false
                    // Unchecking drops this task's id from the shared map, which lets another row
                    // be checked.
                    MainActivity.hashMapCheckAssignedToMeTask.remove(customer?.id)
                }
            }
        })

        holder.itemView.linearMobile.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A null or empty number reaches the toast.
                if(!customer?.consumerMobile.isNullOrEmpty()){
                    // ACTION_CALL dials directly and needs the CALL_PHONE permission to be granted
                    // at runtime; without it the dialer opens with the number.
                    val intent = Intent(AppVariables.callAction(context))
                    intent.data = Uri.parse("tel:"+customer?.consumerMobile)
                    context.startActivity(intent)
                }
                else{
                    Toast.makeText(context,"Consumer contact number not found.", Toast.LENGTH_LONG).show()
                }
            }
        })

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.unassign_item, parent, false)
        return ViewHolder(itemView)
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()

                // An empty query shows the full list itself; otherwise only tasks whose consumerId
                // string equals the query exactly are kept, so 98 does not match 987.
                val filtered = if (charString.isEmpty()) {
                    customerList
                } else {
                    val filteredList = ArrayList<SSRCustomerTask>()
                    for (task in customerList) {
                        if (task.consumerId.toString() == charString) {
                            filteredList.add(task)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Binding and getItemCount read customerListFiltered, so the full refresh shows
                // the new set.
                customerListFiltered = results.values as ArrayList<SSRCustomerTask>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return customerListFiltered.size
    }
}
