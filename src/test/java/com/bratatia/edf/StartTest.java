/*
 * Robolectric tests of start-up: the login screen refusing a wrong password and, with the right
 * one, opening the dashboard and saving the user's details in preferences; and the sync account
 * that logging in sets up. Each test gets a fresh AppRun, stopped afterwards.
 */
package com.bratatia.edf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;

import com.bratatia.edf.controller.adapters.synchronize.SyncService;
import com.bratatia.edf.controller.authenticator.AccountGeneral;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.PreferenceManager;
import com.bratatia.edf.view.LoginActivity;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/** The start from Splash through Login to the dashboard, and the sync account that login starts. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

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
    public void splashLeadsToLoginWhichRefusesAWrongPasswordAndOpensTheDashboard() {
        LoginActivity login = run.openLogin();

        // A wrong password yields no MainActivity, shows the error toast and keeps the login
        // screen open.
        assertNull(AppRun.login(login, AppRun.USER, "wrong"));
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        MainActivity main = AppRun.login(login, AppRun.USER, AppRun.PASSWORD);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ReportFragment);
        PreferenceManager preferences = PreferenceManager.Companion.getInstance(main);
        assertTrue(preferences.getLogin("login"));
        // The saved id must be the run's user id; the parent id and state name are the values
        // expected for that user.
        assertEquals(AppRun.USER_ID, preferences.getPreference("login_user_id"));
        assertEquals("11", preferences.getPreference("login_parent_id"));
        assertEquals("Uttar Pradesh", preferences.getPreference("login_state_name"));
    }

    @Test
    public void loginStartsTheSyncAccountAndTheSyncServiceBindsTheAdapter() {
        run.openMain();

        Account account = AccountGeneral.INSTANCE.getAccount();
        AccountManager accounts = AccountManager.get(AppRun.context());
        // Exactly one account of the app's type, syncable for the authority and set to sync
        // automatically, with one sync requested and one run; a second account or request would
        // break these counts.
        assertEquals(1, accounts.getAccountsByType(AppVariables.ACCOUNT_TYPE).length);
        assertEquals(1, ContentResolver.getIsSyncable(account, AppVariables.AUTHORITY));
        assertTrue(ContentResolver.getSyncAutomatically(account, AppVariables.AUTHORITY));
        ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, AppVariables.AUTHORITY);
        assertEquals(1, status.syncRequests);
        assertEquals(1, status.syncs.size());

        // A newly created SyncService must return a binder for the sync adapter action.
        assertTrue(Robolectric.buildService(SyncService.class).create().get()
                .onBind(new android.content.Intent("android.content.SyncAdapter")) != null);
    }
}
