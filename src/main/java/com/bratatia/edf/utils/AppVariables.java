/*
 * Holds the app's shared runtime state in public static fields. The instance getters and setters,
 * reached through INSTANCE, read and write those same fields, so a value set either way is seen by
 * every caller. Beside that state sit one copy method per task model, each building a fresh object
 * field by field, blanking single-space values and stamping its own sync and assignment markers. A
 * progress loader is kept in hud between showLoader and hideLoader, and two image helpers write to
 * the media store and to external storage. assignSearchTask links the local database, the network
 * service and MainActivity's shared map: it sends one unassign request per listed task and changes
 * local state only as each response comes back.
 */
package com.bratatia.edf.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import com.kaopiz.kprogresshud.KProgressHUD;

import com.google.gson.Gson;
import com.bratatia.edf.R;
import com.bratatia.edf.controller.databasecontroller.DatabaseHandler;
import com.bratatia.edf.controller.network.ApiInterface;
import com.bratatia.edf.controller.network.ServiceClientGenerator;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.Common;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.view.MainActivity;

import d.k.b.d_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class declares no constructor, so it gets the default one. Every instance, INSTANCE
 * included, reads and writes the same static fields, so there is a single copy of this state per
 * process.
 */
public final class AppVariables {

    /**
     * Not final, so any class can reassign it directly. Only a getter is declared for it, no
     * setter.
     */
    public static String APP_NAME = "EDF";

    /**
     * Empty until a caller sets it through setCUSTOMER_ID or by direct assignment.
     */
    public static String CUSTOMER_ID = "";
    /**
     * Stays at -1 until something sets it. A positive unassign response in assignSearchTask sets
     * it to 4.
     */
    public static int TASK_TYPE = -1;
    /**
     * Both task strings start empty and are changed only through their setters or by direct
     * assignment.
     */
    public static String TASK = "";
    public static String BACK_TASK = "";


    /**
     * Handed out by reference through getAPP_PERMISIONS, so a caller that changes an element
     * changes the list every other caller sees. It includes CALL_PHONE, which is the permission
     * callAction checks.
     */
    public static String[] APP_PERMISIONS = new String[]{
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.CALL_PHONE

    };
        /**
         * Non-final like the rest, though only a getter is declared for it.
         */
        public static int PERMISSIONS_REQUEST_CODE = 1240;

        /**
         * Also non-final with only a getter.
         */
        public static int METER_IMAGE_REQUEST_CODE = 5;

        /**
         * These three strings are exposed through getters only, and the code here never changes
         * them.
         */
        public static String AUTHORITY = "com.bratatia.EDF.Controller.Providers";
        public static String ACCOUNT_TYPE = "com.bratatia.EDF.Controller";
        public static String ACCOUNT_NAME = "EDF Account";

        /**
         * The two KEY_ strings are key names. KEY_FLAG_LANG_VALUES holds the text "1", not a
         * number.
         */
        public static String KEY_LANG = "LANG";
        public static String KEY_FLAG_LANG = "FLAG_LANG";
        public static String KEY_FLAG_LANG_VALUES = "1";
        /**
         * "en" and "hi" are the ISO 639-1 codes for English and Hindi.
         */
        public static String LANG_CODE_ENGLISH = "en";
        public static String LANG_CODE_HINDI = "hi";

    /**
     * Starts as "old". setMi_frag runs its null check before it assigns a new value.
     */
    public static String mi_frag = "old";


    /**
     * Null until the first showLoader call. After that it holds only the most recently created
     * loader, and hideLoader dismisses whatever it holds.
     */
    public static KProgressHUD hud;

    /**
     * Builds a new loader on every call and replaces hud with it. If this is called twice without
     * hideLoader in between, the first loader is no longer referenced here and hideLoader can
     * reach only the second one.
     */
    public static void showLoader(@NotNull Context context) {
        // The check runs before context is used to create the loader or to read the string
        // resource.
        if (context == null) {
            d_2.a("context");
        }
        // Each loader is created against the given context, so the spinner belongs to that
        // context's window.
        KProgressHUD loader = KProgressHUD.create(context);
        // SPIN_INDETERMINATE draws a plain spinner without a progress amount.
        loader.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        // The label comes from the PleaseWait string resource.
        String label = context.getString(R.string.PleaseWait);
        loader.setLabel(label);

        // Sets the progress ceiling to 100 on this loader.
        loader.setMaxProgress(100);
        // Dims the content behind the loader by half, on a scale where 0 is no dimming and 1 is
        // fully dark.
        loader.setDimAmount(0.5F);
        // The loader is shown first and stored second, so if show throws, hud keeps the previous
        // loader.
        loader.show();
        // Storing the reference here is what lets the separate hideLoader call find this loader
        // later.
        hud = loader;

    }

    /**
     * Dismisses the loader held in hud but never sets hud back to null. A second call therefore
     * dismisses the same loader again, and a call before any showLoader reaches the null check
     * below with nothing stored.
     */
    public static void hideLoader() {
        // Read once into a local, so a showLoader running in between does not change which loader
        // this call dismisses.
        KProgressHUD loader = AppVariables.hud;
        if (loader == null) {
            d_2.a();
        }
        // The loader's context must be an Activity; the dismiss is skipped while that Activity is
        // finishing.
        loader.dismiss();
    }

