package com.bratatia.edf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import com.bratatia.edf.services.LocationService;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.PreferenceManager;
import com.bratatia.edf.view.LoginActivity;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.SplashActivity;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import stubs.server.EdfServer;

/**
 * Test support: a fresh stubs/ server on 8089 per run, and the app driven from its launcher as a
 * user does (Splash, the permissions it asks for, Login, Main).
 */
public final class AppRun {

    /** The port of the app's base URL (surefire's "edf.server", http://127.0.0.1:8089/). */
    public static final int PORT = java.net.URI.create(System.getProperty("edf.server", "http://127.0.0.1:8089/")).getPort();
    /** A user of stubs/server/data.json. */
    public static final String USER = "ravi", PASSWORD = "ravi@123", USER_ID = "101";

    private final EdfServer server;
    private static ActivityController<? extends Activity> last;

    private AppRun(EdfServer server) {
        this.server = server;
    }

    /** Starts a fresh server and forgets the app's static state of earlier runs in this JVM. */
    public static AppRun start() throws Exception {
        Field instance = PreferenceManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        AppVariables.TASK_TYPE = -1;
        AppVariables.TASK = "";
        AppVariables.BACK_TASK = "";
        AppVariables.hud = null;
        MainActivity.Companion.getHashMapCheckAssignedToMeTask().clear();
        return new AppRun(EdfServer.start(PORT));
    }

    public void stop() {
        server.stop();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Splash → Login. The network is reported off until Login shows (the version check reads an outside page). */
    public LoginActivity openLogin() {
        setNetwork(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        grantAskedPermissions(splash);
        idleFor(6000);
        LoginActivity login = next(splash, LoginActivity.class);
        setNetwork(true);
        return login;
    }

    /** Splash → Login → Main with the given user. */
    public MainActivity openMain() {
        MainActivity main = login(openLogin(), USER, PASSWORD);
        assertNotNull("login refused", main);
        return main;
    }

    /** Types the user and password and taps Login; the MainActivity it opens, or null if refused. */
    public static MainActivity login(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.etUsername)).setText(user);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> login.isFinishing() || ShadowToast.shownToastCount() > toasts);
        return login.isFinishing() ? next(login, MainActivity.class) : null;
    }

    /** Taps a drawer item. */
    public static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** How many task downloads have announced themselves ("edf.ci_task"). */
    public static long downloads() {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> "edf.ci_task".equals(intent.getAction())).count();
    }

    /** Taps item, confirms, and waits for the download's broadcast with the loader gone. */
    public static void download(MainActivity main, int item, long delay) {
        long before = downloads();
        drawer(main, item);
        answerDialog(true);
        idleFor(delay);
        waitUntil(() -> downloads() > before && !AppVariables.hud.isShowing());
    }

    /** Grants what the activity asked for and answers its request, as the user tapping Allow. */
    public static void grantAskedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Builds and shows the activity that `from` started last, which must be of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        last = controller;
        return controller.get();
    }

    /** The activity that next() built last, or the one that replaced it on recreate(). */
    public static Activity current() {
        return last.get();
    }

    public static void setNetwork(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Taps the positive (or negative) button of the dialog on screen. */
    public static void answerDialog(boolean yes) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds (the server answers on OkHttp's thread). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The device reports a fix: LocationService takes it into EDFApp. */
    public static void locate(MainActivity main, double latitude, double longitude) {
        Application app = (Application) context();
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
        idle();
    }

    /** The fragment on screen, once the looper has run. */
    public static Fragment screen(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Picks a spinner entry by its text. */
    public static void choose(Activity activity, int id, String entry) {
        Spinner spinner = activity.findViewById(id);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(entry + " not offered");
    }

    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }
}
