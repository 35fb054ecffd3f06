package com.bratatia.edf.forms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bratatia.edf.AppRun;
import com.bratatia.edf.R;
import com.bratatia.edf.lists.ListScreens;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.view.MainActivity;
import com.bratatia.edf.view.qrcode.BarcodeCaptureActivity;
import com.bratatia.edf.view.qrcode.camera.CameraSource;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/** The steps the task-form tests share: the QR code scan, keys pressed in a box, the signature, a list row's date. */
final class FormSteps {

    private FormSteps() {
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
        ShadowActivity.IntentForResult request = AppRun.request(main, BarcodeCaptureActivity.class.getName());
        BarcodeCaptureActivity scanner = Robolectric.buildActivity(BarcodeCaptureActivity.class, request.intent).setup().get();
        AppRun.idle();
        assertTrue(scanner.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        AppRun.idle();
        CameraSource.pointAt(null);
    }

    /** The keys pressed in a box as on its keyboard; what the box then holds. */
    static String press(MainActivity main, int box, int... keys) {
        EditText field = main.findViewById(box);
        field.requestFocus();
        for (int key : keys) {
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        return field.getText().toString();
    }

    /** A signature drawn on the pad and saved. */
    static void sign(MainActivity main) {
        AppRun.tap(main, R.id.tvSign);
        AppRun.tap(main, R.id.btnSave);
    }

    /** From the dashboard, one of a kind's lists (btnClosedMI, btnInProcessSSR, ...): the dates its rows show. */
    static Set<String> listDates(MainActivity main, int listButton, int list) {
        ListScreens.openFromDashboard(main, listButton);
        RecyclerView rows = main.findViewById(list);
        Set<String> dates = new HashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            dates.add(AppRun.text(ListScreens.row(main, rows, i), R.id.tvDateOfAssignment));
        }
        return dates;
    }

    static Set<String> today() {
        return Collections.singleton(AppVariables.outputFormat.format(new Date()));
    }
}