    // Copies the task, turning single-space placeholder values into empty strings.
    public static MICustomerTask miTask(@NotNull MICustomerTask customerObject){
        // The copy starts from a freshly constructed object, so any field not set below keeps
        // whatever MICustomerTask's constructor gives it.
        MICustomerTask newTask;
        if (customerObject == null) d_2.a("customerObject");
        newTask = new MICustomerTask();
        // Each line below follows one pattern. The source value is passed to the d_2.a check
        // together with the literal single space. If that check returns true the copy gets "",
        // otherwise it gets the source value as it stands.
        newTask.setId(d_2.a((Object) customerObject.getId(), (Object) " ")?"":customerObject.getId());
        newTask.setUserId(d_2.a((Object) customerObject.getUserId(), (Object) " ")?"":customerObject.getUserId());
        newTask.setTaskId(d_2.a((Object) customerObject.getTaskId(), (Object) " ")?"":customerObject.getTaskId());
        newTask.setSubDivisionId(d_2.a((Object) customerObject.getSubDivisionId(), (Object) " ")?"":customerObject.getSubDivisionId());
        newTask.setSection(d_2.a((Object) customerObject.getSection(), (Object) " ")?"":customerObject.getSection());
        newTask.setMru(d_2.a((Object) customerObject.getMru(), (Object) " ")?"":customerObject.getMru());
        newTask.setArea(d_2.a((Object) customerObject.getArea(), (Object) " ")?"":customerObject.getArea());
        newTask.setConsumerId(d_2.a((Object) customerObject.getConsumerId(), (Object) " ")?"":customerObject.getConsumerId());
        newTask.setCustomerName(d_2.a((Object) customerObject.getCustomerName(), (Object) " ")?"":customerObject.getCustomerName());
        newTask.setAddress(d_2.a((Object) customerObject.getAddress(), (Object) " ")?"":customerObject.getAddress());
        newTask.setMobileNo(d_2.a((Object) customerObject.getMobileNo(), (Object) " ")?"":customerObject.getMobileNo());
        newTask.setEmailAddress(d_2.a((Object) customerObject.getEmailAddress(), (Object) " ")?"":customerObject.getEmailAddress());
        newTask.setInstallationNumber(d_2.a((Object) customerObject.getInstallationNumber(), (Object) " ")?"":customerObject.getInstallationNumber());
        newTask.setDtCode(d_2.a((Object) customerObject.getDtCode(), (Object) " ")?"":customerObject.getDtCode());
        newTask.setFeederCode(d_2.a((Object) customerObject.getFeederCode(), (Object) " ")?"":customerObject.getFeederCode());
        newTask.setFeederName(d_2.a((Object) customerObject.getFeederName(), (Object) " ")?"":customerObject.getFeederName());
        newTask.setPoleNumber(d_2.a((Object) customerObject.getPoleNumber(), (Object) " ")?"":customerObject.getPoleNumber());
        newTask.setMsMu(d_2.a((Object) customerObject.getMsMu(), (Object) " ")?"":customerObject.getMsMu());
        newTask.setNote(d_2.a((Object) customerObject.getNote(), (Object) " ")?"":customerObject.getNote());
        newTask.setMeterMake(d_2.a((Object) customerObject.getMeterMake(), (Object) " ")?"":customerObject.getMeterMake());
        newTask.setMeterNumber(d_2.a((Object) customerObject.getMeterNumber(), (Object) " ")?"":customerObject.getMeterNumber());
        newTask.setMeter_status(d_2.a((Object) customerObject.getMeter_status(), (Object) " ")?"":customerObject.getMeter_status());
        newTask.setOldMeterReading(d_2.a((Object) customerObject.getOldMeterReading(), (Object) " ")?"":customerObject.getOldMeterReading());
        newTask.setOldMeterReadingKWH(d_2.a((Object) customerObject.getOldMeterReadingKWH(), (Object) " ")?"":customerObject.getOldMeterReadingKWH());
        newTask.setOldMeterReadingKVAH(d_2.a((Object) customerObject.getOldMeterReadingKVAH(), (Object) " ")?"":customerObject.getOldMeterReadingKVAH());
        newTask.setPhase(d_2.a((Object) customerObject.getPhase(), (Object) " ")?"":customerObject.getPhase());
        newTask.setLoad(d_2.a((Object) customerObject.getLoad(), (Object) " ")?"":customerObject.getLoad());
        newTask.setLoadUnit(d_2.a((Object) customerObject.getLoadUnit(), (Object) " ")?"":customerObject.getLoadUnit());
        newTask.setManufactureYear(d_2.a((Object) customerObject.getManufactureYear(), (Object) " ")?"":customerObject.getManufactureYear());
        newTask.setNewMeterReadingKWH(d_2.a((Object) customerObject.getNewMeterReadingKWH(), (Object) " ")?"":customerObject.getNewMeterReadingKWH());
        newTask.setNewMeterReadingKVAH(d_2.a((Object) customerObject.getNewMeterReadingKVAH(), (Object) " ")?"":customerObject.getNewMeterReadingKVAH());
        newTask.setNewPhase(d_2.a((Object) customerObject.getNewPhase(), (Object) " ")?"":customerObject.getNewPhase());
        newTask.setNewLoad(d_2.a((Object) customerObject.getNewLoad(), (Object) " ")?"":customerObject.getNewLoad());
        newTask.setNewLoadUnit(d_2.a((Object) customerObject.getNewLoadUnit(), (Object) " ")?"":customerObject.getNewLoadUnit());
        newTask.setSeal1(d_2.a((Object) customerObject.getSeal1(), (Object) " ")?"":customerObject.getSeal1());
        newTask.setSeal2(d_2.a((Object) customerObject.getSeal2(), (Object) " ")?"":customerObject.getSeal2());
        newTask.setSeal3(d_2.a((Object) customerObject.getSeal3(), (Object) " ")?"":customerObject.getSeal3());
        newTask.setSeal4(d_2.a((Object) customerObject.getSeal4(), (Object) " ")?"":customerObject.getSeal4());
        newTask.setInstallationDate(d_2.a((Object) customerObject.getInstallationDate(), (Object) " ")?"":customerObject.getInstallationDate());
        newTask.setLatitude(d_2.a((Object) customerObject.getLatitude(), (Object) " ")?"":customerObject.getLatitude());
        newTask.setLongitude(d_2.a((Object) customerObject.getLongitude(), (Object) " ")?"":customerObject.getLongitude());
        newTask.setVerificationStatus(d_2.a((Object) customerObject.getVerificationStatus(), (Object) " ")?"":customerObject.getVerificationStatus());
        // The source's sync value is never read here. Every MI copy comes out with sync "false".
        newTask.setSync("false");
        newTask.setAssignedTo(d_2.a((Object) customerObject.getAssignedTo(), (Object) " ")?"":customerObject.getAssignedTo());
        newTask.setCreatedAt(d_2.a((Object) customerObject.getCreatedAt(), (Object) " ")?"":customerObject.getCreatedAt());
        newTask.setUpdatedAt(d_2.a((Object) customerObject.getUpdatedAt(), (Object) " ")?"":customerObject.getUpdatedAt());
        // Set to the string "true" whatever the source held, so every MI copy is marked as
        // assigned to me.
        newTask.set_Assigned_to_me("true");
        newTask.setUpload_time(d_2.a((Object) customerObject.getUpload_time(), (Object) " ")?"":customerObject.getUpload_time());
        newTask.setField_worker(d_2.a((Object) customerObject.getField_worker(), (Object) " ")?"":customerObject.getField_worker());
        newTask.setNet_metering(d_2.a((Object) customerObject.getNet_metering(), (Object) " ")?"":customerObject.getNet_metering());
        newTask.setExport_kwh(d_2.a((Object) customerObject.getExport_kwh(), (Object) " ")?"":customerObject.getExport_kwh());
        newTask.setExport_kvah(d_2.a((Object) customerObject.getExport_kvah(), (Object) " ")?"":customerObject.getExport_kvah());
        newTask.setMd_kwh(d_2.a((Object) customerObject.getMd_kwh(), (Object) " ")?"":customerObject.getMd_kwh());
        newTask.setMd_kvah(d_2.a((Object) customerObject.getMd_kvah(), (Object) " ")?"":customerObject.getMd_kvah());
        // Only getters are called on customerObject, so this method changes nothing on the source.
        return newTask;
    }

