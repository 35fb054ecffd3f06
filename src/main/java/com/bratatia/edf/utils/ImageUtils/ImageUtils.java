package com.bratatia.edf.utils.ImageUtils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap helpers: the bytes the forms keep in SQLite.
 */
public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * The bitmap as PNG bytes.
     */
    public static byte[] getBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }
}
