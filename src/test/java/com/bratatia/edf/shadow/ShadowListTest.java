/*
 * Checks the shadow list against forms written straight into the local table, without going
 * through the form screens. A synced row gets a green side bar and an unsynced one red. A click
 * opens a details dialog, and the search box filters rows by consumer id and shows both again once
 * cleared.
 */
package com.bratatia.edf.shadow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.ShadowListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The shadow list. */
@RunWith(RobolectricTestRunner.class)
public class ShadowListTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** A stored shadow form: its consumer, sync flag and upload time; the fields it leaves out show blank. */
    private static void storeForm(DatabaseHandler db, String consumerId, String isSync) {
        // The row goes into the writable database directly, so the sync flag is stored as the
        // string given, "true" or "false".
        ContentValues form = new ContentValues();
        form.put(DatabaseHandler.shadow_Consumer_ID, consumerId);
        form.put(DatabaseHandler.shadow_IsSync, isSync);
        form.put(DatabaseHandler.shadow_UploadAt, "2020-06-08T10:00:00.000Z");
        db.getWritableDatabase().insert(DatabaseHandler.shadow_Table_Name, null, form);
    }

    private static int sideColor(RecyclerView list, int row) {
        View side = list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.vSideColorBG);
        // The side bar's background must be a ColorDrawable, and its color marks the row as synced
        // or not.
        return ((ColorDrawable) side.getBackground()).getColor();
    }

    @Test
    public void storedFormsShowRedUntilSyncedOpenTheirDetailsAndFilterById() {
        MainActivity main = run.openMain();
        DatabaseHandler db = new DatabaseHandler(main);
        storeForm(db, "1004419001", "true");
        storeForm(db, "1004419002", "false");

        AppRun.bottomBar(main, R.id.navigation_shadow);
        assertTrue(AppRun.screen(main) instanceof ShadowListFragment);
        AppRun.layout(main);
        RecyclerView list = main.findViewById(R.id.listShadow);
        assertEquals(2, list.getAdapter().getItemCount());
        // The synced form, stored first, is row 0 and green. The unsynced one is row 1 and red.
        assertEquals(ContextCompat.getColor(main, R.color.green), sideColor(list, 0));
        assertEquals(ContextCompat.getColor(main, R.color.red), sideColor(list, 1));
        // The upload timestamp is shown as day/month/year, without its time.
        assertEquals("08/06/2020", AppRun.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvDateOfAssignment));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.idle();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("1004419002", AppRun.text(details.getWindow().getDecorView(), R.id.tvConsumerIdValue));
        details.findViewById(R.id.btnCloseDialog).performClick();
        // Lets the dialog's dismissal run before the search box is used.
        AppRun.idle();

        ((SearchView) main.findViewById(R.id.searchShadow)).setQuery("1004419002", true);
        // Submitting the id leaves only its row. The wait covers filtering that finishes later.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        AppRun.layout(main);
        assertEquals("1004419002", AppRun.text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvCustomerID));
        ((SearchView) main.findViewById(R.id.searchShadow)).setQuery("", false);
        // Clearing the query without submitting brings back both rows.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }
}
