/*
 * Dashboard of task counts per kind. onCreateView wires one button per kind and list, onStart
 * registers for "edf.ci_task" and fills the counts, onStop unregisters, so counts refresh only
 * while the screen is started. Each count is the size of a list DatabaseHandler returns, read on
 * the main thread. A tap stores the kind and list number in AppVariables before asking the host
 * activity to open HomeFragment.
 */
package com.bratatia.edf.view.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.bratatia.edf.R
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler
import com.bratatia.edf.utils.AppVariables
import com.bratatia.edf.view.Communication.StartNewFragment

/**
 * The dashboard: for each task kind, how many of my tasks are new, in process and closed, and how
 * many are unassigned, read from the local database. A button opens HomeFragment on that kind's
 * list (TASK_TYPE 1 New, 2 In Process, 3 Closed, 4 the unassigned list). The counts are read again
 * whenever a download sends "edf.ci_task".
 */
class ReportFragment : Fragment() {

    /**
     * Set in onCreate; the host activity must implement StartNewFragment or the cast there throws.
     */
    lateinit var startNewFragment: StartNewFragment
    lateinit var databaseHandler: DatabaseHandler
    private var reportView: View? = null

    /**
     * Any "edf.ci_task" broadcast, whatever its extras, recounts all kinds.
     */
    private val taskReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showCounts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databaseHandler = DatabaseHandler(requireContext())
        startNewFragment = requireActivity() as StartNewFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_report, container, false)
        // A button's position in its kind's list gives its TASK_TYPE: index 0 (New) opens type 1,
        // index 3 (Unassigned) opens type 4.
        for ((task, ids) in BUTTONS) {
            ids.forEachIndexed { index, id ->
                view.findViewById<Button>(id).setOnClickListener { openList(task, index + 1) }
            }
        }
        // Kept so showCounts, also run from the receiver, can reach the buttons.
        reportView = view
        return view
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and unregistered in onStop, so the two calls always pair; the
        // immediate recount picks up downloads that finished while the screen was stopped.
        requireContext().registerReceiver(taskReceiver, IntentFilter("edf.ci_task"))
        showCounts()
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(taskReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so a recount after the view is gone returns early instead of touching destroyed
        // buttons.
        reportView = null
    }

    private fun openList(task: String, taskType: Int) {
        // HomeFragment gets no arguments; these two shared values are all that tell it which list
        // to show.
        AppVariables.TASK = task
        AppVariables.TASK_TYPE = taskType
        startNewFragment.startFragment(HomeFragment(), true, getString(R.string.menu_home))
    }

    private fun showCounts() {
        val view = reportView ?: return
        // Order matches both the button lists in BUTTONS and the list counts returns, so index i
        // labels button i with count i.
        val labels = listOf(getString(R.string.New), getString(R.string.InProcess), getString(R.string.Closed), getString(R.string.AllUnAssignedTask))
        for ((task, ids) in BUTTONS) {
            val counts = counts(task)
            // A button reads, for example, "New" on one line and "3" on the next.
            ids.forEachIndexed { index, id -> view.findViewById<Button>(id).text = "${labels[index]}\n${counts[index]}" }
        }
    }

    /** New, in process, closed and unassigned: the rows HomeFragment's lists show for the kind. */
    private fun counts(task: String): List<Int> = with(databaseHandler) {
        // The four counts follow the button order. SSI counts status "Closed" where every other
        // kind counts "Approve", and any task not matched above is counted as PD.
        when (task) {
            "CI" -> listOf(getCIList(false, true, false, "New").size, getCIList(false, true, false, "Approve").size,
                getCIList(false, true, true, "Approve").size, getCIList(true, false, false).size)
            "MI" -> listOf(getMIList(false, true, false, "New").size, getMIList(false, true, false, "Approve").size,
                getMIList(false, true, true, "Approve").size, getMIList(true, false, false).size)
            "NMI" -> listOf(getNMIList(false, true, false, "New").size, getNMIList(false, true, false, "Approve").size,
                getNMIList(false, true, true, "Approve").size, getNMIList(true, false, false).size)
            "SSR" -> listOf(getSSRList(false, true, false, "New").size, getSSRList(false, true, false, "Approve").size,
                getSSRList(false, true, true, "Approve").size, getSSRList(true, false, false).size)
            "SSI" -> listOf(getSSIList(false, true, false, "New").size, getSSIList(false, true, false, "Closed").size,
                getSSIList(false, true, true, "Closed").size, getSSIList(true, false, false).size)
            else -> listOf(getPDList(false, true, false, "New").size, getPDList(false, true, false, "Approve").size,
                getPDList(false, true, true, "Approve").size, getPDList(true, false, false).size)
        }
    }

    /**
     * Every list must hold four ids, in the order of the labels and counts, or showCounts indexes
     * past a list's end.
     */
    companion object {
        /** Per kind, its New, In Process, Closed and Unassigned buttons. */
        private val BUTTONS = linkedMapOf(
            "CI" to listOf(R.id.btnNewCI, R.id.btnInProcessCI, R.id.btnClosedCI, R.id.btnUnassignedCI),
            "MI" to listOf(R.id.btnNewMI, R.id.btnInProcessMI, R.id.btnClosedMI, R.id.btnUnassignedMI),
            "NMI" to listOf(R.id.btnNewNMI, R.id.btnInProcessNMI, R.id.btnClosedNMI, R.id.btnUnassignedNMI),
            "SSR" to listOf(R.id.btnNewSSR, R.id.btnInProcessSSR, R.id.btnClosedSSR, R.id.btnUnassignedSSR),
            "SSI" to listOf(R.id.btnNewSSI, R.id.btnInProcessSSI, R.id.btnClosedSSI, R.id.btnUnassignedSSI),
            "PD" to listOf(R.id.btnNewPD, R.id.btnInProcessPD, R.id.btnClosedPD, R.id.btnUnassignedPD))
    }
}
