/*
 * One Robolectric test closes two SSI tasks from the New list. The first is Metered and online;
 * the second is Damaged, with the network off and location permission denied. Both share
 * fillCommonFields for coverage, worker, comment, replacement and signature. Each Submit is
 * checked first against a missing required input (the photo, then the meter condition), then
 * repeated and read back by the ids ssi01 and ssi02.
 */
package com.bratatia.edf.forms;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.closeDialogToDashboard;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.ssitask.SSIConsumerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SSI tasks closed from the New list, one online and one offline. */
@RunWith(RobolectricTestRunner.class)
public class SSIFormTest {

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
    public void meteredTaskIsClosedOnlineAndDamagedOneOffline() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_ssi);

        // First task, online: Metered, whose photo the worker forgets at first.
        assertTrue(AppRun.openNewTask(main, R.id.btnNewSSI, 0) instanceof SSIConsumerFragment);
        // The task number and consumer name come from the downloaded data at position 0 of the New
        // list.
        assertEquals("T501", text(main, R.id.tvTaskNoValue));
        assertEquals("Kavita Singh", text(main, R.id.tvName));
        AppRun.locate(main, 26.8475, 80.996); // the form's receiver shows the fix
        assertEquals("26.8475", text(main, R.id.tvLatitude));
        choose(main, R.id.spMeterStatus, "Metered");
        type(main, R.id.etMeterReadingKwh, "6100");
        type(main, R.id.etMeterReadingKvah, "6550");
        // All six yes/no spinners of the Metered form are set to "No".
        for (int spinner : new int[]{R.id.spCMRI, R.id.spPhaseChanged, R.id.spRecable, R.id.spMismatch, R.id.spSimReset, R.id.spPower}) {
            choose(main, spinner, "No");
        }
        choose(main, R.id.spErrorCode, "00");
        type(main, R.id.etRssi, "20");
        fillCommonFields(main);
        tap(main, R.id.btnSubmit);
        // Submit without the meter photo gives meter_image_alert, and the task is not closed.
        assertEquals(main.getString(R.string.meter_image_alert), ShadowToast.getTextOfLatestToast());
        tap(main, R.id.tvMeterImage);
        AppRun.cameraReturnsThumbnail(main);
        tap(main, R.id.btnSubmit);
        // SSI marks a finished task "Closed" rather than "Approve", and the online submit is
        // waited on by that status.
        AppRun.waitUntil(() -> new DatabaseHandler(AppRun.context()).getSSI("ssi01").getVerificationStatus().equals("Closed"));
        main = closeDialogToDashboard(main);
        assertEquals("true", new DatabaseHandler(AppRun.context()).getSSI("ssi01").isSync());

        // Second task, offline: Damaged, whose condition the worker leaves unchosen at first. The
        // location permission is withdrawn meanwhile; the signature pad still works.
        AppRun.setNetwork(false);
        // Both fine and coarse location are denied on the application, so the second form opens
        // without location access.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AppRun.openNewTask(main, R.id.btnNewSSI, 0);
        assertEquals("T502", text(main, R.id.tvTaskNoValue));
        choose(main, R.id.spMeterStatus, "Damaged");
        fillCommonFields(main);
        tap(main, R.id.tvMeterImage);
        AppRun.cameraReturnsThumbnail(main);
        tap(main, R.id.btnSubmit);
        // A Damaged meter needs its condition, and Submit refuses with valid_meter_damage until
        // one is chosen.
        assertEquals(main.getString(R.string.valid_meter_damage), ShadowToast.getTextOfLatestToast());
        choose(main, R.id.spMeterCondition, "Burnt");
        tap(main, R.id.btnSubmit);
        main = closeDialogToDashboard(main);
        SSICustomerTask saved = new DatabaseHandler(AppRun.context()).getSSI("ssi02");
        assertEquals("Closed", saved.getVerificationStatus());
        assertEquals("false", saved.isSync());
        // The chosen condition is stored with the offline task, whose sync flag stays "false".
        assertEquals("Burnt", saved.getMeterCondition());
    }

    /**
     * The fields are filled the same way for both meter statuses. A coverage of -75 shows the
     * excellent label.
     */
    private static void fillCommonFields(MainActivity main) {
        type(main, R.id.etGPRSCoverage, "-75");
        assertEquals(main.getString(R.string.excellent), text(main, R.id.tvGPRSSignal));
        type(main, R.id.etWorkerName, "Ramesh");
        type(main, R.id.etWorkerComment, "Checked");
        choose(main, R.id.spMeterReplacement, "No");
        FormSteps.sign(main);
    }
}
