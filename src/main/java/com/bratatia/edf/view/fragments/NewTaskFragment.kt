/*
 * Shows the records that AppVariables.TASK selects as a pull-to-refresh list with a search box.
 * The list is read from the database through one of six adapter types. onCreate builds the
 * DatabaseHandler first, and the framework calls it before onCreateView, whose branches all read
 * from that handler. onCreateView reads TASK once to choose the adapter, the database getter and
 * the refresh behaviour. The search listener reads TASK again on every query to reach the same
 * adapter's filter, so TASK and the adapter set here must agree.
 */
package com.bratatia.edf.view.fragments

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratatia.edf.R
import com.bratatia.edf.controller.adapters.ciadapter.CINewTaskRecyclerViewAdapter
import com.bratatia.edf.controller.adapters.miadapter.MINewTaskRecyclerViewAdapter
import com.bratatia.edf.controller.adapters.nmiadapter.NMINewTaskRecyclerViewAdapter
import com.bratatia.edf.controller.adapters.pdadapter.PDNewTaskRecyclerViewAdapter
import com.bratatia.edf.controller.adapters.ssiadapter.SSINewTaskRecyclerViewAdapter
import com.bratatia.edf.controller.adapters.ssradapter.SSRNewTaskRecyclerViewAdapter
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.utils.AppVariables

/**
 * Lifecycle order matters here: onCreate sets up the menu flag and the database handler,
 * onCreateView builds and wires the list, and onResume keeps the keyboard down each time the
 * screen returns.
 */
class NewTaskFragment : Fragment()
{
    //List Adapters
    lateinit var ssrNewTaskRecyclerViewAdapter: SSRNewTaskRecyclerViewAdapter
    /**
     * Each view creation assigns only the one of these six fields whose branch matches
     * AppVariables.TASK. Reading any other field fails with UninitializedPropertyAccessException,
     * as Kotlin does for any unset lateinit property.
     */
    lateinit var ssiNewTaskRecyclerViewAdapter: SSINewTaskRecyclerViewAdapter
    lateinit var nmiNewTaskRecyclerViewAdapter: NMINewTaskRecyclerViewAdapter
    lateinit var miNewTaskRecyclerViewAdapter:MINewTaskRecyclerViewAdapter
    lateinit var pdNewTaskRecyclerViewAdapter: PDNewTaskRecyclerViewAdapter
    lateinit var ciNewTaskRecyclerViewAdapter:CINewTaskRecyclerViewAdapter

    /**
     * Assigned in onCreate, which runs before onCreateView, so the adapter branches below can call
     * it straight away.
     */
    lateinit var databaseHandler: DatabaseHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view= inflater.inflate(R.layout.fragment_newtask_list, container, false)

        // context!! throws if the fragment is not attached. The permission is only requested here,
        // and the answer goes to the host activity with request code 101; nothing below waits for
        // it.
        if (ContextCompat.checkSelfPermission(this.context!!,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this.context as Activity,
                arrayOf(Manifest.permission.CALL_PHONE), 101)
        }

