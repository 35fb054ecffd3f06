package com.bratatia.edf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.Gravity;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.services.EDFApp;
import com.bratatia.edf.services.LocationService;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.fragments.HomeFragment;
import com.bratatia.edf.view.fragments.citask.CIConsumerFragment;
import com.bratatia.edf.view.fragments.ProfileFragment;
import com.bratatia.edf.view.fragments.ReportFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** MainActivity's own jobs (issue 5): online indicator, location, Back. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainScreenTest.PlaceGeocoder.class)
public class MainScreenTest {

    /** The device's geocoder: names every place "Near lat,lng". */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.ENGLISH);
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

        AppRun.waitUntil(() -> indicator(main) == green);
        AppRun.setNetwork(false);
        AppRun.waitUntil(() -> indicator(main) == red);
        AppRun.setNetwork(true);
        AppRun.waitUntil(() -> indicator(main) == green);
    }

    @Test
    public void locationServiceDeliversEachFixAndAnnouncesIt() {
        MainActivity main = run.openMain();
        Intent started = shadowOf((Application) AppRun.context()).getNextStartedService();
        while (!LocationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf((Application) AppRun.context()).getNextStartedService();
        }
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        AppRun.idle();

        LocationManager locations = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        for (double[] fix : new double[][]{{26.8467, 80.9462}, {26.8512, 80.9983}}) {
            AppRun.idleFor(10000); // the update interval LocationService asks for
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(fix[0]);
            location.setLongitude(fix[1]);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            int before = announcements();
            shadowOf(locations).simulateLocation(location);
            AppRun.idle();
            assertEquals(before + 1, announcements());
            assertEquals(String.valueOf(fix[0]), EDFApp.Companion.getLat$app_release());
            assertEquals(String.valueOf(fix[1]), EDFApp.Companion.getLng$app_release());
            assertEquals("Near " + fix[0] + "," + fix[1], EDFApp.Companion.getAddress$app_release());
        }
    }

    private static int announcements() {
        return (int) shadowOf((Application) AppRun.context()).getBroadcastIntents().stream()
                .filter(intent -> "edf.location".equals(intent.getAction())).count();
    }

    @Test
    public void backPopsScreensAndAsksBeforeLeaving() {
        MainActivity main = run.openMain();

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_Profile);
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ProfileFragment);
        main.onBackPressed();
        AppRun.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ReportFragment);

        // A CI form may hold input: Back asks first, No stays on the form, Yes leaves it.
        AppRun.download(main, R.id.nav_ci, 2500);
        AppVariables.CUSTOMER_ID = new DatabaseHandler(main).getCIList(true, false, false, "New").get(0).getId();
        main.startFragment(new CIConsumerFragment(), true, "CustomerDetailsFragment");
        AppRun.idle();
        main.onBackPressed();
        AppRun.answerDialog(false);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof CIConsumerFragment);
        main.onBackPressed();
        AppRun.answerDialog(true);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof ReportFragment);

        // On the dashboard Back asks before leaving the app: No stays, Yes leaves.
        main.onBackPressed();
        AppRun.answerDialog(false);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        AppRun.answerDialog(true);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backClosesTheDrawerFirstThenFollowsTheTaskFormsBackTask() {
        MainActivity main = run.openMain();
        AppVariables.TASK = "MI";
        AppVariables.BACK_TASK = "HOME";
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Dialog latest = ShadowDialog.getLatestDialog();
        drawer.openDrawer(Gravity.START, false);
        main.onBackPressed();
        AppRun.idle();
        assertFalse(main.isFinishing());
        assertSame(latest, ShadowDialog.getLatestDialog());
        drawer.closeDrawer(Gravity.START, false); // Robolectric draws no frames, so the slide does not finish by itself

        main.onBackPressed();
        assertTrue(main.isFinishing());
        MainActivity lists = AppRun.next(main, MainActivity.class);
        assertTrue(lists.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer) instanceof HomeFragment);
    }
}
