package com.bratatia.edf.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.edf.R
import com.bratatia.edf.controller.adapters.ShadowRecyclerViewAdapter
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler

/**
 * Lists every stored shadow form (red while unsynced, green once synced); a tap shows its details
 * and the search box filters by consumer ID.
 */
class ShadowListFragment : Fragment() {

    lateinit var shadowRecyclerViewAdapter: ShadowRecyclerViewAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_shadow_list, container, false)

        // Any value but "false" returns every stored form, synced or not.
        shadowRecyclerViewAdapter = ShadowRecyclerViewAdapter(DatabaseHandler(requireActivity()).getShadowList("all"), requireActivity())
        view.findViewById<RecyclerView>(R.id.listShadow).adapter = shadowRecyclerViewAdapter

        view.findViewById<SearchView>(R.id.searchShadow).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                // Clearing the box shows the whole list again.
                if (query.isEmpty()) shadowRecyclerViewAdapter.filter.filter(query)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                shadowRecyclerViewAdapter.filter.filter(query)
                return false
            }
        })
        return view
    }
}
