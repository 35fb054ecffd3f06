/*
 * One Robolectric test closes two PD tasks from the New list in a single MainActivity session. The
 * first runs online with status Metered, and the second runs after the network is turned off with
 * status No Meter. Each task is filled on its consumer fragment, signed and submitted. The results
 * are read back by the ids pd01 and pd02 through a fresh DatabaseHandler after
 * closeDialogToDashboard returns the dashboard activity.
 */
package com.bratatia.edf.forms;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.closeDialogToDashboard;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.pdtask.PDConsumerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** PD tasks from the New list, one Metered online and one No Meter offline. */
@RunWith(RobolectricTestRunner.class)
public class PDFormTest {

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
    public void meteredTaskGoesOnlineAndNoMeterOneOffline() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_pd);

        // First task, online: Metered, whose photo the worker forgets at first.
        assertTrue(AppRun.openNewTask(main, R.id.btnNewPD, 0) instanceof PDConsumerFragment);
        // The task number and DT code come from the downloaded data; T601 is at position 0.
        assertEquals("T601", text(main, R.id.tvTaskNoValue));
        assertEquals("DT-GO-10", text(main, R.id.tvDTCode));
        AppRun.locate(main, 26.8478, 80.996);
        // After AppRun.locate, the latitude box shows the value that was set.
        assertEquals("26.8478", text(main, R.id.tvLatitude));
        choose(main, R.id.spMeterStatus, "Metered");
        type(main, R.id.etMeterReadingKwh, "7100");
        type(main, R.id.etMeterReadingKvah, "7600");
        type(main, R.id.etWorkerName, "Ramesh");
        FormSteps.sign(main);
        tap(main, R.id.btnSubmit);
        // Everything but the photo is filled, so Submit stops on meter_image_alert alone.
        assertEquals(main.getString(R.string.meter_image_alert), ShadowToast.getTextOfLatestToast());
        tap(main, R.id.tvMeterImage);
        AppRun.cameraReturnsThumbnail(main);
        tap(main, R.id.btnSubmit);
        // Completion of the online submit is shown by the stored status becoming "Approve".
        AppRun.waitUntil(() -> "Approve".equals(new DatabaseHandler(AppRun.context()).getPD("pd01").getVerificationStatus()));
        main = closeDialogToDashboard(main);
        PDCustomerTask sent = new DatabaseHandler(AppRun.context()).getPD("pd01");
        assertEquals("true", sent.isSync());
        assertEquals("7600", sent.getLastMeterReadingKVAH()); // getPD reads the stored readings back as "last"

        // Second task, offline: No Meter locks the readings and the photo.
        AppRun.setNetwork(false);
        AppRun.openNewTask(main, R.id.btnNewPD, 0);
        assertEquals("T602", text(main, R.id.tvTaskNoValue));
        choose(main, R.id.spMeterStatus, "No Meter");
        // No Meter disables both the kWh box and the photo view. Submit then succeeds without
        // them, and the kWh reading is stored as "0".
        assertFalse(main.findViewById(R.id.etMeterReadingKwh).isEnabled());
        assertFalse(main.findViewById(R.id.tvMeterImage).isEnabled());
        type(main, R.id.etWorkerName, "Ramesh");
        FormSteps.sign(main);
        tap(main, R.id.btnSubmit);
        main = closeDialogToDashboard(main);
        PDCustomerTask saved = new DatabaseHandler(AppRun.context()).getPD("pd02");
        assertEquals("Approve", saved.getVerificationStatus());
        assertEquals("false", saved.isSync());
        assertEquals("No Meter", saved.getMeterStatus());
        assertEquals("0", saved.getLastMeterReadingKWH());
    }
}
