package com.bratatia.edf.shadow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.services.LocationService;
import com.bratatia.edf.view.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** What the shadow, search, profile and map tests do on screen. */
final class ShadowSteps {

    private ShadowSteps() {
    }

    /** Drawer "CI", YES on the confirm dialog, until the CI tasks are stored. */
    static void downloadCI(MainActivity main) {
        main.onNavigationItemSelected(new RoboMenuItem(R.id.nav_ci));
        AppRun.answerDialog(true);
        AppRun.idleFor(3000);
        AppRun.waitUntil(() -> new DatabaseHandler(main).getCIList(true, false, false, "").size() > 0);
    }

    /** The device reports a fix: LocationService takes it into EDFApp and announces it. */
    static void locate(MainActivity main, double latitude, double longitude) {
        Application app = (Application) AppRun.context();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !LocationService.class.getName().equals(started.getComponent().getClassName()));
        if (started != null) {
            Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        }
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        AppRun.idle();
    }

    static Fragment screen(MainActivity main) {
        AppRun.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer);
    }

    /** Lays the screen out, so that rows exist. */
    static void layout(Activity activity) {
        AppRun.idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        AppRun.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        AppRun.idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a spinner entry by its text. */
    static void choose(Activity activity, int id, String entry) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError(entry + " not offered");
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.idle();
    }
}