        // The refresh spinner cycles through these four colours while it is showing.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setColorSchemeResources(
            R.color.colorPrimary,
            R.color.username7,
            R.color.username8,
            R.color.username9)

        // Set the layout manager
        val recyclerView= view.findViewById<RecyclerView>(R.id.listNew)
        // A LinearLayoutManager with default arguments lays the rows out in a vertical list.
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@NewTaskFragment.context)
        }


        // Lets the refresh layout take part in nested scrolling with its scrolling child and
        // parent.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isNestedScrollingEnabled=true

        // All six branches follow the same pattern: build an adapter from a database query, attach
        // it, then register a refresh listener that repeats the query. If TASK matches no branch,
        // the list gets no adapter and pulling to refresh sets no listener.
        when(AppVariables.TASK){
            "SSR"->{
                // Every getter in this block is called with the same arguments (false, true,
                // false, "New"), so the six lists are selected the same way and differ only in
                // their source.
                ssrNewTaskRecyclerViewAdapter=SSRNewTaskRecyclerViewAdapter(
                    databaseHandler.getSSRList(false,true,false,"New"),
                    this.activity!!)

                view.findViewById<RecyclerView>(R.id.listNew).adapter=ssrNewTaskRecyclerViewAdapter

                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh()
                        {
                            // A refresh replaces the adapter instead of updating it, so any active
                            // search filter is dropped. The field is reassigned so that later
                            // searches filter the new adapter, not the old one.
                            ssrNewTaskRecyclerViewAdapter=SSRNewTaskRecyclerViewAdapter(
                                databaseHandler.getSSRList(false,true,false,"New"),
                                activity!!)
                            view.findViewById<RecyclerView>(R.id.listNew).adapter=ssrNewTaskRecyclerViewAdapter

                            // The database read above has already finished when this runs. The
                            // 2000 ms delay only keeps the spinner visible before it is cleared.
                            // Handler() binds to the current thread's looper, which is the UI
                            // thread inside onRefresh.
                            Handler().postDelayed(object : Runnable {
                                override fun run()
                                {
                                    // Uses the view captured from onCreateView. This runs 2000 ms
                                    // later, even if that view is no longer shown.
                                    view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isRefreshing=false
                                }

                            }, 2000)
                        }
                    }
                );
            }

            "SSI"->{
                // Same steps as the SSR branch, using the SSI adapter and getSSIList.
                ssiNewTaskRecyclerViewAdapter=SSINewTaskRecyclerViewAdapter(
                    databaseHandler.getSSIList(false,true,false,"New"),
                    this.activity!!)

                view.findViewById<RecyclerView>(R.id.listNew).adapter=ssiNewTaskRecyclerViewAdapter

                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh()
                        {
                            ssiNewTaskRecyclerViewAdapter=SSINewTaskRecyclerViewAdapter(
                                databaseHandler.getSSIList(false,true,false,"New"),
                                activity!!)
                            view.findViewById<RecyclerView>(R.id.listNew).adapter=ssiNewTaskRecyclerViewAdapter

                            Handler().postDelayed(object : Runnable {
                                override fun run()
                                {
                                    view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isRefreshing=false
                                }

                            }, 2000)
                        }
                    }
                );
            }

            "NMI"->{
                // Same steps as the SSR branch, for NMI. NMI is also the one task whose search
                // skips the length check below.
                nmiNewTaskRecyclerViewAdapter=NMINewTaskRecyclerViewAdapter(
                    databaseHandler.getNMIList(false,true,false,"New"),
                    this.activity!!)

                view.findViewById<RecyclerView>(R.id.listNew).adapter=nmiNewTaskRecyclerViewAdapter

                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh()
                        {
                            nmiNewTaskRecyclerViewAdapter=NMINewTaskRecyclerViewAdapter(
                                databaseHandler.getNMIList(false,true,false,"New"),
                                activity!!)
                            view.findViewById<RecyclerView>(R.id.listNew).adapter=nmiNewTaskRecyclerViewAdapter

                            Handler().postDelayed(object : Runnable {
                                override fun run()
                                {
                                    view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isRefreshing=false
                                }

                            }, 2000)
                        }
                    }
                );
            }

            "MI"->{
                // Same steps as the SSR branch, using the MI adapter and getMIList.
                miNewTaskRecyclerViewAdapter=MINewTaskRecyclerViewAdapter(
                    databaseHandler.getMIList(false,true,false,"New"),
                    this.activity!!)

                view.findViewById<RecyclerView>(R.id.listNew).adapter=miNewTaskRecyclerViewAdapter

                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh()
                        {
                            miNewTaskRecyclerViewAdapter=MINewTaskRecyclerViewAdapter(
                                databaseHandler.getMIList(false,true,false,"New"),
                                activity!!)
                            view.findViewById<RecyclerView>(R.id.listNew).adapter=miNewTaskRecyclerViewAdapter

                            Handler().postDelayed(object : Runnable {
                                override fun run()
                                {
                                    view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isRefreshing=false
                                }

                            }, 2000)
                        }
                    }
                );
            }

            "PD"->{
                // Same steps as the SSR branch, using the PD adapter and getPDList.
                pdNewTaskRecyclerViewAdapter=PDNewTaskRecyclerViewAdapter(
                    databaseHandler.getPDList(false,true,false,"New"),
                    this.activity!!)

                view.findViewById<RecyclerView>(R.id.listNew).adapter=pdNewTaskRecyclerViewAdapter

                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh()
                        {
                            pdNewTaskRecyclerViewAdapter=PDNewTaskRecyclerViewAdapter(
                                databaseHandler.getPDList(false,true,false,"New"),
                                activity!!)
                            view.findViewById<RecyclerView>(R.id.listNew).adapter=pdNewTaskRecyclerViewAdapter

                            Handler().postDelayed(object : Runnable {
                                override fun run()
                                {
                                    view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isRefreshing=false
                                }

                            }, 2000)
                        }
                    }
                );
            }

            "CI"->{
                // Same steps as the SSR branch, using the CI adapter and getCIList.
                ciNewTaskRecyclerViewAdapter=CINewTaskRecyclerViewAdapter(
                    databaseHandler.getCIList(false,true,false,"New"),
                    this.activity!!)

                view.findViewById<RecyclerView>(R.id.listNew).adapter=ciNewTaskRecyclerViewAdapter

                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).setOnRefreshListener(
                    object : SwipeRefreshLayout.OnRefreshListener {
                        override fun onRefresh()
                        {
                            ciNewTaskRecyclerViewAdapter=CINewTaskRecyclerViewAdapter(
                                databaseHandler.getCIList(false,true,false,"New"),
                                activity!!)
                            view.findViewById<RecyclerView>(R.id.listNew).adapter=ciNewTaskRecyclerViewAdapter

                            Handler().postDelayed(object : Runnable {
                                override fun run()
                                {
                                    view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshNew).isRefreshing=false
                                }

                            }, 2000)
                        }
                    }
                );
            }

        }

        // With iconified-by-default off, the search field stays expanded. clearFocus then stops it
        // taking focus and raising the keyboard when the screen opens.
        view.findViewById<SearchView>(R.id.searchNewTask).setIconifiedByDefault(false)
        view.findViewById<SearchView>(R.id.searchNewTask).clearFocus()
        view.findViewById<SearchView>(R.id.searchNewTask).isFocusableInTouchMode =true

        // Only NMI gets a hint set in code. The other tasks keep whatever hint the layout gives
        // the search box.
        if(AppVariables.TASK=="NMI"){
            view.findViewById<SearchView>(R.id.searchNewTask).queryHint="Search by Installation Number"
        }

        view.findViewById<SearchView>(R.id.searchNewTask).setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            // Filtering happens on submit, not while typing; the box never submits an empty
            // query, so emptying it clears the filter here.
            override fun onQueryTextChange(query: String): Boolean
            {
                if (query.isEmpty()) onQueryTextSubmit(query)
                return false
            }

            // Sends the query to the filter of the adapter chosen for the current TASK, so it must
            // be the same TASK that built the list.
            override fun onQueryTextSubmit(query: String): Boolean
            {
                // For NMI, any query goes straight to the filter. For the other tasks, the query
                // must be 9 to 12 characters long, or empty to clear the filter. For example, a
                // 10-character entry is filtered, an empty one restores the full list, and an
                // 8-character one only shows a toast.
                when(AppVariables.TASK){
                    "NMI"-> nmiNewTaskRecyclerViewAdapter.filter.filter(query)
                    else->{
                        // The inner when has no else branch, so a TASK outside these five filters
                        // nothing.
                        if(query.length in 9..12){
                            when(AppVariables.TASK){
                                "CI"-> ciNewTaskRecyclerViewAdapter.filter.filter(query)
                                "MI"-> miNewTaskRecyclerViewAdapter.filter.filter(query)
                                "PD"-> pdNewTaskRecyclerViewAdapter.filter.filter(query)
                                "SSI"-> ssiNewTaskRecyclerViewAdapter.filter.filter(query)
                                "SSR"-> ssrNewTaskRecyclerViewAdapter.filter.filter(query)
                            }
                        }else if(query.isEmpty()){
                            when(AppVariables.TASK){
                                "CI"-> ciNewTaskRecyclerViewAdapter.filter.filter(query)
                                "MI"-> miNewTaskRecyclerViewAdapter.filter.filter(query)
                                "PD"-> pdNewTaskRecyclerViewAdapter.filter.filter(query)
                                "SSI"-> ssiNewTaskRecyclerViewAdapter.filter.filter(query)
                                "SSR"-> ssrNewTaskRecyclerViewAdapter.filter.filter(query)
                            }
                        }
                        else{
                            // The message comes from the customer_id_valid string resource. The
                            // list is left as it was, with its current filter still applied.
                            Toast.makeText(context,getString(R.string.customer_id_valid),Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // Returning false tells SearchView the submit was not fully handled here, so it
                // goes on with its own default submit handling.
                return false
            }
        })

        return view
    }

    /**
     * Hides the action_shadow item while this fragment is showing. The framework only calls this
     * method because onCreate sets setHasOptionsMenu(true).
     */
    override fun onPrepareOptionsMenu(menu: Menu)
    {
        menu.findItem(R.id.action_shadow).isVisible=false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Without this call, the menu callbacks such as onPrepareOptionsMenu are never invoked for
        // this fragment.
        setHasOptionsMenu(true)

        // Created from the host activity. Every list query and refresh in onCreateView goes
        // through this single instance.
        databaseHandler=DatabaseHandler(this.activity)
    }

    override fun onPause()
    {
        super.onPause()
        // System.gc only asks the runtime to collect garbage when the fragment pauses; the JVM may
        // ignore the request.
        System.gc()
    }

    override fun onResume()
    {
        super.onResume()
        // Each time the fragment resumes, the host window's soft input mode is set to keep the
        // keyboard hidden. This works together with clearFocus on the search box in onCreateView.
        this.activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

}
