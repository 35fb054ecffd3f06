/*
 * Shows a customer's old-meter details loaded from the local database and collects the final kWh
 * and kVAh readings, a camera photo of the old meter and, when net metering is "Y", export and MD
 * readings. onCreateView loads the customer row, and onActivityCreated then calls initialize,
 * which fills and styles the views by meter status, derives the reading limits and attaches every
 * listener. The camera round trip runs from dispatchTakePictureIntent through createImageFile to
 * onActivityResult; currentPhotoPath links these steps and is kept across recreation by
 * onSaveInstanceState and onCreate. Next validates by status, saves through updateSSRForm2 and
 * moves on, while onPause saves the current entries without validation. The photo flag and the
 * multipart photo part are also kept in static fields, reachable through Companion.
 */
package com.bratatia.edf.view.fragments.ssrtask;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.services.EDFApp;
import com.bratatia.edf.services.GPSTracker;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.DecimalDigitsInputFilter;
import com.bratatia.edf.utils.FileUtils.FileUtils;
import com.bratatia.edf.utils.ImageUtils.ImageUtils;
import com.bratatia.edf.view.Communication.StartNewFragment;

import id.zelory.compressor.Compressor;

import okhttp3.MultipartBody;

import java.io.File;
import java.io.IOException;

/**
 * Its fields are public and shared between initialize, the click handlers, onActivityResult and
 * onPause. The two static fields belong to the class rather than to one instance, so a new
 * instance starts with whatever the last one left in them.
 */
public final class SSROldMeterFragment extends Fragment {
    /**
     * Static, so it outlives this instance. It is copied from isMeterImageCaptured only when Next
     * is tapped.
     */
    public static boolean imageCapture;
    /**
     * Created again on each onCreateView. It supplies the customer row here and receives every
     * write from Next and onPause through updateSSRForm2.
     */
    public DatabaseHandler databaseHandler;
    /**
     * The in-memory copy of the row for AppVariables' CUSTOMER_ID. initialize writes "0" into its
     * empty readings. Every status switch reads getMeterStatus from this object, not from the
     * views.
     */
    public SSRCustomerTask customer;
    /**
     * The host activity, reached through a cast. It is used for the action bar title and for
     * moving to the next or previous fragment.
     */
    public StartNewFragment startNewFragment;
    /**
     * Upper limits, not readings: each is the stored old reading plus 1000, set in initialize.
     * Both stay 0 until initialize reaches that step, and both the text watchers and Next compare
     * typed values against them.
     */
    public int meterReadingKWH, meterReadingKVAH;
    /**
     * Holds the bytes of either the compressed camera photo or the image stored on the customer
     * row. It is written to the database with the readings, and it is null until one of those two
     * sources sets it.
     */
    public byte[] meterImageByteArray;
    /**
     * Set true after a successful capture, or when the row already has an image path other than
     * "Select Image". It gates Next for Metered and Damaged meters, and in onPause it picks the
     * "yes" or "no" flag for Damaged meters.
     */
    public boolean isMeterImageCaptured;
    /**
     * A multipart part named "file". It is rebuilt after each successful capture and when a stored
     * image is restored, and Companion exposes it.
     */
    public static MultipartBody.Part partMeterImage;
    /**
     * The absolute path of the temp file handed to the camera. It is saved in onSaveInstanceState
     * and read back in onCreate, so a recreated fragment can still find the photo when the result
     * arrives.
     */
    public String currentPhotoPath;
    /**
     * onActivityResult handles only this code and passes any other code to super. The field is
     * static and not final, so every instance shares it.
     */
    public static int METER_IMAGE_REQUEST_CODE = 5;
    /**
     * The only Companion instance, created when the class loads. It gives accessor methods for the
     * two static fields.
     */
    public static final Companion Companion = new Companion();

