/*
 * Robolectric tests of the unassigned-task lists, run with a w360dp-h2000dp screen. While a list
 * is open, the tests change assignments straight on the server through the ApiInterface that
 * ServiceClientGenerator builds. They then tick rows and tap Assign, checking toasts, the local
 * New lists and the MainActivity that follows. One test logs in as meena and the other uses
 * run.openMain. Searching differs by kind: NMI and PD use the SearchView, while MI uses the
 * etSearch box.
 */
package com.bratatia.edf.lists;

import static com.bratatia.edf.AppRun.screen;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.lists.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.controller.network.ApiInterface;
import com.bratatia.edf.controller.network.ServiceClientGenerator;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** All unassigned tasks of a kind, one ticked and assigned to me, or refused when taken. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class AssignTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        run = AppRun.start();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Builds the service from the shared generator on each call.
     */
    private static ApiInterface server() {
        return ServiceClientGenerator.INSTANCE.createService(ApiInterface.class);
    }

    /**
     * The count is taken before the click, and the wait lasts until a newer toast appears, because
     * Assign answers only once the server replies. Reading the latest toast at once could return
     * an older one.
     */
    private static void tapAndWaitForToast(View button) {
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
    }

    @Test
    public void oneTickedTaskIsAssignedToMeUnlessTakenMeanwhile() throws Exception {
        // meena's area, Aliganj, holds one task of nobody's per kind
        MainActivity main = AppRun.login(run.openLogin(), "meena", "meena@123");
        AppRun.download(main, R.id.nav_nmi);
        AppRun.download(main, R.id.nav_pd);

        openFromDashboard(main, R.id.btnUnassignedNMI);
        View page = page(main);
        RecyclerView list = page.findViewById(R.id.listAllUnassignedTask);
        assertEquals(1, rows(main, list).size());
        // The row's area view shows "Mobile Number" for this task.
        assertEquals("Mobile Number", text(row(main, list, 0), R.id.area));
        // sunil takes it while meena looks at the list
        assertTrue(server().assignTaskNMI("nmi06", "assign", "102").execute().body().getResponse());
        row(main, list, 0).findViewById(R.id.checkboxAllUnAssignedTask).performClick();
        tapAndWaitForToast(page.findViewById(R.id.btnAssign));
        assertEquals("Assign Unsuccessfully.", ShadowToast.getTextOfLatestToast());
        // The refused assign adds nothing to the local NMI New list.
        assertEquals(0, new DatabaseHandler(main).getNMIList(false, true, false, "New").size());

        openFromDashboard(main, R.id.btnUnassignedPD);
        page = page(main);
        list = page.findViewById(R.id.listAllUnassignedTask);
        // Assign with no row ticked answers with a toast and does nothing else.
        page.findViewById(R.id.btnAssign).performClick();
        assertEquals("Tick a task to assign", ShadowToast.getTextOfLatestToast());
        SearchView search = page.findViewById(R.id.searchAllUnassignedTask);
        // The query is submitted, then the wait lasts until the list is visible with exactly one
        // matching row.
        search.setQuery("1004412405", true);
        // The copy is effectively final for the lambda, because list is assigned more than once.
        RecyclerView shown = list;
        AppRun.waitUntil(() -> shown.getVisibility() == View.VISIBLE && shown.getAdapter().getItemCount() == 1);
        CheckBox tick = row(main, list, 0).findViewById(R.id.checkboxAllUnAssignedTask);
        tick.performClick();
        assertTrue(tick.isChecked());
        tapAndWaitForToast(page.findViewById(R.id.btnAssign));
        assertEquals("Assign Successfully.", ShadowToast.getTextOfLatestToast());
        java.util.List<PDCustomerTask> mine = new DatabaseHandler(main).getPDList(false, true, false, "New");
        assertEquals(1, mine.size());
        assertEquals("1004412405", mine.get(0).getConsumerId());

        // MainActivity comes back on PD's lists, the task in New
        assertTrue(main.isFinishing());
        MainActivity again = AppRun.next(main, MainActivity.class);
        // The new activity's New list shows only the assigned consumer.
        assertEquals(Arrays.asList("1004412405"), rows(again, page(again).findViewById(R.id.listNew)));
    }

    @Test
    public void loadMoreFetchesFreedTasksATickWaitsForMyNewTasksAndMISearchesByItsBox() throws Exception {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_nmi);
        // sunil hands his task back after ravi's download
        assertTrue(server().assignTaskNMI("nmi05", "unassign", "102").execute().body().getResponse());

        openFromDashboard(main, R.id.btnUnassignedNMI);
        RecyclerView list = page(main).findViewById(R.id.listAllUnassignedTask);
        // The wait is for three rows, which include nmi05 now that it has been handed back.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3);

        // ravi still has new NMI tasks of his own, so no other can be ticked
        CheckBox tick = row(main, list, 0).findViewById(R.id.checkboxAllUnAssignedTask);
        tick.performClick();
        // The tick is undone with a toast, and no task is recorded in the shared map of ticked
        // tasks.
        assertFalse(tick.isChecked());
        assertEquals("Finish the tasks in your New list before taking another", ShadowToast.getTextOfLatestToast());
        assertTrue(MainActivity.Companion.getHashMapCheckAssignedToMeTask().isEmpty());

        // MI searches its unassigned tasks through the etSearch box
        AppRun.download(main, R.id.nav_mi);
        openFromDashboard(main, R.id.btnUnassignedMI);
        View page = page(main);
        RecyclerView miList = page.findViewById(R.id.listAllUnassignedTask);
        // The MI list stays hidden until a search is run.
        assertEquals(View.GONE, miList.getVisibility());
        ((EditText) page.findViewById(R.id.etSearch)).setText("1004410851");
        // Setting the text alone does not search; the click on the box starts it.
        page.findViewById(R.id.etSearch).performClick();
        AppRun.waitUntil(() -> miList.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, miList.getVisibility());
        assertEquals(Arrays.asList("1004410851"), rows(main, miList));
    }
}
