package com.bratatia.edf.forms;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.qrcode.BarcodeCaptureActivity;
import com.bratatia.edf.view.qrcode.camera.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/** The steps the task-form tests share: downloads, opening a New row, location, camera. */
final class FormSteps {

    private FormSteps() {
    }

    /** Downloads a kind's tasks from the drawer, confirming, and waits for them. */
    static void download(MainActivity main, int drawerItem) {
        AppRun.download(main, drawerItem, 2500);
    }

    /** From the dashboard: the kind's New list, then a tap on its row. */
    static Fragment openNewTask(MainActivity main, int newButton, int row) {
        main.findViewById(newButton).performClick();
        AppRun.idle();
        RecyclerView list = main.findViewById(R.id.listNew);
        assertNotNull(list.findViewHolderForAdapterPosition(row));
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        AppRun.idle();
        return AppRun.screen(main);
    }

    /** The next activity the form started for a result with this action or class. */
    static ShadowActivity.IntentForResult request(MainActivity main, String actionOrClass) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(main).getNextStartedActivityForResult();
            assertNotNull(actionOrClass + " not started", request);
        } while (!actionOrClass.equals(request.intent.getAction()) && (request.intent.getComponent() == null
                || !actionOrClass.equals(request.intent.getComponent().getClassName())));
        return request;
    }

    /** The camera app answers the capture request with a thumbnail. */
    static void cameraReturnsThumbnail(MainActivity main) {
        ShadowActivity.IntentForResult request = request(main, MediaStore.ACTION_IMAGE_CAPTURE);
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        AppRun.idle();
    }

    /**
     * Registers a camera app, as a device has, for ACTION_IMAGE_CAPTURE. FileProvider keeps the
     * folders of the first run in this JVM: each run's device has its own.
     */
    static void installCamera(MainActivity main) throws Exception {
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
    static void cameraWritesPhoto(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult request = request(main, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(1224, 1632, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        AppRun.idle();
    }

    /** A QR code the run holds in front of the camera. */
    static Bitmap qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        int[] pixels = new int[200 * 200];
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                pixels[y * 200 + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    /** Taps the form's QR label; the scanner sees the code and its answer goes back to the form. */
    static void scan(MainActivity main, int label, String text) throws Exception {
        CameraSource.pointAt(qrCode(text));
        AppRun.tap(main, label);
        ShadowActivity.IntentForResult request = request(main, BarcodeCaptureActivity.class.getName());
        BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, request.intent).setup().get();
        AppRun.idle();
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppRun.idle();
        CameraSource.pointAt(null);
    }

    /** A signature drawn on the pad and saved. */
    static void sign(MainActivity main) {
        AppRun.tap(main, R.id.tvSign);
        AppRun.tap(main, R.id.btnSave);
    }
}
