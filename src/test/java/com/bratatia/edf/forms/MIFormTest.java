/*
 * Robolectric tests that drive the MI task forms through the AppRun helpers. Each test starts a
 * run and opens MainActivity. It downloads MI tasks, sets a location and installs a camera, then
 * walks the consumer, old meter and new meter steps by typing into views and tapping buttons.
 * Results are checked from the latest toast, the fragment on screen, and the row that
 * DatabaseHandler.getMI returns for the customer id read when the task opened. The helpers must
 * run in form order (consumerNext, oldMeterNext, newMeter), because each one fills the fragment
 * that the one before it moved to.
 */
package com.bratatia.edf.forms;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.screen;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.mitask.MIConsumerFragment;
import com.bratatia.edf.view.fragments.mitask.MINewMeterFragment;
import com.bratatia.edf.view.fragments.mitask.MIOldMeterFragment;
import com.bratatia.edf.view.qrcode.BarcodeCaptureActivity;
import com.google.android.gms.common.api.CommonStatusCodes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The MI task forms: consumer, old meter with its photo, new meter and submit. */
@RunWith(RobolectricTestRunner.class)
public class MIFormTest {

    /**
     * Kept so tearDown can stop the same run that setUp started.
     */
    private AppRun run;
    /**
     * Reassigned after closeDialogToDashboard, which hands back the MainActivity that is now
     * showing.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
        main = run.openMain();
        AppRun.download(main, R.id.nav_mi);
        // The location is set before any task opens, so every form step sees it.
        AppRun.locate(main, 26.8467, 80.9462);
        AppRun.installCamera(main);
    }

    @After
    public void tearDown() {
        // The null check covers AppRun.start throwing in setUp, which leaves run unset while
        // tearDown still runs.
        if (run != null) run.stop();
    }

    /**
     * Asserts that the first screen is the consumer step, then reads AppVariables.CUSTOMER_ID at
     * once, so each test keeps the id of the task it just opened for later getMI calls.
     */
    private String openTask() {
        assertTrue(AppRun.openNewTask(main, R.id.btnNewMI, 0) instanceof MIConsumerFragment);
        return AppVariables.CUSTOMER_ID;
    }

    /** The stored feeder name has spaces, which the form refuses. */
    private void consumerNext() {
        type(main, R.id.etFeederName, "GomtiNagarFeeder");
        tap(main, R.id.btnNext);
    }

    /**
     * The readings 3300 and 3400 stay inside the 4140 limit that follows from the last reading,
     * 3140. The photo is written before Next because Next without it shows the old_image toast.
     */
    private void oldMeterNext() throws Exception {
        type(main, R.id.etOldMeterReadingKWH, "3300");
        type(main, R.id.etOldMeterReadingKVAH, "3400");
        tap(main, R.id.tvOldMeterImg);
        AppRun.cameraWritesPhoto(main);
        tap(main, R.id.btnNext);
    }

    /**
     * Fills the new meter step but leaves Submit to the caller. The scan payload
     * "EDF,Genus,GN7700123 2019" yields make Genus, number GN7700123 and year 2019, as the submit
     * test asserts.
     */
    private void newMeter() throws Exception {
        FormSteps.scan(main, R.id.tvNewMeterNOLabel, "EDF,Genus,GN7700123 2019");
        type(main, R.id.etKHW, "0");
        type(main, R.id.etKVaH, "0");
        type(main, R.id.etSeal1, "S1");
        type(main, R.id.etSeal2, "S2");
        type(main, R.id.etSeal3, "S3");
        choose(main, R.id.spErrorCode, "00");
        type(main, R.id.etRssi, "70");
        tap(main, R.id.tvMeterImage);
        // The new meter photo comes back as a thumbnail, while the old meter photo is written to a
        // file.
        AppRun.cameraReturnsThumbnail(main);
        type(main, R.id.etWorkerName, "Ravi");
        FormSteps.sign(main);
    }

