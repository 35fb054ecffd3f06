package com.bratatia.edf.forms;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.citask.CIConsumerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The CI task form, submitted online and offline. */
@RunWith(RobolectricTestRunner.class)
public class CIFormTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The consumer fields the stored task holds that the form's rules refuse (a name with spaces). */
    private static void fixConsumer(MainActivity main) {
        type(main, R.id.etFeederName, "GomtiNagarFeeder");
        type(main, R.id.etWorkerName, "Ravi");
    }

    @Test
    public void meteredTaskWithPhotoIsApprovedOnlineAndNoMeterTaskIsKeptOffline() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_ci);
        AppRun.locate(main, 26.8467, 80.9462);
        DatabaseHandler db = new DatabaseHandler(main);

        // A metered task, with its photo, sent to the server.
        assertTrue(AppRun.openNewTask(main, R.id.btnNewCI, 0) instanceof CIConsumerFragment);
        String first = AppVariables.CUSTOMER_ID;
        fixConsumer(main);
        // The task's stored meter details are shown as they are.
        AppRun.layout(main);
        assertEquals("Metered", ((Spinner) main.findViewById(R.id.spMeterStatus)).getSelectedItem());
        assertEquals("LT2034130", AppRun.text(main, R.id.etMeterNo));
        assertEquals("HPL", ((Spinner) main.findViewById(R.id.spMeterMake)).getSelectedItem());
        assertEquals("3", ((Spinner) main.findViewById(R.id.spPhase)).getSelectedItem());
        assertEquals("2", AppRun.text(main, R.id.etLoad));
        type(main, R.id.etMeterReadingKwh, "8000");
        type(main, R.id.etMeterReadingKvah, "8100");
        // A blank mobile number is refused.
        type(main, R.id.etMobile, "");
        tap(main, R.id.btnSubmit);
        assertEquals(main.getString(R.string.valid_mobile), ShadowToast.getTextOfLatestToast());
        type(main, R.id.etMobile, "9839070910");
        // No photo yet: the form offers the camera.
        tap(main, R.id.btnSubmit);
        AppRun.answerDialog(true);
        AppRun.cameraReturnsThumbnail(main);
        tap(main, R.id.btnSubmit);
        AppRun.waitUntil(() -> !AppVariables.hud.isShowing());
        CICustomerTask sent = db.getCI(first);
        assertEquals("Approve", sent.getVerificationStatus());
        assertEquals("true", sent.isSync());
        assertEquals("8000", sent.getMeterReadingKwh());
        assertEquals(Arrays.asList("LT2034130", "HPL", "3", "2"), Arrays.asList(sent.getMeterNumber(), sent.getMeterMake(), sent.getPhase(), sent.getLoad()));
        // The photo went with it: the call without one stores no image.
        CICustomerTask withPhoto = db.getCIList(false, true, true, "Approve").get(0);
        assertEquals(first, withPhoto.getId());
        assertNotNull(withPhoto.getMeterImageByteArray());

        // Back on the dashboard; offline, a task with no meter is kept on the device.
        main = AppRun.closeDialogToDashboard(main);
        AppRun.setNetwork(false);
        AppRun.openNewTask(main, R.id.btnNewCI, 0);
        String second = AppVariables.CUSTOMER_ID;
        fixConsumer(main);
        choose(main, R.id.spMS_UM, "MS");
        choose(main, R.id.spMeterStatus, "No Meter");
        choose(main, R.id.spNeutralCable, "Available");
        tap(main, R.id.btnSubmit);
        CICustomerTask kept = db.getCI(second);
        assertEquals("Approve", kept.getVerificationStatus());
        assertEquals("false", kept.isSync());
        assertEquals("NA", kept.getMeterNumber());
        AppRun.closeDialogToDashboard(main);
    }
}
