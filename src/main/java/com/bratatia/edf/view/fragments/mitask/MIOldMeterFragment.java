/*
 * Runs the old-meter step of a customer task form. It loads one customer record through
 * DatabaseHandler.getMI, shows its meter details, and collects old KWH and KVAH readings, export
 * and MD values and a camera photo of the old meter. onCreateView loads the record, then
 * onActivityCreated runs initialize, which fills the views, locks fields by net-metering flag and
 * meter status, and attaches the watchers and buttons. A photo goes to a temp file whose path sits
 * in AppVariables, and onActivityResult shrinks it into the cache and keeps it as bytes and as a
 * static multipart part. Next validates, saves through updateMIForm2 and opens MINewMeterFragment;
 * onPause saves without validation.
 */
package com.bratatia.edf.view.fragments.mitask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import id.zelory.compressor.Compressor;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.utils.AppVariables;
import com.bratatia.edf.utils.DecimalDigitsInputFilter;
import com.bratatia.edf.utils.FileUtils.FileUtils;
import com.bratatia.edf.utils.ImageUtils.ImageUtils;
import com.bratatia.edf.view.Communication.StartNewFragment;

import d.k.b.d_2;

import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A simple [Fragment] subclass.
 */
public final class MIOldMeterFragment extends Fragment {
    /**
     * The record this screen edits, loaded in onCreateView by AppVariables' customer id and read
     * by initialize, the Next handler and onPause. Those methods may replace its old reading with
     * "0" in memory.
     */
    public MICustomerTask customer;
    /**
     * Created in onCreateView from the host activity; every save in this class goes through its
     * updateMIForm2.
     */
    public DatabaseHandler databaseHandler;
    /**
     * Static copy of isMeterImageCaptured. The Next handler writes it through Companion before any
     * validation runs, so it holds the latest flag even when that click then stops on an error
     * Toast.
     */
    public static boolean imageCapture;
    /**
     * The host activity cast in onCreateView; used for the title and to switch to the next or
     * previous form fragment.
     */
    public StartNewFragment startNewFragment;
    public String imgTemp;
    /**
     * Bytes of the old-meter photo, filled from the compressed capture in onActivityResult or from
     * the stored record in initialize, and copied into the task by Next and onPause. It stays null
     * until one of those runs.
     */
    public byte[] meterImageByteArray;
    /**
     * Passed to startActivityForResult in dispatchTakePictureIntent and matched in
     * onActivityResult; both read this one field, so they stay in step if the value changes.
     */
    public static int METER_IMAGE_REQUEST_CODE = 5;
    /**
     * Becomes true after a capture in onActivityResult or when initialize finds a stored image
     * path. While it is false the Next handler refuses to save for every status except No Meter
     * and Unmetered.
     */
    public boolean isMeterImageCaptured;
    /**
     * Static multipart part under form field "file", built from the fresh capture or from the
     * stored bytes re-saved by initialize, and exposed through Companion. Being static, it
     * outlives this fragment instance and keeps whatever value was set last.
     */
    public static MultipartBody.Part partMeterImage;
    /**
     * The single Companion instance that gives access to the two static fields above.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Upper limits for the entered readings. initialize sets both once, to the parsed stored old
     * reading plus 1000. With parseOldReading giving 4500, each limit is 5500, and an entry of
     * 5501 triggers the watcher dialog and fails the Next upper-bound check wherever that check
     * runs.
     */
    public int meterReadingKWH, meterReadingKVAH;

    public MIOldMeterFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout and prepares the state that initialize depends on later: the database
     * handler, the customer record and the host activity as StartNewFragment. No views are filled
     * here; onActivityCreated does that once getView() returns this layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if (inflater == null) {
            // If d_2.a returns, throw null raises a NullPointerException, so a null inflater never
            // reaches inflate. The same d_2.a and throw null pair recurs below wherever a value
            // must not be null.
            d_2.a("inflater");
            throw null;
        }
        View view = inflater.inflate(R.layout.fragment_miold_meter, container, false);

        databaseHandler = new DatabaseHandler(getActivity());

        AppVariables.INSTANCE.setBACK_TASK("MI1");

        // If getMI returns null, the first customer access in initialize throws and
        // onActivityCreated prints and swallows the exception, so the views stay unfilled and the
        // buttons get no listeners.
        customer = databaseHandler.getMI(AppVariables.INSTANCE.getCUSTOMER_ID());

        // The cast throws ClassCastException unless the host activity implements StartNewFragment;
        // the title, Next and Previous all rely on it.
        startNewFragment = (StartNewFragment) getActivity();
        startNewFragment.setActionBarTitle(getString(R.string.CustomerDetails));


