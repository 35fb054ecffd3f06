package com.bratatia.edf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bratatia.edf.services.LocationService;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.PreferenceManager;
import com.bratatia.edf.view.LoginActivity;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.SplashActivity;
import com.bratatia.edf.view.fragments.ReportFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.EdfServer;

/**
 * Test support: a fresh stubs/ server per run on the port of "edf.server", and the app driven from its launcher as a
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

    /** How many broadcasts of the action the app has sent ("edf.ci_task" for downloads, "edf.location" for fixes). */
    public static long broadcasts(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> action.equals(intent.getAction())).count();
    }

    /**
     * Taps item, confirms, and waits for the download's broadcast with the loader gone. 3 s of
     * simulated time pass first: CI fetches 2.5 s after handing back search tasks.
     */
    public static void download(MainActivity main, int item) {
        long before = broadcasts("edf.ci_task");
        drawer(main, item);
        answerDialog(true);
        idleFor(3000);
        waitUntil(() -> broadcasts("edf.ci_task") > before && !AppVariables.hud.isShowing());
    }

    /** Taps a bottom bar item. */
    public static void bottomBar(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        idle();
    }

    /**
     * From the dashboard: one of the kind's lists (btnNewCI, or btnInProcessCI, ...), its New tab,
     * then a tap on a New row; the screen it opens.
     */
    public static Fragment openNewTask(MainActivity main, int listButton, int row) {
        main.findViewById(listButton).performClick();
        idle();
        ((ViewPager) main.findViewById(R.id.viewPagerTasks)).setCurrentItem(0);
        idle();
        RecyclerView list = main.findViewById(R.id.listNew);
        assertNotNull(list.findViewHolderForAdapterPosition(row));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        idle();
        return screen(main);
    }

    /** OK on the success dialog restarts MainActivity on the dashboard (the camera's intents go first). */
    public static MainActivity closeDialogToDashboard(MainActivity main) {
        answerDialog(true);
        assertTrue(main.isFinishing());
        while (!MainActivity.class.getName().equals(shadowOf(main).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(main).getNextStartedActivity();
        }
        MainActivity next = next(main, MainActivity.class);
        assertTrue(screen(next) instanceof ReportFragment);
        return next;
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
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle();
    }

    /** The fragment on screen, once the looper has run. */
    public static Fragment screen(MainActivity main) {
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.rlFragmentsContainer);
    }

    /** Lays the screen out at the display's size, so that rows exist. */
    public static void layout(Activity activity) {
        idle();
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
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

    /** The next activity the form started for a result with this action or class. */
    public static ShadowActivity.IntentForResult request(MainActivity main, String actionOrClass) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(main).getNextStartedActivityForResult();
            assertNotNull(actionOrClass + " not started", request);
        } while (!actionOrClass.equals(request.intent.getAction()) && (request.intent.getComponent() == null
                || !actionOrClass.equals(request.intent.getComponent().getClassName())));
        return request;
    }

    /** The camera app answers the capture request with a thumbnail. */
    public static void cameraReturnsThumbnail(MainActivity main) {
        ShadowActivity.IntentForResult request = request(main, MediaStore.ACTION_IMAGE_CAPTURE);
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        idle();
    }

    /**
     * Registers a camera app, as a device has, for ACTION_IMAGE_CAPTURE. FileProvider keeps the
     * folders of the first run in this JVM: each run's device has its own.
     */
    public static void installCamera(MainActivity main) throws Exception {
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** The camera app writes its photo where the request's EXTRA_OUTPUT says, and answers OK. */
    public static void cameraWritesPhoto(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult request = request(main, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(1224, 1632, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        idle();
    }
}