    /**
     * Copies an NMI task with the same single-space blanking as the MI copy. It also carries
     * utility, city, initial readings, error code and rssi, and it stamps sync "false" and
     * assigned-to-me "true" whatever the source held.
     */
    public static NMICustomerTask nmiTask(@NotNull NMICustomerTask customerObject){
        NMICustomerTask newTask;
       if (customerObject == null) d_2.a("customerObject");
       newTask = new NMICustomerTask();
        // Same pattern as the other copies: the copy gets "" where the d_2.a check against a
        // single space returns true, and the source value otherwise.
        newTask.setId(d_2.a((Object) customerObject.getId(), (Object) " ") ? "" : customerObject.getId());
       newTask.setUserId(d_2.a((Object) customerObject.getUserId(), (Object) " ")?"":customerObject.getUserId());
       newTask.setTaskId(d_2.a((Object) customerObject.getTaskId(), (Object) " ")?"":customerObject.getTaskId());
       newTask.setUtilityId(d_2.a((Object) customerObject.getUtilityId(), (Object) " ")?"":customerObject.getUtilityId());
       newTask.setSubDivisionId(d_2.a((Object) customerObject.getSubDivisionId(), (Object) " ")?"":customerObject.getSubDivisionId());
       newTask.setSection(d_2.a((Object) customerObject.getSection(), (Object) " ")?"":customerObject.getSection());

       newTask.setMru(d_2.a((Object) customerObject.getMru(), (Object) " ")?"":customerObject.getMru());
       newTask.setCity(d_2.a((Object) customerObject.getCity(), (Object) " ")?"":customerObject.getCity());
       newTask.setArea(d_2.a((Object) customerObject.getArea(), (Object) " ")?"":customerObject.getArea());
       // Writes the raw source area and utility id to standard output, read straight from
       // customerObject rather than from the blanked copy.
       System.out.println("DATA : "+customerObject.getArea()+"      "+customerObject.getUtilityId());
       newTask.setConsumerId(d_2.a((Object) customerObject.getConsumerId(), (Object) " ")?"":customerObject.getConsumerId());
       newTask.setConsumerName(d_2.a((Object) customerObject.getConsumerName(), (Object) " ")?"":customerObject.getConsumerName());
       newTask.setConsumerAddress(d_2.a((Object) customerObject.getConsumerAddress(), (Object) " ")?"":customerObject.getConsumerAddress());

       newTask.setConsumerMobile(d_2.a((Object) customerObject.getConsumerMobile(), (Object) " ")?"":customerObject.getConsumerMobile());
       newTask.setConsumerEmail(d_2.a((Object) customerObject.getConsumerEmail(), (Object) " ")?"":customerObject.getConsumerEmail());
       newTask.setInstallationNumber(d_2.a((Object) customerObject.getInstallationNumber(), (Object) " ")?"":customerObject.getInstallationNumber());
       newTask.setDtCode(d_2.a((Object) customerObject.getDtCode(), (Object) " ")?"":customerObject.getDtCode());
       newTask.setFeederCode(d_2.a((Object) customerObject.getFeederCode(), (Object) " ")?"":customerObject.getFeederCode());

       newTask.setFeederName(d_2.a((Object) customerObject.getFeederName(), (Object) " ")?"":customerObject.getFeederName());
       newTask.setPoleNumber(d_2.a((Object) customerObject.getPoleNumber(), (Object) " ")?"":customerObject.getPoleNumber());
       newTask.setMsMu(d_2.a((Object) customerObject.getMsMu(), (Object) " ")?"":customerObject.getMsMu());
       newTask.setPhase(d_2.a((Object) customerObject.getPhase(), (Object) " ")?"":customerObject.getPhase());
       newTask.setLoad(d_2.a((Object) customerObject.getLoad(), (Object) " ")?"":customerObject.getLoad());

       newTask.setLoadUnit(d_2.a((Object) customerObject.getLoadUnit(), (Object) " ")?"":customerObject.getLoadUnit());
       newTask.setMeterNumber(d_2.a((Object) customerObject.getMeterNumber(), (Object) " ")?"":customerObject.getMeterNumber());
       newTask.setManufactureYear(d_2.a((Object) customerObject.getManufactureYear(), (Object) " ")?"":customerObject.getManufactureYear());
       newTask.setMeterMake(d_2.a((Object) customerObject.getMeterMake(), (Object) " ")?"":customerObject.getMeterMake());
       newTask.setInitialMeterReadingKWH(d_2.a((Object) customerObject.getInitialMeterReadingKWH(), (Object) " ")?"":customerObject.getInitialMeterReadingKWH());

       newTask.setInitialMeterReadingKVAH(d_2.a((Object) customerObject.getInitialMeterReadingKVAH(), (Object) " ")?"":customerObject.getInitialMeterReadingKVAH());
       newTask.setSeal1(d_2.a((Object) customerObject.getSeal1(), (Object) " ")?"":customerObject.getSeal1());
       newTask.setSeal2(d_2.a((Object) customerObject.getSeal2(), (Object) " ")?"":customerObject.getSeal2());
       newTask.setSeal3(d_2.a((Object) customerObject.getSeal3(), (Object) " ")?"":customerObject.getSeal3());
       newTask.setSeal4(d_2.a((Object) customerObject.getSeal4(), (Object) " ")?"":customerObject.getSeal4());

       newTask.setError_code(d_2.a((Object) customerObject.getError_code(), (Object) " ")?"":customerObject.getError_code());
       newTask.setRssi(d_2.a((Object) customerObject.getRssi(), (Object) " ")?"":customerObject.getRssi());
       newTask.setInstallationDate(d_2.a((Object) customerObject.getInstallationDate(), (Object) " ")?"":customerObject.getInstallationDate());
       newTask.setLatitude(d_2.a((Object) customerObject.getLatitude(), (Object) " ")?"":customerObject.getLatitude());
       newTask.setLongitude(d_2.a((Object) customerObject.getLongitude(), (Object) " ")?"":customerObject.getLongitude());

       newTask.setVerificationStatus(d_2.a((Object) customerObject.getVerificationStatus(), (Object) " ")?"":customerObject.getVerificationStatus());
       // Never copied from the source; every NMI copy gets sync "false".
       newTask.setSync("false");
       newTask.setAssignedTo(d_2.a((Object) customerObject.getAssignedTo(), (Object) " ")?"":customerObject.getAssignedTo());
       newTask.setCreatedAt(d_2.a((Object) customerObject.getCreatedAt(), (Object) " ")?"":customerObject.getCreatedAt());
       newTask.setUpdatedAt(d_2.a((Object) customerObject.getUpdatedAt(), (Object) " ")?"":customerObject.getUpdatedAt());

       // Always the string "true", regardless of the source.
       newTask.set_Assigned_to_me("true");
       newTask.setUpload_time(d_2.a((Object) customerObject.getUpload_time(), (Object) " ")?"":customerObject.getUpload_time());
       newTask.setField_worker(d_2.a((Object) customerObject.getField_worker(), (Object) " ")?"":customerObject.getField_worker());
       newTask.setNetMetering(d_2.a((Object) customerObject.getNetMetering(), (Object) " ")?"":customerObject.getNetMetering());
        newTask.setExport_kwh(d_2.a((Object) customerObject.getExport_kwh(), (Object) " ")?"":customerObject.getExport_kwh());
        newTask.setExport_kvah(d_2.a((Object) customerObject.getExport_kvah(), (Object) " ")?"":customerObject.getExport_kvah());
        newTask.setMd_kwh(d_2.a((Object) customerObject.getMd_kwh(), (Object) " ")?"":customerObject.getMd_kwh());

        newTask.setMd_kvah(d_2.a((Object) customerObject.getMd_kvah(), (Object) " ")?"":customerObject.getMd_kvah());

        // A new object is returned each time; the source is only read.
        return newTask;
    }

