/*
 * Robolectric tests of the main screen, each driven through a fresh AppRun that setUp starts and
 * tearDown stops. The Geocoder is shadowed so a lookup by coordinates answers with one predictable
 * address, which lets the location test compare the stored address exactly. The tests follow the
 * toolbar's online indicator as the network is switched, check that each location fix is broadcast
 * and stored, and walk Back through screens, confirm dialogs and the navigation drawer.
 */
package com.bratatia.edf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.PorterDuffColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratatia.edf.services.EDFApp;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.HomeFragment;
import com.bratatia.edf.view.fragments.citask.CIConsumerFragment;
import com.bratatia.edf.view.fragments.mitask.MIConsumerFragment;
import com.bratatia.edf.view.fragments.ProfileFragment;
import com.bratatia.edf.view.fragments.ReportFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** MainActivity's own screen: the online indicator, location fixes, Back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreenTest.PlaceGeocoder.class)
public class MainScreenTest {

    /** The device's geocoder: names every place "Near lat,lng". */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Replaces getFromLocation for the Geocoder in these tests; maxResults is ignored and
         * exactly one English address comes back.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
            // Java's double-to-text keeps the fix's own digits, so 26.8467, 80.9462 yields Near
            // 26.8467,80.9462, the same string the location test builds from the fix.
            address.setAddressLine(0, "Near " + latitude + "," + longitude);
            return Collections.singletonList(address);
        }
    }

    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = AppRun.start();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * Reads the tint on the toolbar menu's first item icon; with no filter set it answers 0, so a
     * wait for green or red keeps going until a tint is applied. A filter of another type would
     * fail the cast.
     */
    private static int indicator(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        PorterDuffColorFilter filter = (PorterDuffColorFilter) toolbar.getMenu().getItem(0).getIcon().getColorFilter();
        return filter == null ? 0 : filter.getColor();
    }

    @Test
    public void onlineIndicatorTurnsGreenAndRedWithTheConnection() {
        MainActivity main = run.openMain();
        int green = ContextCompat.getColor(main, R.color.green);
        int red = ContextCompat.getColor(main, R.color.red);

        // Each step waits for the colour instead of asserting it straight away, which also covers
        // a tint applied after the network switch.
        AppRun.waitUntil(() -> indicator(main) == green);
        AppRun.setNetwork(false);
        AppRun.waitUntil(() -> indicator(main) == red);
        AppRun.setNetwork(true);
        AppRun.waitUntil(() -> indicator(main) == green);
    }

    @Test
    public void locationServiceDeliversEachFixAndAnnouncesIt() {
        MainActivity main = run.openMain();
        // Two fixes in turn show that each fix, not only the first, is broadcast and replaces the
        // stored position.
        for (double[] fix : new double[][]{{26.8467, 80.9462}, {26.8512, 80.9983}}) {
            AppRun.idleFor(10000); // the update interval LocationService asks for
            // Counting broadcasts before the fix lets the check demand exactly one more.
            long before = AppRun.broadcasts("edf.location");
            AppRun.locate(main, fix[0], fix[1]);
            assertEquals(before + 1, AppRun.broadcasts("edf.location"));
            // The position is kept as text, so the expected values are the doubles turned to
            // strings the same way.
            assertEquals(String.valueOf(fix[0]), EDFApp.Companion.getLat$app_release());
            assertEquals(String.valueOf(fix[1]), EDFApp.Companion.getLng$app_release());
            assertEquals("Near " + fix[0] + "," + fix[1], EDFApp.Companion.getAddress$app_release());
        }
    }

    @Test
    public void backPopsScreensAndAsksBeforeLeaving() {
        MainActivity main = run.openMain();

        // A single Back from Profile must return to the report screen without any dialog.
        AppRun.bottomBar(main, R.id.navigation_Profile);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ProfileFragment);
        main.onBackPressed();
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ReportFragment);

        // A CI form may hold input: Back asks first, No stays on the form, Yes leaves it for the lists.
        // (Opened from the New button, Back pops it at once: the lists are reached here through In Process.)
        AppRun.download(main, R.id.nav_ci);
        assertTrue(AppRun.openNewTask(main, R.id.btnInProcessCI, 0) instanceof CIConsumerFragment);
        main.onBackPressed();
        // Answering No must leave the CI form in place.
        AppRun.answerDialog(false);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof CIConsumerFragment);
        main.onBackPressed();
        AppRun.answerDialog(true);
        // Yes leaves the form for the task lists, and one more Back returns to the report screen.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof HomeFragment);
        main.onBackPressed();
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ReportFragment);

        // On the dashboard Back asks before leaving the app: No stays, Yes leaves.
        main.onBackPressed();
        // On the report screen No keeps the activity alive; Yes finishes it.
        AppRun.answerDialog(false);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AppRun.answerDialog(true);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstThenFollowsTheTaskFormsBackTask() {
        MainActivity main = run.openMain();
        AppRun.download(main, R.id.nav_mi);
        assertTrue(AppRun.openNewTask(main, R.id.btnNewMI, 0) instanceof MIConsumerFragment);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The last dialog is noted first so that finding the same instance after Back proves Back
        // only closed the drawer and asked nothing.
        Dialog latest = ShadowDialog.getLatestDialog();
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        AppRun.idle();
        assertFalse(main.isFinishing());
        assertSame(latest, ShadowDialog.getLatestDialog());
        drawer.closeDrawer(Gravity.START, false); // Robolectric draws no frames, so the slide does not finish by itself

        // With the drawer shut, Back on an MI form opened from New finishes this activity with no
        // question, and the MainActivity it starts shows the task lists.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        MainActivity lists = AppRun.next(main, MainActivity.class);
        assertTrue(lists.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof HomeFragment);
    }
}
