package com.bratatia.edf.utils.FileUtils;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * File helpers for the photo and signature uploads.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * The file: Uri of a file; its encoded path is the file's path, which the forms decode from.
     */
    public static Uri getUri(File file) {
        return Uri.fromFile(file);
    }

    /**
     * A multipart part named partName holding the file behind fileUri: a file: Uri is read from
     * disk, a content: Uri (a MediaStore image) through the context's ContentResolver.
     */
    public static MultipartBody.Part prepareFilePart(String partName, Uri fileUri, Context context) {
        if ("file".equals(fileUri.getScheme())) {
            File file = new File(fileUri.getPath());
            RequestBody body = RequestBody.create(MediaType.parse(mimeType(file.getName())), file);
            return MultipartBody.Part.createFormData(partName, file.getName(), body);
        }
        String type = context.getContentResolver().getType(fileUri);
        String name = fileUri.getLastPathSegment() + ".jpg";
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : mimeType(name)), readBytes(fileUri, context));
        return MultipartBody.Part.createFormData(partName, name, body);
    }

    private static String mimeType(String name) {
        return name.toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg";
    }

    private static byte[] readBytes(Uri uri, Context context) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            // An unreadable image still gives a part, with the bytes read so far.
            e.printStackTrace();
        }
        return out.toByteArray();
    }
}
