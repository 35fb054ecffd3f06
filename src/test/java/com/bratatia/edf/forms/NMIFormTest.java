/*
 * A single Robolectric test runs two NMI tasks one after the other. The first is online and the
 * second runs with the network off. Each goes through the consumer step and the new meter step,
 * filled by fillNewMeter, and then Submit. Results are read back by the ids nmi01 and nmi02
 * through a fresh DatabaseHandler, and from the Closed list. The second task relies on what the
 * first leaves behind: the MainActivity returned by closeDialogToDashboard, and the network switch
 * made between them.
 */
package com.bratatia.edf.forms;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.closeDialogToDashboard;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.text;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.nmitask.NMIConsumerFragment;
import com.bratatia.edf.view.fragments.nmitask.NMINewMeterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** NMI consumer details, then the new meter and submit, online and offline. */
@RunWith(RobolectricTestRunner.class)
public class NMIFormTest {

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
    public void newMetersAreSubmittedOnlineAndOffline() throws Exception {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_nmi);

        // First task, online. The consumer's mobile is first mistyped, which the details step refuses.
        assertTrue(AppRun.openNewTask(main, R.id.btnNewNMI, 0) instanceof NMIConsumerFragment);
        // Opening position 0 of the New list gives T301 first and T302 next.
        assertEquals("T301", text(main, R.id.tvTaskNoValue));
        // Five digits are refused with mobile_valid, and the consumer step stays until a ten-digit
        // number is typed.
        type(main, R.id.etMobile, "98390");
        tap(main, R.id.btnNext);
        assertEquals(main.getString(R.string.mobile_valid), ShadowToast.getTextOfLatestToast());
        type(main, R.id.etMobile, "9839030391");
        type(main, R.id.etDTCode, "DT-GO-99");
        type(main, R.id.etFeederName, "GomtiNagar1");
        tap(main, R.id.btnNext);
        assertTrue(AppRun.screen(main) instanceof NMINewMeterFragment);
        // The mobile is stored as soon as Next leaves the consumer step, before any submit.
        assertEquals("9839030391", new DatabaseHandler(AppRun.context()).getNMI("nmi01").getConsumerMobile());
        AppRun.locate(main, 26.8481, 80.996); // the form's receiver shows the fix
        assertEquals("80.996", text(main, R.id.tvLongitude));
        fillNewMeter(main, "NM7001");
        tap(main, R.id.btnSubmit);
        // The online submit is waited on through the row's sync flag turning "true".
        AppRun.waitUntil(() -> "true".equals(new DatabaseHandler(AppRun.context()).getNMI("nmi01").isSync()));
        main = closeDialogToDashboard(main);
        NMICustomerTask sent = new DatabaseHandler(AppRun.context()).getNMI("nmi01");
        assertEquals("Approve", sent.getVerificationStatus());
        assertEquals("DT-GO-99", sent.getDtCode());
        assertEquals("NM7001", sent.getMeterNumber());
        // Make, number and DT code all come from what the form stored, with the make taken from
        // the scan payload.
        assertEquals("GENUS", sent.getMeterMake());

        // Second task, offline.
        AppRun.setNetwork(false);
        AppRun.openNewTask(main, R.id.btnNewNMI, 0);
        assertEquals("T302", text(main, R.id.tvTaskNoValue));
        // Only the feeder name is typed this time; the other consumer fields keep their downloaded
        // values, and Next moves on with them.
        type(main, R.id.etFeederName, "GomtiNagar2");
        tap(main, R.id.btnNext);
        fillNewMeter(main, "NM7002");
        tap(main, R.id.btnSubmit);
        main = closeDialogToDashboard(main);
        NMICustomerTask saved = new DatabaseHandler(AppRun.context()).getNMI("nmi02");
        assertEquals("Approve", saved.getVerificationStatus());
        assertEquals("false", saved.isSync());
        assertEquals("NM7002", saved.getMeterNumber());
        assertEquals(FormSteps.today(), FormSteps.listDates(main, R.id.btnClosedNMI, R.id.listClosed));
    }

    /** The new meter's QR code scanned, readings, seals, signal, photo, worker and signature. */
    private static void fillNewMeter(MainActivity main, String meterNo) throws Exception {
        // The payload "EDF,GENUS,NM7001 2020" fills the number box and selects GENUS in the make
        // spinner, as the next two asserts check.
        FormSteps.scan(main, R.id.tvNewMeterNOLabel, "EDF,GENUS," + meterNo + " 2020");
        assertEquals(meterNo, text(main, R.id.etNewMeterNo));
        assertEquals("GENUS", ((Spinner) main.findViewById(R.id.spMeterMake)).getSelectedItem());
        type(main, R.id.etKHW, "12");
        type(main, R.id.etKVaH, "14");
        type(main, R.id.etSeal1, "S1");
        type(main, R.id.etSeal2, "S2");
        type(main, R.id.etSeal3, "S3");
        choose(main, R.id.spNeutralCable, "Available");
        type(main, R.id.etGPRSCoverage, "-85");
        // A coverage of -85 shows the good signal label.
        assertEquals(main.getString(R.string.good), text(main, R.id.tvGPRSSignal));
        choose(main, R.id.spErrorCode, "01");
        type(main, R.id.etRssi, "30");
        tap(main, R.id.tvMeterImage);
        AppRun.cameraReturnsThumbnail(main);
        type(main, R.id.etWorkerName, "Ramesh");
        FormSteps.sign(main);
    }
}
