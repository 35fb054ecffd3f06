/*
 * Checks that a long press on a row of a New list hands the task back to the server and removes it
 * from the screen and the local database. The helper counts toasts before the press and waits for
 * the count to grow, since the reply arrives asynchronously and ends with a toast. One test
 * empties the SSR New list and follows the app back to the dashboard. The other repeats, for six
 * kinds, a hand-back made while a search is active, then checks that clearing the search shows
 * only the task left.
 */
package com.bratatia.edf.lists;

import static com.bratatia.edf.AppRun.screen;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.lists.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.controller.network.ApiInterface;
import com.bratatia.edf.controller.network.ServiceClientGenerator;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A long press on a New row hands the task back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UnassignTest {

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

    /** Long-presses the row and waits for the reply's toast; the rows left. */
    private List<String> longPress(RecyclerView list, int position) {
        // Counting toasts, rather than reading the latest text, tells a new toast apart from an
        // earlier one with the same words.
        int toasts = ShadowToast.shownToastCount();
        row(main, list, position).performLongClick();
        AppRun.waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        return rows(main, list);
    }

    @Test
    public void longPressHandsTheTaskBack() throws Exception {
        AppRun.download(main, R.id.nav_ssr);
        // ssr02 was handed back on the server already: its "Already" reply counts as done
        ServiceClientGenerator.INSTANCE.createService(ApiInterface.class).assignTaskSSR("ssr02", "unassign", "1").execute();

        openFromDashboard(main, R.id.btnNewSSR);
        RecyclerView list = page(main).findViewById(R.id.listNew);
        // Two SSR tasks were on the list. Handing back the first, whose server reply is "Already",
        // still removes it and leaves 1004411517.
        assertEquals(Collections.singletonList("1004411517"), longPress(list, 0));
        assertEquals("Unassign Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(3, new DatabaseHandler(main).getSSRList(true, false, false).size());

        longPress(list, 0);
        // Handing back the second and last task empties the New SSR query.
        assertEquals(0, new DatabaseHandler(main).getSSRList(false, true, false, "New").size());
        // the last one gone, MainActivity comes back on the dashboard
        assertEquals(4, AppVariables.TASK_TYPE);
        assertTrue(screen(AppRun.next(main, MainActivity.class)) instanceof ReportFragment);
    }

    @Test
    public void unassignWhileSearchedDropsThatTaskFromTheWholeList() {
        // per kind, a search that finds ravi's second task (NMI searches by installation number)
        String[][] kinds = {{"CI", "1004410407"}, {"MI", "1004410777"}, {"NMI", "4001202201"},
                {"SSR", "1004411517"}, {"SSI", "1004411887"}, {"PD", "1004412257"}};
        // nav and newButton run parallel to kinds, so index k gives one kind's download item and
        // its New button.
        int[] nav = {R.id.nav_ci, R.id.nav_mi, R.id.nav_nmi, R.id.nav_ssr, R.id.nav_ssi, R.id.nav_pd};
        int[] newButton = {R.id.btnNewCI, R.id.btnNewMI, R.id.btnNewNMI, R.id.btnNewSSR, R.id.btnNewSSI, R.id.btnNewPD};
        for (int k = 0; k < kinds.length; k++) {
            String[] kind = kinds[k];
            AppRun.download(main, nav[k]);
            openFromDashboard(main, newButton[k]);
            View page = page(main);
            RecyclerView list = page.findViewById(R.id.listNew);
            // The rows before the search are kept, so the result can be compared after the
            // hand-back.
            List<String> before = rows(main, list);
            SearchView search = page.findViewById(R.id.searchNewTask);
            // The query matches only the second task, so after filtering it is row 0 and is the
            // one long-pressed.
            search.setQuery(kind[1], true);
            AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);
            longPress(list, 0);
            // The search is cleared without submitting. The wait is for a non-empty list rather
            // than a fixed count.
            search.setQuery("", false);
            AppRun.waitUntil(() -> list.getAdapter().getItemCount() != 0);
            // Only the first task, before.get(0), remains in the whole list. The kind's name
            // labels a failure.
            assertEquals(kind[0], Collections.singletonList(before.get(0)), rows(main, list));
        }
    }
}
