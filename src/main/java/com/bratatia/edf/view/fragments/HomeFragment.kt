/*
 * Builds the task home screen as a tab bar over a ViewPager, with the pages and title chosen from
 * the global AppVariables.TASK and AppVariables.TASK_TYPE values. onCreate creates a
 * DatabaseHandler and takes the host activity as a StartNewFragment. onCreateView then sets an
 * action bar title for the TASK code and fills a ViewPagerAdapter with either three status pages
 * or one unassigned-task page. It then links the TabLayout to the pager and picks the starting tab
 * from TASK_TYPE. Each time the options menu is prepared, the action_shadow item is hidden.
 */
package com.bratatia.edf.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.bratatia.edf.R
import com.bratatia.edf.controller.adapters.ViewPagerAdapter
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.Communication.StartNewFragment

class HomeFragment : Fragment() {

    /**
     * Holds the host activity; in this fragment it is used only to set the action bar title.
     */
    lateinit var startNewFragment: StartNewFragment
    lateinit var databaseHandler: DatabaseHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, Android would not call onPrepareOptionsMenu for this fragment, so
        // action_shadow would stay visible.
        setHasOptionsMenu(true)
        databaseHandler = DatabaseHandler(activity)
        // Throws ClassCastException if the host activity does not implement StartNewFragment. It
        // is set here so it is ready before onCreateView uses it.
        startNewFragment = activity as StartNewFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_home, container, false)
        // Clears AppVariables.BACK_TASK every time this screen's view is built.
        AppVariables.BACK_TASK = ""
        // Uses the child fragment manager because the pages are nested inside this fragment and
        // are managed with it.
        val adapter = ViewPagerAdapter(childFragmentManager)
        // task type 4 shows only the unassigned task list instead of the New/InProcess/Closed tabs
        when (AppVariables.TASK) {
            "CI" -> {
                startNewFragment.setActionBarTitle(getString(R.string.ci_home))
                // The six TASK branches differ only in the title string resource; the set of pages
                // is the same in each.
                if (AppVariables.TASK_TYPE != 4) {
                    adapter.addFragment(NewTaskFragment(), getString(R.string.New))
                    adapter.addFragment(InProcessTaskFragment(), getString(R.string.InProcess))
                    adapter.addFragment(ClosedTaskFragment(), getString(R.string.Closed))
                } else {
                    adapter.addFragment(AllUnassignedTaskItemFragment(), getString(R.string.AllUnAssignedTask))
                }
            }
            "PD" -> {
                startNewFragment.setActionBarTitle(getString(R.string.pd_home))
                if (AppVariables.TASK_TYPE != 4) {
                    adapter.addFragment(NewTaskFragment(), getString(R.string.New))
                    adapter.addFragment(InProcessTaskFragment(), getString(R.string.InProcess))
                    adapter.addFragment(ClosedTaskFragment(), getString(R.string.Closed))
                } else {
                    adapter.addFragment(AllUnassignedTaskItemFragment(), getString(R.string.AllUnAssignedTask))
                }
            }
            "MI" -> {
                startNewFragment.setActionBarTitle(getString(R.string.mi_home))
                if (AppVariables.TASK_TYPE != 4) {
                    adapter.addFragment(NewTaskFragment(), getString(R.string.New))
                    adapter.addFragment(InProcessTaskFragment(), getString(R.string.InProcess))
                    adapter.addFragment(ClosedTaskFragment(), getString(R.string.Closed))
                } else {
                    adapter.addFragment(AllUnassignedTaskItemFragment(), getString(R.string.AllUnAssignedTask))
                }
            }
            "SSR" -> {
                startNewFragment.setActionBarTitle(getString(R.string.ssr_home))
                if (AppVariables.TASK_TYPE != 4) {
                    adapter.addFragment(NewTaskFragment(), getString(R.string.New))
                    adapter.addFragment(InProcessTaskFragment(), getString(R.string.InProcess))
                    adapter.addFragment(ClosedTaskFragment(), getString(R.string.Closed))
                } else {
                    adapter.addFragment(AllUnassignedTaskItemFragment(), getString(R.string.AllUnAssignedTask))
                }
            }
            "SSI" -> {
                startNewFragment.setActionBarTitle(getString(R.string.ssi_home))
                if (AppVariables.TASK_TYPE != 4) {
                    adapter.addFragment(NewTaskFragment(), getString(R.string.New))
                    adapter.addFragment(InProcessTaskFragment(), getString(R.string.InProcess))
                    adapter.addFragment(ClosedTaskFragment(), getString(R.string.Closed))
                } else {
                    adapter.addFragment(AllUnassignedTaskItemFragment(), getString(R.string.AllUnAssignedTask))
                }
            }
            "NMI" -> {
                startNewFragment.setActionBarTitle(getString(R.string.nmi_home))
                if (AppVariables.TASK_TYPE != 4) {
                    adapter.addFragment(NewTaskFragment(), getString(R.string.New))
                    adapter.addFragment(InProcessTaskFragment(), getString(R.string.InProcess))
                    adapter.addFragment(ClosedTaskFragment(), getString(R.string.Closed))
                } else {
                    adapter.addFragment(AllUnassignedTaskItemFragment(), getString(R.string.AllUnAssignedTask))
                }
            }
        }
        // If TASK matches none of the six codes, no branch runs, so the title is not changed and
        // the adapter stays empty, leaving the pager and tabs with no pages.
        v.findViewById<ViewPager>(R.id.viewPagerTasks).adapter = adapter
        // Creates one tab per adapter page, labelled with the titles passed to addFragment.
        v.findViewById<TabLayout>(R.id.tabLayoutTasks).setupWithViewPager(v.findViewById(R.id.viewPagerTasks))
        // The starting tab follows TASK_TYPE: 2 selects index 1 (InProcess), 3 selects index 2
        // (Closed), and any other value selects index 0 (New). For example, TASK_TYPE 3 moves the
        // indicator to position 2 and shows page 2.
        if (AppVariables.TASK_TYPE != 4) {
            if (AppVariables.TASK_TYPE == 2) {
                // setScrollPosition moves only the tab indicator, and currentItem changes the
                // visible page, so both are set to keep them in step.
                v.findViewById<TabLayout>(R.id.tabLayoutTasks).setScrollPosition(1, 0.0f, true)
                v.findViewById<ViewPager>(R.id.viewPagerTasks).currentItem = 1
            } else if (AppVariables.TASK_TYPE == 3) {
                v.findViewById<TabLayout>(R.id.tabLayoutTasks).setScrollPosition(2, 0.0f, true)
                v.findViewById<ViewPager>(R.id.viewPagerTasks).currentItem = 2
            } else {
                v.findViewById<TabLayout>(R.id.tabLayoutTasks).setScrollPosition(0, 0.0f, true)
                v.findViewById<ViewPager>(R.id.viewPagerTasks).currentItem = 0
            }
        } else {
            // In type 4 the adapter holds a single page, so index 0 is the only valid position.
            v.findViewById<TabLayout>(R.id.tabLayoutTasks).setScrollPosition(0, 0.0f, true)
            v.findViewById<ViewPager>(R.id.viewPagerTasks).currentItem = 0
        }
        return v
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Expects the menu built by the host to contain action_shadow, because the next line uses
        // the item directly.
        val myActionMenuItem = menu.findItem(R.id.action_shadow)
        myActionMenuItem.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }


    override fun onPause() {
        super.onPause()
        // This only asks the runtime for a garbage collection, and the runtime is free to ignore
        // the request.
        System.gc()
    }
}
