/*
 * Shows the closed items of the current task type from the local database in a vertical list that
 * can be refreshed by swiping. onCreate must run before onCreateView, because it creates the
 * DatabaseHandler that onCreateView dereferences with !!. AppVariables.TASK selects one of six
 * adapter and database-getter pairs, and the same pair is used again on each refresh. A refresh
 * re-queries the database, swaps in a new adapter, and clears the spinner after a fixed 2000 ms.
 * The options menu hides the action_shadow item while this fragment is shown.
 */
package com.bratatia.edf.view.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.adapters.ciadapter.CIClosedRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.miadapter.MIClosedRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.nmiadapter.NMIClosedRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.pdadapter.PDClosedRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.ssiadapter.SSIClosedRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.ssradapter.SSRClosedRecyclerViewAdapter;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.utils.AppVariables;

class ClosedTaskFragment : Fragment() {

    /**
     * Called because onCreate calls setHasOptionsMenu(true). The menu must contain action_shadow:
     * findItem returns null when the item is absent, and setting isVisible on that would throw.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val bulk = menu.findItem(R.id.action_shadow)
        bulk.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        //Inflate the view to display on screen
        val view = inflater.inflate(R.layout.fragment_closed_list, container, false)

        // A LinearLayoutManager with default settings lays the rows out as a single vertical list.
        view.findViewById<RecyclerView>(R.id.listClosed).layoutManager = LinearLayoutManager(context)
        // The refresh spinner cycles through these four colours in the order given.
        view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setColorSchemeResources(R.color.colorPrimary, R.color.username7, R.color.username8, R.color.username9)
        view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isNestedScrollingEnabled = true

        // The branch is chosen by string match on AppVariables.TASK. Any other value, including
        // null, matches no branch, so the list gets no adapter and the swipe layout gets no
        // refresh listener.
        when(AppVariables.TASK) {

            "CI" -> {
                //Populate recycler view from local database
                view.findViewById<RecyclerView>(R.id.listClosed).adapter = CIClosedRecyclerViewAdapter(databaseHandler!!.getCIList(false, true, true, "Approve"), activity!!)
                //Set up swipe to refresh
                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setOnRefreshListener {
                    // Each refresh builds a new adapter from a fresh query instead of updating the
                    // old one, so rows changed in the database since the last load appear. The
                    // query runs synchronously inside the listener.
                    view.findViewById<RecyclerView>(R.id.listClosed).adapter = CIClosedRecyclerViewAdapter(databaseHandler!!.getCIList(false, true, true, "Approve"), activity!!)
                    // The spinner is cleared after a fixed 2000 ms, not when loading ends, because
                    // the query has already finished by this point. Handler() with no argument
                    // uses the current thread's looper, which is the main thread in this listener.
                    Handler().postDelayed(Runnable { view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isRefreshing = false }, 2000)
                }
            }
            "MI" -> {
                //Populate recycler view from local database
                view.findViewById<RecyclerView>(R.id.listClosed).adapter = MIClosedRecyclerViewAdapter(databaseHandler!!.getMIList(false, true, true, "Approve"), activity!!)
                //Set up swipe to refresh
                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setOnRefreshListener {
                    view.findViewById<RecyclerView>(R.id.listClosed).adapter = MIClosedRecyclerViewAdapter(databaseHandler!!.getMIList(false, true, true, "Approve"), activity!!)
                    Handler().postDelayed(Runnable { view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isRefreshing = false }, 2000)
                }
            }
            "SSR" -> {
                //Populate recycler view from local database
                view.findViewById<RecyclerView>(R.id.listClosed).adapter = SSRClosedRecyclerViewAdapter(databaseHandler!!.getSSRList(false, true, true, "Approve"), activity!!)
                //Set up swipe to refresh
                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setOnRefreshListener {
                    view.findViewById<RecyclerView>(R.id.listClosed).adapter = SSRClosedRecyclerViewAdapter(databaseHandler!!.getSSRList(false, true, true, "Approve"), activity!!)
                    Handler().postDelayed(Runnable { view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isRefreshing = false }, 2000)
                }
            }
            "PD" -> {
                //Populate recycler view from local database
                view.findViewById<RecyclerView>(R.id.listClosed).adapter = PDClosedRecyclerViewAdapter(databaseHandler!!.getPDList(false, true, true, "Approve"), activity!!)
                //Set up swipe to refresh
                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setOnRefreshListener {
                    view.findViewById<RecyclerView>(R.id.listClosed).adapter = PDClosedRecyclerViewAdapter(databaseHandler!!.getPDList(false, true, true, "Approve"), activity!!)
                    Handler().postDelayed(Runnable { view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isRefreshing = false }, 2000)
                }
            }
            "SSI" -> {
                //Populate recycler view from local database
                view.findViewById<RecyclerView>(R.id.listClosed).adapter = SSIClosedRecyclerViewAdapter(databaseHandler!!.getSSIList(false, true, true, "Closed"), activity!!)
                //Set up swipe to refresh
                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setOnRefreshListener {
                    // Unlike the other five branches, which pass "Approve", SSI queries with
                    // "Closed". All six pass the same three booleans.
                    view.findViewById<RecyclerView>(R.id.listClosed).adapter = SSIClosedRecyclerViewAdapter(databaseHandler!!.getSSIList(false, true, true, "Closed"), activity!!)
                    Handler().postDelayed(Runnable { view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isRefreshing = false }, 2000)
                }
            }
            "NMI" -> {
                //Populate recycler view from local database
                view.findViewById<RecyclerView>(R.id.listClosed).adapter = NMIClosedRecyclerViewAdapter(databaseHandler!!.getNMIList(false, true, true, "Approve"), activity!!)
                //Set up swipe to refresh
                view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).setOnRefreshListener {
                    view.findViewById<RecyclerView>(R.id.listClosed).adapter = NMIClosedRecyclerViewAdapter(databaseHandler!!.getNMIList(false, true, true, "Approve"), activity!!)
                    Handler().postDelayed(Runnable { view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefreshClosed).isRefreshing = false }, 2000)
                }
            }

        }



        // The returned view already holds the list adapter and refresh listener for the selected
        // task.
        return view
    }

    /**
     * Runs before onCreateView, so databaseHandler is set before onCreateView reads it with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The handler is built from the hosting activity. It is kept for the fragment's life and
        // reused for every refresh.
        databaseHandler = DatabaseHandler(activity)
    }

    /**
     * Null until onCreate assigns it, and it is never reset to null afterwards.
     */
    var databaseHandler: DatabaseHandler? = null

    /**
     * A garbage-collection request is made on every pause. System.gc is only a hint to the
     * runtime, and the runtime may ignore it.
     */
    override fun onPause() {
        super.onPause()
        System.gc()
    }
}
