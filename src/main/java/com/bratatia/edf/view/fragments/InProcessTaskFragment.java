/*
 * Lists the in-process tasks for whichever task type AppVariables.INSTANCE.getTASK() holds.
 * onCreate turns on the options menu and builds the DatabaseHandler that onCreateView reads later,
 * so onCreate must run first. onCreateView inflates the list layout and gives the RecyclerView a
 * LinearLayoutManager. It then matches one of six type codes, queries that type's list from the
 * database and attaches that type's adapter. onPrepareOptionsMenu hides the shadow action, and
 * onPause asks for a garbage collection.
 */
package com.bratatia.edf.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.adapters.ciadapter.CIInProcessTaskRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.miadapter.MIInProcessTaskRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.nmiadapter.NMIInProcessTaskRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.pdadapter.PDInProcessTaskRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.ssiadapter.SSIInProcessTaskRecyclerViewAdapter;
import com.bratatia.edf.controller.adapters.ssradapter.SSRInProcessTaskRecyclerViewAdapter;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.AppVariables;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class InProcessTaskFragment extends Fragment {

    /**
     * Set in onCreate from the host activity. It is public and not final, so it stays null until
     * onCreate runs, and each branch of onCreateView checks it again before querying.
     */
    public DatabaseHandler databaseHandler;

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup viewGroup,
                             Bundle bundle) {

        // Kotlin-style parameter check: a null inflater makes checkNotNullParameter throw, naming
        // "inflater". The throw null after it only ends the branch for the Java compiler.
        if (layoutInflater == null) {
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            throw null;
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = layoutInflater.inflate(
                R.layout.fragment_inprocess_task_list, viewGroup,
                false);

        // Fails fast with a NullPointerException if the inflated layout has no listIP view, before
        // a layout manager is set on it.
        RecyclerView recyclerViewInProcess = view.findViewById(R.id.listIP);
        if (recyclerViewInProcess == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        // getContext() is the attached host. LinearLayoutManager built with only a context lays
        // rows out vertically.
        Context context = getContext();
        recyclerViewInProcess.setLayoutManager(new LinearLayoutManager(context));

        // Switch on a String. A TASK value that matches none of the six codes leaves the list with
        // a layout manager but no adapter, so nothing is shown. A null TASK makes the switch
        // itself throw a NullPointerException.
        switch (AppVariables.INSTANCE.getTASK()) {
            case "CI":
                // findViewById returns the same RecyclerView found above, so the layout manager
                // set earlier still applies to it.
                recyclerViewInProcess = view.findViewById(R.id.listIP);
                if (recyclerViewInProcess == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                // The field is copied to a local so that the value checked for null is the same
                // one used for the query.
                DatabaseHandler databaseHandler = this.databaseHandler;
                if (databaseHandler == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // Every branch passes the flags false, true, false unchanged to DatabaseHandler.
                // Only the status string differs: "Approve" here and for MI, NMI, PD and SSR, and
                // "Closed" for SSI.
                List<CICustomerTask> ciList = databaseHandler.getCIList(
                        false, true, false,
                        "Approve");
                // getActivity() is null once the fragment is detached. The adapter takes a
                // FragmentActivity, so a detached fragment throws here instead of handing the
                // adapter null.
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                recyclerViewInProcess.setAdapter(
                        new CIInProcessTaskRecyclerViewAdapter(
                                ciList, activity));
                break;

            // Same steps as the CI branch, using getMIList and the MI adapter.
            case "MI":
                recyclerViewInProcess = view.findViewById(R.id.listIP);
                if (recyclerViewInProcess == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DatabaseHandler miDatabaseHandler = this.databaseHandler;
                if (miDatabaseHandler == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                List<MICustomerTask> miList = miDatabaseHandler.getMIList(
                        false, true, false,
                        "Approve");
                FragmentActivity miActivity = getActivity();
                if (miActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(miActivity, "activity!!");
                recyclerViewInProcess.setAdapter(
                        new MIInProcessTaskRecyclerViewAdapter(
                                miList, miActivity));
                break;

            // Same steps as the CI branch, using getNMIList and the NMI adapter.
            case "NMI":
                recyclerViewInProcess = view.findViewById(R.id.listIP);
                if (recyclerViewInProcess == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DatabaseHandler nmiDatabaseHandler = this.databaseHandler;
                if (nmiDatabaseHandler == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                List<NMICustomerTask> nmiList = nmiDatabaseHandler.getNMIList(
                        false, true, false,
                        "Approve");
                FragmentActivity nmiActivity = getActivity();
                if (nmiActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(nmiActivity, "activity!!");
                recyclerViewInProcess.setAdapter(
                        new NMIInProcessTaskRecyclerViewAdapter(
                                nmiList, nmiActivity));
                break;
            // Same steps as the CI branch, using getPDList and the PD adapter.
            case "PD":
                recyclerViewInProcess = view.findViewById(R.id.listIP);
                if (recyclerViewInProcess == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DatabaseHandler pdDatabaseHandler = this.databaseHandler;
                if (pdDatabaseHandler == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                List<PDCustomerTask> pdList = pdDatabaseHandler.getPDList(
                        false, true, false,
                        "Approve");
                FragmentActivity pdActivity = getActivity();
                if (pdActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(pdActivity, "activity!!");
                recyclerViewInProcess.setAdapter(
                        new PDInProcessTaskRecyclerViewAdapter(
                                pdList, pdActivity));
                break;
            // SSI is the one branch that queries with status "Closed" rather than "Approve".
            case "SSI":
                recyclerViewInProcess = view.findViewById(R.id.listIP);
                if (recyclerViewInProcess == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DatabaseHandler ssiDatabaseHandler = this.databaseHandler;
                if (ssiDatabaseHandler == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                List<SSICustomerTask> ssiList = ssiDatabaseHandler.getSSIList(
                        false, true, false,
                        "Closed");
                FragmentActivity ssiActivity = getActivity();
                if (ssiActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(ssiActivity, "activity!!");
                recyclerViewInProcess.setAdapter(
                        new SSIInProcessTaskRecyclerViewAdapter(
                                ssiList, ssiActivity));
                break;
            // Same steps as the CI branch, using getSSRList and the SSR adapter.
            case "SSR":
                recyclerViewInProcess = view.findViewById(R.id.listIP);
                if (recyclerViewInProcess == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                DatabaseHandler ssrDatabaseHandler = this.databaseHandler;
                if (ssrDatabaseHandler == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                List<SSRCustomerTask> ssrList = ssrDatabaseHandler.getSSRList(
                        false, true, false,
                        "Approve");
                FragmentActivity ssrActivity = getActivity();
                if (ssrActivity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(ssrActivity, "activity!!");
                recyclerViewInProcess.setAdapter(
                        new SSRInProcessTaskRecyclerViewAdapter(
                                ssrList, ssrActivity));
                break;
        }

        // The view is returned even when no case matched and the list has no adapter.
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) {
            Intrinsics.checkNotNullParameter(menu, "menu");
            throw null;
        }

        // Hide the shadow action while this fragment is shown.
        MenuItem item = menu.findItem(R.id.action_shadow);
        // findItem returns null when the menu has no action_shadow item. This check then throws
        // before setVisible is reached.
        Intrinsics.checkNotNullExpressionValue(item, "menu.findItem(R.id.action_shadow)");

        item.setVisible(false);
        // The base call runs after the item is hidden, so it sees the menu already changed.
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this call the framework does not call onPrepareOptionsMenu for this fragment,
        // and the shadow action would stay visible.
        setHasOptionsMenu(true);
        // onCreateView depends on this field being set here. getActivity() is passed through
        // unchecked.
        this.databaseHandler = new DatabaseHandler(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Asks the runtime for a garbage collection each time the fragment pauses. The JVM is free
        // to ignore this request.
        System.gc();
    }
}
