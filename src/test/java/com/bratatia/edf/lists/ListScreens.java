package com.bratatia.edf.lists;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.view.MainActivity;

import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/** What the list tests do on screen: download from the drawer, the dashboard's buttons, the tabs' rows. */
final class ListScreens {

    private ListScreens() {
    }

    /** Drawer item (nav_ci, nav_mi, ...), YES on the confirm dialog, until the kind's tasks are stored. */
    static void download(MainActivity main, int navItem, String kind) {
        main.onNavigationItemSelected(new RoboMenuItem(navItem));
        AppRun.answerDialog(true);
        AppRun.idleFor(3000); // CI fetches 2.5 s after handing back search tasks
        AppRun.waitUntil(() -> all(kind) > 0);
        AppRun.idle();
    }

    /** How many tasks of the kind are stored. */
    static int all(String kind) {
        DatabaseHandler db = new DatabaseHandler(AppRun.context());
        switch (kind) {
            case "CI": return db.getCIList(true, false, false, "").size();
            case "MI": return db.getMIList(true, false, false, "").size();
            case "NMI": return db.getNMIList(true, false, false, "").size();
            case "SSR": return db.getSSRList(true, false, false, "").size();
            case "SSI": return db.getSSIList(true, false, false, "").size();
            default: return db.getPDList(true, false, false, "").size();
        }
    }

    /** The dashboard from the drawer, then one of its buttons (btnNewMI, btnUnassignedPD, ...). */
    static void openFromDashboard(MainActivity main, int button) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_home));
        AppRun.idle();
        main.findViewById(button).performClick();
        layout(main);
    }

    /** Runs the looper, so that the screen (tall enough for every row, see the tests' qualifiers) is laid out. */
    static void layout(MainActivity main) {
        AppRun.idleFor(100);
    }

    /** HomeFragment's page on screen. */
    static View page(MainActivity main) {
        layout(main);
        ViewPager pager = main.findViewById(R.id.viewPagerTasks);
        assertNotNull("no task tabs", pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView();
    }

    /** The consumer ids (or names, for NMI) that the list's rows show. */
    static List<String> rows(MainActivity main, RecyclerView list) {
        layout(main);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(AppRun.text(row(main, list, i), R.id.tvCustomerID));
        }
        return ids;
    }

    static View row(MainActivity main, RecyclerView list, int position) {
        layout(main);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