    /**
     * Copies a PD task with the same blanking pattern, carrying the last kWh and kVAh readings. It
     * stamps sync "false" and passes the assigned-to-me marker as the boolean true, not as the
     * string the other copies use.
     */
    public static PDCustomerTask pdTask(@NotNull PDCustomerTask customerObject){
        PDCustomerTask newTask;
        if (customerObject == null) d_2.a("customerObject");
        newTask = new PDCustomerTask();

        // As in the other copies, the copy gets "" where the d_2.a check against a single space
        // returns true.
        newTask.setId(d_2.a((Object) customerObject.getId(), (Object) " ")?"":customerObject.getId());
        newTask.setUserId(d_2.a((Object) customerObject.getUserId(), (Object) " ")?"":customerObject.getUserId());
        newTask.setTaskId(d_2.a((Object) customerObject.getTaskId(), (Object) " ")?"":customerObject.getTaskId());
        newTask.setSubDivisionId(d_2.a((Object) customerObject.getSubDivisionId(), (Object) " ")?"":customerObject.getSubDivisionId());

        newTask.setSection(d_2.a((Object) customerObject.getSection(), (Object) " ")?"":customerObject.getSection());
        newTask.setMru(d_2.a((Object) customerObject.getMru(), (Object) " ")?"":customerObject.getMru());
        newTask.setArea(d_2.a((Object) customerObject.getArea(), (Object) " ")?"":customerObject.getArea());
        newTask.setConsumerId(d_2.a((Object) customerObject.getConsumerId(), (Object) " ")?"":customerObject.getConsumerId());
        newTask.setCustomerName(d_2.a((Object) customerObject.getCustomerName(), (Object) " ")?"":customerObject.getCustomerName());
        newTask.setAddress(d_2.a((Object) customerObject.getAddress(), (Object) " ")?"":customerObject.getAddress());
        newTask.setMobileNo(d_2.a((Object) customerObject.getMobileNo(), (Object) " ")?"":customerObject.getMobileNo());
        newTask.setEmailAddress(d_2.a((Object) customerObject.getEmailAddress(), (Object) " ")?"":customerObject.getEmailAddress());
        newTask.setInstallationNumber(d_2.a((Object) customerObject.getInstallationNumber(), (Object) " ")?"":customerObject.getInstallationNumber());
        newTask.setDtCode(d_2.a((Object) customerObject.getDtCode(), (Object) " ")?"":customerObject.getDtCode());
        newTask.setFeederCode(d_2.a((Object) customerObject.getFeederCode(), (Object) " ")?"":customerObject.getFeederCode());
        newTask.setFeederName(d_2.a((Object) customerObject.getFeederName(), (Object) " ")?"":customerObject.getFeederName());
        newTask.setPoleNumber(d_2.a((Object) customerObject.getPoleNumber(), (Object) " ")?"":customerObject.getPoleNumber());
        newTask.setPhase(d_2.a((Object) customerObject.getPhase(), (Object) " ")?"":customerObject.getPhase());
        newTask.setLoad(d_2.a((Object) customerObject.getLoad(), (Object) " ")?"":customerObject.getLoad());
        newTask.setLoadUnit(d_2.a((Object) customerObject.getLoadUnit(), (Object) " ")?"":customerObject.getLoadUnit());
        newTask.setMeterNumber(d_2.a((Object) customerObject.getMeterNumber(), (Object) " ")?"":customerObject.getMeterNumber());
        newTask.setMeterMake(d_2.a((Object) customerObject.getMeterMake(), (Object) " ")?"":customerObject.getMeterMake());
        newTask.setLastMeterReadingKWH(d_2.a((Object) customerObject.getLastMeterReadingKWH(), (Object) " ")?"":customerObject.getLastMeterReadingKWH());
        newTask.setLastMeterReadingKVAH(d_2.a((Object) customerObject.getLastMeterReadingKVAH(), (Object) " ")?"":customerObject.getLastMeterReadingKVAH());
        newTask.setLatitude(d_2.a((Object) customerObject.getLatitude(), (Object) " ")?"":customerObject.getLatitude());
        newTask.setLongitude(d_2.a((Object) customerObject.getLongitude(), (Object) " ")?"":customerObject.getLongitude());
        newTask.setVerificationStatus(d_2.a((Object) customerObject.getVerificationStatus(), (Object) " ")?"":customerObject.getVerificationStatus());
        // Fixed at "false" whatever the source held.
        newTask.setSync("false");
        newTask.setAssignedTo(d_2.a((Object) customerObject.getAssignedTo(), (Object) " ")?"":customerObject.getAssignedTo());
        newTask.setCreatedAt(d_2.a((Object) customerObject.getCreatedAt(), (Object) " ")?"":customerObject.getCreatedAt());
        // A boolean argument, so PDCustomerTask's setter takes a different type from the MI, NMI,
        // SSI and SSR setters that receive "true".
        newTask.set_Assigned_to_me(true);
        newTask.setUpload_time(d_2.a((Object) customerObject.getUpload_time(), (Object) " ")?"":customerObject.getUpload_time());
        newTask.setField_worker(d_2.a((Object) customerObject.getField_worker(), (Object) " ")?"":customerObject.getField_worker());


        // Only getters are called on the source, so it is left unchanged.
        return newTask;
    }

