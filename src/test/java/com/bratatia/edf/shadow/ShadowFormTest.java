/*
 * Fills and submits the shadow form twice from the options menu. The first submission is made
 * online for a metered consumer with a photo, the second offline for a consumer with no meter.
 * openForm enters the consumer fields both cases share. submitAndGoToDashboard waits for the
 * progress indicator to hide, confirms the result dialog and returns the new MainActivity on the
 * dashboard. Validation is met in order (a blank mobile, then net metering unset, then a missing
 * photo), and both forms end up in the local table, synced or not.
 */
package com.bratatia.edf.shadow;

import static com.bratatia.edf.AppRun.choose;
import static com.bratatia.edf.AppRun.tap;
import static com.bratatia.edf.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.ShadowForm;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.ReportFragment;
import com.bratatia.edf.view.fragments.ShadowConsumerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The new shadow form, sent online or stored offline. */
@RunWith(RobolectricTestRunner.class)
public class ShadowFormTest {

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The options menu's shadow item, then the consumer part of the form. */
    private static void openForm(MainActivity main, String consumerId, String mobile) {
        // The menu item replaces the current fragment with ShadowConsumerFragment, whose fields
        // are then filled.
        shadowOf(main).clickMenuItem(R.id.action_shadow);
        assertTrue(AppRun.screen(main) instanceof ShadowConsumerFragment);
        type(main, R.id.etConsumerIdValue, consumerId);
        type(main, R.id.etSubDivisionId, "SDGN");
        type(main, R.id.etSectionId, "GN-2");
        choose(main, R.id.spMRU, "MRU-GN-01");
        type(main, R.id.etName, "Asha Devi");
        type(main, R.id.etAddress, "5/12, Vipul Khand");
        type(main, R.id.etMobile, mobile);
        type(main, R.id.etAccount, "4001209999");
        type(main, R.id.etDTCode, "DT-GO-10");
        type(main, R.id.etFeederCode, "FD-GO-1");
        type(main, R.id.etFeederName, "GomtiNagarFeeder1");
        type(main, R.id.etPoleNo, "P-370");
        type(main, R.id.etWorkName, "Ravi");
    }

    /** Submit, then OK on the dialog: the dashboard. Unlike the task forms', this OK leaves the form's activity running (ShadowDialogClickListener). */
    private static MainActivity submitAndGoToDashboard(MainActivity main) {
        tap(main, R.id.btnSubmit);
        // The result dialog is answered only after AppVariables.hud stops showing, once the submit
        // has finished.
        AppRun.waitUntil(() -> !AppVariables.hud.isShowing());
        AppRun.answerDialog(true);
        // OK starts a MainActivity, which next() returns. It must open on the report dashboard.
        MainActivity dashboard = AppRun.next(main, MainActivity.class);
        assertTrue(AppRun.screen(dashboard) instanceof ReportFragment);
        return dashboard;
    }

    @Test
    public void meteredFormWithPhotoIsSentOnlineAndNoMeterFormIsKeptOffline() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_ci);
        // The location is set before the form opens, so tvLatitude reads 26.8467.
        AppRun.locate(main, 26.8467, 80.9462);
        DatabaseHandler db = new DatabaseHandler(main);

        // A metered consumer, online. A blank mobile number is refused first.
        openForm(main, "1004419001", "");
        // The city is filled in without any typing.
        assertEquals("Lucknow", AppRun.text(main, R.id.etCity));
        assertEquals("26.8467", AppRun.text(main, R.id.tvLatitude));
        choose(main, R.id.spMS_UM, "MS");
        choose(main, R.id.spMeterStatus, "Metered");
        type(main, R.id.etMeterNo, "LT2039999");
        choose(main, R.id.spMeterMake, "HPL");
        type(main, R.id.etMeterReadingKwh, "100");
        type(main, R.id.etMeterReadingKvah, "120");
        choose(main, R.id.spLoadUnit, "KW");
        type(main, R.id.etLoad, "2");
        choose(main, R.id.spPhase, "3");
        choose(main, R.id.spNeutralCable, "Available");
        type(main, R.id.etGPRSCoverage, "-85");
        // A coverage of -85 is rated good in tvGPRSSignal.
        assertEquals(main.getString(R.string.good), AppRun.text(main, R.id.tvGPRSSignal));
        tap(main, R.id.btnSubmit);
        // Validation stops at the first problem, so the blank mobile is reported while net
        // metering is still unset.
        assertEquals(main.getString(R.string.mobile_valid), ShadowToast.getTextOfLatestToast());
        type(main, R.id.etMobile, "9839070000");
        // Net metering still at "Select" is refused.
        tap(main, R.id.btnSubmit);
        assertEquals(main.getString(R.string.valid_net_metering), ShadowToast.getTextOfLatestToast());
        choose(main, R.id.spNetMetering, "No");
        // No photo yet: the form offers the camera, whose thumbnail comes back to it.
        tap(main, R.id.btnSubmit);
        // Yes on the camera offer. The camera then returns a thumbnail, and the next submit goes
        // through.
        AppRun.answerDialog(true);
        AppRun.cameraReturnsThumbnail(main);
        // main is rebound to the dashboard's activity, so the offline form opens from it.
        main = submitAndGoToDashboard(main);
        assertEquals(main.getString(R.string.shadow_sumbit), ShadowToast.getTextOfLatestToast());

        // An unmetered-by-absence consumer, offline: kept unsynced.
        AppRun.setNetwork(false);
        openForm(main, "1004419002", "9839070001");
        choose(main, R.id.spMS_UM, "MS");
        choose(main, R.id.spMeterStatus, "No Meter");
        // No Meter disables the meter number field, so no meter fields are filled for this
        // consumer.
        assertTrue(!main.findViewById(R.id.etMeterNo).isEnabled());
        choose(main, R.id.spNeutralCable, "Not Available");
        choose(main, R.id.spNetMetering, "No");
        submitAndGoToDashboard(main);

        List<ShadowForm> forms = db.getShadowList("all");
        assertEquals(2, forms.size());
        // Row order isn't relied on: the sent form is picked out by its consumer id.
        ShadowForm sent = forms.get(0).getConsumerId().equals("1004419001") ? forms.get(0) : forms.get(1);
        ShadowForm kept = forms.get(0) == sent ? forms.get(1) : forms.get(0);
        assertEquals("true", sent.isSync());
        assertEquals("Metered", sent.getMeterStatus());
        // The "No" chosen for net metering is stored as "N".
        assertEquals("N", sent.getNet_metering());
        assertEquals("MRU-GN-01", sent.getMru());
        assertNotNull(sent.getMeterImageByteArray());
        assertEquals("false", kept.isSync());
        assertEquals("No Meter", kept.getMeterStatus());
        // The phase, never chosen for the no-meter form, is stored as "NA".
        assertEquals("NA", kept.getPhase());
        // Asking for "false" returns only the offline form.
        assertEquals(1, db.getShadowList("false").size());
    }
}
