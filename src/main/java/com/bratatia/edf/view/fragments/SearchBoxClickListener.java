package com.bratatia.edf.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.R;
import com.bratatia.edf.utils.AppVariables;

/**
 * The etSearch click of AllUnassignedTaskItemFragment: MI and SSR search
 * their unassigned list through etSearch instead of the SearchView. An empty text clears the
 * filter, a consumer id of 9 to 12 characters shows the matching task, anything else is refused.
 */
public final class SearchBoxClickListener implements View.OnClickListener {
    private final AllUnassignedTaskItemFragment fragment;
    private final View view;

    public SearchBoxClickListener(AllUnassignedTaskItemFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String query = ((EditText) view.findViewById(R.id.etSearch)).getText().toString().trim();
        if (query.length() != 0 && (query.length() < 9 || query.length() > 12)) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.customer_id_valid), Toast.LENGTH_LONG).show();
            return;
        }
        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.GONE);
        if (AppVariables.TASK.equals("MI")) {
            fragment.miAllUnassignedTaskAdapter.getFilter().filter(query);
        } else if (AppVariables.TASK.equals("SSR")) {
            fragment.ssrAllUnassignedTaskAdapter.getFilter().filter(query);
        }
    }
}