    /**
     * Does something only for METER_IMAGE_REQUEST_CODE with RESULT_OK. A cancelled capture changes
     * nothing, so an earlier photo, its bytes and its part stay in place. The photo is read from
     * the file at currentPhotoPath, not from the data Intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == METER_IMAGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Relies on currentPhotoPath set by createImageFile before the camera started, or
                // restored in onCreate after recreation.
                File file = new File(currentPhotoPath);
                File newFile;
                try {
                    // Scales the photo down and stores it as JPEG in the cache "images" folder
                    newFile = new Compressor(getContext()).compressToFile(file);
                } catch (IOException e) {
                    // sneakyThrow never returns. Writing throw before the call lets Java treat
                    // newFile as definitely assigned after the try, and the IOException travels on
                    // unchanged as an unchecked throw.
                    throw sneakyThrow(e);
                }
                // A fresh File for the compressed photo's path. The original camera file is left
                // where it was.
                File file1 = new File(newFile.getPath());
                final Uri uploadFileUri = FileUtils.getUri(file1);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // decodeFile takes a filesystem path, so the Uri's encoded path is used as one.
                // BitmapFactory returns null when it cannot decode the file.
                Bitmap bm = BitmapFactory.decodeFile(uploadFileUri.getEncodedPath(), options);
                meterImageByteArray = ImageUtils.getBytes(bm);
                // The part is stored in the static field, so it stays available after this
                // fragment is gone.
                partMeterImage = FileUtils.prepareFilePart("file", uploadFileUri, getActivity());
                // Set only after the bytes and the part have been built, so an exception above
                // leaves the flag as it was.
                isMeterImageCaptured = true;
                ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setText(FileUtils.getUri(file1) + "");
            }
        } else {
            // Other request codes are left to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only inflates the layout and loads data here. The views are filled later by initialize,
     * which needs getView() to be non-null.
     */
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ssrold_meter, container, false);
        // Written to the AppVariables singleton each time this view is created.
        AppVariables.INSTANCE.setBACK_TASK("SSR1");
        databaseHandler = new DatabaseHandler(getActivity());
        customer = databaseHandler.getSSR(AppVariables.INSTANCE.getCUSTOMER_ID());
        // The host activity must implement StartNewFragment, or this cast throws
        // ClassCastException.
        startNewFragment = (StartNewFragment) getActivity();
        startNewFragment.setActionBarTitle(getString(R.string.CustomerDetails));
        return view;
    }

    /**
     * Called because onCreate calls setHasOptionsMenu(true). It hides the action_shadow item while
     * this screen is shown.
     */
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem item = menu.findItem(R.id.action_shadow);
        item.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Starts the camera only when some activity resolves ACTION_IMAGE_CAPTURE and the temp file
     * could be created. Otherwise a tap on the photo field does nothing and shows no message.
     */
    private void dispatchTakePictureIntent() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {

            // Create the File where the photo should go
            File photoFile = null;
            // An IOException is swallowed, so photoFile stays null and the launch below is
            // skipped.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider gives the camera app a content Uri it may write to. The authority
                // must match a provider declared for the app, and the file must lie under that
                // provider's configured paths, or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(getContext(),
                        "com.bratatia.edf.provider",
                        photoFile);
                // With EXTRA_OUTPUT the camera writes the full image into photoFile, which is why
                // onActivityResult reads currentPhotoPath and ignores the returned Intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The result returns to onActivityResult with request code 5.
                startActivityForResult(takePictureIntent, METER_IMAGE_REQUEST_CODE);
            }
        }
    }

    /**
     * Makes a new, uniquely named file on each call, for example "oldMeter" followed by a
     * generated number and ".jpg". Earlier files are not removed here.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "oldMeter";
        // getExternalFilesDir may return null when external storage is unavailable, and
        // File.createTempFile then falls back to the default temporary directory.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path so the captured photo can be read in onActivityResult
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Must run after onCreateView, because it uses getView() and customer. It styles the views by
     * status, fills the fields, derives the limits, restores a stored photo, then attaches the
     * listeners and checks location. An exception at any step skips every step after it, including
     * the listener setup; onActivityCreated catches and prints such an exception.
     */
    private void initialize() {
        // A null status skips all status styling. Next and onPause later return early for the same
        // customer without saving.
        if (customer.getMeterStatus() != null) {
            switch (customer.getMeterStatus()) {
                // With no meter, the reading fields and the photo field are disabled and made
                // unfocusable, so the camera cannot be opened by tapping. The labels switch to the
                // "1" string variants.
                case "No Meter":
                    ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).setEnabled(false);
                    ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).setEnabled(false);
                    ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).setFocusable(false);
                    ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).setFocusable(false);
                    ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setEnabled(false);
                    ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setFocusable(false);
                    ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvSeal1)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvSeal2)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvSeal3)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvSeal4)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvErrorCode)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvRssi)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    ((TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH)).setText(getContext().getText(R.string.final_reading_kwh1));
                    ((TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH)).setText(getContext().getText(R.string.final_reading_kvah1));
                    ((TextView) getView().findViewById(R.id.tvLabelOldMeterImg)).setText(getContext().getText(R.string.old_meter_photo1));
                    break;
                // This "0" test runs before the empty readings are normalised further down. A
                // stored reading that is null or empty therefore takes the else branch here, while
                // Next, running afterwards, sees "0" and treats the meter as having no readings.
                case "Damaged":
                    if ("0".equals(customer.getOld_meter_reading_kwh()) && "0".equals(customer.getOld_meter_reading_kvah())) {
                        ((TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH)).setText(getContext().getText(R.string.final_reading_kwh1));
                        ((TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH)).setText(getContext().getText(R.string.final_reading_kvah1));
                    } else {
                        ((TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH)).setText(getContext().getText(R.string.final_reading_kwh));
                        ((TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH)).setText(getContext().getText(R.string.final_reading_kvah));
                    }
                    ((TextView) getView().findViewById(R.id.tvLabelOldMeterImg)).setText(getContext().getText(R.string.old_meter_photo));
                    ((TextView) getView().findViewById(R.id.tvSeal1)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvSeal2)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvSeal3)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvSeal4)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvErrorCode)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvRssi)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    break;
                // For Metered, only the photo field is enabled. The reading labels keep the text
                // they already had.
                case "Metered":
                    ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setEnabled(true);
                    ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setFocusable(true);
                    ((TextView) getView().findViewById(R.id.tvLabelOldMeterImg)).setText(getContext().getText(R.string.old_meter_photo));
                    ((TextView) getView().findViewById(R.id.tvSeal1)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvSeal2)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvSeal3)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvSeal4)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvErrorCode)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    ((TextView) getView().findViewById(R.id.tvRssi)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
                    break;
            }
        }
        ((TextView) getView().findViewById(R.id.tvOldMeterMake)).setText(customer.getOld_meter_make());
        ((TextView) getView().findViewById(R.id.tvOldMeterNo)).setText(customer.getOld_meter_number());
        ((TextView) getView().findViewById(R.id.tvMeterStatus)).setText(customer.getMeterStatus());
        ((TextView) getView().findViewById(R.id.tvMeterCondition)).setText(customer.getMeterCondition());
        // Empty or null readings become "0" on the in-memory customer so the limits below and the
        // checks on Next have a base. The database row is not changed here.
        if (customer.getOld_meter_reading_kwh() == null || customer.getOld_meter_reading_kwh().length() == 0) {
            // Example: a stored kWh reading of "" becomes "0" here, so parseOldReading below works
            // on "0" and the limit becomes 0 + 1000.
            customer.setOld_meter_reading_kwh("0");
        }
        // The same normalisation for kVAh, applied independently, so one reading can be "0" while
        // the other keeps its stored value.
        if (customer.getOld_meter_reading_kvah() == null || customer.getOld_meter_reading_kvah().length() == 0) {
            customer.setOld_meter_reading_kvah("0");
        }
        // Highest reading accepted: the stored old reading plus 1000
        meterReadingKWH = AppVariables.parseOldReading(customer.getOld_meter_reading_kwh());
        // If parseOldReading reads a stored "4500" as 4500, meterReadingKWH becomes 5500. A typed
        // 5500 passes, and 5501 raises the dialog and is refused by Next.
        meterReadingKWH = meterReadingKWH + 1000;
        // The kVAh limit is derived the same way, on its own stored value.
        meterReadingKVAH = AppVariables.parseOldReading(customer.getOld_meter_reading_kvah());
        meterReadingKVAH = meterReadingKVAH + 1000;
        ((TextView) getView().findViewById(R.id.tvOldPhase)).setText(customer.getPhase());
        ((TextView) getView().findViewById(R.id.tvSeal1)).setText(customer.getOld_seal1());
        ((TextView) getView().findViewById(R.id.tvSeal2)).setText(customer.getOld_seal2());
        ((TextView) getView().findViewById(R.id.tvSeal3)).setText(customer.getOld_seal3());
        ((TextView) getView().findViewById(R.id.tvSeal4)).setText(customer.getOld_seal4());
        ((TextView) getView().findViewById(R.id.tvErrorCode)).setText(customer.getOld_error_code());
        ((TextView) getView().findViewById(R.id.tvRssi)).setText(customer.getOld_rssi());
        ((EditText) getView().findViewById(R.id.etExportKWH)).setText(customer.getExport_kwh());
        ((EditText) getView().findViewById(R.id.etExportKVAH)).setText(customer.getExport_kvah());
        ((EditText) getView().findViewById(R.id.etMDKWH)).setText(customer.getMd_kwh());
        ((EditText) getView().findViewById(R.id.etMDKVAH)).setText(customer.getMd_kvah());

        ((EditText) getView().findViewById(R.id.etExportKWH)).setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new DecimalDigitsInputFilter()});
        ((EditText) getView().findViewById(R.id.etExportKVAH)).setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new DecimalDigitsInputFilter()});
        ((EditText) getView().findViewById(R.id.etMDKWH)).setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new DecimalDigitsInputFilter()});
        ((EditText) getView().findViewById(R.id.etMDKVAH)).setFilters(new InputFilter[]{new DecimalDigitsInputFilter(), new DecimalDigitsInputFilter()});
        // Only the exact string "Y" counts as net metering, so "y", null or any other value takes
        // the else branch. There the four export and MD fields are disabled, and Next no longer
        // requires them.
        if ("Y".equals(customer.getNetMetering())) {
            ((TextView) getView().findViewById(R.id.tvNetMeter)).setText("Yes");
            ((TextView) getView().findViewById(R.id.tvExportLabelKWH)).setText(getString(R.string.export_kwh1));
            ((TextView) getView().findViewById(R.id.tvExportLabelKVAH)).setText(getString(R.string.export_kvah1));
            ((TextView) getView().findViewById(R.id.tvMDLabelKWH)).setText(getString(R.string.md_kwh1));
            ((TextView) getView().findViewById(R.id.tvMDLabelKVAH)).setText(getString(R.string.md_kvah1));
            ((EditText) getView().findViewById(R.id.etExportKWH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
            ((EditText) getView().findViewById(R.id.etExportKVAH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
            ((EditText) getView().findViewById(R.id.etMDKWH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
            ((EditText) getView().findViewById(R.id.etMDKVAH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
        } else {
            ((TextView) getView().findViewById(R.id.tvNetMeter)).setText("No");
            ((TextView) getView().findViewById(R.id.tvExportLabelKWH)).setText(getString(R.string.export_kwh));
            ((TextView) getView().findViewById(R.id.tvExportLabelKVAH)).setText(getString(R.string.export_kvah));
            ((TextView) getView().findViewById(R.id.tvMDLabelKWH)).setText(getString(R.string.md_kwh));
            ((TextView) getView().findViewById(R.id.tvMDLabelKVAH)).setText(getString(R.string.md_kvah));
            ((EditText) getView().findViewById(R.id.etExportKWH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
            ((EditText) getView().findViewById(R.id.etExportKVAH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
            ((EditText) getView().findViewById(R.id.etMDKWH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
            ((EditText) getView().findViewById(R.id.etMDKVAH)).setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

            ((EditText) getView().findViewById(R.id.etExportKWH)).setEnabled(false);
            ((EditText) getView().findViewById(R.id.etExportKVAH)).setEnabled(false);
            ((EditText) getView().findViewById(R.id.etMDKWH)).setEnabled(false);
            ((EditText) getView().findViewById(R.id.etMDKVAH)).setEnabled(false);

            ((EditText) getView().findViewById(R.id.etExportKWH)).setFocusable(false);
            ((EditText) getView().findViewById(R.id.etExportKVAH)).setFocusable(false);
            ((EditText) getView().findViewById(R.id.etMDKWH)).setFocusable(false);
            ((EditText) getView().findViewById(R.id.etMDKVAH)).setFocusable(false);
        }
        // A stored path that is not "Select Image" counts as an earlier capture. Only in this case
        // are the reading fields refilled from the row; otherwise they start empty, even though
        // the limits still come from the stored readings.
        if (customer.getOldMeterImagePath() != null && !customer.getOldMeterImagePath().equals("Select Image")) {
            ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setText(customer.getOldMeterImagePath() + "");
            ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).setText(customer.getOld_meter_reading_kwh());
            ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).setText(customer.getOld_meter_reading_kvah());
            // The flag is set before decoding, so it stays true even when the block below throws.
            meterImageByteArray = customer.getOldMeterImageByteArray();
            isMeterImageCaptured = true;
            try {
                byte[] imgByte = meterImageByteArray;

                // decodeByteArray returns null when the bytes are not a decodable image.
                Bitmap bm = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                final DisplayMetrics metrics = new DisplayMetrics();
                // Uses the size of the default display so the image view is at least as large as
                // the full screen.
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                File savedFile = null;
                ((ImageView) getView().findViewById(R.id.imageMeterImage)).setMinimumHeight(metrics.heightPixels);
                ((ImageView) getView().findViewById(R.id.imageMeterImage)).setMinimumWidth(metrics.widthPixels);
                ((ImageView) getView().findViewById(R.id.imageMeterImage)).setImageBitmap(bm);
                // The stored bytes are written to "old_meter.jpeg" through AppVariables, and the
                // static part is rebuilt from that file rather than from any earlier camera file.
                savedFile = AppVariables.INSTANCE.saveBitmap(bm, "old_meter.jpeg");
                partMeterImage = FileUtils.prepareFilePart("file", FileUtils.getUri(savedFile), getActivity());
            } catch (Exception e) {
                // Any failure here is only printed. The remaining setup below still runs, because
                // it lies outside this try.
                e.printStackTrace();
            }
        }
        ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).addTextChangedListener(new TextWatcher() {
            // Only afterTextChanged does anything, and it warns without changing the text.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text skips the check, so clearing the field shows no warning.
                if (s.toString().length() > 0) {
                    // The test is strictly greater than the limit, so a value equal to
                    // meterReadingKWH passes.
                    if ((Integer.parseInt(s.toString()) > meterReadingKWH)) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                        // A new dialog appears on each edit that leaves the value above the limit.
                        // With a limit of 5500, typing "55010" shows one dialog at "5501" and
                        // another at "55010". The OK button only closes it, and
                        // setCancelable(false) makes OK the only way to close it.
                        builder.setMessage(getString(R.string.meter_read)).setCancelable(false)
                                .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                    }
                                });
                        final Dialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });
        ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).addTextChangedListener(new TextWatcher() {
            // Same behaviour as the kWh watcher, checked against meterReadingKVAH.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    if ((Integer.parseInt(s.toString()) > meterReadingKVAH)) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                        builder.setMessage(getString(R.string.meter_read)).setCancelable(false)
                                .setPositiveButton(getString(R.string.OK), new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {
                                    }
                                });
                        final Dialog alert = builder.create();
                        alert.show();
                    }
                }
            }
        });
        ((TextView) getView().findViewById(R.id.tvOldMeterImg)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new capture into a new temp file. A later successful capture
                // replaces the bytes, the part and the shown path.
                dispatchTakePictureIntent();
            }
        });
        ((Button) getView().findViewById(R.id.btnNext)).setOnClickListener(new View.OnClickListener() {
            // Checks the rules for the customer's status in a fixed order and shows only the first
            // failing rule as a Toast, without saving. When every rule passes it writes one update
            // and opens SSRNewMeterFragment.
            public void onClick(View view) {
                final String oldKWH, oldKVAH, oldKWHImg, exportKWH, exportKVAH, mdKWH, mdKVAH;
                // An empty field becomes "0" for saving. The Metered rules and the Damaged rules
                // with readings still test the raw field length, so an empty reading is refused
                // there.
                if (((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).getText().toString().length() > 0) {
                    oldKWH = ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).getText().toString();
                } else {
                    oldKWH = "0";
                }
                if (((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).getText().toString().length() > 0) {
                    oldKVAH = ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).getText().toString();
                } else {
                    oldKVAH = "0";
                }
                // Whatever tvOldMeterImg shows, which is the Uri text after a capture or the
                // stored path after a restore.
                oldKWHImg = ((TextView) getView().findViewById(R.id.tvOldMeterImg)).getText().toString();
                exportKWH = ((EditText) getView().findViewById(R.id.etExportKWH)).getText().toString();
                exportKVAH = ((EditText) getView().findViewById(R.id.etExportKVAH)).getText().toString();
                mdKWH = ((EditText) getView().findViewById(R.id.etMDKWH)).getText().toString();
                mdKVAH = ((EditText) getView().findViewById(R.id.etMDKVAH)).getText().toString();
                // Copied before the status check, so it is updated even when the status is null
                // and nothing is saved.
                imageCapture = isMeterImageCaptured;
                // A fresh task that carries only the fields set in the chosen branch below.
                final SSRCustomerTask task = new SSRCustomerTask();
                // With no status, Next does nothing and shows no message.
                if (customer.getMeterStatus() == null) {
                    return;
                }
                switch (customer.getMeterStatus()) {
                    // Example: if parseOldReading reads the stored readings "4500" and "5000" as
                    // 4500 and 5000, then typing kWh 4600 with kVAh 4550 passes the kWh rules but
                    // stops at the old-kVAh rule. Typing kWh 4600 with kVAh 5100 goes on to the
                    // kVAh-at-least-kWh rule and then to the photo rule.
                    case "Metered":
                        if (((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).getText().toString().length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_kwh), Toast.LENGTH_LONG).show();
                        } else if (Integer.parseInt(oldKWH) < AppVariables.parseOldReading(customer.getOld_meter_reading_kwh())) {
                            Toast.makeText(getContext(), getContext().getString(R.string.old_kwh), Toast.LENGTH_LONG).show();
                        } else if (Integer.parseInt(oldKWH) > meterReadingKWH) {
                            Toast.makeText(getContext(), getContext().getString(R.string.meter_read), Toast.LENGTH_LONG).show();
                        } else if (((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).getText().toString().length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_kvah), Toast.LENGTH_LONG).show();
                        } else if (Integer.parseInt(oldKVAH) < AppVariables.parseOldReading(customer.getOld_meter_reading_kvah())) {
                            Toast.makeText(getContext(), getContext().getString(R.string.old_kvah), Toast.LENGTH_LONG).show();
                        } else if (Integer.parseInt(oldKVAH) > meterReadingKVAH) {
                            Toast.makeText(getContext(), getContext().getString(R.string.meter_read), Toast.LENGTH_LONG).show();
                        } else if (Integer.parseInt(oldKVAH) < Integer.parseInt(oldKWH)) {
                            Toast.makeText(getContext(), getContext().getString(R.string.kwhkva), Toast.LENGTH_LONG).show();
                        } else if (!isMeterImageCaptured) {
                            Toast.makeText(getContext(), getContext().getText(R.string.old_image), Toast.LENGTH_LONG).show();
                        } else if (("Y".equals(customer.getNetMetering()) && exportKWH.length() == 0)) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                        } else if (("Y".equals(customer.getNetMetering()) && exportKVAH.length() == 0)) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                        } else if ("Y".equals(customer.getNetMetering()) && mdKWH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                        } else if ("Y".equals(customer.getNetMetering()) && mdKVAH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                        } else {

                            task.setExport_kwh(exportKWH);
                            task.setExport_kvah(exportKVAH);
                            task.setMd_kwh(mdKWH);
                            task.setMd_kvah(mdKVAH);
                            task.setOld_meter_reading_kwh(oldKWH);
                            task.setOld_meter_reading_kvah(oldKVAH);
                            task.setOldMeterImageByteArray(meterImageByteArray);
                            task.setOldMeterImagePath(oldKWHImg);
                            // "yes" is passed together with the image bytes and path set just
                            // above.
                            databaseHandler.updateSSRForm2(customer.getId(), task, "yes");
                            // SSRNewMeterFragment is reached only when every rule above has
                            // passed.
                            startNewFragment.startFragment(new SSRNewMeterFragment(), true, getString(R.string.menu_home));
                        }
                        break;
                    // When both stored readings are "0", no reading rules apply: only the photo
                    // and the net-metering fields are required, and the readings are saved as
                    // typed, or as "0" when empty.
                    case "Damaged":
                        if ("0".equals(customer.getOld_meter_reading_kwh()) && "0".equals(customer.getOld_meter_reading_kvah())) {
                            if (!isMeterImageCaptured) {
                                Toast.makeText(getContext(), getContext().getText(R.string.old_image), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && exportKWH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                            } else if (("Y".equals(customer.getNetMetering()) && exportKVAH.length() == 0)) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && mdKWH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && mdKVAH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                            } else {

                                task.setExport_kwh(exportKWH);
                                task.setExport_kvah(exportKVAH);
                                task.setMd_kwh(mdKWH);
                                task.setMd_kvah(mdKVAH);
                                task.setOld_meter_reading_kwh(oldKWH);
                                task.setOld_meter_reading_kvah(oldKVAH);
                                task.setOldMeterImageByteArray(meterImageByteArray);
                                task.setOldMeterImagePath(oldKWHImg);
                                databaseHandler.updateSSRForm2(customer.getId(), task, "yes");
                                startNewFragment.startFragment(new SSRNewMeterFragment(), true, getString(R.string.menu_home));
                            }
                        } else {
                            // Damaged meters with a stored reading go through the same chain as
                            // Metered, in the same order.
                            if (((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).getText().toString().length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_kwh), Toast.LENGTH_LONG).show();
                            } else if (Integer.parseInt(oldKWH) < AppVariables.parseOldReading(customer.getOld_meter_reading_kwh())) {
                                Toast.makeText(getContext(), getContext().getString(R.string.old_kwh), Toast.LENGTH_LONG).show();
                            } else if (Integer.parseInt(oldKWH) > meterReadingKWH) {
                                Toast.makeText(getContext(), getContext().getString(R.string.meter_read), Toast.LENGTH_LONG).show();
                            } else if (((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).getText().toString().length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_kvah), Toast.LENGTH_LONG).show();
                            } else if (Integer.parseInt(oldKVAH) < AppVariables.parseOldReading(customer.getOld_meter_reading_kvah())) {
                                Toast.makeText(getContext(), getContext().getString(R.string.old_kvah), Toast.LENGTH_LONG).show();
                            } else if (Integer.parseInt(oldKVAH) > meterReadingKVAH) {
                                Toast.makeText(getContext(), getContext().getString(R.string.meter_read), Toast.LENGTH_LONG).show();
                            } else if (Integer.parseInt(oldKVAH) < Integer.parseInt(oldKWH)) {
                                Toast.makeText(getContext(), getContext().getString(R.string.kwhkva), Toast.LENGTH_LONG).show();
                            } else if (!isMeterImageCaptured) {
                                Toast.makeText(getContext(), getContext().getText(R.string.old_image), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && exportKWH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && exportKVAH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && mdKWH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                            } else if ("Y".equals(customer.getNetMetering()) && mdKVAH.length() == 0) {
                                Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                            } else {

                                task.setExport_kwh(exportKWH);
                                task.setExport_kvah(exportKVAH);
                                task.setMd_kwh(mdKWH);
                                task.setMd_kvah(mdKVAH);
                                task.setOld_meter_reading_kwh(oldKWH);
                                task.setOld_meter_reading_kvah(oldKVAH);
                                task.setOldMeterImageByteArray(meterImageByteArray);
                                task.setOldMeterImagePath(oldKWHImg);
                                databaseHandler.updateSSRForm2(customer.getId(), task, "yes");
                                startNewFragment.startFragment(new SSRNewMeterFragment(), true, getString(R.string.menu_home));
                            }
                        }
                        break;
                    // For No Meter only the net-metering fields are checked. No photo fields are
                    // put on the task, and the flag is "no".
                    case "No Meter":
                        if ("Y".equals(customer.getNetMetering()) && exportKWH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                        } else if ("Y".equals(customer.getNetMetering()) && exportKVAH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                        } else if ("Y".equals(customer.getNetMetering()) && mdKWH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                        } else if ("Y".equals(customer.getNetMetering()) && mdKVAH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                        } else {

                            task.setExport_kwh(exportKWH);
                            task.setExport_kvah(exportKVAH);
                            task.setMd_kwh(mdKWH);
                            task.setMd_kvah(mdKVAH);
                            task.setOld_meter_reading_kwh(oldKWH);
                            task.setOld_meter_reading_kvah(oldKVAH);
                            // The readings saved here are the field text, or "0" when the disabled
                            // field is empty.
                            databaseHandler.updateSSRForm2(customer.getId(), task, "no");
                            startNewFragment.startFragment(new SSRNewMeterFragment(), true, getString(R.string.menu_home));
                        }
                        break;
                }
            }
        });
        ((Button) getView().findViewById(R.id.btnPrevious)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Goes back without saving in this handler; any save happens in onPause.
                startNewFragment.startFragment(new SSRConsumerFragment(), true, getString(R.string.menu_home));
            }
        });
        // Checked at the end of each initialize, and reached only when no earlier step threw. If
        // location is unavailable, the app-level enableLocation helper is called.
        GPSTracker gpsTracker = new GPSTracker(getContext());
        if (!gpsTracker.canGetLocation()) {
            EDFApp.Companion.enableLocation(getContext());
        }
    }

    /**
     * From this point getView() returns the inflated view, which initialize needs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A failure in initialize is printed rather than crashing the screen, but every step after
        // the failing one is left undone.
        try {
            initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before onCreateView. It restores the photo path so that a capture result delivered
     * after recreation can still find its file.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            // The key must match the one written in onSaveInstanceState.
            currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved on every state save, even while null.
        outState.putString("currentPhotoPath", currentPhotoPath);
    }

    /**
     * Saves the current entries on every pause, without any validation. getView() is still
     * available at this point in the lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        String oldKWH, oldKVAH, oldKWHImg, exportKWH, exportKVAH, mdKWH, mdKVAH;
        if (((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).getText().toString().length() > 0) {
            oldKWH = ((EditText) getView().findViewById(R.id.etOldMeterReadingKWH)).getText().toString();
        } else {
            // Unlike Next, an empty field falls back to the customer's reading. With a stored
            // "4500" and an empty field, "4500" is saved here, while Next would save "0".
            oldKWH = customer.getOld_meter_reading_kwh();
        }
        if (((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).getText().toString().length() > 0) {
            oldKVAH = ((EditText) getView().findViewById(R.id.etOldMeterReadingKVAH)).getText().toString();
        } else {
            oldKVAH = customer.getOld_meter_reading_kvah();
        }
        oldKWHImg = ((TextView) getView().findViewById(R.id.tvOldMeterImg)).getText().toString();
        exportKWH = ((EditText) getView().findViewById(R.id.etExportKWH)).getText().toString();
        exportKVAH = ((EditText) getView().findViewById(R.id.etExportKVAH)).getText().toString();
        mdKWH = ((EditText) getView().findViewById(R.id.etMDKWH)).getText().toString();
        mdKVAH = ((EditText) getView().findViewById(R.id.etMDKVAH)).getText().toString();

        final SSRCustomerTask task = new SSRCustomerTask();

        task.setExport_kwh(exportKWH);
        task.setExport_kvah(exportKVAH);
        task.setMd_kwh(mdKWH);
        task.setMd_kvah(mdKVAH);
        task.setOld_meter_reading_kwh(oldKWH);
        task.setOld_meter_reading_kvah(oldKVAH);

        // With no status nothing is saved, and the task built above is discarded.
        if (customer.getMeterStatus() == null) {
            return;
        }
        switch (customer.getMeterStatus()) {
            // The photo fields are never set for No Meter.
            case "No Meter":
                databaseHandler.updateSSRForm2(customer.getId(), task, "no");
                break;
            case "Damaged":
                // The photo fields are saved once this form has a photo.
                if (isMeterImageCaptured) {
                    task.setOldMeterImageByteArray(meterImageByteArray);
                    task.setOldMeterImagePath(oldKWHImg);
                    databaseHandler.updateSSRForm2(customer.getId(), task, "yes");
                } else {
                    databaseHandler.updateSSRForm2(customer.getId(), task, "no");
                }
                break;
            // The image fields are written even when no photo has been taken, in which case
            // meterImageByteArray is still null and the path is the field's current text.
            case "Metered":
                task.setOldMeterImageByteArray(meterImageByteArray);
                task.setOldMeterImagePath(oldKWHImg);
                databaseHandler.updateSSRForm2(customer.getId(), task, "yes");
                break;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked at runtime, so the original exception is
        // thrown as it is. The RuntimeException return type lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }

    /**
     * Holds no state of its own: each accessor reads or writes a static field of the outer class.
     */
    public static final class Companion {

        public final boolean getImageCapture() {
            return SSROldMeterFragment.imageCapture;
        }

        public final MultipartBody.Part getPartMeterImage() {
            return SSROldMeterFragment.partMeterImage;
        }

        /**
         * Writes the same field that Next overwrites with isMeterImageCaptured.
         */
        public final void setImageCapture(boolean imageCapture) {
            SSROldMeterFragment.imageCapture = imageCapture;
        }

        /**
         * Replaced again by the next successful capture or stored-image restore.
         */
        public final void setPartMeterImage(MultipartBody.Part part) {
            SSROldMeterFragment.partMeterImage = part;
        }
    }
}
