/*
 * Shows customer tasks in a RecyclerView, drawing a spinner row for each null entry, and lets the
 * user claim one task by ticking its checkbox. The constructor keeps the first list as the full
 * set for filtering. It also attaches a scroll listener that calls onLoadMoreListener when the
 * last visible row comes within five rows of the end, then sets loading so later scrolls skip the
 * call while it stays true. Binding fills in the name, creation date and mobile number, and sends
 * checkbox taps through database counts and the shared MainActivity.hashMapCheckAssignedToMeTask.
 * getFilter narrows the shown list to rows whose installation number equals the query exactly.
 */
package com.bratatia.edf.controller.adapters.nmiadapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.model.NMICustomerTask
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.MainActivity
import com.bratatia.edf.view.OnLoadMoreListener

class NMIAllUnassignedTaskItemAdapter constructor(
    private var customerListFiltered: List<NMICustomerTask>,
    val context: Context,
    recyclerView: RecyclerView
):
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Full list captured in init. performFiltering always searches this list, not the currently
     * shown one, so a second query replaces the first instead of narrowing it.
     */
    private val customerList: List<NMICustomerTask>
    var onLoadMoreListener: OnLoadMoreListener? = null
    /**
     * View type codes returned by getItemViewType and read by onCreateViewHolder: 1 for a task
     * row, 0 for a progress row.
     */
    private val VIEW_ITEM = 1
    private val VIEW_PROG = 0
    /**
     * How many rows before the end the load-more request is made.
     */
    private val visibleThreshold = 5
    private var lastVisibleItem = 0
    private var totalItemCount = 0
    /**
     * Set once onLoadMore has been requested; while true, scrolling makes no further request.
     */
    private var loading = false
    private var databaseHandler: DatabaseHandler

    /**
     * Task rows look up their views by id on every bind, so this holder stores no fields.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class ProgressViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var progressBar: ProgressBar
        init {
            progressBar = v.findViewById<View>(R.id.progressBar1) as ProgressBar
        }
    }

    init {
        customerList = customerListFiltered
        databaseHandler = DatabaseHandler(context)
        // The load-more listener is only attached for a LinearLayoutManager; with any other layout
        // manager, scrolling never requests more.
        if (recyclerView.layoutManager is LinearLayoutManager) {
            val linearLayoutManager: LinearLayoutManager = (recyclerView
                .getLayoutManager()) as LinearLayoutManager
            recyclerView
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        totalItemCount = linearLayoutManager.itemCount
                        lastVisibleItem =
                            linearLayoutManager.findLastVisibleItemPosition()
                        // With 20 items, a last visible position of 15 gives 20 <= 20 and triggers
                        // loading; a position of 14 gives 20 <= 19 and does not.
                        if (!loading && totalItemCount <= lastVisibleItem
                            + visibleThreshold
                        ) {
                            if (onLoadMoreListener != null) {
                                onLoadMoreListener!!.onLoadMore()
                            }
                            // The flag is set even when no listener is registered.
                            loading = true
                        }
                    }
                })
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null entry in the list is drawn as a progress row instead of a task.
        return if (customerListFiltered[position] != null) VIEW_ITEM else VIEW_PROG
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        if (viewType == VIEW_ITEM) {
            val layoutView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_allunassignedtaskitem, parent, false)
            vh = ViewHolder(layoutView)
        } else {
            val layoutView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.progressbar, parent, false)
            vh = ProgressViewHolder(layoutView)
        }
        return vh
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // position indexes the filtered list, the same list that getItemCount sizes.
            val customer: NMICustomerTask = customerListFiltered[position]
            (holder.itemView.findViewById(R.id.tvCustomerID) as TextView).text = customer.consumerName
            (holder.itemView.findViewById(R.id.txtName) as TextView).text = context.getString(R.string.ConsumerName)
            // A missing or unparseable creation date clears the date view, so the recycled holder
            // does not show another task's date.
            try {
                // Parses the stored text with inputFormat and re-renders it with outputFormat; a
                // null or mismatched value throws into the catch below.
                val date = AppVariables.inputFormat.parse(customer.createdAt)
                val dateString: String = AppVariables.outputFormat.format(date)
                (holder.itemView.findViewById(R.id.tvDateOfAssignment) as TextView).text =
                    dateString
            } catch (e: Exception) {
                (holder.itemView.findViewById(R.id.tvDateOfAssignment) as TextView).text = ""
                e.printStackTrace()
            }
            (holder.itemView.findViewById(R.id.area) as TextView).text = context.getString(R.string.mobile_shadow)
            (holder.itemView.findViewById(R.id.tvAreaAddress) as TextView).text =
                customer.consumerMobile
            (holder.itemView.findViewById<TextView>(R.id.tvAreaAddress))
                .setCompoundDrawablesWithIntrinsicBounds(R.drawable.call_24px, 0, 0, 0)
            (holder.itemView.findViewById<TextView>(R.id.tvAreaAddress))
                .compoundDrawablePadding = 20
            (holder.itemView.findViewById(R.id.tvAreaAddress) as TextView).setOnClickListener(object :
                View.OnClickListener {
                // customer is captured at bind time, so the tap uses the task that was bound most
                // recently to this row.
                override fun onClick(view: View) {
                    // A null or empty mobile number shows the toast.
                    if (!customer.consumerMobile.isNullOrEmpty()) {
                        val intent = Intent(AppVariables.callAction(context))
                        // ACTION_CALL dials straight away, so the call permission must already be
                        // granted; without it the dialer opens with the number.
                        intent.data = Uri.parse("tel:" + "" + customer.consumerMobile)
                        context.startActivity(intent)
                    } else {
                        Toast.makeText(
                            context,
                            "Consumer contact number not found.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            })

            (holder.itemView.findViewById(R.id.checkboxAllUnAssignedTask) as CheckBox).isChecked =
                customer.is_Assigned_to_me()!!.toBoolean()
            (holder.itemView.findViewById(R.id.checkboxAllUnAssignedTask) as CheckBox).setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // By the time onClick runs, the checkbox has already toggled, so isChecked
                        // is the new state the user asked for.
                        if ((holder.itemView.findViewById(R.id.checkboxAllUnAssignedTask) as CheckBox).isChecked) {
                            // Only one task can be taken while no new task of any kind is already assigned
                            val total =

                                databaseHandler.getCICount(
                                    false, "New", "true"
                                ) + databaseHandler.getMICount(
                                    false, "New", "true"
                                ) + databaseHandler.getNMICount(
                                    false, "New", "true"
                                ) + databaseHandler.getSSICount(
                                    false, "New", "true"
                                ) + databaseHandler.getSSRCount(
                                    false, "New", "true"
                                ) + databaseHandler.getPDCount(
                                    false, "New", "true"
                                )
                            // A claim succeeds only when all six database counts sum to zero and
                            // no task id is already in the shared map. For example, a total of 0
                            // with one id in the map rejects the claim: the box is unticked and
                            // the toast is shown.
                            if (total == 0 && MainActivity.hashMapCheckAssignedToMeTask.size == 0) {
                                // The map is keyed by task id and lives on MainActivity, so a
                                // claim made here is visible outside this adapter.
                                MainActivity.hashMapCheckAssignedToMeTask.put(customer.id!!, "true")
                                customer.set_Assigned_to_me("true")
                            } else {
                                // A rejected claim resets both the model flag and the checkbox, so
                                // the row matches the model when it is rebound.
                                customer.set_Assigned_to_me("false")
                                (holder.itemView.findViewById(R.id.checkboxAllUnAssignedTask) as CheckBox).isChecked =
                                    false
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.ci_mi_task),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Unticking removes the id from the map, which lets the size check
                            // above allow another claim.
                            customer.set_Assigned_to_me("false")
                            (holder.itemView.findViewById(R.id.checkboxAllUnAssignedTask) as CheckBox).isChecked =
                                false
                            MainActivity.hashMapCheckAssignedToMeTask.remove(customer.id)
                        }
                    }
                })

        } else {
            (holder as ProgressViewHolder).progressBar.setIndeterminate(true)
        }
    }

    /**
     * The count includes null placeholder entries, because they are drawn as progress rows.
     */
    override fun getItemCount(): Int {
        return customerListFiltered.size
    }

    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * Filter runs this method on a worker thread, so it only reads customerList and builds
             * a new result.
             */
            override fun performFiltering(constraint: CharSequence): FilterResults? {
                val charString = constraint.toString()

                // An empty query restores the full list.
                val filtered = if (charString.length==0) {
                    customerList
                } else {
                    val filteredList: MutableList<NMICustomerTask> = ArrayList()
                    for (row in customerList) {
                        // Matching is exact and case-sensitive on the string form. A null
                        // installationNumber becomes "null" through the template, so only the
                        // query "null" matches it.
                        if ("${row.installationNumber}".equals(charString)) {
                            filteredList.add(row)
                        }
                    }

                    filteredList

                }

                val filterResults = FilterResults()
                // The field is replaced only in publishResults, on the UI thread.
                filterResults.values = filtered
                return filterResults
            }

            /**
             * Filter calls this on the UI thread, where it is safe to replace the backing list and
             * notify the RecyclerView.
             */
            override fun publishResults(charSequence: CharSequence,
                                        filterResults: FilterResults) {
                customerListFiltered = filterResults.values as ArrayList<NMICustomerTask>
                // Every row is redrawn, because the filtered list is replaced as a whole.
                notifyDataSetChanged()
            }
        }
    }
}
