package com.bratatia.edf.controller.adapters.synchronize;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system the SyncAdapter for AppVariables.AUTHORITY (res/xml/syncadapter.xml). Bound
 * only after login, as SyncAdapter reads the stored login_parent_id.
 */
public final class SyncService extends Service {

    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        syncAdapter = new SyncAdapter(getApplicationContext(), true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
