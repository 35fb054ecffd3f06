/*
 * Drives a cascading search through four pickers (district, city, MRU, division) and a consumer
 * ID, then lets the user assign found CI tasks to themselves. Each picker is an
 * AutoCompleteTextView. Its item click stores the choice in a str* field, resets the lower lists
 * to a lone "Select" entry and requests the next level from the server. Its TextWatcher disables
 * and clears every lower field. The Search button checks the five values top-down and calls
 * getConsumer, whose results fill the RecyclerView and ciConsumerTask and reveal the Assign
 * button. Assign checks local task counts, then calls assignCITask once per ID in
 * MainActivity.hashMapCheckAssignedToMeTask; the reply that leaves pendingAssignCount at zero
 * restarts MainActivity.
 */
package com.bratatia.edf.view.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.bratatia.edf.R
import com.bratatia.edf.controller.adapters.ciadapter.CIAllUnassignedTaskItemAdapter
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.controller.network.ApiInterface
import com.bratatia.edf.controller.network.ServiceClientGenerator
import com.bratatia.edf.model.CICustomerTask
import com.bratatia.edf.model.Common
import com.bratatia.edf.model.GetCITasksResponse
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector
import com.bratatia.edf.utils.PreferenceManager
import com.bratatia.edf.view.MainActivity

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every helper and callback calls requireView(), requireActivity() or requireContext(), and these
 * throw IllegalStateException if a server reply arrives after the view or activity is gone.
 */
class SearchFragment : Fragment() {
    /**
     * Adapters are replaced, not updated: each reset or server reply builds a new ArrayAdapter
     * over the current list and stores it here. All four fields are first set by cityList() in
     * onActivityCreated.
     */
    lateinit var arrayAdapterCity: ArrayAdapter<String>
    lateinit var arrayAdapterArea: ArrayAdapter<String>
    lateinit var arrayAdapterMRU: ArrayAdapter<String>
    lateinit var arrayAdapterDivision: ArrayAdapter<String>
    /**
     * Created in onCreateView and dereferenced with !! everywhere, so nothing may use it before
     * onCreateView runs.
     */
    private var databaseHandler: DatabaseHandler? = null
    /**
     * Obtained in onCreateView and checked before each request, except in getConsumer, which
     * fetches its own instance.
     */
    private lateinit var connectionDetector: ConnectionDetector
    /**
     * Set only by a successful consumer search, so assigning is only reachable after a search
     * has shown results.
     */
    private lateinit var ciConsumerTask: MutableList<CICustomerTask>
    /**
     * Number of assign replies still expected. MainActivity is restarted when it reaches 0.
     */
    private var pendingAssignCount = 0

    /**
     * Selections start and reset to the "Select" sentinel, the same string placed first in every
     * list; Search treats it as nothing chosen. strCity holds the autoDistrict pick, strArea the
     * autoCity pick, strMRU the autoMRU pick and strDivision the autoDivision pick.
     */
    private var strCity: String = "Select"
    /**
     * The reset helpers clear these lists in place, while the get* replies swap in a new
     * ArrayList, so an adapter only ever sees the list it was built with.
     */
    var cityList = ArrayList<String>()
    private var strArea: String = "Select"
    var areaList = ArrayList<String>()
    private var strMRU: String = "Select"
    var mruList = ArrayList<String>()
    private var strDivision: String = "Select"
    var divisionList = ArrayList<String>()

    /**
     * Inflates the layout and, before returning the view, creates the database handler and
     * connection detector that onActivityCreated and every click handler rely on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_search, container, false)!!.also {
        databaseHandler = DatabaseHandler(context)
        connectionDetector = ConnectionDetector.getInstance(context)
    }

    /**
     * Resets the levels below the district picker: city (areaList on autoCity), MRU and division
     * each become ["Select"] with a fresh adapter. The district click calls this before getArea,
     * so stale lower choices vanish even if the request fails or "Select" was picked.
     */
    private fun areaList() {
        areaList.clear()
        areaList.add("Select")

        mruList.clear()
        mruList.add("Select")

        divisionList.clear()
        divisionList.add("Select")

        arrayAdapterArea = ArrayAdapter(requireActivity(), R.layout.spinner_item, areaList)
        arrayAdapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterArea.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).setAdapter(arrayAdapterArea)

