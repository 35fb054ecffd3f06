/*
 * Checks consumer search and assignment for a user who signs in through the login screen. The pick
 * helper fills the drop-down fields as a user would, waiting until each field is enabled before
 * reading its entries. The search returns two consumers. The first is taken through the server API
 * under other ids, so assigning it is refused with a toast and the screen stays open. The second
 * is then assigned, stored locally as the user's own, and the app moves on to the CI lists.
 */
package com.bratatia.edf.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.network.ApiInterface;
import com.bratatia.edf.controller.network.ServiceClientGenerator;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.HomeFragment;
import com.bratatia.edf.view.fragments.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Consumer search and assigning the chosen consumer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SearchTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Picks an entry of a drop-down field as the user does: the list opens and the entry is tapped. */
    private static void pick(MainActivity main, int id, String entry) {
        AutoCompleteTextView field = main.findViewById(id);
        // Entries are read only once the field is enabled, so a field that is still disabled is
        // not searched too early.
        AppRun.waitUntil(field::isEnabled);
        ListAdapter adapter = field.getAdapter();
        // An entry must equal an adapter item exactly. A label spelled differently is never found
        // and ends in the AssertionError.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (entry.equals(adapter.getItem(i))) {
                // The drop-down is shown first so that setListSelection and performCompletion act
                // on entry i, as a tap on it would.
                field.showDropDown();
                AppRun.layout(main);
                field.setListSelection(i);
                field.performCompletion();
                AppRun.idle();
                // The field's text must now equal the entry, which confirms that the completion
                // went through.
                assertEquals(entry, field.getText().toString());
                return;
            }
        }
        throw new AssertionError(entry + " not offered");
    }

    @Test
    public void searchFindsTwoConsumersAndAssignsTheChosenOne() throws Exception {
        MainActivity main = AppRun.login(run.openLogin(), "meena", "meena@123");
        AppRun.bottomBar(main, R.id.navigation_search);
        assertTrue(AppRun.screen(main) instanceof SearchFragment);

        // Searching before a city is chosen is refused.
        AppRun.tap(main, R.id.btnSearch);
        assertEquals(main.getString(R.string.search_valid_city), ShadowToast.getTextOfLatestToast());

        pick(main, R.id.autoDistrict, "Lucknow");
        pick(main, R.id.autoCity, "Aliganj");
        pick(main, R.id.autoMRU, "MRU-AL-01");
        pick(main, R.id.autoDivision, "SD-AL");
        // stubs/server/data.json holds two consumers there: gs03 and gs99.
        AppRun.type(main, R.id.etConsumerID, "100441");
        AppRun.tap(main, R.id.btnSearch);
        RecyclerView results = main.findViewById(R.id.recyclerView);
        // Results are counted only once the list has an adapter.
        AppRun.waitUntil(() -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getItemCount());

        // sunil takes the first consumer before meena assigns it: the refusal is shown and nothing is stored.
        AppRun.layout(main);
        CheckBox first = results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxAllUnAssignedTask);
        // The direct assignment must succeed first, or the app's refusal checked below would prove
        // nothing.
        assertTrue(ServiceClientGenerator.INSTANCE.createService(ApiInterface.class)
                .assignSearchTask("gs03", "assign", "VP-2", "VM-2", "102").execute().body().getResponse());
        first.performClick();
        AppRun.tap(main, R.id.btnAssign);
        // The refusal comes back asynchronously, so the wait is on its exact toast text.
        AppRun.waitUntil(() -> "Task is taken by another user".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        // A second click unticks the first consumer, so only the second one is sent.
        first.performClick();

        // The second consumer is chosen and assigned.
        results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxAllUnAssignedTask).performClick();
        assertTrue(((CheckBox) results.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkboxAllUnAssignedTask)).isChecked());
        AppRun.tap(main, R.id.btnAssign);
        // A successful assignment finishes the search activity.
        AppRun.waitUntil(main::isFinishing);

        DatabaseHandler db = new DatabaseHandler(main);
        CICustomerTask assigned = db.getCI("gs99");
        assertNotNull(assigned);
        assertTrue(assigned.is_Assigned_to_me());
        assertEquals("1004412999", assigned.getConsumerId());
        // The refused consumer was never stored locally.
        assertNull(db.getCI("gs03"));
        MainActivity lists = AppRun.next(main, MainActivity.class);
        assertTrue(AppRun.screen(lists) instanceof HomeFragment);
        // The next MainActivity opens the task lists with TASK set to CI.
        assertEquals("CI", AppVariables.TASK);
    }
}
