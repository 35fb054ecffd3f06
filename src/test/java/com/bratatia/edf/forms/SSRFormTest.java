/*
 * Robolectric tests that drive the SSR forms: consumer, old meter, new meter read from a QR code,
 * and submit. setUp downloads SSR tasks, sets a location, installs a camera and keeps one
 * DatabaseHandler for reading rows back by the customer id taken at openTask. The helpers run in
 * form order, and oldMeterNext asserts the move to the new meter step. Two tests first change
 * every stored SSR row by SQL, to set a decimal last reading or a Damaged status, and then check
 * how the old meter step treats it.
 */
package com.bratatia.edf.forms;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.screen;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Spinner;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.ssrtask.SSRConsumerFragment;
import com.bratatia.edf.view.fragments.ssrtask.SSRNewMeterFragment;
import com.bratatia.edf.view.fragments.ssrtask.SSROldMeterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The SSR task forms: consumer, old meter, new meter read from its QR code, photos, submit. */
@RunWith(RobolectricTestRunner.class)
public class SSRFormTest {

    private AppRun run;
    private MainActivity main;
    /**
     * Shared by all tests, since rows are read by id.
     */
    private DatabaseHandler db;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        main = run.openMain();
        AppRun.download(main, R.id.nav_ssr);
        AppRun.locate(main, 26.8467, 80.9462);
        AppRun.installCamera(main);
        db = new DatabaseHandler(main);
    }

    @After
    public void tearDown() {
        // The null check covers AppRun.start throwing in setUp, which leaves run unset.
        if (run != null) run.stop();
    }

    private String openTask() {
        assertTrue(AppRun.openNewTask(main, R.id.btnNewSSR, 0) instanceof SSRConsumerFragment);
        // The id is read straight after opening, so each test keeps the id of the task it opened.
        return AppVariables.CUSTOMER_ID;
    }

    /** The stored feeder name has spaces, which the form refuses. */
    private void consumerNext() {
        type(main, R.id.etFeederName, "GomtiNagarFeeder");
        tap(main, R.id.btnNext);
    }

    /**
     * Kept apart from oldMeterNext so a test can take the photo without typing readings.
     */
    private void oldMeterPhoto() throws Exception {
        tap(main, R.id.tvOldMeterImg);
        AppRun.cameraWritesPhoto(main);
    }

    /**
     * The readings 5600 and 5700 are within the 6080 limit that follows from the stored 5080.
     */
    private void oldMeterNext() throws Exception {
        type(main, R.id.etOldMeterReadingKWH, "5600");
        type(main, R.id.etOldMeterReadingKVAH, "5700");
        oldMeterPhoto();
        tap(main, R.id.btnNext);
        assertTrue(screen(main) instanceof SSRNewMeterFragment);
    }

    /**
     * Unlike the fill steps, this ends by tapping Submit. The payload "EDF,GENUS,GN7700456 2020"
     * fills make GENUS and year 2020.
     */
    private void newMeterSubmit() throws Exception {
        FormSteps.scan(main, R.id.tvNewMeterNOLabel, "EDF,GENUS,GN7700456 2020");
        assertEquals("GENUS", ((Spinner) main.findViewById(R.id.spMeterMake)).getSelectedItem());
        assertEquals("2020", AppRun.text(main, R.id.etManufactureYear));
        choose(main, R.id.spMeterPhase, "3");
        type(main, R.id.etKHW, "0");
        type(main, R.id.etKVaH, "0");
        type(main, R.id.etSeal1, "S1");
        type(main, R.id.etSeal2, "S2");
        type(main, R.id.etSeal3, "S3");
        choose(main, R.id.spErrorCode, "00");
        type(main, R.id.etRssi, "70");
        tap(main, R.id.tvMeterImage);
        AppRun.cameraReturnsThumbnail(main);
        type(main, R.id.etWorkerName, "Ravi");
        FormSteps.sign(main);
        tap(main, R.id.btnSubmit);
    }

    @Test
    public void taskIsSubmittedOnlineAndTheNextOneKeptOffline() throws Exception {
        String first = openTask();
        // An emptied DT code keeps Next on the consumer step with the dtcode toast.
        type(main, R.id.etDTCode, "");
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.dtcode), ShadowToast.getTextOfLatestToast());
        type(main, R.id.etDTCode, "DT-GO-10");
        consumerNext();
        // The stored kWh reading is 5080: more than 6080 is refused.
        type(main, R.id.etOldMeterReadingKWH, "6081");
        // Answering the warning still leaves 6081 in the box, so Next refuses with meter_read.
        // oldMeterNext then retypes in-range readings.
        AppRun.answerDialog(true);
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.meter_read), ShadowToast.getTextOfLatestToast());
        oldMeterNext();
        newMeterSubmit();
        // The online submit ends when the progress hud closes.
        AppRun.waitUntil(() -> !AppVariables.hud.isShowing());
        SSRCustomerTask sent = db.getSSR(first);
        assertEquals("Approve", sent.getVerificationStatus());
        assertEquals("true", sent.isSync());
        assertEquals("GN7700456", sent.getNew_meter_number());
        // The old reading typed on the old meter step, 5600, is what was sent.
        assertEquals("5600", sent.getOld_meter_reading_kwh());
        main = AppRun.closeDialogToDashboard(main);
        AppRun.setNetwork(false);
        String second = openTask();
        consumerNext();
        oldMeterNext();
        newMeterSubmit();
        // The offline submit is read at once, with no wait, and is kept with sync "false".
        SSRCustomerTask kept = db.getSSR(second);
        assertEquals("Approve", kept.getVerificationStatus());
        assertEquals("false", kept.isSync());
        main = AppRun.closeDialogToDashboard(main);
        assertEquals(FormSteps.today(), FormSteps.listDates(main, R.id.btnClosedSSR, R.id.listClosed));
        // Today's date shows both in the Closed list and in the In Process list.
        assertEquals(FormSteps.today(), FormSteps.listDates(main, R.id.btnInProcessSSR, R.id.listIP));
    }

    @Test
    public void aDecimalLastReadingCountsByItsWholePartAndATypedPointIsRefused() throws Exception {
        // Every SSR row gets '5080.5'. Since 5600 is then accepted, the limit is worked out from
        // 5080.
        db.getWritableDatabase().execSQL("UPDATE ssr_Table SET ssr_OLD_meterReadingKWH = '5080.5'");
        openTask();
        consumerNext();
        // the reading boxes take whole numbers: a typed decimal point is refused
        assertEquals("6", FormSteps.press(main, R.id.etOldMeterReadingKWH, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_PERIOD));
        oldMeterNext();
    }

    @Test
    public void photoAndLastReadingsOfADamagedMeterAreKeptWhenLeavingByPrevious() throws Exception {
        // Every SSR row is marked Damaged before the task opens.
        db.getWritableDatabase().execSQL("UPDATE ssr_Table SET ssr_OLD_meterStatus = 'Damaged'");
        // The last Next, on another task, had no photo.
        SSROldMeterFragment.imageCapture = false;
        String id = openTask();
        consumerNext();
        oldMeterPhoto();
        // Leaving by Previous stores the photo just taken and returns to the consumer step.
        tap(main, R.id.btnPrevious);
        assertTrue(screen(main) instanceof SSRConsumerFragment);
        assertNotNull(db.getSSR(id).getOldMeterImageByteArray());
        // The reading fields were left empty, so the stored last readings stay.
        assertEquals("5080", db.getSSR(id).getOld_meter_reading_kwh());
    }
}