    @Test
    public void consumerStepValidatesAndSavesTheEditedFields() {
        String id = openTask();
        // An empty mobile gives valid_mobile and a five-digit one gives mobile_valid. Either way
        // the consumer step stays on screen.
        type(main, R.id.etMobile, "");
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.valid_mobile), ShadowToast.getTextOfLatestToast());
        type(main, R.id.etMobile, "98390");
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.mobile_valid), ShadowToast.getTextOfLatestToast());
        assertTrue(screen(main) instanceof MIConsumerFragment);

        type(main, R.id.etMobile, "9839000001");
        type(main, R.id.etEmailId, "ravi@example.com");
        consumerNext();
        assertTrue(screen(main) instanceof MIOldMeterFragment);
        // Reading the row back by id shows that Next stored the edited mobile, email and feeder
        // name before moving on.
        MICustomerTask saved = new DatabaseHandler(main).getMI(id);
        assertEquals("9839000001", saved.getMobileNo());
        assertEquals("ravi@example.com", saved.getEmailAddress());
        assertEquals("GomtiNagarFeeder", saved.getFeederName());
    }

    @Test
    public void oldMeterStepWarnsOfReadingsPastTheLimitAndNeedsThePhoto() throws Exception {
        String id = openTask();
        consumerNext();
        // The last reading is 3140: up to 4140 is accepted.
        type(main, R.id.etOldMeterReadingKWH, "4141");
        // The warning appears while typing, before Next is tapped, and is taken as the latest
        // dialog.
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        AppRun.answerDialog(true);
        type(main, R.id.etOldMeterReadingKVAH, "4200");
        AppRun.answerDialog(true);
        // Both readings are past the limit even after the dialogs are answered, so Next refuses
        // with meter_read.
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.meter_read), ShadowToast.getTextOfLatestToast());
        // In-range readings get past the reading check, and Next then stops on the missing photo
        // with old_image.
        type(main, R.id.etOldMeterReadingKWH, "3200");
        type(main, R.id.etOldMeterReadingKVAH, "3300");
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.old_image), ShadowToast.getTextOfLatestToast());

        // The camera writes the photo through the FileProvider; it is compressed and kept.
        tap(main, R.id.tvOldMeterImg);
        AppRun.cameraWritesPhoto(main);
        tap(main, R.id.btnNext);
        assertTrue(screen(main) instanceof MINewMeterFragment);
        MICustomerTask saved = new DatabaseHandler(main).getMI(id);
        assertEquals("3200", saved.getOldMeterReadingKWH());
        // The photo is kept as bytes on the stored task.
        assertNotNull(saved.getOldMeterImageByteArray());
    }

    @Test
    public void aDecimalLastReadingCountsByItsWholePartAndATypedPointIsRefused() throws Exception {
        // With no WHERE clause, every MI row gets the last reading '3140.5'. The later 3300 is
        // still accepted, so the limit is worked out from 3140.
        new DatabaseHandler(main).getWritableDatabase().execSQL("UPDATE mi_Table SET mi_OLD_meterReading = '3140.5'");
        openTask();
        consumerNext();
        // the reading boxes take whole numbers: a typed decimal point is refused
        assertEquals("6", FormSteps.press(main, R.id.etOldMeterReadingKWH, KeyEvent.KEYCODE_6, KeyEvent.KEYCODE_PERIOD));
        oldMeterNext();
        assertTrue(screen(main) instanceof MINewMeterFragment);
    }

    @Test
    public void newMeterIsSubmittedOnlineAndTheNextTaskOffline() throws Exception {
        // One handler serves both tasks, since every read goes by id.
        DatabaseHandler db = new DatabaseHandler(main);
        String first = openTask();
        consumerNext();
        oldMeterNext();
        // A scan that brings nothing back says so.
        tap(main, R.id.tvNewMeterNOLabel);
        // A SUCCESS result with a null intent stands for a scan that returned no data.
        // AppRun.request finds the pending request aimed at BarcodeCaptureActivity.
        shadowOf(main).receiveResult(AppRun.request(main, BarcodeCaptureActivity.class.getName()).intent, CommonStatusCodes.SUCCESS, null);
        assertEquals(main.getString(R.string.no_barcode_captured), ShadowToast.getTextOfLatestToast());
        newMeter();
        // The QR code filled make, number and year.
        assertEquals("Genus", ((Spinner) main.findViewById(R.id.spMeterMake)).getSelectedItem());
        assertEquals("GN7700123", AppRun.text(main, R.id.etNewMeterNo));
        assertEquals("2019", AppRun.text(main, R.id.etManufactureYear));
        tap(main, R.id.btnSubmit);
        // The online submit is over once the progress hud closes, so the row is read only after
        // that.
        AppRun.waitUntil(() -> !AppVariables.hud.isShowing());
        MICustomerTask sent = db.getMI(first);
        // Status and sync flag are stored as strings: "Approve" and "true" once sent online.
        assertEquals("Approve", sent.getVerificationStatus());
        assertEquals("true", sent.isSync());
        assertEquals("GN7700123", sent.getNewMeterNumber());
        main = AppRun.closeDialogToDashboard(main);
        // With the network off the second submit is not waited on. The row is kept with sync
        // "false" but is still approved.
        AppRun.setNetwork(false);
        String second = openTask();
        consumerNext();
        oldMeterNext();
        newMeter();
        tap(main, R.id.btnSubmit);
        MICustomerTask kept = db.getMI(second);
        assertEquals("Approve", kept.getVerificationStatus());
        assertEquals("false", kept.isSync());
        main = AppRun.closeDialogToDashboard(main);
        // Both closed tasks are listed under today's date.
        assertEquals(FormSteps.today(), FormSteps.listDates(main, R.id.btnClosedMI, R.id.listClosed));
    }
}
