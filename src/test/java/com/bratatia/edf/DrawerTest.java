/*
 * Each test gets a fresh server and cleared static app state in setUp, and tearDown stops the
 * server. Each test logs in through openMain and drives drawer items through AppRun. Results are
 * checked against the app's own database, opened again by a new DatabaseHandler on the activity,
 * and against preferences, toasts and dialogs.
 */
package com.bratatia.edf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.PreferenceManager;
import com.bratatia.edf.view.LoginActivity;
import com.bratatia.edf.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

/** The drawer: task downloads, logout, language. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void drawerDownloadsEachKindAndKeepsApprovedTasks() {
        MainActivity main = run.openMain();
        // A second handler on the same context reads the database the downloads wrote.
        DatabaseHandler db = new DatabaseHandler(main);

        // Ravi's area has four new tasks of each kind: two his, two nobody's.
        AppRun.download(main, R.id.nav_mi);
        assertEquals(4, db.getMIList(true, false, false, "New").size());
        assertEquals(2, db.getMICount(false, "New", "true"));
        AppRun.download(main, R.id.nav_pd);
        assertEquals(4, db.getPDList(true, false, false, "New").size());
        AppRun.download(main, R.id.nav_ci);
        assertEquals(4, db.getCIList(true, false, false, "New").size());

        // An approved task not yet synced would be deleted by a new download: refused.
        db.getWritableDatabase().execSQL("UPDATE mi_Table SET mi_verificationStatus = 'Approve'");
        // The latest dialog is kept before the tap, so assertSame shows that the refused download
        // opened no new confirm dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppRun.drawer(main, R.id.nav_mi);
        assertEquals(main.getString(R.string.assign_warn), ShadowToast.getTextOfLatestToast());
        assertSame(confirm, ShadowDialog.getLatestDialog());
        // The UPDATE set all four rows to Approve; two of them match the "true" filter, as under
        // "New" before, so none were deleted.
        assertEquals(2, db.getMICount(false, "Approve", "true"));

        // With the network off, a download item only shows internet_alert.
        AppRun.setNetwork(false);
        AppRun.drawer(main, R.id.nav_ssi);
        assertEquals(main.getString(R.string.internet_alert), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutHandsBackTheSearchTasksAndClearsTheDeviceButTheLanguage() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_nmi);
        AppRun.download(main, R.id.nav_ssr);
        PreferenceManager preferences = PreferenceManager.Companion.getInstance(main);
        preferences.setPreferences(AppVariables.KEY_LANG, AppVariables.LANG_CODE_HINDI);

        // Offline logout is refused with the same toast, and the network is turned back on for the
        // real logout.
        AppRun.setNetwork(false);
        AppRun.drawer(main, R.id.nav_logout);
        assertEquals(main.getString(R.string.internet_alert), ShadowToast.getTextOfLatestToast());
        AppRun.setNetwork(true);

        AppRun.drawer(main, R.id.nav_logout);
        AppRun.answerDialog(true);
        // 2.5 s of simulated time lets delayed main-looper work run; waitUntil then also waits for
        // the server's answers, which come on another thread.
        AppRun.idleFor(2500);
        AppRun.waitUntil(main::isFinishing);

        // next asserts that main started LoginActivity.
        AppRun.next(main, LoginActivity.class);
        DatabaseHandler db = new DatabaseHandler(main);
        assertEquals(0, db.getNMIList(true, false, false, "New").size());
        assertEquals(0, db.getSSRList(true, false, false, "New").size());
        // Logout clears the login flag and user id but keeps the Hindi language set before it.
        assertFalse(preferences.getLogin("login"));
        assertEquals("", preferences.getPreference("login_user_id"));
        assertEquals(AppVariables.LANG_CODE_HINDI, preferences.getPreference(AppVariables.KEY_LANG));
    }

    @Test
    public void languageDialogStoresAndAppliesHindiThenEnglish() {
        MainActivity main = run.openMain();
        PreferenceManager preferences = PreferenceManager.Companion.getInstance(main);

        AppRun.drawer(main, R.id.nav_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_hindi).performClick();
        AppRun.idle();
        // Picking a language replaces the activity, so the new MainActivity is fetched through
        // AppRun.current rather than kept.
        main = (MainActivity) AppRun.current();
        assertEquals("hi", preferences.getPreference(AppVariables.KEY_LANG));
        // The default Locale is changed as well, not only the stored preference.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("डैशबोर्ड", main.getString(R.string.Dashboard));
        ArrayList<View> headings = new ArrayList<>();
        // Exactly one visible view carries the Hindi heading, so the dashboard was redrawn in
        // Hindi.
        main.getWindow().getDecorView().findViewsWithText(headings, "सीआई कार्य", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, headings.size());

        AppRun.drawer(main, R.id.nav_setting);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_english).performClick();
        AppRun.idle();
        main = (MainActivity) AppRun.current();
        assertEquals("en", preferences.getPreference(AppVariables.KEY_LANG));
        assertEquals("Dashboard", main.getString(R.string.Dashboard));
        // After switching back to English, the container holds a fragment again.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) != null);
    }
}