        arrayAdapterMRU = ArrayAdapter(requireActivity(), R.layout.spinner_item, mruList)
        arrayAdapterMRU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterMRU.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).setAdapter(arrayAdapterMRU)

        arrayAdapterDivision = ArrayAdapter(requireActivity(), R.layout.spinner_item, divisionList)
        arrayAdapterDivision.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterDivision.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setAdapter(arrayAdapterDivision)
    }

    /**
     * Assigns one task on the server. Then it stores the chosen search result locally, marks it
     * as assigned to me, and restarts MainActivity once no other assign reply is pending. With no
     * connection, it only marks the tasks locally and restarts.
     */
    private fun assignCITask(ciTaskId: String, userIdCondition: String, structureTypeId: String, strucID: String) {
        // The try covers only what runs now. Retrofit runs the callbacks later on the main thread,
        // outside this block, so an exception thrown there is not caught here.
        try {
            if (connectionDetector.isConnectionAvailable) {
                // Shown once per call, so with three selected IDs there are three show calls
                // before the replies; each reply or failure calls hideLoader once.
                AppVariables.showLoader(requireContext())

                val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
                // Arguments go to assignSearchTask in this order: task ID, the "assign" action,
                // structureTypeId, strucID, then userIdCondition. The Assign button fills the last
                // three from login_parent_id, login_grand_parent_id and login_user_id.
                val call = apiInterface.assignSearchTask(ciTaskId, "assign", structureTypeId, strucID, userIdCondition)
                call.enqueue(object : Callback<Common> {
                    override fun onResponse(call: Call<Common>, response: Response<Common>) {
                        AppVariables.hideLoader()
                        // Decremented before the success check, so an unsuccessful reply still
                        // counts as answered. Example with three IDs: the count starts at 3. A
                        // first success leaves 2 and returns below, an error reply leaves 1 and
                        // returns after its toast, and a final success leaves 0 and restarts. A
                        // restart happens only on a successful reply that leaves the count at
                        // zero.
                        pendingAssignCount--
                        if (response.body()?.response != true) {
                            // Shows the server message first, or the HTTP status message when the
                            // body is null.
                            Toast.makeText(requireContext(), response.body()?.message ?: response.message(), Toast.LENGTH_LONG).show()
                            return
                        }
                        // cFlag becomes true when the consumer of the chosen search result is
                        // already among the local CI tasks. insertCI receives it so it can tell an
                        // existing row from a new one.
                        val chosen = ciConsumerTask.first { it.id == ciTaskId }
                        var cFlag = false
                        // The first() call above throws NoSuchElementException when ciTaskId is
                        // not in the current search results. chosen.consumerId must be non-null
                        // for the !! below. The loop does not stop at a match, but the flag comes
                        // out the same.
                        val ciTaskList = databaseHandler!!.getCIList(true, false, false)
                        for (item in ciTaskList) {
                            if (item.consumerId.equals(chosen.consumerId!!)) {
                                cFlag = true
                            }
                        }

                        // The search result is converted by AppVariables.ciTask and stored with
                        // the "GS" tag before being marked. The same ciTaskId then gets the string
                        // "true" as its assigned-to-me value.
                        databaseHandler!!.insertCI(AppVariables.ciTask(chosen), "GS", cFlag)
                        databaseHandler!!.updateCIIsAssignedToMe("true", ciTaskId)
                        // Replies that leave other requests pending stop here after storing their
                        // own task.
                        if (pendingAssignCount > 0) {
                            return
                        }
                        Toast.makeText(requireContext(), "Task is assigned to you proceed with 'Customer Indexing' and 'View Task'", Toast.LENGTH_SHORT).show()
                        // MainActivity is started afresh on the CI lists and this activity is
                        // finished, so the main screen reloads with the newly assigned tasks.
                        AppVariables.TASK = "CI"
                        AppVariables.TASK_TYPE = 1
                        startActivity(Intent(requireContext(), MainActivity::class.java))
                        requireActivity().finish()
                    }

                    // A transport failure stores nothing and shows no message; it only settles the
                    // counter.
                    override fun onFailure(call: Call<Common>, t: Throwable) {
                        AppVariables.hideLoader()
                        pendingAssignCount--
                    }
                })
            } else {
                // Offline, every ID in the shared map is marked locally, with no server call and
                // no insert from the search results, and MainActivity restarts at once;
                // pendingAssignCount is not touched. The Assign button checks the connection
                // first, so this branch runs only if the connection drops between the two checks.
                for ((taskId, _) in MainActivity.hashMapCheckAssignedToMeTask) {
                    databaseHandler!!.updateCIIsAssignedToMe("true", taskId)
                }
                AppVariables.TASK = "CI"
                AppVariables.TASK_TYPE = 1
                startActivity(Intent(requireContext(), MainActivity::class.java))
                requireActivity().finish()
            }
        } catch (e: Exception) {
            // Prints and swallows synchronous errors, such as an exception from the calls made
            // before enqueue.
            e.printStackTrace()
        }
    }

    /**
     * Resets all four levels to ["Select"] with fresh adapters on autoDistrict, autoCity, autoMRU
     * and autoDivision. It runs in onActivityCreated before getCity, so every lateinit adapter
     * field is set and each picker holds the sentinel before the district reply arrives.
     */
    private fun cityList() {
        cityList.clear()
        cityList.add("Select")

        areaList.clear()
        areaList.add("Select")

        mruList.clear()
        mruList.add("Select")

        divisionList.clear()
        divisionList.add("Select")

        arrayAdapterCity = ArrayAdapter(requireActivity(), R.layout.spinner_item, cityList)
        arrayAdapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterCity.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDistrict).setAdapter(arrayAdapterCity)

        arrayAdapterArea = ArrayAdapter(requireActivity(), R.layout.spinner_item, areaList)
        arrayAdapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterArea.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).setAdapter(arrayAdapterArea)

        arrayAdapterMRU = ArrayAdapter(requireActivity(), R.layout.spinner_item, mruList)
        arrayAdapterMRU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterMRU.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).setAdapter(arrayAdapterMRU)

        arrayAdapterDivision = ArrayAdapter(requireActivity(), R.layout.spinner_item, divisionList)
        arrayAdapterDivision.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterDivision.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setAdapter(arrayAdapterDivision)
    }

    /**
     * Resets only the division level; the MRU click calls it before getDivision.
     */
    private fun divisionList() {
        divisionList.clear()
        divisionList.add("Select")

        arrayAdapterDivision = ArrayAdapter(requireActivity(), R.layout.spinner_item, divisionList)
        arrayAdapterDivision.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterDivision.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setAdapter(arrayAdapterDivision)
    }

    /**
     * Requests the autoCity entries for the chosen district. On success it rebuilds areaList, then
     * enables and focuses autoCity, which the district TextWatcher had disabled. Offline it only
     * shows internet_alert and leaves autoCity disabled.
     */
    private fun getArea(strCity: String) {
        if (connectionDetector.isConnectionAvailable) {
            AppVariables.showLoader(requireContext())

            val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
            val call = apiInterface.getArea(strCity)
            call.enqueue(object : Callback<com.bratatia.edf.model.Search> {
                override fun onResponse(call: Call<com.bratatia.edf.model.Search>, response: Response<com.bratatia.edf.model.Search>) {
                    AppVariables.hideLoader()
                    // A body that is null, or has a null response flag, is treated as a failed
                    // request.
                    if (response.body()?.getResponse() == true) {
                        // A new list object rather than clear(), so the adapter built below is the
                        // only one over it.
                        areaList = ArrayList<String>()
                        areaList.add("Select")
                        // getList() must be non-null when the flag is true, or !! throws. Null and
                        // empty items are dropped and the rest trimmed: [" A ", "", null, "B"]
                        // gives ["Select", "A", "B"]. An all-space item passes the length check
                        // and is added as "".
                        for (item in response.body()!!.getList()!!) {
                            if (item != null && item.length > 0) {
                                areaList.add(item.trim())
                            }
                        }

                        arrayAdapterArea = ArrayAdapter(requireActivity(), R.layout.spinner_item, areaList)
                        arrayAdapterArea.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        arrayAdapterArea.notifyDataSetChanged()
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).setAdapter(arrayAdapterArea)
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).isEnabled = true
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).requestFocus()
                    } else {
                        Toast.makeText(requireContext(), response.body()?.getMessage() ?: response.message(), Toast.LENGTH_LONG).show()
                    }
                }

                // On a transport failure the lists stay as areaList() reset them, and autoCity
                // stays disabled.
                override fun onFailure(call: Call<com.bratatia.edf.model.Search>, t: Throwable) {
                    AppVariables.hideLoader()
                }
            })
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_alert), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Loads the district list into autoDistrict; it is called only from onActivityCreated. Unlike
     * getArea, the body and its response flag are taken with !!, so both must be present or the
     * callback throws.
     */
    private fun getCity() {

        if (connectionDetector.isConnectionAvailable) {
            AppVariables.showLoader(requireContext())

            val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
            val call = apiInterface.getCity()
            call.enqueue(object : Callback<com.bratatia.edf.model.Search> {
                override fun onResponse(call: Call<com.bratatia.edf.model.Search>, response: Response<com.bratatia.edf.model.Search>) {
                    AppVariables.hideLoader()
                    if (response.body()!!.getResponse()!!) {
                        cityList = ArrayList<String>()
                        cityList.add("Select")
                        // Same filtering as getArea: nulls and empty strings are skipped, the rest
                        // trimmed, and "Select" stays first.
                        for (item in response.body()!!.getList()!!) {
                            if (item != null && item.length > 0) {
                                cityList.add(item.trim())
                            }
                        }

                        arrayAdapterCity = ArrayAdapter(requireActivity(), R.layout.spinner_item, cityList)
                        arrayAdapterCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        arrayAdapterCity.notifyDataSetChanged()
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDistrict).setAdapter(arrayAdapterCity)
                        // autoDistrict is enabled and focused only after a successful reply.
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDistrict).isEnabled = true
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDistrict).requestFocus()
                    } else {
                        Toast.makeText(requireContext(), response.body()!!.getMessage(), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<com.bratatia.edf.model.Search>, t: Throwable) {
                    AppVariables.hideLoader()
                }
            })
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_alert), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Posts the four selections and the typed consumer ID. A successful reply shows the list
     * header, the Assign button and the results; any other reply hides them and shows the message.
     */
    private fun getConsumer(city: String, area: String, mru: String, division: String, consumerId: String) {

        val connectionDetector = ConnectionDetector.getInstance(context)
        if (connectionDetector.isConnectionAvailable) {
            AppVariables.showLoader(requireContext())

            val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
            val call = apiInterface.getConsumerSearch(city, area, mru, division, consumerId)
            call.enqueue(object : Callback<GetCITasksResponse> {
                override fun onResponse(call: Call<GetCITasksResponse>, response: Response<GetCITasksResponse>) {
                    AppVariables.hideLoader()
                    // Logs the whole body as JSON to standard output; on success it is printed
                    // again below.
                    println("DATA : " + Gson().toJson(response.body()))
                    if (response.body()?.getResponse() == true) {
                        requireView().findViewById<TextView>(R.id.textList).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btnAssign).visibility = View.VISIBLE
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE

                        println("DATA : " + Gson().toJson(response.body()))
                        // This list backs both the RecyclerView adapter and the lookup in
                        // assignCITask, so a later search replaces the results that assign replies
                        // are matched against. getCustomerTasks() must be non-null on success.
                        ciConsumerTask = response.body()!!.getCustomerTasks()!! as MutableList<CICustomerTask>
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = CIAllUnassignedTaskItemAdapter(ciConsumerTask, requireActivity())

                    } else {
                        // On an error reply the views are hidden, but ciConsumerTask keeps the
                        // previous results.
                        requireView().findViewById<TextView>(R.id.textList).visibility = View.GONE
                        requireView().findViewById<Button>(R.id.btnAssign).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE

                        Toast.makeText(requireContext(), response.body()?.getMessage() ?: response.message(), Toast.LENGTH_LONG).show()
                    }
                }

                // A transport failure leaves the previous results and their visibility unchanged.
                override fun onFailure(call: Call<GetCITasksResponse>, t: Throwable) {
                    AppVariables.hideLoader()
                }
            })
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_alert), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests the divisions for the chosen MRU into autoDivision. As in getCity, the body and
     * flag must be non-null.
     */
    private fun getDivision(strMRU: String) {
        if (connectionDetector.isConnectionAvailable) {
            AppVariables.showLoader(requireContext())

            val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
            val call = apiInterface.getDivision(strMRU)
            call.enqueue(object : Callback<com.bratatia.edf.model.Search> {
                override fun onResponse(call: Call<com.bratatia.edf.model.Search>, response: Response<com.bratatia.edf.model.Search>) {
                    AppVariables.hideLoader()
                    if (response.body()!!.getResponse()!!) {
                        divisionList = ArrayList<String>()
                        divisionList.add("Select")
                        for (item in response.body()!!.getList()!!) {
                            if (item != null && item.length > 0) {
                                divisionList.add(item.trim())
                            }
                        }
                        // Only this level also sets focusable and clickable, besides enabling the
                        // view.
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).isFocusable = true
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).isClickable = true
                        arrayAdapterDivision = ArrayAdapter(requireActivity(), R.layout.spinner_item, divisionList)
                        arrayAdapterDivision.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        arrayAdapterDivision.notifyDataSetChanged()
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setAdapter(arrayAdapterDivision)
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).isEnabled = true
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).requestFocus()
                    } else {
                        Toast.makeText(requireContext(), response.body()!!.getMessage(), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<com.bratatia.edf.model.Search>, t: Throwable) {
                    AppVariables.hideLoader()
                }
            })
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_alert), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Requests the MRU entries for the autoCity pick (strArea) into autoMRU, with the same
     * filtering and !! preconditions as getCity.
     */
    private fun getMRU(strArea: String) {

        if (connectionDetector.isConnectionAvailable) {
            AppVariables.showLoader(requireContext())
            val apiInterface = ServiceClientGenerator.createService(ApiInterface::class.java)
            val call = apiInterface.getMru(strArea)
            call.enqueue(object : Callback<com.bratatia.edf.model.Search> {
                override fun onResponse(call: Call<com.bratatia.edf.model.Search>, response: Response<com.bratatia.edf.model.Search>) {
                    AppVariables.hideLoader()
                    if (response.body()!!.getResponse()!!) {
                        mruList = ArrayList<String>()
                        mruList.add("Select")
                        for (item in response.body()!!.getList()!!) {
                            if (item != null && item.length > 0) {
                                mruList.add(item.trim())
                            }
                        }

                        arrayAdapterMRU = ArrayAdapter(requireActivity(), R.layout.spinner_item, mruList)
                        arrayAdapterMRU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        arrayAdapterMRU.notifyDataSetChanged()
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).setAdapter(arrayAdapterMRU)
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).isEnabled = true
                        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).requestFocus()
                    } else {
                        Toast.makeText(requireContext(), response.body()!!.getMessage(), Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<com.bratatia.edf.model.Search>, t: Throwable) {
                    AppVariables.hideLoader()
                }
            })
        } else {
            Toast.makeText(requireContext(), getString(R.string.internet_alert), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Resets MRU and division to ["Select"]; the autoCity click calls it before getMRU.
     */
    private fun mruList() {
        mruList.clear()
        mruList.add("Select")

        divisionList.clear()
        divisionList.add("Select")

        arrayAdapterMRU = ArrayAdapter(requireActivity(), R.layout.spinner_item, mruList)
        arrayAdapterMRU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterMRU.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).setAdapter(arrayAdapterMRU)

        arrayAdapterDivision = ArrayAdapter(requireActivity(), R.layout.spinner_item, divisionList)
        arrayAdapterDivision.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        arrayAdapterDivision.notifyDataSetChanged()
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setAdapter(arrayAdapterDivision)
    }

    /**
     * Wires the screen once the view exists. Results are hidden, the pickers primed and districts
     * requested; then each picker gets one item-click listener and one TextWatcher, and both
     * buttons get handlers.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Results stay hidden until a successful getConsumer, which keeps Assign out of reach
        // until ciConsumerTask has been set.
        requireView().findViewById<TextView>(R.id.textList).visibility = View.GONE
        requireView().findViewById<Button>(R.id.btnAssign).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE

        // Primes every picker with ["Select"] before the district request; its reply replaces the
        // autoDistrict adapter.
        cityList()
        getCity()

        requireView().findViewById<AutoCompleteTextView>(R.id.autoDistrict).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // AutoCompleteTextView replaces its text before calling this listener. The
                // TextWatcher below has therefore already reset strCity and disabled the lower
                // fields, and the value assigned here is the one that stays.
                strCity = parent!!.getItemAtPosition(position).toString()

                // Lower lists and choices are reset whether or not a real district was picked;
                // picking "Select" stops here with no request.
                areaList()
                strArea = "Select"
                strMRU = "Select"
                strDivision = "Select"
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")
                if (!strCity.equals("Select")) {
                    areaList()
                    getArea(strCity)
                }
            }
        }

        // Any text change, typed or from a pick, disables and blanks every lower field and resets
        // the selections, so only a list pick can set strCity. strArea is not reset here, but
        // Search still stops at the district check because strCity is "Select".
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDistrict).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).isEnabled = false
                // setText on autoCity fires its own TextWatcher as well, which repeats the reset
                // for MRU, division and the consumer ID.
                requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).isEnabled = false
                requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).isEnabled = false
                requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setText("")
                requireView().findViewById<EditText>(R.id.etConsumerID).isEnabled = false
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")
                strCity = "Select"
                strMRU = "Select"
                strDivision = "Select"
            }
        })

        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Same pattern one level down: the autoCity pick goes to strArea, MRU and division
                // are reset, and getMRU runs unless "Select" was picked.
                strArea = parent!!.getItemAtPosition(position).toString()

                mruList()
                strMRU = "Select"
                strDivision = "Select"
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")

                if (!strArea.equals("Select")) {
                    mruList()
                    getMRU(strArea)
                }
            }
        }

        // Clears MRU, division and the consumer ID when the autoCity text changes; strArea itself
        // is reset only by the district item click.
        requireView().findViewById<AutoCompleteTextView>(R.id.autoCity).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).isEnabled = false
                requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).setText("")
                requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).isEnabled = false
                requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setText("")
                requireView().findViewById<EditText>(R.id.etConsumerID).isEnabled = false
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")
                strMRU = "Select"
                strDivision = "Select"
            }
        })

        // The MRU pick goes to strMRU, division is reset, and getDivision runs unless "Select" was
        // picked.
        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                strMRU = parent!!.getItemAtPosition(position).toString()

                divisionList()
                strDivision = "Select"
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")

                if (!strMRU.equals("Select")) {
                    divisionList()
                    getDivision(strMRU)
                }
            }
        }

        // An MRU text change clears the division and locks the consumer ID.
        requireView().findViewById<AutoCompleteTextView>(R.id.autoMRU).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).isEnabled = false
                requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).setText("")
                requireView().findViewById<EditText>(R.id.etConsumerID).isEnabled = false
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")
                strDivision = "Select"
            }
        })

        // Last level, so no request is made. Choosing any entry, "Select" included, unlocks the
        // consumer ID field; Search rejects "Select" later.
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                strDivision = parent!!.getItemAtPosition(position).toString()

                requireView().findViewById<EditText>(R.id.etConsumerID).isEnabled = true
                requireView().findViewById<EditText>(R.id.etConsumerID).requestFocus()
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")
            }
        }

        // Any division text change locks and clears the consumer ID but leaves strDivision as it
        // was.
        requireView().findViewById<AutoCompleteTextView>(R.id.autoDivision).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                requireView().findViewById<EditText>(R.id.etConsumerID).isEnabled = false
                requireView().findViewById<EditText>(R.id.etConsumerID).setText("")
            }
        })

        // Checks district, city, MRU, division and consumer ID in that order and reports only the
        // first missing one. For example, a district picked with autoCity left at "Select" gives
        // search_valid_area. When all pass it calls getConsumer and returns before the toast.
        requireView().findViewById<Button>(R.id.btnSearch).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // The ID is not trimmed, so one made only of spaces passes the empty check.
                var consumerId = requireView().findViewById<EditText>(R.id.etConsumerID).text.toString()

                val strMessage: String = if (strCity.isNotEmpty() && !strCity.equals("Select")) {
                    if (strArea.isNotEmpty() && !strArea.equals("Select")) {
                        if (strMRU.isNotEmpty() && !strMRU.equals("Select")) {
                            if (strDivision.isNotEmpty() && !strDivision.equals("Select")) {
                                if (consumerId.isNotEmpty()) {
                                    getConsumer(strCity, strArea, strMRU, strDivision, consumerId)
                                    return
                                } else {
                                    getString(R.string.valid_consumer)
                                }
                            } else {
                                getString(R.string.search_valid_division)
                            }
                        } else {
                            context!!.getString(R.string.search_valid_mru)
                        }
                    } else {
                        context!!.getString(R.string.search_valid_area)
                    }
                } else {
                    context!!.getString(R.string.search_valid_city)
                }

                Toast.makeText(requireContext(), strMessage, Toast.LENGTH_LONG).show()
            }
        })

        // Assigning needs a connection, no local task counted by the six queries below, and at
        // least one ID in MainActivity.hashMapCheckAssignedToMeTask. Each failed condition gives
        // its own toast.
        requireView().findViewById<Button>(R.id.btnAssign).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {

                val strMessage: String
                if (connectionDetector.isConnectionAvailable) {
                    val checkCIIsAssignedTaskCount = databaseHandler!!.getCICount(false, "New", "true")
                    val checkMIIsAssignedTaskCount = databaseHandler!!.getMICount(false, "New", "true")
                    val checkNMIIsAssignedTaskCount = databaseHandler!!.getNMICount(false, "New", "true")
                    val checkSSIIsAssignedTaskCount = databaseHandler!!.getSSICount(false, "New", "true")
                    val checkSSRIsAssignedTaskCount = databaseHandler!!.getSSRCount(false, "New", "true")
                    val checkPDIsAssignedTaskCount = databaseHandler!!.getPDCount(false, "New", "true")
                    // Sum of the six counts; any nonzero total blocks assigning with ci_mi_task.
                    // For example, 0 CI, 1 MI and 0 of the others gives 1, so nothing is sent.
                    val checkCIIsAssignedTaskAtSiteCount = checkCIIsAssignedTaskCount + checkMIIsAssignedTaskCount + checkNMIIsAssignedTaskCount + checkSSIIsAssignedTaskCount + checkSSRIsAssignedTaskCount + checkPDIsAssignedTaskCount

                    if (checkCIIsAssignedTaskAtSiteCount == 0) {
                        val preferenceManager = PreferenceManager.getInstance(requireContext())
                        if (MainActivity.hashMapCheckAssignedToMeTask.size > 0) {

                            // assignCITask is called once per selected task ID. Each successful
                            // reply marks its own task, and the last reply restarts MainActivity.
                            pendingAssignCount = MainActivity.hashMapCheckAssignedToMeTask.size
                            for ((taskId, _) in MainActivity.hashMapCheckAssignedToMeTask) {
                                // Each preference is read with !!, so a missing login value throws
                                // in this handler. assignCITask shows how these values map onto
                                // the request.
                                assignCITask(taskId, preferenceManager.getPreference("login_user_id")!!, preferenceManager.getPreference("login_parent_id")!!, preferenceManager.getPreference("login_grand_parent_id")!!)
                            }
                            // Returns so the toast below is skipped; feedback comes from the
                            // assign replies instead.
                            return
                        } else {
                            strMessage = getString(R.string.not_select)
                        }
                    } else {
                        strMessage = getString(R.string.ci_mi_task)
                    }
                } else {
                    strMessage = getString(R.string.internet_alert)
                }

                Toast.makeText(requireContext(), strMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Requests a garbage collection from the runtime each time the fragment pauses; no state
        // is saved here.
        System.gc()
    }
}
