/*
 * Drives the main screen through a Robolectric run. Opening starts on the report dashboard, and
 * downloads of a kind change that kind's button counts. Each button then reopens the task lists on
 * the kind and tab it names. A fresh AppRun is started before the test and stopped after it, and
 * the tall screen qualifier gives the dashboard's buttons and the list rows room to be laid out.
 */
package com.bratatia.edf.lists;

import static com.bratatia.edf.AppRun.screen;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.lists.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.HomeFragment;
import com.bratatia.edf.view.fragments.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The dashboard's counts per kind, refreshed by downloads, and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class DashboardTest {

    private AppRun run;

    @Before
    public void start() throws Exception {
        // Each test gets its own run, and stop() in the @After method runs even when an assertion
        // fails.
        run = AppRun.start();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void countsFollowDownloadsAndButtonsOpenTheChosenList() {
        MainActivity main = run.openMain();
        assertTrue(screen(main) instanceof ReportFragment);
        // Before any download every count is zero. A label is the tab's name, a newline, then the
        // count.
        assertEquals("New\n0", text(main.getWindow().getDecorView(), R.id.btnNewMI));

        // ravi's area holds, per kind, two tasks of his and two of nobody's
        AppRun.download(main, R.id.nav_mi);
        AppRun.download(main, R.id.nav_nmi);
        // Only downloaded kinds change. MI and NMI each count two tasks, NMI's two are unassigned
        // so its In Process stays 0, and SSR, never downloaded, stays at 0.
        assertEquals("New\n2", text(main.getWindow().getDecorView(), R.id.btnNewMI));
        assertEquals("All Unassigned Tasks\n2", text(main.getWindow().getDecorView(), R.id.btnUnassignedNMI));
        assertEquals("In Process\n0", text(main.getWindow().getDecorView(), R.id.btnInProcessNMI));
        assertEquals("New\n0", text(main.getWindow().getDecorView(), R.id.btnNewSSR));

        openFromDashboard(main, R.id.btnInProcessMI);
        assertTrue(screen(main) instanceof HomeFragment);
        ViewPager pager = main.findViewById(R.id.viewPagerTasks);
        assertEquals("MI", AppVariables.TASK);
        // The In Process button opens the three-tab pager on its middle page, index 1, with TASK
        // set to MI.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        openFromDashboard(main, R.id.btnUnassignedNMI);
        pager = main.findViewById(R.id.viewPagerTasks);
        // The unassigned button opens a pager with that single tab, listing the two tasks counted
        // on the dashboard.
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("All Unassigned Tasks", pager.getAdapter().getPageTitle(0));
        assertEquals(2, rows(main, page(main).findViewById(R.id.listAllUnassignedTask)).size());

        // a kind with nothing downloaded opens an empty New list
        openFromDashboard(main, R.id.btnNewSSR);
        assertEquals(0, ((RecyclerView) page(main).findViewById(R.id.listNew)).getAdapter().getItemCount());
    }
}
