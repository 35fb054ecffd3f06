/*
 * Stand-in for the device's camera feeding Google Play services' vision barcode detector (neither
 * works under Robolectric). What the lens sees is an image a run hands it with pointAt; start()
 * decodes a QR code in it with ZXing and hands the result on as the vision Barcode, as the detector
 * would.
 */
package com.bratatia.edf.view.qrcode.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class CameraSource {

    /** Called on the main thread for each QR code seen. */
    public interface Detections {
        void onDetected(Barcode barcode);
    }

    private static Bitmap lens;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Detections detections;

    public CameraSource(Context context, boolean autoFocus, boolean useFlash) {
    }

    /** Points the camera at an image (a run's way of holding a QR code in front of it). */
    public static void pointAt(Bitmap image) {
        lens = image;
    }

    public void start(Detections detections) {
        this.detections = detections;
        final Bitmap frame = lens;
        if (frame == null) {
            return;
        }
        handler.post(() -> {
            Barcode barcode = decode(frame);
            if (barcode != null && this.detections != null) {
                this.detections.onDetected(barcode);
            }
        });
    }

    public void stop() {
        detections = null;
    }

    private static Barcode decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            Barcode barcode = new Barcode();
            barcode.format = Barcode.QR_CODE;
            barcode.valueFormat = Barcode.TEXT;
            barcode.rawValue = result.getText();
            barcode.displayValue = result.getText();
            return barcode;
        } catch (Exception e) {
            // No QR code in sight: nothing is detected.
            return null;
        }
    }
}
