package com.bratatia.edf.lists;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.view.MainActivity;

import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

/** What the list tests do on screen: the dashboard's buttons, the tabs' rows. */
public final class ListScreens {

    private ListScreens() {
    }

    /** The dashboard from the drawer, then one of its buttons (btnNewMI, btnUnassignedPD, ...). */
    public static void openFromDashboard(MainActivity main, int button) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_home));
        AppRun.idle();
        main.findViewById(button).performClick();
        AppRun.layout(main);
    }

    /** HomeFragment's page on screen. */
    static View page(MainActivity main) {
        AppRun.layout(main);
        ViewPager pager = main.findViewById(R.id.viewPagerTasks);
        assertNotNull("no task tabs", pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView();
    }

    /** The consumer ids (or names, for NMI) that the list's rows show. */
    static List<String> rows(MainActivity main, RecyclerView list) {
        AppRun.layout(main);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(AppRun.text(row(main, list, i), R.id.tvCustomerID));
        }
        return ids;
    }

    public static View row(MainActivity main, RecyclerView list, int position) {
        AppRun.layout(main);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }
}
