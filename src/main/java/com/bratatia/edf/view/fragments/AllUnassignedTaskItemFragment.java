/*
 * Shows the locally stored unassigned tasks for the current task kind in a RecyclerView, lets the
 * user search them, and assigns the selected ones to the logged-in user. The task kind comes from
 * AppVariables TASK and is one of CI, MI, PD, NMI, SSI or SSR. onCreate builds the
 * DatabaseHandler, PreferenceManager and ConnectionDetector that every later step reads.
 * onCreateView then picks the list, adapter and search widget for the task kind and wires the
 * search and assign listeners. The assign button reads task IDs from the map shared through
 * MainActivity.Companion and calls the matching assign method once per ID; that method either
 * posts to the server or, offline, marks local rows, and a success restarts MainActivity.
 */
package com.bratatia.edf.view.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.adapters.ciadapter.CIAllUnassignedTaskItemAdapter;
import com.bratatia.edf.controller.adapters.miadapter.MIAllUnassignedTaskItemAdapter;
import com.bratatia.edf.controller.adapters.nmiadapter.NMIAllUnassignedTaskItemAdapter;
import com.bratatia.edf.controller.adapters.pdadapter.PDAllUnassignedTaskItemAdapter;
import com.bratatia.edf.controller.adapters.ssiadapter.SSIAllUnassignedTaskItemAdapter;
import com.bratatia.edf.controller.adapters.ssradapter.SSRAllUnassignedTaskItemAdapter;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.controller.network.ApiInterface;
import com.bratatia.edf.controller.network.ServiceClientGenerator;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.Common;
import com.bratatia.edf.model.GetNMITasksResponse;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector;
import com.bratatia.edf.utils.PreferenceManager;
import com.bratatia.edf.view.MainActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AllUnassignedTaskItemFragment extends Fragment {
    /**
     * The adapters are kept in fields rather than locals because the search listener created later
     * in onCreateView filters through them after onCreateView has returned. onCreateView sets only
     * the adapter of the task kind chosen when the view was built, so the others keep whatever
     * value they had before.
     */
    public CIAllUnassignedTaskItemAdapter ciAllUnassignedTaskAdapter;
    /**
     * Created in onCreate. isConnectionAvailable decides whether the assign methods call the
     * server or only write the local database, and whether loadMoreNMITasks sends a request at
     * all.
     */
    public ConnectionDetector connectionDetector;
    /**
     * Created in onCreate from the fragment's context. onCreateView reads the unassigned lists
     * from it, the assign button reads the counts that can refuse an assign, and the assign
     * methods and NMI load more write through it. Every branch of onCreateView throws if it is
     * still null.
     */
    public DatabaseHandler databaseHandler;
    public MIAllUnassignedTaskItemAdapter miAllUnassignedTaskAdapter;
    /**
     * Receives the list loaded in the MI branch of onCreateView, the same instance that is handed
     * to the MI adapter.
     */
    public List<MICustomerTask> miList;
    public NMIAllUnassignedTaskItemAdapter nmiAllUnassignedTaskAdapter;
    public PDAllUnassignedTaskItemAdapter pdAllUnassignedTaskAdapter;
    /**
     * Obtained in onCreate. The CI, MI and PD assign paths and loadMoreNMITasks read login values
     * from it, while the NMI, SSI and SSR assign paths fetch their own PreferenceManager instance
     * from the context.
     */
    public PreferenceManager preferenceManager;
    public SSIAllUnassignedTaskItemAdapter ssiAllUnassignedTaskAdapter;
    public SSRAllUnassignedTaskItemAdapter ssrAllUnassignedTaskAdapter;
    /**
     * Receives the list loaded in the SSR branch of onCreateView, the same instance that is handed
     * to the SSR adapter.
     */
    public List<SSRCustomerTask> ssrList;

    /**
     * Inflates the layout and starts every task kind with the list hidden and the txt view shown.
     * It then sets up the widgets for the current TASK and installs the search, EditText and
     * assign listeners before returning the view. A missing view, a null databaseHandler or a null
     * activity at any step ends in Intrinsics.throwNpe. The method therefore either returns a
     * fully wired view or throws.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allunassignedtaskmain_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
        if (recyclerView != null) {
            // A LinearLayoutManager with its defaults lays the items out as a vertical list. It is
            // set before any adapter is attached, so items can be laid out as soon as a branch
            // below sets one.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
            if (recyclerView2 != null) {
                // This is the starting state for every task kind. The NMI, SSI and SSR branches
                // reverse it at once by showing the list and hiding txt. CI and PD keep it until a
                // query of valid length is submitted, and the MI branch leaves it as it is.
                recyclerView2.setVisibility(View.GONE);
                TextView textView = (TextView) view.findViewById(R.id.txt);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    // TASK must be non-null because hashCode is called on it directly. Each case
                    // label is compared with task.hashCode() and then confirmed with equals, so a
                    // different string with the same hash falls through to break. A TASK outside
                    // these six values sets no adapter and leaves the starting state, but the code
                    // after the switch still configures the SearchView.
                    String task = AppVariables.INSTANCE.getTASK();
                    switch (task.hashCode()) {
                        case 2150:
                            if (task.equals("CI")) {
                                // CI searches through the SearchView, so the EditText is hidden
                                // here without a null check on it. The rows come from
                                // getCIList(true, false, false); every branch passes these same
                                // three arguments to its own list getter.
                                EditText editText = (EditText) view.findViewById(R.id.etSearch);
                                editText.setVisibility(View.GONE);
                                SearchView searchView = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                if (searchView != null) {
                                    searchView.setVisibility(View.VISIBLE);
                                    DatabaseHandler databaseHandler = this.databaseHandler;
                                    if (databaseHandler != null) {
                                        List<CICustomerTask> ciList = databaseHandler.getCIList(true, false, false);
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            // The adapter gets the host activity as its context.
                                            // If the fragment is not attached, getActivity returns
                                            // null and this branch throws instead of building an
                                            // adapter.
                                            this.ciAllUnassignedTaskAdapter = new CIAllUnassignedTaskItemAdapter(ciList, activity);
                                            RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                            if (recyclerView3 != null) {
                                                recyclerView3.setAdapter(this.ciAllUnassignedTaskAdapter);
                                            } else {
                                                // Each else and throw pair in this method turns a
                                                // null result from the check above it into an
                                                // exception. A missing piece therefore stops
                                                // onCreateView instead of being skipped quietly.
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            // This break leaves the switch after the CI adapter is
                                            // attached, so execution continues at the shared
                                            // SearchView setup below.
                                            break;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            break;
                        case 2460:
                            // MI is the reverse of CI: the EditText is shown and the SearchView
                            // hidden. The loaded list is stored in miList and the adapter is built
                            // from that field's value. The list view stays hidden and txt stays
                            // shown.
                            if (task.equals("MI")) {
                                EditText editText2 = (EditText) view.findViewById(R.id.etSearch);
                                if (editText2 != null) {
                                    editText2.setVisibility(View.VISIBLE);
                                    SearchView searchView2 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                    if (searchView2 != null) {
                                        searchView2.setVisibility(View.GONE);
                                        DatabaseHandler databaseHandler2 = this.databaseHandler;
                                        if (databaseHandler2 != null) {
                                            // The list is read back from the field before use, and
                                            // a null result from getMIList throws instead of
                                            // reaching the adapter.
                                            this.miList = databaseHandler2.getMIList(true, false, false);
                                            List<MICustomerTask> list = this.miList;
                                            if (list != null) {
                                                FragmentActivity activity2 = getActivity();
                                                if (activity2 != null) {
                                                    this.miAllUnassignedTaskAdapter = new MIAllUnassignedTaskItemAdapter(list, activity2);
                                                    RecyclerView recyclerView4 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                                    if (recyclerView4 != null) {
                                                        recyclerView4.setAdapter(this.miAllUnassignedTaskAdapter);
                                                    } else {
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                    break;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            break;
                        case 2548:
                            // PD follows the CI layout: the EditText is hidden and the SearchView
                            // shown. Its rows come from getPDList, and the list stays hidden until
                            // a valid query is submitted.
                            if (task.equals("PD")) {
                                EditText editText3 = (EditText) view.findViewById(R.id.etSearch);
                                editText3.setVisibility(View.GONE);
                                SearchView searchView3 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                if (searchView3 != null) {
                                    searchView3.setVisibility(View.VISIBLE);
                                    DatabaseHandler databaseHandler3 = this.databaseHandler;
                                    if (databaseHandler3 != null) {
                                        List<PDCustomerTask> pdList = databaseHandler3.getPDList(true, false, false);
                                        FragmentActivity activity3 = getActivity();
                                        if (activity3 != null) {
                                            this.pdAllUnassignedTaskAdapter = new PDAllUnassignedTaskItemAdapter(pdList, activity3);
                                            RecyclerView recyclerView5 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                            if (recyclerView5 != null) {
                                                recyclerView5.setAdapter(this.pdAllUnassignedTaskAdapter);
                                            } else {
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            break;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            break;
                        case 77418:
                            // NMI shows the list and hides txt right away, uses the SearchView,
                            // and sets a hint asking for the installation number. Its adapter is
                            // built differently from the others, as the next steps show.
                            if (task.equals("NMI")) {
                                RecyclerView recyclerView6 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                if (recyclerView6 != null) {
                                    recyclerView6.setVisibility(View.VISIBLE);
                                    TextView textView2 = (TextView) view.findViewById(R.id.txt);
                                    if (textView2 != null) {
                                        textView2.setVisibility(View.GONE);
                                        EditText editText4 = (EditText) view.findViewById(R.id.etSearch);
                                        editText4.setVisibility(View.GONE);
                                        SearchView searchView4 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                        if (searchView4 != null) {
                                            searchView4.setVisibility(View.VISIBLE);
                                            SearchView searchView5 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                            if (searchView5 != null) {
                                                // The hint is set on the SearchView found again by
                                                // ID. It appears only under NMI, because the other
                                                // branches leave the hint as the layout defines it.
                                                searchView5.setQueryHint("Search by Installation Number");
                                                DatabaseHandler databaseHandler4 = this.databaseHandler;
                                                if (databaseHandler4 != null) {
                                                    List<NMICustomerTask> nmiList = databaseHandler4.getNMIList(true, false, false);
                                                    FragmentActivity activity4 = getActivity();
                                                    if (activity4 != null) {
                                                        RecyclerView recyclerView7 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                                        if (recyclerView7 != null) {
                                                            // This adapter receives the RecyclerView as well as
                                                            // the activity, which no other adapter in this
                                                            // method does. A missing RecyclerView throws before
                                                            // the adapter is created.
                                                            this.nmiAllUnassignedTaskAdapter = new NMIAllUnassignedTaskItemAdapter(nmiList, activity4, recyclerView7);
                                                            // The lambda captures nmiList, the same instance
                                                            // just handed to the adapter constructor.
                                                            // loadMoreNMITasks clears and refills that instance
                                                            // in place instead of building a new list, then
                                                            // notifies the adapter.
                                                            this.nmiAllUnassignedTaskAdapter.setOnLoadMoreListener(() -> loadMoreNMITasks(nmiList));
                                                            RecyclerView recyclerView8 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                                            if (recyclerView8 != null) {
                                                                recyclerView8.setAdapter(this.nmiAllUnassignedTaskAdapter);
                                                            } else {
                                                                Intrinsics.throwNpe();
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                        break;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            break;
                        case 82409:
                            // SSI uses the SearchView like CI, but it shows the list and hides txt
                            // at once, so all unassigned SSI rows are visible before any search.
                            if (task.equals("SSI")) {
                                EditText editText5 = (EditText) view.findViewById(R.id.etSearch);
                                editText5.setVisibility(View.GONE);
                                SearchView searchView6 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                if (searchView6 != null) {
                                    searchView6.setVisibility(View.VISIBLE);
                                    RecyclerView recyclerView9 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                    if (recyclerView9 != null) {
                                        recyclerView9.setVisibility(View.VISIBLE);
                                        TextView textView3 = (TextView) view.findViewById(R.id.txt);
                                        if (textView3 != null) {
                                            textView3.setVisibility(View.GONE);
                                            DatabaseHandler databaseHandler5 = this.databaseHandler;
                                            if (databaseHandler5 != null) {
                                                // The SSI rows come from getSSIList with the same
                                                // three arguments the other branches use. The list
                                                // is a local here, held afterwards only by the
                                                // adapter.
                                                List<SSICustomerTask> ssiList = databaseHandler5.getSSIList(true, false, false);
                                                FragmentActivity activity5 = getActivity();
                                                if (activity5 != null) {
                                                    this.ssiAllUnassignedTaskAdapter = new SSIAllUnassignedTaskItemAdapter(ssiList, activity5);
                                                    RecyclerView recyclerView10 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                                    if (recyclerView10 != null) {
                                                        recyclerView10.setAdapter(this.ssiAllUnassignedTaskAdapter);
                                                    } else {
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                    break;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            break;
                        case 82418:
                            if (task.equals("SSR")) {
                                // Writes a fixed marker to standard output each time the SSR
                                // branch runs.
                                System.out.println("DATTATTT");
                                EditText editText6 = (EditText) view.findViewById(R.id.etSearch);
                                // SSR works like MI: the EditText is shown and the SearchView
                                // hidden. Unlike MI, the list is shown and txt hidden at once, and
                                // the rows are stored in ssrList before the adapter is built from
                                // that field.
                                editText6.setVisibility(View.VISIBLE);
                                SearchView searchView7 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                if (searchView7 != null) {
                                    searchView7.setVisibility(View.GONE);
                                    RecyclerView recyclerView11 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                    if (recyclerView11 != null) {
                                        recyclerView11.setVisibility(View.VISIBLE);
                                        TextView textView4 = (TextView) view.findViewById(R.id.txt);
                                        if (textView4 != null) {
                                            textView4.setVisibility(View.GONE);
                                            DatabaseHandler databaseHandler6 = this.databaseHandler;
                                            if (databaseHandler6 != null) {
                                                this.ssrList = databaseHandler6.getSSRList(true, false, false);
                                                List<SSRCustomerTask> list2 = this.ssrList;
                                                if (list2 != null) {
                                                    FragmentActivity activity6 = getActivity();
                                                    if (activity6 != null) {
                                                        this.ssrAllUnassignedTaskAdapter = new SSRAllUnassignedTaskItemAdapter(list2, activity6);
                                                        RecyclerView recyclerView12 = (RecyclerView) view.findViewById(R.id.listAllUnassignedTask);
                                                        if (recyclerView12 != null) {
                                                            recyclerView12.setAdapter(this.ssrAllUnassignedTaskAdapter);
                                                        } else {
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                        break;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            break;
                    }
                    // After the switch, the SearchView is configured the same way for every task
                    // kind, including those that hid it. Its query listener therefore exists
                    // whatever TASK was. setIconifiedByDefault(false) shows it expanded as a field
                    // rather than as a search icon.
                    SearchView searchView8 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                    if (searchView8 != null) {
                        searchView8.setIconifiedByDefault(false);
                        SearchView searchView9 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                        if (searchView9 != null) {
                            // clearFocus drops the focus that the expanded field can take when the
                            // screen opens. setFocusableInTouchMode(true) then lets a tap focus it
                            // again.
                            searchView9.clearFocus();
                            SearchView searchView10 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                            if (searchView10 != null) {
                                searchView10.setFocusableInTouchMode(true);
                                SearchView searchView11 = (SearchView) view.findViewById(R.id.searchAllUnassignedTask);
                                if (searchView11 != null) {
                                    // The two callbacks split the work. onQueryTextChange reacts
                                    // only when the query has been emptied, and onQueryTextSubmit
                                    // checks the length and filters.
                                    searchView11.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                                        @Override
                                        public boolean onQueryTextChange(String query) {
                                            // TASK is read again on every text change instead of
                                            // reusing the value from onCreateView. If TASK changed
                                            // elsewhere in the meantime, the branch chosen here
                                            // follows the new value.
                                            String task = AppVariables.INSTANCE.getTASK();
                                            // Only an emptied query is handled here
                                            switch (task.hashCode()) {
                                                case 2150:
                                                    // For CI and MI, clearing the query puts the view
                                                    // back in its starting state: list hidden, txt
                                                    // shown. A non-empty change does nothing, because
                                                    // filtering happens only on submit.
                                                    if (task.equals("CI") && query.length() == 0) {
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.GONE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.VISIBLE);
                                                    }
                                                    break;
                                                case 2460:
                                                    if (task.equals("MI") && query.length() == 0) {
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.GONE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.VISIBLE);
                                                    }
                                                    break;
                                                case 2548:
                                                    // For PD, clearing the query makes both the list and
                                                    // txt visible, which differs from the CI and MI
                                                    // branches above.
                                                    if (task.equals("PD") && query.length() == 0) {
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.VISIBLE);
                                                    }
                                                    break;
                                                case 77418:
                                                    // For NMI, SSI and SSR, clearing the query passes
                                                    // the empty string to the adapter's filter. What an
                                                    // empty filter shows is decided inside each adapter,
                                                    // and the list visibility is not touched here.
                                                    if (task.equals("NMI") && query.length() == 0) {
                                                        AllUnassignedTaskItemFragment.this.nmiAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                                case 82409:
                                                    if (task.equals("SSI") && query.length() == 0) {
                                                        AllUnassignedTaskItemFragment.this.ssiAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                                case 82418:
                                                    if (task.equals("SSR") && query.length() == 0) {
                                                        AllUnassignedTaskItemFragment.this.ssrAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                            }
                                            // Returning false tells the SearchView the change was
                                            // not fully handled, so its own default handling still
                                            // runs.
                                            return false;
                                        }

                                        @Override
                                        public boolean onQueryTextSubmit(String query) {
                                            // Submit checks the query length for CI, PD, SSI and
                                            // SSR before filtering. MI has no case here, so a
                                            // submit under MI only returns false. An out-of-range
                                            // length shows the customer_id_valid message and
                                            // returns before any visibility or filter change.
                                            String task = AppVariables.INSTANCE.getTASK();
                                            int length = query.length();
                                            switch (task.hashCode()) {
                                                case 2150:
                                                    if (task.equals("CI")) {
                                                        // Accepts 9 to 12 characters inclusive. A
                                                        // 9-character ID passes, while 8 characters (8 > 9
                                                        // is false, but 9 > 8 is true) or 13 characters (12
                                                        // < 13) show the toast.
                                                        if (9 > length || 12 < length) {
                                                            Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getString(R.string.customer_id_valid), Toast.LENGTH_LONG).show();
                                                            return false;
                                                        }
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.GONE);
                                                        // The list is shown and txt hidden before filtering,
                                                        // so the filtered rows replace the message. A query
                                                        // shorter or longer than allowed never reaches this
                                                        // line.
                                                        AllUnassignedTaskItemFragment.this.ciAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                                case 2548:
                                                    if (task.equals("PD")) {
                                                        // PD uses the same 9 to 12 range as CI and shows the
                                                        // same customer_id_valid message when the length is
                                                        // out of range.
                                                        if (9 > length || 12 < length) {
                                                            Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getString(R.string.customer_id_valid), Toast.LENGTH_LONG).show();
                                                            return false;
                                                        }
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.GONE);
                                                        AllUnassignedTaskItemFragment.this.pdAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                                case 77418:
                                                    // NMI has no length check: any submitted text shows
                                                    // the list, hides txt and goes straight to the NMI
                                                    // adapter's filter.
                                                    if (task.equals("NMI")) {
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.GONE);
                                                        AllUnassignedTaskItemFragment.this.nmiAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                                case 82409:
                                                    if (task.equals("SSI")) {
                                                        // SSI accepts 8 to 12 characters. An 8-character ID
                                                        // therefore passes here but is refused under CI, PD
                                                        // and SSR, while 13 characters are refused under all
                                                        // four.
                                                        if (8 > length || 12 < length) {
                                                            Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getString(R.string.customer_id_valid), Toast.LENGTH_LONG).show();
                                                            return false;
                                                        }
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.GONE);
                                                        AllUnassignedTaskItemFragment.this.ssiAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                                case 82418:
                                                    if (task.equals("SSR")) {
                                                        // SSR uses the same 9 to 12 range as CI and PD, even
                                                        // though its SearchView was hidden in onCreateView.
                                                        if (9 > length || 12 < length) {
                                                            Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getString(R.string.customer_id_valid), Toast.LENGTH_LONG).show();
                                                            return false;
                                                        }
                                                        ((RecyclerView) view.findViewById(R.id.listAllUnassignedTask)).setVisibility(View.VISIBLE);
                                                        ((TextView) view.findViewById(R.id.txt)).setVisibility(View.GONE);
                                                        AllUnassignedTaskItemFragment.this.ssrAllUnassignedTaskAdapter.getFilter().filter(query);
                                                    }
                                                    break;
                                            }
                                            return false;
                                        }
                                    });
                                    // Taps on the EditText go to SearchBoxClickListener, which
                                    // receives this fragment and the root view. This fragment sets
                                    // no other listener on that field.
                                    EditText editText7 = (EditText) view.findViewById(R.id.etSearch);
                                    if (editText7 != null) {
                                        editText7.setOnClickListener(new SearchBoxClickListener(this, view));
                                        // The assign button is wired for all task kinds. Each
                                        // branch first checks a count from the database, then the
                                        // shared selection map, and only then calls the assign
                                        // method of its kind.
                                        TextView textView5 = (TextView) view.findViewById(R.id.btnAssign);
                                        if (textView5 != null) {
                                            textView5.setOnClickListener(new View.OnClickListener() {
                                                public final void onClick(View v) {
                                                    // TASK_TYPE is set to 1 on every tap, before any
                                                    // check. It stays set even when the assign is
                                                    // refused or nothing is selected.
                                                    AppVariables.INSTANCE.setTASK_TYPE(1);
                                                    String task = AppVariables.INSTANCE.getTASK();
                                                    switch (task.hashCode()) {
                                                        case 2150:
                                                            if (task.equals("CI")) {
                                                                DatabaseHandler handler = AllUnassignedTaskItemFragment.this.databaseHandler;
                                                                if (handler != null) {
                                                                    // If the handler's count for these arguments is
                                                                    // non-zero, the tap is refused with the ci_mi_task
                                                                    // message and nothing is sent or written. Every
                                                                    // branch makes the same check with its own count
                                                                    // method and the same three arguments.
                                                                    if (handler.getCICount(false, "New", "true") != 0) {
                                                                        Context context = AllUnassignedTaskItemFragment.this.getContext();
                                                                        // Both context values come from getContext. Only the
                                                                        // second is null-checked, and it supplies the
                                                                        // message text.
                                                                        Context context2 = AllUnassignedTaskItemFragment.this.getContext();
                                                                        if (context2 != null) {
                                                                            Toast.makeText(context, context2.getString(R.string.ci_mi_task), Toast.LENGTH_SHORT).show();
                                                                            return;
                                                                        } else {
                                                                            Intrinsics.throwNpe();
                                                                            throw null;
                                                                        }
                                                                    } else if (MainActivity.Companion.getHashMapCheckAssignedToMeTask().size() > 0) {
                                                                        Iterator<Map.Entry<String, String>> iterator = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                                                                        while (iterator.hasNext()) {
                                                                            String key = iterator.next().getKey();
                                                                            // login_user_id is read again for each key. A null
                                                                            // value throws inside the click handler, and keys
                                                                            // earlier in the iteration have already been handed
                                                                            // to assignCITask by then.
                                                                            String preference = AllUnassignedTaskItemFragment.this.preferenceManager.getPreference("login_user_id");
                                                                            if (preference == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            // The key is passed as taskId and the login user ID
                                                                            // as assignTo, so each selected task is assigned to
                                                                            // the user who is logged in.
                                                                            AllUnassignedTaskItemFragment.this.assignCITask(key, preference);
                                                                        }
                                                                        return;
                                                                    } else {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.not_select), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                            break;
                                                        case 2460:
                                                            if (task.equals("MI")) {
                                                                DatabaseHandler handler2 = AllUnassignedTaskItemFragment.this.databaseHandler;
                                                                if (handler2 != null) {
                                                                    // MI repeats the CI flow with getMICount and
                                                                    // assignMITask, reading the user ID from the
                                                                    // preferenceManager field on each pass.
                                                                    if (handler2.getMICount(false, "New", "true") != 0) {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.ci_mi_task), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else if (MainActivity.Companion.getHashMapCheckAssignedToMeTask().size() > 0) {
                                                                        Iterator<Map.Entry<String, String>> iterator2 = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                                                                        while (iterator2.hasNext()) {
                                                                            String key = iterator2.next().getKey();
                                                                            String preference = AllUnassignedTaskItemFragment.this.preferenceManager.getPreference("login_user_id");
                                                                            if (preference == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            AllUnassignedTaskItemFragment.this.assignMITask(key, preference);
                                                                        }
                                                                        return;
                                                                    } else {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.not_select), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                            break;
                                                        case 2548:
                                                            if (task.equals("PD")) {
                                                                DatabaseHandler handler3 = AllUnassignedTaskItemFragment.this.databaseHandler;
                                                                if (handler3 != null) {
                                                                    // PD repeats the CI flow with getPDCount and
                                                                    // assignPDTask, reading the user ID from the
                                                                    // preferenceManager field on each pass.
                                                                    if (handler3.getPDCount(false, "New", "true") != 0) {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.ci_mi_task), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else if (MainActivity.Companion.getHashMapCheckAssignedToMeTask().size() > 0) {
                                                                        Iterator<Map.Entry<String, String>> iterator3 = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                                                                        while (iterator3.hasNext()) {
                                                                            String key = iterator3.next().getKey();
                                                                            String preference = AllUnassignedTaskItemFragment.this.preferenceManager.getPreference("login_user_id");
                                                                            if (preference == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            AllUnassignedTaskItemFragment.this.assignPDTask(key, preference);
                                                                        }
                                                                        return;
                                                                    } else {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.not_select), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                            break;
                                                        case 77418:
                                                            if (task.equals("NMI")) {
                                                                DatabaseHandler handler4 = AllUnassignedTaskItemFragment.this.databaseHandler;
                                                                if (handler4 != null) {
                                                                    if (handler4.getNMICount(false, "New", "true") != 0) {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.ci_mi_task), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else if (MainActivity.Companion.getHashMapCheckAssignedToMeTask().size() > 0) {
                                                                        // NMI, SSI and SSR read the user ID through
                                                                        // PreferenceManager.Companion.getInstance on the
                                                                        // current context instead of the field. A null
                                                                        // context throws before any key is processed.
                                                                        Context context3 = AllUnassignedTaskItemFragment.this.getContext();
                                                                        if (context3 == null) {
                                                                            Intrinsics.throwNpe();
                                                                            throw null;
                                                                        }
                                                                        // The instance is fetched once, before the loop, and
                                                                        // login_user_id is still read from it again for each
                                                                        // key.
                                                                        PreferenceManager instance = PreferenceManager.Companion.getInstance(context3);
                                                                        Iterator<Map.Entry<String, String>> iterator4 = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                                                                        while (iterator4.hasNext()) {
                                                                            String key = iterator4.next().getKey();
                                                                            String preference = instance.getPreference("login_user_id");
                                                                            if (preference == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            AllUnassignedTaskItemFragment.this.assignNMITask(key, preference);
                                                                        }
                                                                        return;
                                                                    } else {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.not_select), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                            break;
                                                        case 82409:
                                                            if (task.equals("SSI")) {
                                                                DatabaseHandler handler5 = AllUnassignedTaskItemFragment.this.databaseHandler;
                                                                if (handler5 != null) {
                                                                    // SSI repeats the NMI pattern with getSSICount and
                                                                    // assignSSITask.
                                                                    if (handler5.getSSICount(false, "New", "true") != 0) {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.ci_mi_task), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else if (MainActivity.Companion.getHashMapCheckAssignedToMeTask().size() > 0) {
                                                                        Context context4 = AllUnassignedTaskItemFragment.this.getContext();
                                                                        if (context4 == null) {
                                                                            Intrinsics.throwNpe();
                                                                            throw null;
                                                                        }
                                                                        PreferenceManager instance2 = PreferenceManager.Companion.getInstance(context4);
                                                                        Iterator<Map.Entry<String, String>> iterator5 = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                                                                        while (iterator5.hasNext()) {
                                                                            String key = iterator5.next().getKey();
                                                                            String preference = instance2.getPreference("login_user_id");
                                                                            if (preference == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            AllUnassignedTaskItemFragment.this.assignSSITask(key, preference);
                                                                        }
                                                                        return;
                                                                    } else {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.not_select), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                            break;
                                                        case 82418:
                                                            if (task.equals("SSR")) {
                                                                DatabaseHandler handler6 = AllUnassignedTaskItemFragment.this.databaseHandler;
                                                                if (handler6 != null) {
                                                                    // SSR repeats the NMI pattern with getSSRCount and
                                                                    // assignSSRTask.
                                                                    if (handler6.getSSRCount(false, "New", "true") != 0) {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.ci_mi_task), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    } else if (MainActivity.Companion.getHashMapCheckAssignedToMeTask().size() > 0) {
                                                                        Context context5 = AllUnassignedTaskItemFragment.this.getContext();
                                                                        if (context5 == null) {
                                                                            Intrinsics.throwNpe();
                                                                            throw null;
                                                                        }
                                                                        PreferenceManager instance3 = PreferenceManager.Companion.getInstance(context5);
                                                                        Iterator<Map.Entry<String, String>> iterator6 = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                                                                        while (iterator6.hasNext()) {
                                                                            String key = iterator6.next().getKey();
                                                                            String preference = instance3.getPreference("login_user_id");
                                                                            if (preference == null) {
                                                                                Intrinsics.throwNpe();
                                                                                throw null;
                                                                            }
                                                                            AllUnassignedTaskItemFragment.this.assignSSRTask(key, preference);
                                                                        }
                                                                        return;
                                                                    } else {
                                                                        Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), AllUnassignedTaskItemFragment.this.getContext().getString(R.string.not_select), Toast.LENGTH_SHORT).show();
                                                                        return;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                            break;
                                                    }
                                                }
                                            });
                                            // The view is returned only after the SearchView,
                                            // EditText and assign button listeners are all
                                            // attached. Any of them missing throws instead.
                                            return view;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Hides the action_shadow item while this fragment's menu is prepared. The host calls this
     * because onCreate requested an options menu with setHasOptionsMenu(true).
     */
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem findItem = menu.findItem(R.id.action_shadow);
        findItem.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Static setter that writes ciAllUnassignedTaskAdapter on the given fragment. Each
     * access$set...$p method below follows the same pattern and writes the one field its name
     * carries.
     */
    public static final void access$setCiAllUnassignedTaskAdapter$p(AllUnassignedTaskItemFragment fragment,
            CIAllUnassignedTaskItemAdapter ciAllUnassignedTaskAdapter) {
        fragment.ciAllUnassignedTaskAdapter = ciAllUnassignedTaskAdapter;
    }

    /**
     * Writes databaseHandler on the given fragment. onCreate also sets this field, so a call after
     * onCreate replaces the handler that onCreateView and the assign paths use.
     */
    public static final void access$setDatabaseHandler$p(AllUnassignedTaskItemFragment fragment,
            DatabaseHandler databaseHandler) {
        fragment.databaseHandler = databaseHandler;
    }

    public static final void access$setMiList$p(AllUnassignedTaskItemFragment fragment, List miList) {
        fragment.miList = miList;
    }

    public static final void access$setNmiAllUnassignedTaskAdapter$p(AllUnassignedTaskItemFragment fragment,
            NMIAllUnassignedTaskItemAdapter nmiAllUnassignedTaskAdapter) {
        fragment.nmiAllUnassignedTaskAdapter = nmiAllUnassignedTaskAdapter;
    }

    public static final void access$setPdAllUnassignedTaskAdapter$p(AllUnassignedTaskItemFragment fragment,
            PDAllUnassignedTaskItemAdapter pdAllUnassignedTaskAdapter) {
        fragment.pdAllUnassignedTaskAdapter = pdAllUnassignedTaskAdapter;
    }

    /**
     * Writes preferenceManager on the given fragment. The CI, MI and PD assign paths and
     * loadMoreNMITasks read login values through this field.
     */
    public static final void access$setPreferenceManager$p(AllUnassignedTaskItemFragment fragment,
            PreferenceManager preferenceManager) {
        fragment.preferenceManager = preferenceManager;
    }

    public static final void access$setSsiAllUnassignedTaskAdapter$p(AllUnassignedTaskItemFragment fragment,
            SSIAllUnassignedTaskItemAdapter ssiAllUnassignedTaskAdapter) {
        fragment.ssiAllUnassignedTaskAdapter = ssiAllUnassignedTaskAdapter;
    }

    public static final void access$setSsrList$p(AllUnassignedTaskItemFragment fragment, List ssrList) {
        fragment.ssrList = ssrList;
    }

    /**
     * Assigns a CI task to assignTo. When online, it sends one "assign" request and on success
     * marks taskId as assigned to me. When offline, it only updates the local database, marking
     * every task in the shared selection map. The first success while the screen is still open
     * restarts MainActivity and finishes this activity. Exceptions thrown while setting up are
     * printed and swallowed, so the user sees no error.
     */
    private final void assignCITask(String taskId, String assignTo) {
        ConnectionDetector connectionDetector;
        try {
            connectionDetector = this.connectionDetector;
            if (connectionDetector != null) {
                // isConnectionAvailable picks the path. Online, only taskId is sent to the server.
                // Offline, the server is skipped and every key in the shared selection map is
                // marked locally.
                if (connectionDetector.isConnectionAvailable()) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The loader is shown before the request is built. Both onFailure and
                    // onResponse hide it, so each call leaves it hidden once its result arrives.
                    AppVariables.INSTANCE.showLoader(context);
                    // createService builds an ApiInterface on each call. assignTask receives the
                    // task ID, the fixed action string "assign" and the user ID. enqueue runs the
                    // call asynchronously, so this method returns before the result is known and
                    // the catch block below never sees callback errors.
                    ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTask(taskId, "assign", assignTo).enqueue(new Callback<Common>() {
                        @Override
                        public void onFailure(Call<Common> call, Throwable t) {
                            // A network or conversion failure only logs the message and hides the
                            // loader. No toast appears and the local row stays unassigned, so the
                            // task can be assigned again.
                            System.out.println("DATA EXCE1 : " + t.getMessage());
                            AppVariables.INSTANCE.hideLoader();
                        }

                        @Override
                        public void onResponse(Call<Common> call, Response<Common> response) {
                            // The loader is hidden first so that every path after it, including
                            // the early return for a finished screen, leaves it hidden.
                            AppVariables.INSTANCE.hideLoader();
                            System.out.println("DATA RESP 1:" + response);
                            System.out.println("DATA RESP 2:" + new Gson().toJson(response.body()));
                            // On a failed HTTP status the body is null, which counts as an
                            // unsuccessful assign.
                            Common body = response.body();
                            // Success needs both a body and getResponse() true. For example, an
                            // HTTP 200 whose body says false leads to the failure toast, and so
                            // does an error status, whose body is null.
                            boolean assigned = body != null && body.getResponse();
                            if (assigned) {
                                // The local row is updated before the activity check. A request
                                // that succeeds after the screen has closed is still recorded as
                                // assigned to me.
                                AllUnassignedTaskItemFragment.this.databaseHandler.updateCIIsAssignedToMe("true", taskId);
                            }
                            FragmentActivity activity = AllUnassignedTaskItemFragment.this.getActivity();
                            // When the fragment is detached or its activity is finishing, the
                            // response ends here with no toast or navigation. A second success
                            // after the first one has restarted MainActivity also stops here.
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (assigned) {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Successfully.", Toast.LENGTH_SHORT).show();
                                // MainActivity is started and the host activity finished to return
                                // to the main screen. Later responses for other selected IDs then
                                // find the activity finishing and only update the database.
                                startActivity(new Intent(AllUnassignedTaskItemFragment.this.getContext(), MainActivity.class));
                                activity.finish();
                            } else {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Unsuccessfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // Offline, every key in the map is marked, not only taskId. With three selected
                // IDs, the first call marks all three and finishes the activity. The next two
                // calls mark them again and then return at the isFinishing check.
                for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
                    String taskID = entry.getKey();
                    DatabaseHandler databaseHandler = this.databaseHandler;
                    if (databaseHandler != null) {
                        databaseHandler.updateCIIsAssignedToMe("true", taskID);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                // Returns only when an activity exists and is finishing. A null activity passes
                // this check, and the exception raised by startActivity or the throw below ends in
                // the catch block.
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                // The restart happens right after the local writes, with no toast, unlike the
                // online success path.
                startActivity(new Intent(getContext(), MainActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exc) {
            String str = "DATA EXCE2 : ";
            System.out.println(str + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Same two paths as assignCITask, but it sends assignTaskMI and marks rows with
     * updateMIIsAssignedToMe. The failure toast differs only in the capital letter of its second
     * word.
     */
    private final void assignMITask(String taskId, String assignTo) {
        ConnectionDetector connectionDetector;
        try {
            connectionDetector = this.connectionDetector;
            if (connectionDetector != null) {
                if (connectionDetector.isConnectionAvailable()) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppVariables.INSTANCE.showLoader(context);
                    // The request carries the same three values as the CI one: task ID, "assign"
                    // and user ID. Only the ApiInterface method differs.
                    ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTaskMI(taskId, "assign", assignTo).enqueue(new Callback<Common>() {
                        @Override
                        public void onFailure(Call<Common> call, Throwable t) {
                            System.out.println("DATA EXCE1 : " + t.getMessage());
                            AppVariables.INSTANCE.hideLoader();
                        }

                        @Override
                        public void onResponse(Call<Common> call, Response<Common> response) {
                            AppVariables.INSTANCE.hideLoader();
                            System.out.println("DATA RESP 1:" + response);
                            System.out.println("DATA RESP 2:" + new Gson().toJson(response.body()));
                            Common body = response.body();
                            // A missing body or getResponse() false counts as failure. Only a true
                            // result marks the MI row and, with a live activity, restarts
                            // MainActivity.
                            boolean assigned = body != null && body.getResponse();
                            if (assigned) {
                                AllUnassignedTaskItemFragment.this.databaseHandler.updateMIIsAssignedToMe("true", taskId);
                            }
                            FragmentActivity activity = AllUnassignedTaskItemFragment.this.getActivity();
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (assigned) {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Successfully.", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AllUnassignedTaskItemFragment.this.getContext(), MainActivity.class));
                                activity.finish();
                            } else {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign unsuccessfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // Offline, every selected key is marked as an MI row, whatever kind of task the
                // key came from in the shared map.
                for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
                    String taskID = entry.getKey();
                    DatabaseHandler databaseHandler = this.databaseHandler;
                    if (databaseHandler != null) {
                        databaseHandler.updateMIIsAssignedToMe("true", taskID);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                startActivity(new Intent(getContext(), MainActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exc) {
            String str = "DATA EXCE2 : ";
            System.out.println(str + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Same two paths as assignCITask, using assignTaskNMI and updateNMIIsAssignedToMe. The success
     * toast has no trailing period.
     */
    private final void assignNMITask(String taskId, String assignTo) {
        ConnectionDetector connectionDetector;
        try {
            connectionDetector = this.connectionDetector;
            if (connectionDetector != null) {
                if (connectionDetector.isConnectionAvailable()) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppVariables.INSTANCE.showLoader(context);
                    // The NMI request is built and enqueued like the others. The loader shown just
                    // before it is hidden by whichever callback runs.
                    ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTaskNMI(taskId, "assign", assignTo).enqueue(new Callback<Common>() {
                        @Override
                        public void onFailure(Call<Common> call, Throwable t) {
                            System.out.println("DATA EXCE1 : " + t.getMessage());
                            AppVariables.INSTANCE.hideLoader();
                        }

                        @Override
                        public void onResponse(Call<Common> call, Response<Common> response) {
                            AppVariables.INSTANCE.hideLoader();
                            System.out.println("DATA RESP 1:" + response);
                            System.out.println("DATA RESP 2:" + new Gson().toJson(response.body()));
                            Common body = response.body();
                            // Success requires a non-null body whose getResponse() is true. Only
                            // then is the NMI row updated, even if the screen has since closed.
                            boolean assigned = body != null && body.getResponse();
                            if (assigned) {
                                AllUnassignedTaskItemFragment.this.databaseHandler.updateNMIIsAssignedToMe("true", taskId);
                            }
                            FragmentActivity activity = AllUnassignedTaskItemFragment.this.getActivity();
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (assigned) {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Successfully", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AllUnassignedTaskItemFragment.this.getContext(), MainActivity.class));
                                activity.finish();
                            } else {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Unsuccessfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // Offline, updateNMIIsAssignedToMe is called for each key in the shared map before
                // the activity is checked.
                for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
                    String taskID = entry.getKey();
                    DatabaseHandler databaseHandler = this.databaseHandler;
                    if (databaseHandler != null) {
                        databaseHandler.updateNMIIsAssignedToMe("true", taskID);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                startActivity(new Intent(getContext(), MainActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exc) {
            String str = "DATA EXCE2 : ";
            System.out.println(str + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Same two paths as assignCITask, using assignTaskPD and updatePDIsAssignedToMe, with the same
     * toast texts as CI.
     */
    private final void assignPDTask(String taskId, String assignTo) {
        ConnectionDetector connectionDetector;
        try {
            connectionDetector = this.connectionDetector;
            if (connectionDetector != null) {
                if (connectionDetector.isConnectionAvailable()) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppVariables.INSTANCE.showLoader(context);
                    ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTaskPD(taskId, "assign", assignTo).enqueue(new Callback<Common>() {
                        @Override
                        public void onFailure(Call<Common> call, Throwable t) {
                            System.out.println("DATA EXCE1 : " + t.getMessage());
                            AppVariables.INSTANCE.hideLoader();
                        }

                        @Override
                        public void onResponse(Call<Common> call, Response<Common> response) {
                            AppVariables.INSTANCE.hideLoader();
                            System.out.println("DATA RESP 1:" + response);
                            System.out.println("DATA RESP 2:" + new Gson().toJson(response.body()));
                            Common body = response.body();
                            // As in the other assign methods, a null body, for example from an
                            // error status, is treated like getResponse() false.
                            boolean assigned = body != null && body.getResponse();
                            if (assigned) {
                                AllUnassignedTaskItemFragment.this.databaseHandler.updatePDIsAssignedToMe("true", taskId);
                            }
                            FragmentActivity activity = AllUnassignedTaskItemFragment.this.getActivity();
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (assigned) {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Successfully.", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AllUnassignedTaskItemFragment.this.getContext(), MainActivity.class));
                                activity.finish();
                            } else {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Unsuccessfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // Offline, each key in the shared map becomes a PD row update, and the restart
                // below follows once all of them are written.
                for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
                    String taskID = entry.getKey();
                    DatabaseHandler databaseHandler = this.databaseHandler;
                    if (databaseHandler != null) {
                        databaseHandler.updatePDIsAssignedToMe("true", taskID);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                startActivity(new Intent(getContext(), MainActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exc) {
            String str = "DATA EXCE2 : ";
            System.out.println(str + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Same two paths as assignCITask, using assignTaskSSI and updateSSIIsAssignedToMe.
     */
    private final void assignSSITask(String taskId, String assignTo) {
        ConnectionDetector connectionDetector;
        try {
            connectionDetector = this.connectionDetector;
            if (connectionDetector != null) {
                if (connectionDetector.isConnectionAvailable()) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppVariables.INSTANCE.showLoader(context);
                    ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTaskSSI(taskId, "assign", assignTo).enqueue(new Callback<Common>() {
                        @Override
                        public void onFailure(Call<Common> call, Throwable t) {
                            System.out.println("DATA EXCE1 : " + t.getMessage());
                            AppVariables.INSTANCE.hideLoader();
                        }

                        @Override
                        public void onResponse(Call<Common> call, Response<Common> response) {
                            AppVariables.INSTANCE.hideLoader();
                            System.out.println("DATA RESP 1:" + response);
                            System.out.println("DATA RESP 2:" + new Gson().toJson(response.body()));
                            Common body = response.body();
                            // The SSI row is marked only when the body exists and getResponse() is
                            // true. Navigation then depends on the activity still being live.
                            boolean assigned = body != null && body.getResponse();
                            if (assigned) {
                                AllUnassignedTaskItemFragment.this.databaseHandler.updateSSIIsAssignedToMe("true", taskId);
                            }
                            FragmentActivity activity = AllUnassignedTaskItemFragment.this.getActivity();
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (assigned) {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Successfully.", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AllUnassignedTaskItemFragment.this.getContext(), MainActivity.class));
                                activity.finish();
                            } else {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Unsuccessfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // Offline, every key is written with updateSSIIsAssignedToMe before the
                // isFinishing check can return.
                for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
                    String taskID = entry.getKey();
                    DatabaseHandler databaseHandler = this.databaseHandler;
                    if (databaseHandler != null) {
                        databaseHandler.updateSSIIsAssignedToMe("true", taskID);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                startActivity(new Intent(getContext(), MainActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exc) {
            String str = "DATA EXCE2 : ";
            System.out.println(str + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * Same two paths as assignCITask, using assignTaskSSR and updateSSRIsAssignedToMe.
     */
    private final void assignSSRTask(String taskId, String assignTo) {
        ConnectionDetector connectionDetector;
        try {
            connectionDetector = this.connectionDetector;
            if (connectionDetector != null) {
                if (connectionDetector.isConnectionAvailable()) {
                    Context context = getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    AppVariables.INSTANCE.showLoader(context);
                    ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTaskSSR(taskId, "assign", assignTo).enqueue(new Callback<Common>() {
                        @Override
                        public void onFailure(Call<Common> call, Throwable t) {
                            System.out.println("DATA EXCE1 : " + t.getMessage());
                            AppVariables.INSTANCE.hideLoader();
                        }

                        @Override
                        public void onResponse(Call<Common> call, Response<Common> response) {
                            AppVariables.INSTANCE.hideLoader();
                            System.out.println("DATA RESP 1:" + response);
                            System.out.println("DATA RESP 2:" + new Gson().toJson(response.body()));
                            Common body = response.body();
                            // The SSR row is marked only when the body exists and getResponse() is
                            // true. Otherwise the failure toast is shown if the activity is still
                            // live.
                            boolean assigned = body != null && body.getResponse();
                            if (assigned) {
                                AllUnassignedTaskItemFragment.this.databaseHandler.updateSSRIsAssignedToMe("true", taskId);
                            }
                            FragmentActivity activity = AllUnassignedTaskItemFragment.this.getActivity();
                            if (activity == null || activity.isFinishing()) {
                                return;
                            }
                            if (assigned) {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Successfully.", Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AllUnassignedTaskItemFragment.this.getContext(), MainActivity.class));
                                activity.finish();
                            } else {
                                Toast.makeText(AllUnassignedTaskItemFragment.this.getContext(), "Assign Unsuccessfully.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    return;
                }
                // Offline, every key is written with updateSSRIsAssignedToMe, then MainActivity is
                // restarted unless the activity is already finishing.
                for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
                    String taskID = entry.getKey();
                    DatabaseHandler databaseHandler = this.databaseHandler;
                    if (databaseHandler != null) {
                        databaseHandler.updateSSRIsAssignedToMe("true", taskID);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
                if (getActivity() != null && getActivity().isFinishing()) {
                    return;
                }
                startActivity(new Intent(getContext(), MainActivity.class));
                Activity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } catch (Exception exc) {
            String str = "DATA EXCE2 : ";
            System.out.println(str + exc.getMessage());
            exc.printStackTrace();
        }
    }

    /**
     * The NMI list's load more: fetches the NMI tasks as the drawer download does, stores the new
     * ones and shows those still unassigned.
     */
    private void loadMoreNMITasks(List<NMICustomerTask> nmiList) {
        // Offline, the load more does nothing: no request is sent, no message is shown, and the
        // list keeps its rows.
        if (!this.connectionDetector.isConnectionAvailable()) {
            return;
        }
        // The user ID, area, city and parent ID come from the preference manager, and the two
        // fixed strings are sent as given. No loader is shown for this request.
        ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).getTasksNMI(this.preferenceManager.getPreference("login_user_id"),
                this.preferenceManager.getPreference("login_area"), this.preferenceManager.getPreference("login_city"),
                this.preferenceManager.getPreference("login_parent_id"), "5000", "1").enqueue(new Callback<GetNMITasksResponse>() {
            @Override
            public void onResponse(Call<GetNMITasksResponse> call, Response<GetNMITasksResponse> response) {
                // A null body, as after an error status, or a null task list ends the callback
                // without touching the database, the list or the adapter.
                if (response.body() == null || response.body().getCustomerTasks() == null) {
                    return;
                }
                // Each returned task goes through AppVariables.nmiTask before insertNMI. Whether a
                // task already stored is replaced or added again is decided by insertNMI.
                for (NMICustomerTask task : response.body().getCustomerTasks()) {
                    databaseHandler.insertNMI(AppVariables.INSTANCE.nmiTask(task));
                }
                // The list is cleared and refilled from the database instead of having the
                // response appended. It then holds exactly what getNMIList returns with the same
                // arguments as onCreateView, including rows stored earlier.
                nmiList.clear();
                nmiList.addAll(databaseHandler.getNMIList(true, false, false));
                // notifyDataSetChanged rebinds every row, because the contents were replaced as a
                // whole rather than changed at known positions.
                nmiAllUnassignedTaskAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<GetNMITasksResponse> call, Throwable t) {
                // A failure is only logged, and the list keeps the rows it had before the load
                // more.
                System.out.println("DATA EXCE1 : " + t.getMessage());
            }
        });
    }

    /**
     * Creates the three helpers this fragment reads before onCreateView runs. onCreate comes first
     * in the fragment lifecycle, and every onCreateView branch throws if databaseHandler is null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests an options menu, which makes the host call onPrepareOptionsMenu for this
        // fragment.
        setHasOptionsMenu(true);
        Context context = getContext();
        if (context != null) {
            this.databaseHandler = new DatabaseHandler(context);
            this.preferenceManager = PreferenceManager.Companion.getInstance(context);
            // This call passes getContext() again instead of the checked local; the fragment is
            // attached at this point, so both values are the same context.
            this.connectionDetector = ConnectionDetector.getInstance(getContext());
            return;
        }
        // A null context in onCreate throws before any helper is created.
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Removes each key of the shared selection map when the fragment pauses, so the assign button
     * later reads whatever is added after this point.
     */
    public void onPause() {
        super.onPause();
        for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
            MainActivity.Companion.getHashMapCheckAssignedToMeTask().remove(entry.getKey());
        }
        // System.gc only asks the runtime to collect garbage, and the runtime may ignore the
        // request.
        System.gc();
    }

    /**
     * Repeats the removal from onPause when the fragment stops, acting on the same map that the
     * assign button and the offline assign paths read.
     */
    public void onStop() {
        super.onStop();
        for (Map.Entry<String, String> entry : MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet()) {
            MainActivity.Companion.getHashMapCheckAssignedToMeTask().remove(entry.getKey());
        }
    }
}