    // Unassigns the new search tasks on the server and clears their local assigned-to-me markers.
    public static void assignSearchTask(@NotNull Context context) {
        // Checked before the context opens the database handler below.
        if (context == null) d_2.a("context");


        // This one handler is captured by every callback created in the loop. Its writes happen
        // when responses arrive, after this method has already returned.
        DatabaseHandler db = new DatabaseHandler(context);


        // One request is sent per task that getGSList returns for these arguments. If the list is
        // empty, nothing is sent and no local state changes.
        for (  CICustomerTask gs :db.getGSList(false, true, false, "New")) {


            // A fresh service instance is created for each task in the list rather than once
            // before the loop.
            ApiInterface ackServe = ServiceClientGenerator.INSTANCE.createService(ApiInterface.class);
            // The task id and both old values are passed as request arguments on the next line, so
            // they are checked here.
            if (gs.getId() == null || gs.getOld_vp() == null || gs.getOld_vm() == null) d_2.a();
            // The request carries the task id, the action "unassign", the task's old_vp and old_vm
            // values, and the literal "1". ciTask copies these same id and old values, blanking
            // single-space ones.
            Call<Common> signUp = ackServe.assignSearchTask(gs.getId(), "unassign",gs.getOld_vp(),gs.getOld_vm(), "1");

            // Logs the three values sent, for matching against the response log further down.
            System.out.println("DATA GS1: " + gs.getId()+"    "+ gs.getOld_vp()+"    "+ gs.getOld_vm() );
            // enqueue returns at once, so the loop sends every request without waiting for any
            // reply. Responses can arrive in any order, each handled by its own callback instance
            // holding its own gs.
            signUp.enqueue(new Callback<Common>() {

                // A failed request only has its arguments checked. The database flag, the shared
                // map and TASK_TYPE stay exactly as they were for that task.
                public void onFailure(@NotNull Call<Common> call, @NotNull Throwable t) {
                    if (call == null) {
                        d_2.a("call");
                    } else if (t == null) {
                        d_2.a("t");
                    }

                }

                // Runs once for each reply the server sends; the variables db and gs are the ones
                // captured for that task.
                public void onResponse(@NotNull Call<Common> call, @NotNull Response<Common> response) {
                    if (call == null) {
                        d_2.a("call");
                    }

                    if (response == null) {
                        d_2.a("response");
                    }

                    Common res = (Common) response.body();
                    // A response without a body, such as an error status, changes nothing locally.
                    if (res == null) {
                        return;
                    }


                    // The whole body is serialized with Gson so that the server's reply appears in
                    // full in standard output.
                    String msg = "DATA GS2: "+new Gson().toJson(res);
                    System.out.println(msg);

                    // The server's success flag, read from the same body that was already checked
                    // for null.
                    Boolean st2 = ((Common) response.body()).getResponse();
                    // On a true flag, TASK_TYPE becomes 4, the database row for this task is
                    // marked as not assigned to me, and the task id is removed from MainActivity's
                    // map. The loop below then removes every remaining entry, so after the first
                    // positive reply the map is empty, including ids whose requests are still
                    // pending.
                    if ((st2)) {
                        AppVariables.INSTANCE.setTASK_TYPE(4);
                      // The database is updated before the in-memory map, and both use the same id
                      // that was sent in the request.
                      db.updateCIIsAssignedToMe("false",gs.getId());
                        MainActivity.Companion.getHashMapCheckAssignedToMeTask().remove(gs.getId());

                        // Entries are removed through the iterator's own remove. Removing them
                        // through the map inside a loop over its entry set would throw
                        // ConcurrentModificationException.
                        Iterator<Map.Entry<String, String>> iterator = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                        while (iterator.hasNext()) {
                            iterator.next();
                            iterator.remove();
                        }


                    }
                    else {
                        // A false flag whose message contains "Already", with that exact capital
                        // letter, is handled exactly like success. Any other message, lower-case
                        // "already" included, leaves the database, the map and TASK_TYPE
                        // untouched.
                        if(res.getMesssage().contains("Already")){
                            // Same steps as the success branch: set the type, clear the database
                            // flag, remove the id, then empty the whole map.
                            AppVariables.INSTANCE.setTASK_TYPE(4);
                            db.updateCIIsAssignedToMe("false",gs.getId());
                            MainActivity.Companion.getHashMapCheckAssignedToMeTask().remove(gs.getId());
                            Iterator<Map.Entry<String, String>> iterator = MainActivity.Companion.getHashMapCheckAssignedToMeTask().entrySet().iterator();
                            while (iterator.hasNext()) {
                                iterator.next();
                                iterator.remove();
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Copies a CI task with the same blanking pattern. Unlike the MI, NMI, PD, SSI and SSR copies,
     * it carries the source's sync value through the blanking rather than forcing "false", and it
     * sets no assigned-to-me marker at all.
     */
    public static CICustomerTask ciTask(@NotNull CICustomerTask customerObject){
        CICustomerTask newTask;
        if (customerObject == null) d_2.a("customerObject");
        newTask = new CICustomerTask();
        // As elsewhere, the copy gets "" where the d_2.a check against a single space returns
        // true, and the source value otherwise.
        newTask.setId(d_2.a((Object) customerObject.getId(), (Object) " ")?"":customerObject.getId());
        newTask.setUserId(d_2.a((Object) customerObject.getUserId(), (Object) " ")?"":customerObject.getUserId());
        newTask.setTaskId(d_2.a((Object) customerObject.getTaskId(), (Object) " ")?"":customerObject.getTaskId());
        newTask.setArea(d_2.a((Object) customerObject.getArea(), (Object) " ")?"":customerObject.getArea());
        newTask.setCityName(d_2.a((Object) customerObject.getCityName(), (Object) " ")?"":customerObject.getCityName());
        newTask.setSubarea(d_2.a((Object) customerObject.getSubarea(), (Object) " ")?"":customerObject.getSubarea());
        newTask.setSubDivisionId(d_2.a((Object) customerObject.getSubDivisionId(), (Object) " ")?"":customerObject.getSubDivisionId());
        newTask.setMeterStatus(d_2.a((Object) customerObject.getMeterStatus(), (Object) " ")?"":customerObject.getMeterStatus());
        newTask.setSection(d_2.a((Object) customerObject.getSection(), (Object) " ")?"":customerObject.getSection());
        newTask.setMru(d_2.a((Object) customerObject.getMru(), (Object) " ")?"":customerObject.getMru());
        newTask.setConsumerId(d_2.a((Object) customerObject.getConsumerId(), (Object) " ")?"":customerObject.getConsumerId());
        newTask.setInstallationNumber(d_2.a((Object) customerObject.getInstallationNumber(), (Object) " ")?"":customerObject.getInstallationNumber());
        newTask.setCustomerName(d_2.a((Object) customerObject.getCustomerName(), (Object) " ")?"":customerObject.getCustomerName());
        newTask.setAddress(d_2.a((Object) customerObject.getAddress(), (Object) " ")?"":customerObject.getAddress());
        newTask.setMobileNo(d_2.a((Object) customerObject.getMobileNo(), (Object) " ")?"":customerObject.getMobileNo());


        newTask.setDtCode(d_2.a((Object) customerObject.getDtCode(), (Object) " ")?"":customerObject.getDtCode());
        newTask.setFeederCode(d_2.a((Object) customerObject.getFeederCode(), (Object) " ")?"":customerObject.getFeederCode());
        newTask.setFeederName(d_2.a((Object) customerObject.getFeederName(), (Object) " ")?"":customerObject.getFeederName());
        newTask.setPoleNumber(d_2.a((Object) customerObject.getPoleNumber(), (Object) " ")?"":customerObject.getPoleNumber());
        newTask.setPhase(d_2.a((Object) customerObject.getPhase(), (Object) " ")?"":customerObject.getPhase());
        newTask.setLoad(d_2.a((Object) customerObject.getLoad(), (Object) " ")?"":customerObject.getLoad());
        newTask.setLoadUnit(d_2.a((Object) customerObject.getLoadUnit(), (Object) " ")?"":customerObject.getLoadUnit());
        newTask.setMeterNumber(d_2.a((Object) customerObject.getMeterNumber(), (Object) " ")?"":customerObject.getMeterNumber());
        newTask.setMeterMake(d_2.a((Object) customerObject.getMeterMake(), (Object) " ")?"":customerObject.getMeterMake());
        newTask.setLastMeterReading(d_2.a((Object) customerObject.getLastMeterReading(), (Object) " ")?"":customerObject.getLastMeterReading());
        newTask.setMsMu(d_2.a((Object) customerObject.getMsMu(), (Object) " ")?"":customerObject.getMsMu());
        newTask.setLatitude(d_2.a((Object) customerObject.getLatitude(), (Object) " ")?"":customerObject.getLatitude());
        newTask.setLongitude(d_2.a((Object) customerObject.getLongitude(), (Object) " ")?"":customerObject.getLongitude());
        newTask.setEmailAddress(d_2.a((Object) customerObject.getEmailAddress(), (Object) " ")?"":customerObject.getEmailAddress());

        newTask.setVerificationStatus(d_2.a((Object) customerObject.getVerificationStatus(), (Object) " ")?"":customerObject.getVerificationStatus());
        newTask.setNeutralCable(d_2.a((Object) customerObject.getNeutralCable(), (Object) " ")?"":customerObject.getNeutralCable());
        newTask.setGprs(d_2.a((Object) customerObject.getGprs(), (Object) " ")?"":customerObject.getGprs());
        // The sync value goes through the same single-space check as the text fields, so a " "
        // sync becomes "" in the copy.
        newTask.setSync(d_2.a((Object) customerObject.isSync(), (Object) " ")?"":customerObject.isSync());
        newTask.setAssignedTo(d_2.a((Object) customerObject.getAssignedTo(), (Object) " ")?"":customerObject.getAssignedTo());
        newTask.setCreatedAt(d_2.a((Object) customerObject.getCreatedAt(), (Object) " ")?"":customerObject.getCreatedAt());
        // The meter image path is copied as text; no file is checked or opened here.
        newTask.setMeterImagePath(d_2.a((Object) customerObject.getMeterImagePath(), (Object) " ")?"":customerObject.getMeterImagePath());

        newTask.setNote(d_2.a((Object) customerObject.getNote(), (Object) " ")?"":customerObject.getNote());
        newTask.setUpload_time(d_2.a((Object) customerObject.getUpload_time(), (Object) " ")?"":"");
        // old_vp and old_vm are the two values assignSearchTask sends with each unassign request,
        // so a " " placeholder here would be sent as "".
        newTask.setOld_vp(d_2.a((Object) customerObject.getOld_vp(), (Object) " ")?"":customerObject.getOld_vp());
        newTask.setOld_vm(d_2.a((Object) customerObject.getOld_vm(), (Object) " ")?"":customerObject.getOld_vm());
        newTask.setNet_metering(d_2.a((Object) customerObject.getNet_metering(), (Object) " ")?"":customerObject.getNet_metering());
        return newTask;
    }

    /**
     * Copies an SSI task with the same blanking pattern, including old kWh and kVAh readings,
     * seals, error code and rssi. Sync becomes "false" and assigned-to-me becomes "true" whatever
     * the source held.
     */
    public static SSICustomerTask ssiTask(@NotNull SSICustomerTask customerObject){
        SSICustomerTask newTask;
        if (customerObject == null) d_2.a("customerObject");
        newTask = new SSICustomerTask();
        // Each field follows the shared pattern: "" where the d_2.a check against a single space
        // returns true, the source value otherwise.
        newTask.setId(d_2.a((Object) customerObject.getId(), (Object) " ")?"":customerObject.getId());
        newTask.setUserId(d_2.a((Object) customerObject.getUserId(), (Object) " ")?"":customerObject.getUserId());
        newTask.setTaskId(d_2.a((Object) customerObject.getTaskId(), (Object) " ")?"":customerObject.getTaskId());
        newTask.setUtilityId(d_2.a((Object) customerObject.getUtilityId(), (Object) " ")?"":customerObject.getUtilityId());
        newTask.setSubDivisionId(d_2.a((Object) customerObject.getSubDivisionId(), (Object) " ")?"":customerObject.getSubDivisionId());

        newTask.setSection(d_2.a((Object) customerObject.getSection(), (Object) " ")?"":customerObject.getSection());
        newTask.setMru(d_2.a((Object) customerObject.getMru(), (Object) " ")?"":customerObject.getMru());
        newTask.setArea(d_2.a((Object) customerObject.getArea(), (Object) " ")?"":customerObject.getArea());
        newTask.setCity(d_2.a((Object) customerObject.getCity(), (Object) " ")?"":customerObject.getCity());
        newTask.setConsumerId(d_2.a((Object) customerObject.getConsumerId(), (Object) " ")?"":customerObject.getConsumerId());
        newTask.setConsumerName(d_2.a((Object) customerObject.getConsumerName(), (Object) " ")?"":customerObject.getConsumerName());

        newTask.setConsumerAddress(d_2.a((Object) customerObject.getConsumerAddress(), (Object) " ")?"":customerObject.getConsumerAddress());
        newTask.setConsumerMobile(d_2.a((Object) customerObject.getConsumerMobile(), (Object) " ")?"":customerObject.getConsumerMobile());
        newTask.setConsumerEmail(d_2.a((Object) customerObject.getConsumerEmail(), (Object) " ")?"":customerObject.getConsumerEmail());
        newTask.setInstallationNumber(d_2.a((Object) customerObject.getInstallationNumber(), (Object) " ")?"":customerObject.getInstallationNumber());
        newTask.setDtCode(d_2.a((Object) customerObject.getDtCode(), (Object) " ")?"":customerObject.getDtCode());
        newTask.setFeederCode(d_2.a((Object) customerObject.getFeederCode(), (Object) " ")?"":customerObject.getFeederCode());
        newTask.setFeederName(d_2.a((Object) customerObject.getFeederName(), (Object) " ")?"":customerObject.getFeederName());
        newTask.setPoleNumber(d_2.a((Object) customerObject.getPoleNumber(), (Object) " ")?"":customerObject.getPoleNumber());
        newTask.setMsMu(d_2.a((Object) customerObject.getMsMu(), (Object) " ")?"":customerObject.getMsMu());


        newTask.setPhase(d_2.a((Object) customerObject.getPhase(), (Object) " ")?"":customerObject.getPhase());
        newTask.setLoad(d_2.a((Object) customerObject.getLoad(), (Object) " ")?"":customerObject.getLoad());
        newTask.setLoadUnit(d_2.a((Object) customerObject.getLoadUnit(), (Object) " ")?"":customerObject.getLoadUnit());
        newTask.setMeterNumber(d_2.a((Object) customerObject.getMeterNumber(), (Object) " ")?"":customerObject.getMeterNumber());
        newTask.setManufactureYear(d_2.a((Object) customerObject.getManufactureYear(), (Object) " ")?"":customerObject.getManufactureYear());

        newTask.setMeterMake(d_2.a((Object) customerObject.getMeterMake(), (Object) " ")?"":customerObject.getMeterMake());
        newTask.setOldMeterReadingKwh(d_2.a((Object) customerObject.getOldMeterReadingKwh(), (Object) " ")?"":customerObject.getOldMeterReadingKwh());
        newTask.setOldMeterReadingKvah(d_2.a((Object) customerObject.getOldMeterReadingKvah(), (Object) " ")?"":customerObject.getOldMeterReadingKvah());
        newTask.setSeal1(d_2.a((Object) customerObject.getSeal1(), (Object) " ")?"":customerObject.getSeal1());
        newTask.setSeal2(d_2.a((Object) customerObject.getSeal2(), (Object) " ")?"":customerObject.getSeal2());

        newTask.setSeal3(d_2.a((Object) customerObject.getSeal3(), (Object) " ")?"":customerObject.getSeal3());
        newTask.setSeal4(d_2.a((Object) customerObject.getSeal4(), (Object) " ")?"":customerObject.getSeal4());
        newTask.setError_code(d_2.a((Object) customerObject.getError_code(), (Object) " ")?"":customerObject.getError_code());
        newTask.setRssi(d_2.a((Object) customerObject.getRssi(), (Object) " ")?"":customerObject.getRssi());
        newTask.setInstallationDate(d_2.a((Object) customerObject.getInstallationDate(), (Object) " ")?"":customerObject.getInstallationDate());

        newTask.setLatitude(d_2.a((Object) customerObject.getLatitude(), (Object) " ")?"":customerObject.getLatitude());
        newTask.setLongitude(d_2.a((Object) customerObject.getLongitude(), (Object) " ")?"":customerObject.getLongitude());
        newTask.setVerificationStatus(d_2.a((Object) customerObject.getVerificationStatus(), (Object) " ")?"":customerObject.getVerificationStatus());
        // Fixed at "false" for every SSI copy.
        newTask.setSync("false");
        newTask.setAssignedTo(d_2.a((Object) customerObject.getAssignedTo(), (Object) " ")?"":customerObject.getAssignedTo());

        newTask.setCreatedAt(d_2.a((Object) customerObject.getCreatedAt(), (Object) " ")?"":customerObject.getCreatedAt());
        // Fixed at the string "true" for every SSI copy.
        newTask.set_Assigned_to_me("true");
        newTask.setNetMetering(d_2.a((Object) customerObject.getNetMetering(), (Object) " ")?"":customerObject.getNetMetering());
        // The source is only read through getters; a new object is returned.
        return newTask;
    }

    /**
     * Copies an SSR task with the same blanking pattern. It carries the old_ fields, meter status
     * and condition, location and the old meter image path, and it stamps sync "false" and
     * assigned-to-me "true".
     */
    public static SSRCustomerTask ssrTask(@NotNull SSRCustomerTask customerObject){
        SSRCustomerTask newTask;
        if (customerObject == null) d_2.a("customerObject");
        newTask = new SSRCustomerTask();
        // Same pattern as the other copies: "" where the d_2.a check against a single space
        // returns true, the source value otherwise.
        newTask.setId(d_2.a((Object) customerObject.getId(), (Object) " ")?"":customerObject.getId());
        newTask.setUserId(d_2.a((Object) customerObject.getUserId(), (Object) " ")?"":customerObject.getUserId());
        newTask.setTaskId(d_2.a((Object) customerObject.getTaskId(), (Object) " ")?"":customerObject.getTaskId());
        newTask.setUtilityId(d_2.a((Object) customerObject.getUtilityId(), (Object) " ")?"":customerObject.getUtilityId());
        newTask.setSubDivisionId(d_2.a((Object) customerObject.getSubDivisionId(), (Object) " ")?"":customerObject.getSubDivisionId());

        newTask.setSection(d_2.a((Object) customerObject.getSection(), (Object) " ")?"":customerObject.getSection());
        newTask.setMru(d_2.a((Object) customerObject.getMru(), (Object) " ")?"":customerObject.getMru());
        newTask.setArea(d_2.a((Object) customerObject.getArea(), (Object) " ")?"":customerObject.getArea());
        newTask.setCity(d_2.a((Object) customerObject.getCity(), (Object) " ")?"":customerObject.getCity());

        newTask.setConsumerId(d_2.a((Object) customerObject.getConsumerId(), (Object) " ")?"":customerObject.getConsumerId());
        newTask.setConsumerName(d_2.a((Object) customerObject.getConsumerName(), (Object) " ")?"":customerObject.getConsumerName());

        newTask.setConsumerAddress(d_2.a((Object) customerObject.getConsumerAddress(), (Object) " ")?"":customerObject.getConsumerAddress());
        newTask.setConsumerMobile(d_2.a((Object) customerObject.getConsumerMobile(), (Object) " ")?"":customerObject.getConsumerMobile());
        newTask.setConsumerEmail(d_2.a((Object) customerObject.getConsumerEmail(), (Object) " ")?"":customerObject.getConsumerEmail());
        // Prints the raw source email to standard output, read after it has been copied.
        System.out.println("EMAIL1 : "+customerObject.getConsumerEmail());
        newTask.setInstallationNumber(d_2.a((Object) customerObject.getInstallationNumber(), (Object) " ")?"":customerObject.getInstallationNumber());
        newTask.setDtCode(d_2.a((Object) customerObject.getDtCode(), (Object) " ")?"":customerObject.getDtCode());
        newTask.setFeederCode(d_2.a((Object) customerObject.getFeederCode(), (Object) " ")?"":customerObject.getFeederCode());
        newTask.setFeederName(d_2.a((Object) customerObject.getFeederName(), (Object) " ")?"":customerObject.getFeederName());
        newTask.setPoleNumber(d_2.a((Object) customerObject.getPoleNumber(), (Object) " ")?"":customerObject.getPoleNumber());
        // From here the SSR copy reads the old_ accessors, which the other task models do not
        // have.
        newTask.setOld_msum(d_2.a((Object) customerObject.getOld_msum(), (Object) " ")?"":customerObject.getOld_msum());


        newTask.setPhase(d_2.a((Object) customerObject.getPhase(), (Object) " ")?"":customerObject.getPhase());
        newTask.setOld_load(d_2.a((Object) customerObject.getOld_load(), (Object) " ")?"":customerObject.getOld_load());
        newTask.setOld_loadUnit(d_2.a((Object) customerObject.getOld_loadUnit(), (Object) " ")?"":customerObject.getOld_loadUnit());
        newTask.setMeterStatus(d_2.a((Object) customerObject.getMeterStatus(), (Object) " ")?"":customerObject.getMeterStatus());
        newTask.setMeterCondition(d_2.a((Object) customerObject.getMeterCondition(), (Object) " ")?"":customerObject.getMeterCondition());

        newTask.setOld_meter_number(d_2.a((Object) customerObject.getOld_meter_number(), (Object) " ")?"":customerObject.getOld_meter_number());
        newTask.setOld_manufacturing_year(d_2.a((Object) customerObject.getOld_manufacturing_year(), (Object) " ")?"":customerObject.getOld_manufacturing_year());
        newTask.setOld_meter_make(d_2.a((Object) customerObject.getOld_meter_make(), (Object) " ")?"":customerObject.getOld_meter_make());
        newTask.setOld_meter_reading_kwh(d_2.a((Object) customerObject.getOld_meter_reading_kwh(), (Object) " ")?"":customerObject.getOld_meter_reading_kwh());
        newTask.setOld_meter_reading_kvah(d_2.a((Object) customerObject.getOld_meter_reading_kvah(), (Object) " ")?"":customerObject.getOld_meter_reading_kvah());
        newTask.setOld_seal1(d_2.a((Object) customerObject.getOld_seal1(), (Object) " ")?"":customerObject.getOld_seal1());
        newTask.setOld_seal2(d_2.a((Object) customerObject.getOld_seal2(), (Object) " ")?"":customerObject.getOld_seal2());

        newTask.setOld_seal3(d_2.a((Object) customerObject.getOld_seal3(), (Object) " ")?"":customerObject.getOld_seal3());
        newTask.setOld_seal4(d_2.a((Object) customerObject.getOld_seal4(), (Object) " ")?"":customerObject.getOld_seal4());
        newTask.setOld_error_code(d_2.a((Object) customerObject.getOld_error_code(), (Object) " ")?"":customerObject.getOld_error_code());
        newTask.setOld_rssi(d_2.a((Object) customerObject.getOld_rssi(), (Object) " ")?"":customerObject.getOld_rssi());
        newTask.setInstallationDate(d_2.a((Object) customerObject.getInstallationDate(), (Object) " ")?"":customerObject.getInstallationDate());
        newTask.setLatitude(d_2.a((Object) customerObject.getLatitude(), (Object) " ")?"":customerObject.getLatitude());
        newTask.setLongitude(d_2.a((Object) customerObject.getLongitude(), (Object) " ")?"":customerObject.getLongitude());

        newTask.setLocation(d_2.a((Object) customerObject.getLocation(), (Object) " ")?"":customerObject.getLocation());
        newTask.setVerificationStatus(d_2.a((Object) customerObject.getVerificationStatus(), (Object) " ")?"":customerObject.getVerificationStatus());
        // Every SSR copy gets sync "false" regardless of the source.
        newTask.setSync("false");
        newTask.setAssignedTo(d_2.a((Object) customerObject.getAssignedTo(), (Object) " ")?"":customerObject.getAssignedTo());
        newTask.setCreatedAt(d_2.a((Object) customerObject.getCreatedAt(), (Object) " ")?"":customerObject.getCreatedAt());

        // Every SSR copy is marked with the string "true".
        newTask.set_Assigned_to_me("true");
        // Only the path text is copied; the image file itself is not touched.
        newTask.setOldMeterImagePath(d_2.a((Object) customerObject.getOldMeterImagePath(), (Object) " ")?"":customerObject.getOldMeterImagePath());
        newTask.setNetMetering(d_2.a((Object) customerObject.getNetMetering(), (Object) " ")?"":customerObject.getNetMetering());
        newTask.setExport_kwh(d_2.a((Object) customerObject.getExport_kwh(), (Object) " ")?"":customerObject.getExport_kwh());
        newTask.setExport_kvah(d_2.a((Object) customerObject.getExport_kvah(), (Object) " ")?"":customerObject.getExport_kvah());

        newTask.setMd_kwh(d_2.a((Object) customerObject.getMd_kwh(), (Object) " ")?"":customerObject.getMd_kwh());
        newTask.setMd_kvah(d_2.a((Object) customerObject.getMd_kvah(), (Object) " ")?"":customerObject.getMd_kvah());
        // A new object is returned; customerObject is left unchanged.
        return newTask;
    }

    /**
     * The action of a call row's intent: ACTION_CALL places the call directly and needs the
     * CALL_PHONE permission; without it ACTION_DIAL opens the dialer with the number filled in.
     */
    public static String callAction(Context context) {
        // The permission is checked each time this is called, so a grant made after an earlier
        // call takes effect on the next one.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                ? Intent.ACTION_CALL : Intent.ACTION_DIAL;
    }

    /**
     * A stored old meter reading as a number: a decimal one counts by its whole part, and empty
     * or non-numeric text as 0.
     */
    public static int parseOldReading(String value) {
        // Double.parseDouble trims surrounding whitespace and accepts exponent forms, so " 1.5e2 "
        // gives 150.
        try {
            // The cast truncates toward zero: "12.9" gives 12 and "-3.9" gives -3. A value beyond
            // int range is clamped, so "1e12" gives 2147483647, and "NaN" gives 0.
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            // Only NumberFormatException is caught. A null value makes Double.parseDouble throw
            // NullPointerException, which reaches the caller.
            return 0;
        }
    }

    /**
     * Adds the bitmap to the device's media store as a new image titled "Title" with no
     * description, and returns a Uri built from the string the store hands back. Each call adds a
     * separate image, even for the same bitmap.
     */
    public static Uri getImageUri(@NotNull Context context, @NotNull Bitmap inImage) {
        // Both arguments are checked before any image work starts.
        if (context == null) {
            d_2.a("context");
        }

        if (inImage == null) {
            d_2.a("inImage");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap itself and returns the new image's URI as a string.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), inImage, "Title", (String) null);
        // Uri.parse turns that string back into a Uri without checking that it points anywhere.
        return Uri.parse(path);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 directly under the external storage root, named
     * exactly imageName. It returns that File, or null when any exception occurs while opening or
     * writing it.
     */
    public static File saveBitmap(@NotNull Bitmap bmp, @NotNull String imageName) {
        if (bmp == null) {
            d_2.a("bmp");
        }

        if (imageName == null) {
            d_2.a("imageName");
        }


        // The file goes straight into the root of external storage, not into an app-specific
        // folder.
        String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
        d_2.a(extStorageDirectory, "Environment.getExternalS\u2026ageDirectory().toString()");
        File file = new File(extStorageDirectory, imageName);
        // A file already at that path is deleted first, and a new File object is made for the same
        // name.
        if (file.exists()) {
            file.delete();
            file = new File(extStorageDirectory, imageName);
        }

        try {
            // Opening the stream creates the file, so the write fails here if the location cannot
            // be written.
            FileOutputStream out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting, giving the least compression loss.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The stream is flushed and closed before the File is returned, so the caller sees the
            // complete image on disk.
            out.flush();
            out.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Null until set through setCurrentPhotoPath or direct assignment, and shared by every caller
     * like the other static fields.
     */
    @Nullable
    public static String currentPhotoPath;


    /**
     * Reads the static flag, so every instance returns the same value.
     */
    public final boolean getIS_HOME_ACTIVITY() {
        return IS_HOME_ACTIVITY;
    }

    /**
     * Writes the static flag, so the change is seen through INSTANCE and through direct field
     * access alike.
     */
    public final void setIS_HOME_ACTIVITY(boolean isHomeActivity) {
        IS_HOME_ACTIVITY = isHomeActivity;
    }

    /**
     * Defaults to false until a setter call changes it.
     */
    public static boolean IS_HOME_ACTIVITY;

    /**
     * The instance the code itself uses for setter calls, as assignSearchTask does with
     * setTASK_TYPE. Since all state is static, any other instance would read the same values.
     */
    public static final AppVariables INSTANCE = new AppVariables();



    /**
     * Returns the shared path, which may be null.
     */
    @Nullable
    public final String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /**
     * Accepts null, which clears the shared path.
     */
    public final void setCurrentPhotoPath(@Nullable String photoPath) {
        currentPhotoPath = photoPath;
    }

    /**
     * Returns the loader showLoader last stored, or null if none has been stored or a null was
     * set.
     */
    @Nullable
    public final KProgressHUD getHud() {
        return hud;
    }

    /**
     * Replaces the loader that hideLoader will dismiss; passing null leaves hideLoader with
     * nothing to dismiss.
     */
    public final void setHud(@Nullable KProgressHUD loader) {
        hud = loader;
    }


    /**
     * Returns the shared name; there is no matching setter.
     */
    @NotNull
    public final String getAPP_NAME() {
        return APP_NAME;
    }

    /**
     * Returns whatever was last set, or "" by default.
     */
    @NotNull
    public final String getCUSTOMER_ID() {
        return CUSTOMER_ID;
    }

    /**
     * No null check runs here, unlike setMi_frag.
     */
    public final void setCUSTOMER_ID(@NotNull String customerId) {
        CUSTOMER_ID = customerId;
    }

    /**
     * Returns -1 until some caller sets a type; assignSearchTask sets 4.
     */
    public final int getTASK_TYPE() {
        return TASK_TYPE;
    }

    /**
     * Writes the static field directly, so the new type is seen by every reader at once.
     */
    public final void setTASK_TYPE(int taskType) {
        TASK_TYPE = taskType;
    }

    /**
     * Returns "" until a caller sets a task.
     */
    @NotNull
    public final String getTASK() {
        return TASK;
    }

    /**
     * No null check runs before the assignment.
     */
    public final void setTASK(@NotNull String task) {
        TASK = task;
    }

    /**
     * Returns "" until a caller sets a back task.
     */
    @NotNull
    public final String getBACK_TASK() {
        return BACK_TASK;
    }

    /**
     * No null check runs before the assignment.
     */
    public final void setBACK_TASK(@NotNull String backTask) {
        BACK_TASK = backTask;
    }

    /**
     * Returns the same array object, not a copy.
     */
    @NotNull
    public final String[] getAPP_PERMISIONS() {
        return APP_PERMISIONS;
    }

    /**
     * Replaces the whole array reference; callers holding the old array keep seeing the old
     * contents.
     */
    public final void setAPP_PERMISIONS(@NotNull String[] permissions) {
        APP_PERMISIONS = permissions;
    }

    /**
     * Returns the shared request code; no setter is declared.
     */
    public final int getPERMISSIONS_REQUEST_CODE() {
        return PERMISSIONS_REQUEST_CODE;
    }

    /**
     * Returns the shared request code; no setter is declared.
     */
    public final int getMETER_IMAGE_REQUEST_CODE() {
        return METER_IMAGE_REQUEST_CODE;
    }

    /**
     * Read-only accessor for the authority string.
     */
    @NotNull
    public final String getAUTHORITY() {
        return AUTHORITY;
    }

    /**
     * Read-only accessor for the account type string.
     */
    @NotNull
    public final String getACCOUNT_TYPE() {
        return ACCOUNT_TYPE;
    }

    /**
     * Read-only accessor for the account name string.
     */
    @NotNull
    public final String getACCOUNT_NAME() {
        return ACCOUNT_NAME;
    }

    /**
     * Returns the key name "LANG".
     */
    @NotNull
    public final String getKEY_LANG() {
        return KEY_LANG;
    }

    /**
     * Returns the key name "FLAG_LANG".
     */
    @NotNull
    public final String getKEY_FLAG_LANG() {
        return KEY_FLAG_LANG;
    }

    /**
     * Returns the text "1", not a number.
     */
    @NotNull
    public final String getKEY_FLAG_LANG_VALUES() {
        return KEY_FLAG_LANG_VALUES;
    }

    /**
     * Returns "en".
     */
    @NotNull
    public final String getLANG_CODE_ENGLISH() {
        return LANG_CODE_ENGLISH;
    }

    /**
     * Returns "hi".
     */
    @NotNull
    public final String getLANG_CODE_HINDI() {
        return LANG_CODE_HINDI;
    }

    /**
     * Returns "old" until setMi_frag replaces it.
     */
    @NotNull
    public final String getMi_frag() {
        return AppVariables.mi_frag;
    }

    /**
     * Runs the null check on miFrag before storing the new value.
     */
    public final void setMi_frag(@NotNull String miFrag) {
        if (miFrag == null) {
            d_2.a("<set-?>");
        }

       AppVariables.mi_frag = miFrag;
    }

    /**
     * 'T' and 'Z' are quoted, so they are matched as literal characters. The trailing Z is not
     * read as a zone, and parsed times are taken in the device's default time zone. SSS expects
     * three millisecond digits.
     */
    public static final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
    /**
     * Year, month and day separated by slashes, in that order.
     */
    public static final SimpleDateFormat inputFormat1 = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    /**
     * Day, month and year separated by slashes. The locale for all three formats is read once,
     * when the class is loaded.
     */
    public static final SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

    /**
     * Returns the one shared instance rather than a new format on each call.
     */
    @NotNull
    public final SimpleDateFormat getInputFormat() {
        return inputFormat;
    }

    /**
     * Returns the one shared instance of the slash-separated input format.
     */
    @NotNull
    public final SimpleDateFormat getInputFormat1() {
        return inputFormat1;
    }


    /**
     * Returns the one shared instance of the day/month/year output format.
     */
    @NotNull
    public final SimpleDateFormat getOutputFormat() {
        return outputFormat;
    }


}
