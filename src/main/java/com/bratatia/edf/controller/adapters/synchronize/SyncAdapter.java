/*
 * Android sync adapter whose sync callback logs the time, relaxes StrictMode for the sync thread
 * and asks for garbage collection; it reads and writes no data. Companion.performSync asks the
 * system for a manual, expedited sync of the app account and authority, and the framework later
 * delivers that request to onPerformSync on a background thread. The two-argument constructor
 * builds the database handler, gets the connection detector and loads parent_id. The
 * three-argument one sets only the content resolver, which leaves those fields null and parent_id
 * empty.
 */
package com.bratatia.edf.controller.adapters.synchronize;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import com.bratatia.edf.controller.authenticator.AccountGeneral;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.NetworkUtils.ConnectionDetector;
import com.bratatia.edf.utils.PreferenceManager;

public final class SyncAdapter extends AbstractThreadedSyncAdapter {

    public static final Companion Companion = new Companion();

    public String parent_id = "";

    public ContentResolver contentResolver;
    public DatabaseHandler databaseHandler;
    public ConnectionDetector connectionDetector;

    public SyncAdapter(Context p_Context, boolean p_boolean) {

        super(p_Context, p_boolean);

        contentResolver = p_Context.getContentResolver();
        databaseHandler = new DatabaseHandler(p_Context);
        ConnectionDetector connectionDetector = ConnectionDetector.getInstance(p_Context);
        this.connectionDetector = connectionDetector;
        // If the login_parent_id preference is missing, construction fails with
        // NullPointerException, so this constructor only succeeds once that preference has been
        // stored.
        String str = PreferenceManager.Companion.getInstance(p_Context).getPreference("login_parent_id");
        if (str == null) {
            throw new NullPointerException();
        }
        this.parent_id = str;

    }

    @Override
    public void onPerformSync(Account p_Account, Bundle p_Bundle, String authority, ContentProviderClient p_ContentProviderClient, SyncResult p_SyncResult) {

        // Logs the epoch milliseconds at error level to mark each sync run.
        Log.e("sync", String.valueOf(System.currentTimeMillis()));
        this.doUpdation();
    }


    public final void setConnectionDetector(ConnectionDetector connectionDetector) {
        this.connectionDetector = connectionDetector;
    }

    public final void setDatabaseHandler(DatabaseHandler databaseHandler) {
        this.databaseHandler = databaseHandler;
    }

    public SyncAdapter(Context p_Context, boolean p_autoInitialize, boolean p_allowParallelSyncs) {

        super(p_Context, p_autoInitialize, p_allowParallelSyncs);

        this.contentResolver = p_Context.getContentResolver();
    }

    private final void doUpdation() {
        // permitAll lifts every StrictMode check, but setThreadPolicy affects only the calling
        // thread, here the sync worker thread, and leaves the main thread's policy alone.
        StrictMode.ThreadPolicy threadPolicy = (new StrictMode.ThreadPolicy.Builder()).permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);
        System.gc();
    }


    public final DatabaseHandler getDatabaseHandler() {
        return this.databaseHandler;
    }

    public final ConnectionDetector getConnectionDetector() {
        return this.connectionDetector;
    }

    public static final class Companion {
        public Companion() {
        }

        public static void performSync() {
            Bundle bundle = new Bundle();
            // These keys are the values of ContentResolver.SYNC_EXTRAS_MANUAL and
            // SYNC_EXTRAS_EXPEDITED, so the request ignores backoff and the automatic-sync setting
            // and is scheduled ahead of other syncs.
            bundle.putBoolean("force", true);
            bundle.putBoolean("expedited", true);
            ContentResolver.requestSync(AccountGeneral.INSTANCE.getAccount(), AppVariables.INSTANCE.getAUTHORITY(), bundle);
        }
    }
}