        return view;
    }

    /**
     * Creates an empty .jpg file for the camera to write into, in the app's external Pictures
     * directory, and records its absolute path in AppVariables. onActivityResult reads that path
     * back to find the picture, and onSaveInstanceState keeps it across recreation.
     */
    private final File createImageFile() throws IOException {
        Context context = getContext();
        if (context == null) {
            d_2.a();
            throw null;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; that case ends in
        // the throw below instead of reaching createTempFile.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            d_2.a();
            throw null;
        }
        // createTempFile puts a generated number between prefix and suffix, so each capture gets a
        // new name such as oldMeter123456.jpg and earlier photos are not overwritten.
        File image = File.createTempFile("oldMeter", ".jpg", storageDir);
        AppVariables.INSTANCE.setCurrentPhotoPath(image.getAbsolutePath());
        return image;
    }

    /**
     * Handles the camera result. The full-size picture is already in the file named by
     * AppVariables' current photo path, so the result Intent is not read. The picture is scaled
     * down into the cache, read back into bytes, wrapped as a multipart part, and its URI is shown
     * in the image label. A non-OK result for this request code changes nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        try {
            if (requestCode == METER_IMAGE_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

                    //Compressed part of the Image..
                    String compressFilePATH = getContext().getCacheDir().getPath() + File.separator + "images";
                    // Despite its name this is the camera's full-size file; the compressed copy
                    // goes to the cache images folder under the same file name. A capture at
                    // .../Pictures/oldMeter123.jpg is copied to <cache>/images/oldMeter123.jpg.
                    File compressedImageFile = new File(AppVariables.INSTANCE.getCurrentPhotoPath());

                    String uploadFilePath = compressFilePATH + File.separator + compressedImageFile.getName();
                    File uploadImageFile = new File(uploadFilePath);

                    // The images folder may not exist on first use; mkdirs creates it so the
                    // FileOutputStream below can open its file.
                    File intermediateFIle = uploadImageFile.getParentFile();
                    if (!intermediateFIle.exists()) {
                        intermediateFIle.mkdirs();
                    }

                    FileOutputStream out = null;

                    try {
                        out = new FileOutputStream(uploadFilePath);
                        // Compressor scales the camera file to fit within 612 by 816 pixels, and
                        // the bitmap is written as JPEG at quality 80. If either step throws, the
                        // finally block still runs, so the stream is closed before the exception
                        // leaves.
                        Bitmap bm = new Compressor(getContext()).setMaxWidth(612).setMaxHeight(816).compressToBitmap(compressedImageFile);
                        bm.compress(compressFormat, 80, out);
                    } finally {
                        // out stays null when the FileOutputStream constructor itself throws, so
                        // it is checked before flush and close.
                        if (out != null) {
                            out.flush();
                            out.close();
                        }
                    }

                    File fileUpload = new File(uploadFilePath);

                    // The compressed file is read back from disk instead of reusing bm, so the
                    // stored bytes and the multipart part both come from the file that was
                    // written.
                    Uri uploadFileUri = FileUtils.getUri(fileUpload);

                    BitmapFactory.Options options = new BitmapFactory.Options();

                    // decodeFile takes the encoded path of the URI from FileUtils.getUri;
                    // BitmapFactory returns null when that path cannot be decoded.
                    Bitmap bitmap = BitmapFactory.decodeFile(uploadFileUri.getEncodedPath(), options);

                    // Next and onPause store these bytes in the task as the old-meter image.
                    meterImageByteArray = ImageUtils.getBytes(bitmap);

                    // Replaces the static part with one built from the compressed file.
                    partMeterImage = FileUtils.prepareFilePart("file", uploadFileUri, getActivity());

                    // Lifts the photo requirement that the Next handler checks.
                    isMeterImageCaptured = true;

                    // The URI text shown here is what Next and onPause later read back as the
                    // image path, and initialize compares a stored path with "" and "Select Image"
                    // to decide whether an image exists.
                    TextView tvOldMeterImg = (TextView)getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg != null) {
                        tvOldMeterImg.setText(String.valueOf(FileUtils.getUri(fileUpload)));
                    } else {
                        d_2.a();
                        throw null;
                    }

                }
            } else {
                // Only other request codes go to super; a non-OK result for the camera request
                // code is dropped.
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (IOException e) {
            // sneakyThrow never returns, so e itself propagates unchanged; the throw keyword only
            // lets this branch end without a return.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it, so the override keeps its signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked and does nothing at run time, so the given
        // throwable is thrown as it is, checked or not.
        throw (T) thrown;
    }


    /**
     * Hides the action_shadow item on this screen. The callback runs because onCreate calls
     * setHasOptionsMenu(true). If findItem returns null and d_2.a returns, setVisible throws
     * NullPointerException.
     */
    public void onPrepareOptionsMenu(Menu menu) {
        if (menu == null) {
            d_2.a("menu");
            throw null;
        } else {
            MenuItem shadowItem = menu.findItem(R.id.action_shadow);
            d_2.a(shadowItem, "menu.findItem(R.id.action_shadow)");
            shadowItem.setVisible(false);
            super.onPrepareOptionsMenu(menu);
        }
    }


    /**
     * Any exception from initialize is printed and swallowed, which stops the setup partway
     * through and leaves later listeners and buttons unattached.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fragment requires the super call and raises SuperNotCalledException without it. By this
        // point onCreateView has returned, so getView() and customer are both set when initialize
        // runs.
        super.onActivityCreated(savedInstanceState);
        try {
            initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the form from customer and sets it up in this order: read-only fields, reading fields,
     * the net-metering look, the reading limits, the meter-status lockout, any stored image, then
     * the listeners. Most view lookups end in d_2.a and throw null when the id is missing from the
     * layout, which stops the rest of the setup.
     */
    private final void initialize() {

        TextView tvMsum = (TextView) getView().findViewById(R.id.tvMsum);
        if (tvMsum == null) {
            d_2.a();
            throw null;
        }
        tvMsum.setText(customer.getMsMu());

        TextView tvMeterStatus = (TextView) getView().findViewById(R.id.tvMeterStatus);
        if (tvMeterStatus == null) {
            d_2.a();
            throw null;
        }
        tvMeterStatus.setText(customer.getMeter_status());
        TextView tvOldMeterNo = (TextView) getView().findViewById(R.id.tvOldMeterNo);
        if (tvOldMeterNo == null) {
            d_2.a();
            throw null;
        }
        tvOldMeterNo.setText(customer.getMeterNumber());
        // One EditText variable is reused for each reading field in turn, and the six fields are
        // filled from the matching customer values.
        EditText etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }

        etOldMeterReading.setText(customer.getOldMeterReadingKWH());
        etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }
        etOldMeterReading.setText(customer.getOldMeterReadingKVAH());
        etOldMeterReading = (EditText) getView().findViewById(R.id.etExportKWH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }
        etOldMeterReading.setText(customer.getExport_kwh());
        etOldMeterReading = (EditText) getView().findViewById(R.id.etExportKVAH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }
        etOldMeterReading.setText(customer.getExport_kvah());
        etOldMeterReading = (EditText) getView().findViewById(R.id.etMDKWH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }
        etOldMeterReading.setText(customer.getMd_kwh());
        etOldMeterReading = (EditText) getView().findViewById(R.id.etMDKVAH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }
        etOldMeterReading.setText(customer.getMd_kvah());

        {
            // Each export and MD field gets two DecimalDigitsInputFilter instances. setFilters
            // replaces the field's whole filter list, so any filter set in the layout for these
            // fields, such as a maximum length, stops applying. These four lookups have no null
            // check, so a missing id throws NullPointerException at setFilters.
            EditText etExportKWH = (EditText) getView().findViewById(R.id.etExportKWH);
            InputFilter[] filters = new InputFilter[2];
            for (int i = 0; i < 2; i++) {
                filters[i] = new DecimalDigitsInputFilter();
            }
            etExportKWH.setFilters(filters);
        }

        {
            EditText etExportKVAH = (EditText) getView().findViewById(R.id.etExportKVAH);
            InputFilter[] filters = new InputFilter[2];
            for (int i = 0; i < 2; i++) {
                filters[i] = new DecimalDigitsInputFilter();
            }
            etExportKVAH.setFilters(filters);
        }

        {
            EditText etMdKWH = (EditText) getView().findViewById(R.id.etMDKWH);
            InputFilter[] filters = new InputFilter[2];
            for (int i = 0; i < 2; i++) {
                filters[i] = new DecimalDigitsInputFilter();
            }
            etMdKWH.setFilters(filters);
        }

        {
            EditText etMdKVAH = (EditText) getView().findViewById(R.id.etMDKVAH);
            InputFilter[] filters = new InputFilter[2];
            for (int i = 0; i < 2; i++) {
                filters[i] = new DecimalDigitsInputFilter();
            }
            etMdKVAH.setFilters(filters);
        }

        // When the d_2.a test of getNet_metering against "Y" passes, the export and MD labels take
        // the strings with the 1 suffix and the fields get the edittext1 background and stay
        // editable. The Next handler requires these four values only under the same test.
        if (d_2.a(customer.getNet_metering(), (Object) "Y")) {
            TextView tvNetMeter = (TextView) getView().findViewById(R.id.tvNetMeter);
            if (tvNetMeter == null) {
                d_2.a();
                throw null;
            }
            tvNetMeter.setText("Yes");

            TextView tvExportKWHLabel = (TextView) getView().findViewById(R.id.tvExportLabelKWH);
            d_2.a(tvExportKWHLabel, "tvExportLabelKWH");
            tvExportKWHLabel.setText(getString(R.string.export_kwh1));
            TextView tvExportKVAHLabel = (TextView) getView().findViewById(R.id.tvExportLabelKVAH);
            d_2.a(tvExportKVAHLabel, "tvExportLabelKVAH");
            tvExportKVAHLabel.setText(getString(R.string.export_kvah1));

            TextView tvMDKWHLabel = (TextView) getView().findViewById(R.id.tvMDLabelKWH);
            d_2.a(tvMDKWHLabel, "tvMDLabelKWH");
            tvMDKWHLabel.setText(getString(R.string.md_kwh1));
            TextView tvMDKVAHLabel = (TextView) getView().findViewById(R.id.tvMDLabelKVAH);
            d_2.a(tvMDKVAHLabel, "tvMDLabelKVAH");
            tvMDKVAHLabel.setText(getString(R.string.md_kvah1));

            EditText etExportKWH = (EditText) getView().findViewById(R.id.etExportKWH);
            if (etExportKWH == null) {
                d_2.a();
                throw null;
            }
            etExportKWH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);

            EditText etExportKVAH = (EditText) getView().findViewById(R.id.etExportKVAH);
            if (etExportKVAH == null) {
                d_2.a();
                throw null;
            }
            etExportKVAH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);

            EditText etMDKWH = (EditText) getView().findViewById(R.id.etMDKWH);
            if (etMDKWH == null) {
                d_2.a();
                throw null;
            }
            etMDKWH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);

            EditText etMDKVAH = (EditText) getView().findViewById(R.id.etMDKVAH);
            if (etMDKVAH == null) {
                d_2.a();
                throw null;
            }
            etMDKVAH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext1);
        } else {
            // When the test fails, the screen shows "No", uses the plain label strings and the
            // edittext2 background, and then disables all four export and MD fields and makes them
            // unfocusable, so they take no input.
            TextView tvNetMeter = (TextView) getView().findViewById(R.id.tvNetMeter);
            if (tvNetMeter == null) {
                d_2.a();
                throw null;
            }
            tvNetMeter.setText("No");

            TextView tvExportKWHLabel = (TextView) getView().findViewById(R.id.tvExportLabelKWH);
            d_2.a(tvExportKWHLabel, "tvExportLabelKWH");
            tvExportKWHLabel.setText(getString(R.string.export_kwh));
            TextView tvExportKVAHLabel = (TextView) getView().findViewById(R.id.tvExportLabelKVAH);
            d_2.a(tvExportKVAHLabel, "tvExportLabelKVAH");
            tvExportKVAHLabel.setText(getString(R.string.export_kvah));

            TextView tvMDKWHLabel = (TextView) getView().findViewById(R.id.tvMDLabelKWH);
            d_2.a(tvMDKWHLabel, "tvMDLabelKWH");
            tvMDKWHLabel.setText(getString(R.string.md_kwh));
            TextView tvMDKVAHLabel = (TextView) getView().findViewById(R.id.tvMDLabelKVAH);
            d_2.a(tvMDKVAHLabel, "tvMDLabelKVAH");
            tvMDKVAHLabel.setText(getString(R.string.md_kvah));

            EditText etExportKWH = (EditText) getView().findViewById(R.id.etExportKWH);
            if (etExportKWH == null) {
                d_2.a();
                throw null;
            }
            etExportKWH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

            EditText etExportKVAH = (EditText) getView().findViewById(R.id.etExportKVAH);
            if (etExportKVAH == null) {
                d_2.a();
                throw null;
            }
            etExportKVAH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

            EditText etMDKWH = (EditText) getView().findViewById(R.id.etMDKWH);
            if (etMDKWH == null) {
                d_2.a();
                throw null;
            }
            etMDKWH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

            EditText etMDKVAH = (EditText) getView().findViewById(R.id.etMDKVAH);
            if (etMDKVAH == null) {
                d_2.a();
                throw null;
            }
            etMDKVAH.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

            // These lookups return the same views as above; setEnabled(false) and
            // setFocusable(false) together keep the fields from taking input or focus.
            etExportKWH = (EditText) getView().findViewById(R.id.etExportKWH);
            if (etExportKWH == null) {
                d_2.a();
                throw null;
            } else {
                etExportKWH.setEnabled(false);
                etExportKVAH = (EditText) getView().findViewById(R.id.etExportKVAH);
                if (etExportKVAH == null) {
                    d_2.a();
                    throw null;
                } else {
                    etExportKVAH.setEnabled(false);
                    etMDKWH = (EditText) getView().findViewById(R.id.etMDKWH);
                    if (etMDKWH == null) {
                        d_2.a();
                        throw null;
                    } else {
                        etMDKWH.setEnabled(false);
                        etMDKVAH = (EditText) getView().findViewById(R.id.etMDKVAH);
                        if (etMDKVAH == null) {
                            d_2.a();
                            throw null;
                        } else {
                            etMDKVAH.setEnabled(false);
                            etExportKWH = (EditText) getView().findViewById(R.id.etExportKWH);
                            if (etExportKWH == null) {
                                d_2.a();
                                throw null;
                            } else {
                                etExportKWH.setFocusable(false);
                                etExportKVAH = (EditText) getView().findViewById(R.id.etExportKVAH);
                                if (etExportKVAH == null) {
                                    d_2.a();
                                    throw null;
                                } else {
                                    etExportKVAH.setFocusable(false);
                                    etMDKWH = (EditText) getView().findViewById(R.id.etMDKWH);
                                    if (etMDKWH == null) {
                                        d_2.a();
                                        throw null;
                                    } else {
                                        etMDKWH.setFocusable(false);
                                        etMDKVAH = (EditText) getView().findViewById(R.id.etMDKVAH);
                                        if (etMDKVAH == null) {
                                            d_2.a();
                                            throw null;
                                        } else {
                                            etMDKVAH.setFocusable(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A null old reading throws here. A decimal one counts by its whole part, and an empty or
        // non-numeric one as "0", the value the Next button substitutes for an empty old reading.
        String oldMeterReading = customer.getOldMeterReading();
        if (oldMeterReading == null) {
            d_2.a();
            throw null;
        }

        // The limit is read from the single stored old reading, not from the KWH or KVAH field,
        // and it is computed before the status switch below may overwrite that reading with "0".
        // For No Meter and Unmetered it therefore still reflects the stored value.
        meterReadingKWH = AppVariables.parseOldReading(String.valueOf(oldMeterReading)) + 1000;

        oldMeterReading = customer.getOldMeterReading();
        if (oldMeterReading == null) {
            d_2.a();
            throw null;
        }

        // Computed from the same getOldMeterReading value as the KWH limit, so both limits come
        // out the same for a given record.
        meterReadingKVAH = AppVariables.parseOldReading(String.valueOf(oldMeterReading)) + 1000;

        TextView tvLoad = (TextView) getView().findViewById(R.id.tvLoad);
        if (tvLoad == null) {
            d_2.a();
            throw null;
        }
        tvLoad.setText(customer.getLoad());

        TextView tvLoadUnit = (TextView) getView().findViewById(R.id.tvLoadUnit);
        if (tvLoadUnit == null) {
            d_2.a();
            throw null;
        }
        tvLoadUnit.setText(customer.getLoadUnit());

        // The null check is needed because a switch on a null String throws NullPointerException.
        // A status other than the three cases leaves the reading fields editable with their layout
        // labels.
        String meterStatus = customer.getMeter_status();
        if (meterStatus != null) {
            switch (meterStatus) {
                // No Meter and Unmetered run the same steps. Both reading fields and the photo
                // label are locked with the edittext2 background, the labels switch to the
                // 1-suffixed strings and old_meter_photo1, and both readings become "0". A
                // disabled photo label does not pass taps to its click listener, so no photo can
                // be taken.
                case "No Meter":

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setEnabled(false);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setEnabled(false);
                    TextView tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg == null) {
                        d_2.a();
                        throw null;
                    }
                    tvOldMeterImg.setEnabled(false);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setFocusable(false);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setFocusable(false);
                    tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg == null) {
                        d_2.a();
                        throw null;
                    }
                    tvOldMeterImg.setFocusable(false);
                    tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg == null) {
                        d_2.a();
                        throw null;
                    }
                    tvOldMeterImg.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);

                    TextView tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH);
                    if (tvMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    Context readingContext = getContext();
                    if (readingContext == null) {
                        d_2.a();
                        throw null;
                    }
                    tvMeterReading.setText(readingContext.getText(R.string.final_reading_kwh1));

                    tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH);
                    if (tvMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    readingContext = getContext();
                    if (readingContext == null) {
                        d_2.a();
                        throw null;
                    }
                    tvMeterReading.setText(readingContext.getText(R.string.final_reading_kvah1));
                    tvMeterReading = (TextView) getView().findViewById(R.id.tvLabelOldMeterImg);
                    if (tvMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    readingContext = getContext();
                    if (readingContext == null) {
                        d_2.a();
                        throw null;
                    }
                    tvMeterReading.setText(readingContext.getText(R.string.old_meter_photo1));

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setText("0");

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setText("0");
                    // Only the in-memory record changes here. The database copy is written later
                    // by Next or onPause, and neither puts the old reading into its task.
                    customer.setOldMeterReading("0");
                    break;
                // The same lockout as No Meter, step for step.
                case "Unmetered":

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }

                    etOldMeterReading.setEnabled(false);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setEnabled(false);
                    tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg == null) {
                        d_2.a();
                        throw null;
                    }
                    tvOldMeterImg.setEnabled(false);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setFocusable(false);

                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setFocusable(false);
                    tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg == null) {
                        d_2.a();
                        throw null;
                    }
                    tvOldMeterImg.setFocusable(false);
                    tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
                    if (tvOldMeterImg == null) {
                        d_2.a();
                        throw null;
                    }
                    tvOldMeterImg.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setBackgroundResource(R.drawable.corner_rounded_white_line_edittext2);
                    tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH);
                    if (tvMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    readingContext = getContext();
                    if (readingContext == null) {
                        d_2.a();
                        throw null;
                    }
                    tvMeterReading.setText(readingContext.getText(R.string.final_reading_kwh1));
                    tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH);
                    if (tvMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    readingContext = getContext();
                    if (readingContext == null) {
                        d_2.a();
                        throw null;
                    }
                    tvMeterReading.setText(readingContext.getText(R.string.final_reading_kvah1));
                    tvMeterReading = (TextView) getView().findViewById(R.id.tvLabelOldMeterImg);
                    if (tvMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    readingContext = getContext();
                    if (readingContext == null) {
                        d_2.a();
                        throw null;
                    }
                    tvMeterReading.setText(readingContext.getText(R.string.old_meter_photo1));
                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setText("0");
                    etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
                    if (etOldMeterReading == null) {
                        d_2.a();
                        throw null;
                    }
                    etOldMeterReading.setText("0");
                    customer.setOldMeterReading("0");
                    break;
                // Damaged keeps the reading fields editable. When the old reading is non-empty and
                // fails the d_2.a test against "0", the labels become final_reading_kwh and
                // final_reading_kvah and the break leaves the switch. Otherwise the 1-suffixed
                // labels are used. In the Next handler the same test decides whether the reading
                // checks run for a damaged meter.
                case "Damaged":

                    TextView textView = (TextView)getView().findViewById(R.id.tvLabelOldMeterImg);
                    if (textView != null) {
                        Context context = getContext();
                        if (context != null) {
                            textView.setText(context.getText(R.string.old_meter_photo));
                            oldMeterReading = customer.getOldMeterReading();
                            if (oldMeterReading == null) {
                                d_2.a();
                                throw null;
                            }

                            if (oldMeterReading.length() > 0) {

                                String currentReading = customer.getOldMeterReading();
                                if (currentReading == null) {
                                    d_2.a();
                                    throw null;
                                }
                                if (!d_2.a(currentReading, (Object) "0")) {

                                    tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH);
                                    if (tvMeterReading == null) {
                                        d_2.a();
                                        throw null;
                                    }
                                    readingContext = getContext();
                                    if (readingContext == null) {
                                        d_2.a();
                                        throw null;
                                    }
                                    tvMeterReading.setText(readingContext.getText(R.string.final_reading_kwh));
                                    tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH);
                                    if (tvMeterReading == null) {
                                        d_2.a();
                                        throw null;
                                    }
                                    readingContext = getContext();
                                    if (readingContext == null) {
                                        d_2.a();
                                        throw null;
                                    }
                                    tvMeterReading.setText(readingContext.getText(R.string.final_reading_kvah));
                                    break;
                                }
                            }

                            tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKWH);
                            if (tvMeterReading == null) {
                                d_2.a();
                                throw null;
                            }
                            readingContext = getContext();
                            if (readingContext == null) {
                                d_2.a();
                                throw null;
                            }
                            tvMeterReading.setText(readingContext.getText(R.string.final_reading_kwh1));
                            tvMeterReading = (TextView) getView().findViewById(R.id.tvMeterReadingLabelKVAH);
                            if (tvMeterReading == null) {
                                d_2.a();
                                throw null;
                            }
                            readingContext = getContext();
                            if (readingContext == null) {
                                d_2.a();
                                throw null;
                            }
                            tvMeterReading.setText(readingContext.getText(R.string.final_reading_kvah1));
                            break;
                        }
                    }

                    // Reached only when the photo label or the context is null, since both label
                    // paths above break out of the switch; the setup stops here.
                    d_2.a();
                    throw null;
                default:
                    break;
            }
        }


        // Restores a saved photo. The stored path must be non-null, have length above zero, and
        // fail the d_2.a tests against "" and "Select Image". The label, byte array and captured
        // flag are set before the try, so a failure inside it still leaves the image counted as
        // captured.
        if (customer.getOldMeterImagePath() != null
                && !d_2.a(customer.getOldMeterImagePath(), (Object) "")
                && customer.getOldMeterImagePath().length() > 0
                && !d_2.a(customer.getOldMeterImagePath(), (Object) "Select Image")) {

            TextView tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);
            if (tvOldMeterImg == null) {
                d_2.a();
                throw null;
            }

            tvOldMeterImg.setText(customer.getOldMeterImagePath());
            meterImageByteArray = customer.getOldMeterImageByteArray();
            isMeterImageCaptured = true;
            try {
                // The stored bytes are decoded and re-saved through AppVariables.saveBitmap as
                // old_meter.jpeg, which gives prepareFilePart a file URI. Any exception, including
                // one from a null byte array, is printed and swallowed, and partMeterImage keeps
                // its earlier value.
                Bitmap bm = BitmapFactory.decodeByteArray(meterImageByteArray, 0, meterImageByteArray.length);
                DisplayMetrics metrics = new DisplayMetrics();
                Activity activity = getActivity();
                if (activity != null) {
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    AppVariables appVariables = AppVariables.INSTANCE;
                    d_2.a(bm, "bm");
                    Uri uri = FileUtils.getUri(appVariables.saveBitmap(bm, "old_meter.jpeg"));
                    partMeterImage = FileUtils.prepareFilePart("file", uri, getActivity());
                } else {
                    d_2.a();
                    throw null;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The watchers are attached only after every setText above, so filling the fields from the
        // record and writing "0" for No Meter and Unmetered raise no dialog.
        etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }

        etOldMeterReading.addTextChangedListener((new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    d_2.a("s");
                    throw null;
                }

                // A warning only: a non-empty entry above meterReadingKWH shows a non-cancelable
                // dialog that only OK closes, and the text stays. The check runs on every edit, so
                // typing 55010 against a limit of 5500 shows the dialog at 5501 and again at
                // 55010. Text that is not a plain int, such as 12.5, makes parseInt throw
                // NumberFormatException from this listener at edit time.
                if (String.valueOf(s).length() > 0) {
                    if (Integer.parseInt(String.valueOf(s)) > meterReadingKWH) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                        builder.setMessage(getString(R.string.meter_read));
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.OK), (dialog, which) -> dialog.dismiss());
                        Dialog alert = builder.create();
                        d_2.a(alert, "builder.create()");
                        alert.show();
                    }
                }
            }

            // The before and on-change callbacks only run the null guard; all checking happens in
            // afterTextChanged.
            public void beforeTextChanged(CharSequence s, int start, int i2, int i1) {
                if (s == null) {
                    d_2.a("s");
                    throw null;
                }
            }

            public void onTextChanged(CharSequence s, int start, int i, int count) {
                if (s == null) {
                    d_2.a("s");
                    throw null;
                }
            }
        }));


        etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);
        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        } else {
            // The same warning for the KVAH field against meterReadingKVAH, with the same per-edit
            // behaviour and parse rules.
            etOldMeterReading.addTextChangedListener((new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {

                    if (s == null) {
                        d_2.a("s");
                        throw null;
                    }

                    if (s.toString().length() > 0) {
                        if (Integer.parseInt(s.toString()) > meterReadingKVAH) {

                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
                            builder.setMessage(getString(R.string.meter_read));
                            builder.setCancelable(false);
                            builder.setPositiveButton(getString(R.string.OK), (dialog, which) -> dialog.dismiss());
                            Dialog alert = builder.create();
                            d_2.a(alert, "builder.create()");
                            alert.show();
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    if (s == null) {
                        d_2.a("s");
                        throw null;
                    }


                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s == null) {
                        d_2.a("s");
                        throw null;
                    }

                }
            }));
            TextView tvMeterImage = (TextView) getView().findViewById(R.id.tvOldMeterImg);


            if (tvMeterImage == null) {
                d_2.a();
                throw null;
            } else {
                // Tapping the photo label starts the camera; the picture comes back through
                // onActivityResult under METER_IMAGE_REQUEST_CODE.
                tvMeterImage.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {
                        imgTemp = "old";

                        dispatchTakePictureIntent();
                    }
                });
                TextView tvOldMeterMake = (TextView) getView().findViewById(R.id.tvOldMeterMake);


                if (tvOldMeterMake == null) {
                    d_2.a();
                    throw null;
                }

                tvOldMeterMake.setText(customer.getMeterMake());
                TextView tvPhase = (TextView) getView().findViewById(R.id.tvOldPhase);


                if (tvPhase == null) {
                    d_2.a();
                    throw null;
                }

                tvPhase.setText(customer.getPhase());
                Button btnNext = (Button) getView().findViewById(R.id.btnNext);


                if (btnNext == null) {
                    d_2.a();
                    throw null;
                }

                // Next reads every field's current text, builds a task with the six reading,
                // export and MD values, and validates by meter status. Each failed check shows a
                // long Toast and returns without saving or navigating. On success the task is
                // stored with updateMIForm2 and MINewMeterFragment is started.
                btnNext.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {

                        TextView tvMsum = (TextView) getView().findViewById(R.id.tvMsum);


                        if (tvMsum == null) {
                            d_2.a();
                            throw null;
                        }

                        // Values come from the views, not from customer, so the on-screen edits
                        // are what gets validated and saved.
                        String msum = String.valueOf(tvMsum.getText());
                        TextView tvOldMeterNo = (TextView) getView().findViewById(R.id.tvOldMeterNo);


                        if (tvOldMeterNo == null) {
                            d_2.a();
                            throw null;
                        }

                        String meterNo = String.valueOf(tvOldMeterNo.getText());
                        TextView tvOldMeterMake = (TextView) getView().findViewById(R.id.tvOldMeterMake);


                        if (tvOldMeterMake == null) {
                            d_2.a();
                            throw null;
                        }

                        String meterMake = String.valueOf(tvOldMeterMake.getText());
                        EditText etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);


                        if (etOldMeterReading == null) {
                            d_2.a();
                            throw null;
                        }

                        String kwh = String.valueOf(etOldMeterReading.getText());
                        etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);


                        if (etOldMeterReading == null) {
                            d_2.a();
                            throw null;
                        }

                        String kvah = String.valueOf(etOldMeterReading.getText());
                        TextView tvLoad1 = (TextView) getView().findViewById(R.id.tvLoad);


                        if (tvLoad1 == null) {
                            d_2.a();
                            throw null;
                        }

                        String load = String.valueOf(tvLoad1.getText());
                        TextView tvOldMeterPhase = (TextView) getView().findViewById(R.id.tvOldPhase);


                        if (tvOldMeterPhase == null) {
                            d_2.a();
                            throw null;
                        }

                        String phase = String.valueOf(tvOldMeterPhase.getText());
                        TextView tvLoadUnit1 = (TextView) getView().findViewById(R.id.tvLoadUnit);


                        if (tvLoadUnit1 == null) {
                            d_2.a();
                            throw null;
                        }

                        String loadUnit = String.valueOf(tvLoadUnit1.getText());
                        TextView tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);


                        if (tvOldMeterImg == null) {
                            d_2.a();
                            throw null;
                        }

                        String imagePath = String.valueOf(tvOldMeterImg.getText());
                        EditText etExportKWH = (EditText) getView().findViewById(R.id.etExportKWH);


                        if (etExportKWH == null) {
                            d_2.a();
                            throw null;
                        }

                        String exportKWH = String.valueOf(etExportKWH.getText());
                        etExportKWH = (EditText) getView().findViewById(R.id.etExportKVAH);


                        if (etExportKWH == null) {
                            d_2.a();
                            throw null;
                        }

                        String exportKVAH = String.valueOf(etExportKWH.getText());
                        etExportKWH = (EditText) getView().findViewById(R.id.etMDKWH);


                        if (etExportKWH == null) {
                            d_2.a();
                            throw null;
                        }

                        String mdKWH = String.valueOf(etExportKWH.getText());
                        etExportKWH = (EditText) getView().findViewById(R.id.etMDKVAH);


                        if (etExportKWH == null) {
                            d_2.a();
                            throw null;
                        }

                        String mdKVAH = String.valueOf(etExportKWH.getText());

                        if (customer == null) {
                            d_2.a();
                            throw null;
                        }

                        // Replaces a null or empty old reading with "0", so the checks on it
                        // below have a base.
                        label150:
                        {
                            if (customer.getOldMeterReading() != null) {
                                if (customer.getOldMeterReading().length() != 0) {
                                    break label150;
                                }
                            }

                            customer.setOldMeterReading("0");
                        }

                        // The six values set here go into every task this handler saves; meter
                        // details and the image are added only on the "yes" save paths.
                        MICustomerTask customerTask = new MICustomerTask();
                        customerTask.setOldMeterReadingKWH(kwh);
                        customerTask.setOldMeterReadingKVAH(kvah);
                        customerTask.setExport_kwh(exportKWH);
                        customerTask.setExport_kvah(exportKVAH);
                        customerTask.setMd_kwh(mdKWH);
                        customerTask.setMd_kvah(mdKVAH);

                        // Written before validation, so the static flag matches
                        // isMeterImageCaptured even when this click ends on an error Toast.
                        MIOldMeterFragment.Companion.setImageCapture(isMeterImageCaptured);

                        if (customer == null) {
                            d_2.a();
                            throw null;
                        }

                        // Routing: No Meter and Unmetered skip both nested blocks and reach the
                        // net-metering checks near the end; Damaged takes the inner block; any
                        // other status takes the checks after it.
                        if (!d_2.a(customer.getMeter_status(), (Object) "No Meter")) {
                            if (customer == null) {
                                d_2.a();
                                throw null;
                            }
                            if (!d_2.a(customer.getMeter_status(), (Object) "Unmetered")) {
                                if (customer == null) {
                                    d_2.a();
                                    throw null;
                                }
                                // For a damaged meter the reading checks run only when the old
                                // reading is non-empty and fails the d_2.a test against "0"; with
                                // a "0" reading the user may leave both readings blank.
                                if (d_2.a(customer.getMeter_status(), (Object) "Damaged")) {

                                    // These length() calls rely on the label150 block above having
                                    // replaced a null old reading with "0".
                                    if (customer.getOldMeterReading().length() > 0) {

                                        if (!d_2.a(customer.getOldMeterReading(), (Object) "0")) {
                                            if (kwh.length() == 0) {
                                                Toast.makeText(getContext(), getContext().getString(R.string.valid_kwh), Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }

                                    if (customer.getOldMeterReading().length() > 0) {

                                        if (!d_2.a(customer.getOldMeterReading(), (Object) "0")) {
                                            // The check before this one only guarantees kwh is
                                            // non-empty, so text that is not a plain int, such as
                                            // 12.5, throws NumberFormatException here instead of
                                            // showing a Toast.
                                            int oldKwh = Integer.parseInt(kwh);

                                            String oldmeterReading = customer.getOldMeterReading();
                                            // A new KWH below the old reading is refused. With
                                            // parseOldReading giving 4500, kwh 4400 shows the
                                            // old_kwh Toast and kwh 4600 passes.
                                            if (oldKwh < AppVariables.parseOldReading(oldmeterReading)) {
                                                Toast.makeText(getContext(), getContext().getString(R.string.old_kwh), Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }

                                    if (customer.getOldMeterReading().length() > 0) {

                                        // The upper bound matches the watcher: with the example
                                        // old reading the limit is 4500 + 1000 = 5500, so kwh 5501
                                        // shows the meter_read Toast.
                                        if (!d_2.a(customer.getOldMeterReading(), (Object) "0")
                                                && Integer.parseInt(kwh) > meterReadingKWH) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.meter_read), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }

                                    if (customer.getOldMeterReading().length() > 0) {

                                        if (!d_2.a(customer.getOldMeterReading(), (Object) "0")
                                                && kvah.length() == 0) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.valid_kvah), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }

                                    if (customer.getOldMeterReading().length() > 0) {

                                        if (!d_2.a(customer.getOldMeterReading(), (Object) "0")) {
                                            int oldKvah = Integer.parseInt(kvah);

                                            String oldmeterReading = customer.getOldMeterReading();
                                            if (oldKvah < AppVariables.parseOldReading(oldmeterReading)) {
                                                Toast.makeText(getContext(), getContext().getString(R.string.old_kvah), Toast.LENGTH_LONG).show();
                                                return;
                                            }
                                        }
                                    }

                                    if (customer.getOldMeterReading().length() > 0) {

                                        // KVAH may not be below KWH: kwh 4800 with kvah 4700 shows
                                        // the kwhkva Toast, and kvah 4900 passes. KVAH is not
                                        // compared with meterReadingKVAH here; only its watcher
                                        // does that.
                                        if (!d_2.a(customer.getOldMeterReading(), (Object) "0")
                                                && Integer.parseInt(kvah) < Integer.parseInt(kwh)) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.kwhkva), Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                    }

                                    // A damaged meter needs the photo whatever the readings;
                                    // without it the old_image Toast shows and nothing is saved.
                                    // With a photo, the export and MD fields are required under
                                    // the "Y" net-metering test.
                                    if (isMeterImageCaptured) {

                                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && exportKWH.length() == 0) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && exportKVAH.length() == 0) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && mdKWH.length() == 0) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && mdKVAH.length() == 0) {
                                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                                            return;
                                        }

                                        // Both readings can be blank only when the reading checks
                                        // were skipped for a "0" old reading. That case saves with
                                        // "no" and without meter details or image; otherwise the
                                        // details and image are added and the flag is "yes".
                                        if (kwh.length() == 0 && kvah.length() == 0) {
                                            customerTask.setMsMu(msum.length() == 0 ? "MS" : msum);
                                            databaseHandler.updateMIForm2(customer.getId(), customerTask, "no");
                                            MINewMeterFragment mINewMeterFragment = new MINewMeterFragment();
                                            startNewFragment.startFragment(mINewMeterFragment, true, getString(R.string.menu_home));
                                        } else {
                                            customerTask.setMsMu(msum.length() == 0 ? "MS" : msum);
                                            customerTask.setMeterMake(meterMake);
                                            customerTask.setMeterNumber(meterNo);
                                            customerTask.setPhase(phase);
                                            customerTask.setLoadUnit(loadUnit);
                                            customerTask.setLoad(load);
                                            customerTask.setOldMeterImageByteArray(meterImageByteArray);
                                            customerTask.setOldMeterImagePath(imagePath);
                                            databaseHandler.updateMIForm2(customer.getId(), customerTask, "yes");
                                            MINewMeterFragment mINewMeterFragment = new MINewMeterFragment();
                                            startNewFragment.startFragment(mINewMeterFragment, true, getString(R.string.menu_home));
                                        }
                                    } else {
                                        Toast.makeText(getContext(), getContext().getText(R.string.old_image), Toast.LENGTH_LONG).show();
                                    }
                                    return;
                                }

                                String testOne = "TEST : " + isMeterImageCaptured;

                                System.out.println(testOne);
                                // Any status other than the three named ones needs both readings.
                                // KWH must be non-empty and fail the d_2.a test against "0", then
                                // lie between the old reading and meterReadingKWH. KVAH must then
                                // be non-empty, fail the same test, be at least the old reading
                                // and at least KWH.
                                if (kwh.length() == 0 || d_2.a(kwh, (Object) "0")) {

                                    Toast.makeText(getContext(), getContext().getString(R.string.valid_kwh), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                int oldKwh = Integer.parseInt(kwh);
                                String oldmeterReading = customer.getOldMeterReading();
                                if (oldKwh < AppVariables.parseOldReading(oldmeterReading)) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.old_kwh), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (Integer.parseInt(kwh) > meterReadingKWH) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.meter_read), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                if (kvah.length() == 0 || d_2.a(kvah, (Object) "0")) {

                                    Toast.makeText(getContext(), getContext().getString(R.string.valid_kvah), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                int oldKvah = Integer.parseInt(kvah);
                                oldmeterReading = customer.getOldMeterReading();
                                if (oldKvah < AppVariables.parseOldReading(oldmeterReading)) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.old_kvah), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // Example: kwh 4800 with kvah 4700 is refused; kvah 4800 or more
                                // passes.
                                if (Integer.parseInt(kvah) < Integer.parseInt(kwh)) {
                                    Toast.makeText(getContext(), getContext().getString(R.string.kwhkva), Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // The photo and net-metering checks mirror the damaged path, but
                                // once they pass this branch saves the full task with "yes".
                                if (isMeterImageCaptured) {

                                    if (d_2.a(customer.getNet_metering(), (Object) "Y") && exportKWH.length() == 0) {
                                        Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    if (d_2.a(customer.getNet_metering(), (Object) "Y") && exportKVAH.length() == 0) {
                                        Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    if (d_2.a(customer.getNet_metering(), (Object) "Y") && mdKWH.length() == 0) {
                                        Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    if (d_2.a(customer.getNet_metering(), (Object) "Y") && mdKVAH.length() == 0) {
                                        Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                                        return;
                                    }

                                    // An empty MS/MU label is stored as "MS"; any other text is
                                    // stored as shown.
                                    customerTask.setMsMu(msum.length() == 0 ? "MS" : msum);
                                    customerTask.setMeterMake(meterMake);
                                    customerTask.setMeterNumber(meterNo);
                                    customerTask.setPhase(phase);
                                    customerTask.setLoadUnit(loadUnit);
                                    customerTask.setLoad(load);
                                    customerTask.setOldMeterImageByteArray(meterImageByteArray);
                                    customerTask.setOldMeterImagePath(imagePath);

                                    databaseHandler.updateMIForm2(customer.getId(), customerTask, "yes");
                                    MINewMeterFragment mINewMeterFragment = new MINewMeterFragment();
                                    startNewFragment.startFragment(mINewMeterFragment, true, getString(R.string.menu_home));
                                } else {
                                    Toast.makeText(getContext(), getContext().getText(R.string.old_image), Toast.LENGTH_LONG).show();
                                }
                                return;
                            }
                        }

                        // Only No Meter and Unmetered reach this point. There is no reading or
                        // photo check, only the export and MD requirement under the "Y" test. The
                        // task is saved with "no" and holds the readings set to "0" in initialize
                        // plus export and MD.
                        if (customer == null) {
                            d_2.a();
                            throw null;
                        }

                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && exportKWH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kwh), Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && exportKVAH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_export_kvah), Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && mdKWH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kwh), Toast.LENGTH_LONG).show();
                            return;
                        }

                        if (d_2.a(customer.getNet_metering(), (Object) "Y") && mdKVAH.length() == 0) {
                            Toast.makeText(getContext(), getContext().getString(R.string.valid_md_kvah), Toast.LENGTH_LONG).show();
                            return;
                        }

                        databaseHandler.updateMIForm2(customer.getId(), customerTask, "no");
                        MINewMeterFragment mINewMeterFragment = new MINewMeterFragment();
                        startNewFragment.startFragment(mINewMeterFragment, true, getString(R.string.menu_home));
                    }
                });
                Button btnPrevious = (Button) getView().findViewById(R.id.btnPrevious);

                if (btnPrevious == null) {
                    d_2.a();
                    throw null;
                }
                // Previous opens MIConsumerFragment without saving in this listener; onPause
                // writes the form's values when this fragment is paused.
                btnPrevious.setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View it) {

                        MIConsumerFragment miConsumerFragment = new MIConsumerFragment();

                        startNewFragment.startFragment(miConsumerFragment, true, getString(R.string.menu_home));
                    }
                });

            }
        }
    }

    /**
     * Starts the camera with a file to write into. Nothing happens when no activity handles the
     * capture intent, or when createImageFile fails, since the IOException is dropped and
     * photoFile stays null. The user sees no message in either case.
     */
    private final void dispatchTakePictureIntent() {
        // android.media.action.IMAGE_CAPTURE is the platform's image-capture action. With the
        // "output" extra set below, the camera app writes the full picture to that URI instead of
        // returning a thumbnail in the result.
        Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Context context = getContext();
        if (context == null) {
            d_2.a();
            throw null;
        } else {
            d_2.a(context, "context!!");
            // resolveActivity returns null when no installed activity handles the intent, and then
            // no camera is started.
            if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                }

                Uri photoURI;
                if (photoFile != null) {
                    Context providerContext = getContext();
                    if (providerContext == null) {
                        d_2.a();
                        throw null;
                    }

                    // The URI is handed out through the "com.bratatia.edf.provider" authority so the
                    // camera app can write into this app's file. The authority must match the
                    // provider the app declares.
                    photoURI = FileProvider.getUriForFile(providerContext, "com.bratatia.edf.provider", photoFile);
                    takePictureIntent.putExtra("output", photoURI);
                    // onActivityResult tests this request code and reads back the path that
                    // createImageFile recorded.
                    startActivityForResult(takePictureIntent, METER_IMAGE_REQUEST_CODE);
                }
            }
        }
    }

    /**
     * Turns on options-menu callbacks so onPrepareOptionsMenu runs. It also restores the camera
     * file path saved by onSaveInstanceState under the same "currentPhotoPath" key, so a result
     * that arrives after recreation still finds its file.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null) {
            AppVariables.INSTANCE.setCurrentPhotoPath(savedInstanceState.getString("currentPhotoPath"));
        }
    }

    /**
     * Saves the camera file path, which otherwise lives only in AppVariables.INSTANCE, so onCreate
     * can put it back if the fragment is recreated while the camera is open.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentPhotoPath", AppVariables.INSTANCE.getCurrentPhotoPath());
    }

    /**
     * Saves the on-screen values each time the fragment pauses, with none of the Next checks.
     * Statuses other than No Meter and Unmetered store the full task with "yes", including meter
     * details, image bytes and path; those two store only readings, export and MD with "no".
     * getView() is still set here because onPause runs before the view is destroyed.
     */
    public void onPause() {
        super.onPause();
        TextView tvMsum = (TextView) getView().findViewById(R.id.tvMsum);


        if (tvMsum == null) {
            d_2.a();
            throw null;
        }

        String msum = String.valueOf(tvMsum.getText());
        TextView tvOldMeterNo = (TextView) getView().findViewById(R.id.tvOldMeterNo);


        if (tvOldMeterNo == null) {
            d_2.a();
            throw null;
        }

        String meterNo = String.valueOf(tvOldMeterNo.getText());
        TextView tvOldMeterMake = (TextView) getView().findViewById(R.id.tvOldMeterMake);


        if (tvOldMeterMake == null) {
            d_2.a();
            throw null;
        }

        String meterMake = String.valueOf(tvOldMeterMake.getText());
        EditText etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKWH);


        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }

        String kwh = String.valueOf(etOldMeterReading.getText());
        etOldMeterReading = (EditText) getView().findViewById(R.id.etOldMeterReadingKVAH);


        if (etOldMeterReading == null) {
            d_2.a();
            throw null;
        }

        String kvah = String.valueOf(etOldMeterReading.getText());
        TextView tvLoad1 = (TextView) getView().findViewById(R.id.tvLoad);


        if (tvLoad1 == null) {
            d_2.a();
            throw null;
        }

        String load = String.valueOf(tvLoad1.getText());
        TextView tvOldMeterPhase = (TextView) getView().findViewById(R.id.tvOldPhase);


        if (tvOldMeterPhase == null) {
            d_2.a();
            throw null;
        }

        String phase = String.valueOf(tvOldMeterPhase.getText());
        TextView tvMeterImage1 = (TextView) getView().findViewById(R.id.tvLoadUnit);


        if (tvMeterImage1 == null) {
            d_2.a();
            throw null;
        }

        String loadUnit = String.valueOf(tvMeterImage1.getText());
        TextView tvOldMeterImg = (TextView) getView().findViewById(R.id.tvOldMeterImg);


        if (tvOldMeterImg == null) {
            d_2.a();
            throw null;
        }

        String imagePath = String.valueOf(tvOldMeterImg.getText());
        EditText etExportKWh = (EditText) getView().findViewById(R.id.etExportKWH);


        if (etExportKWh == null) {
            d_2.a();
            throw null;
        }

        String exportKWh = String.valueOf(etExportKWh.getText());
        etExportKWh = (EditText) getView().findViewById(R.id.etExportKVAH);


        if (etExportKWh == null) {
            d_2.a();
            throw null;
        }

        String exportKVAH = String.valueOf(etExportKWh.getText());
        etExportKWh = (EditText) getView().findViewById(R.id.etMDKWH);


        if (etExportKWh == null) {
            d_2.a();
            throw null;
        }

        String mdKWH = String.valueOf(etExportKWh.getText());
        etExportKWh = (EditText) getView().findViewById(R.id.etMDKVAH);


        if (etExportKWh == null) {
            d_2.a();
            throw null;
        }

        String mdKVAH = String.valueOf(etExportKWh.getText());

        {
            if (customer == null) {
                d_2.a();
                throw null;
            }

            // Only the in-memory customer changes here; the task written below never has its old
            // reading set.
            label142:
            {
                if (customer.getOldMeterReading() != null) {
                    if (customer.getOldMeterReading().length() != 0) {
                        break label142;
                    }
                }

                customer.setOldMeterReading("0");
            }
        }

        MICustomerTask customerTask = new MICustomerTask();

        if (customer == null) {
            d_2.a();
            throw null;
        }

        // Same status routing as the Next handler: No Meter and Unmetered take the short "no"
        // write after this block.
        if (!d_2.a(customer.getMeter_status(), (Object) "No Meter")) {
            if (customer == null) {
                d_2.a();
                throw null;
            }

            if (!d_2.a(customer.getMeter_status(), (Object) "Unmetered")) {
                // An empty MS/MU text is stored as "MS", the same default the Next handler uses.
                customerTask.setMsMu(msum.length() == 0 ? "MS" : msum);
                customerTask.setMeterMake(meterMake);
                customerTask.setMeterNumber(meterNo);
                customerTask.setOldMeterReadingKWH(kwh);
                customerTask.setOldMeterReadingKVAH(kvah);
                customerTask.setPhase(phase);
                customerTask.setLoadUnit(loadUnit);
                customerTask.setLoad(load);
                customerTask.setOldMeterImageByteArray(meterImageByteArray);
                customerTask.setOldMeterImagePath(imagePath);
                customerTask.setExport_kwh(exportKWh);
                customerTask.setExport_kvah(exportKVAH);
                customerTask.setMd_kwh(mdKWH);
                customerTask.setMd_kvah(mdKVAH);
                databaseHandler.updateMIForm2(customer.getId(), customerTask, "yes");
                return;
            }
        }

        customerTask.setExport_kwh(exportKWh);
        customerTask.setExport_kvah(exportKVAH);
        customerTask.setMd_kwh(mdKWH);
        customerTask.setMd_kvah(mdKVAH);
        customerTask.setOldMeterReadingKWH(kwh);
        customerTask.setOldMeterReadingKVAH(kvah);
        databaseHandler.updateMIForm2(customer.getId(), customerTask, "no");
    }

    /**
     * Static accessors for imageCapture and partMeterImage, reached as
     * MIOldMeterFragment.Companion; the Next handler writes the capture flag through it.
     */
    public static final class Companion {
        public boolean getImageCapture() {
            return imageCapture;
        }

        public void setImageCapture(boolean value) {
            imageCapture = value;
        }

        public MultipartBody.Part getPartMeterImage() {
            return partMeterImage;
        }

        public void setPartMeterImage(MultipartBody.Part value) {
            partMeterImage = value;
        }

        public Companion() {
        }

        /**
         * The DefaultConstructorMarker argument is ignored and this constructor only delegates to
         * the no-argument one; the Companion field passes null for it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
