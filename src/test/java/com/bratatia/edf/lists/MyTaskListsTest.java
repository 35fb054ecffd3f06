/*
 * Checks the per-kind task lists reached from the dashboard's buttons. One test works the New MI
 * list: it searches by consumer id, answers a malformed id with a toast, restores the full list on
 * an empty query, fires the pull-to-refresh listener and opens a row's form. The other updates SSR
 * and SSI tasks in the local database, then checks that the In Process and Closed lists open a
 * details dialog showing the fields just stored. Each test starts from a fresh run with the main
 * screen open.
 */
package com.bratatia.edf.lists;

import static com.bratatia.edf.AppRun.screen;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.lists.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.mitask.MIConsumerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** My tasks per kind in New / In Process / Closed tabs, and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MyTaskListsTest {

    private AppRun run;
    private MainActivity main;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
        main = run.openMain();
    }

    @After
    public void stop() {
        run.stop();
    }

    /** Submits the query; the list once it shows `expected` rows. */
    private List<String> search(RecyclerView list, SearchView search, String query, int expected) {
        // Passing true submits the query, as pressing search would, rather than only typing it.
        search.setQuery(query, true);
        // Filtering can finish after setQuery returns, so rows are read only once the count has
        // reached the expected value.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == expected);
        return rows(main, list);
    }

    @Test
    public void newListSearchesRefreshesAndOpensTheForm() throws Exception {
        AppRun.download(main, R.id.nav_mi);

        openFromDashboard(main, R.id.btnNewMI);
        View page = page(main);
        RecyclerView list = page.findViewById(R.id.listNew);
        SearchView search = page.findViewById(R.id.searchNewTask);
        assertEquals(Arrays.asList("1004410740", "1004410777"), rows(main, list));

        // An id that fails validation leaves both rows in place and shows the customer_id_valid
        // toast instead of filtering.
        search(list, search, "12345", 2);
        assertEquals(main.getString(R.string.customer_id_valid), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("1004410777"), search(list, search, "1004410777", 1));
        assertEquals(2, search(list, search, "", 2).size());

        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeToRefreshNew);
        // SwipeRefreshLayout has no public way to fire its listener, so the private mListener
        // field is read by reflection and called directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, so the later assertFalse shows that the refresh itself
        // turned it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Lets 2000 ms of queued work run before the spinner and rows are checked again.
        AppRun.idleFor(2000);
        assertFalse(swipe.isRefreshing());
        assertEquals(2, rows(main, list).size());

        // Row 1 is the second consumer, 1004410777. Clicking it replaces the list with the MI
        // consumer form.
        row(main, list, 1).performClick();
        assertTrue(screen(main) instanceof MIConsumerFragment);
    }

    @Test
    public void closedAndInProcessDetailsShowTheirOwnFields() {
        AppRun.download(main, R.id.nav_ssr);
        AppRun.download(main, R.id.nav_ssi);
        DatabaseHandler db = new DatabaseHandler(main);
        // The loop below needs at least two tasks from this New SSR query.
        List<SSRCustomerTask> ssr = db.getSSRList(false, true, false, "New");
        for (int i = 0; i < 2; i++) {
            ssr.get(i).setOld_meter_number("OLD-" + i);
            ssr.get(i).setNew_meter_number("NEW-" + i);
            // Both tasks are approved, with the flag "false" for the first and "true" for the
            // second. The first is then found on the In Process list and the second on the Closed
            // list.
            db.updateSSR("Approve", i == 0 ? "false" : "true", ssr.get(i), "ravi");
        }
        SSICustomerTask ssi = db.getSSIList(false, true, false, "New").get(0);
        ssi.setRssi("-65");
        ssi.setPhasechange("No");
        // The SSI task is closed with the same "true" flag, so it appears on the Closed SSI list.
        db.updateSSI("Closed", "true", ssi, "ravi");

        openFromDashboard(main, R.id.btnInProcessSSR);
        // A row opens a dialog, not a new screen, so its fields are read from the latest dialog's
        // window.
        row(main, page(main).findViewById(R.id.listIP), 0).performClick();
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("OLD-0", text(details, R.id.tvMeterNo));
        assertEquals("NEW-0", text(details, R.id.tvNewMeterNo));

        openFromDashboard(main, R.id.btnClosedSSR);
        row(main, page(main).findViewById(R.id.listClosed), 0).performClick();
        details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("OLD-1", text(details, R.id.tvMeterNo));
        assertEquals("NEW-1", text(details, R.id.tvNewMeterNo));

        openFromDashboard(main, R.id.btnClosedSSI);
        row(main, page(main).findViewById(R.id.listClosed), 0).performClick();
        details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // SSI details show their own fields, rssi and phase change, where the SSR dialogs showed
        // meter numbers.
        assertEquals("-65", text(details, R.id.tvRssi));
        assertEquals("No", text(details, R.id.tvPhaseChange));
    }
}
