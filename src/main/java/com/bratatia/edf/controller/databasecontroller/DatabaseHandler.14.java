package com.bratatia.edf.controller.databasecontroller;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.PreferenceManager;

/**
 * Local SQLite store for the CI, SSI, SSR and shadow task tables. Each public method opens a
 * writable handle and performs one statement or update. It then closes the handle before
 * returning.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    //----------------customer ci table -------------------------------
    public static String ci_Table_Name;
    /**
     * Table and column names are held in static, non-final fields shared by all instances.
     * Assigning one of them changes the SQL built by every method that uses it.
     */
    public static String ci_id;
    public static String ci_userId;
    public static String ci_meterStatus;
    public static String ci_installationNumber;

    //----------------shadow table -------------------------------
    public static String shadow_Table_Name;
    public static String shadow_Consumer_ID;
    public static String shadow_IsSync;

    //----------------customer ssi table -------------------------------
    public static String ssi_Table_Name;
    public static String ssi_id;
    public static String ssi_userId;
    public static String ssi_taskId;
    public static String ssi_city;
    public static String ssi_area;
    public static String ssi_subDivisionId;
    public static String ssi_section;
    public static String ssi_mru;
    public static String ssi_consumerId;
    public static String ssi_customerName;
    public static String ssi_address;
    public static String ssi_mobileNo;
    public static String ssi_emailAddress;
    public static String ssi_installationNumber;
    public static String ssi_dtCode;
    public static String ssi_feederCode;
    public static String ssi_feederName;
    public static String ssi_poleNumber;
    public static String ssi_meterNumber;
    public static String ssi_meterMake;
    public static String ssi_meterStatus;
    public static String ssi_phase;
    public static String ssi_meterCondition;
    public static String ssi_OLD_meterReadingKWH;
    public static String ssi_OLD_meterReadingKVAH;
    public static String ssi_NEW_meterReadingKWH;
    public static String ssi_NEW_meterReadingKVAH;
    public static String ssi_seal1;
    public static String ssi_seal2;
    public static String ssi_seal3;
    public static String ssi_seal4;
    public static String ssi_cmri;
    public static String ssi_phaseChange;
    public static String ssi_recable;
    public static String ssi_mismatch;
    public static String ssi_simReset;
    public static String ssi_powerReset;
    public static String ssi_GPRS_coverage;
    public static String ssi_rssi;
    public static String ssi_error_code;
    public static String ssi_worker_comment;
    public static String ssi_meter_replacement;
    public static String ssi_field_worker;
    public static String ssi_meterImagePath;
    public static String ssi_meterImage;
    public static String ssi_signature_path;
    public static String ssi_signature;
    public static String ssi_latitude;
    public static String ssi_longitude;
    public static String ssi_verificationStatus;
    public static String ssi_isSync;
    public static String ssi_assignedTo;
    public static String ssi_createdAt;
    public static String ssi_updatedAt;
    public static String ssi_is_Assigned_to_me;

    //---------------------customer ssr table----------------------------
    public static String ssr_Table_Name;
    public static String ssr_id;
    public static String ssr_userId;
    public static String ssr_taskId;
    public static String ssr_city;
    public static String ssr_area;
    public static String ssr_subDivisionId;
    public static String ssr_section;
    public static String ssr_mru;
    public static String ssr_consumerId;
    public static String ssr_customerName;
    public static String ssr_address;
    public static String ssr_mobileNo;
    public static String ssr_emailAddress;
    public static String ssr_installationNumber;
    public static String ssr_dtCode;
    public static String ssr_feederCode;
    public static String ssr_feederName;
    public static String ssr_poleNumber;
    public static String ssr_OLD_meterNumber;
    public static String ssr_OLD_meterMake;
    public static String ssr_OLD_phase;
    public static String ssr_OLD_meterReadingKWH;
    public static String ssr_OLD_meterReadingKVAH;
    public static String ssr_OLD_seal1;
    public static String ssr_OLD_seal2;
    public static String ssr_OLD_seal3;
    public static String ssr_OLD_seal4;
    public static String ssr_OLD_error_code;
    public static String ssr_OLD_rssi;
    public static String ssr_OLD_MeterImagePath;
    public static String ssr_OLD_Meter_Image;
    public static String ssr_OLD_load;
    public static String ssr_OLD_loadUnit;
    public static String ssr_OLD_msum;
    public static String ssr_OLD_note;
    public static String ssr_OLD_existingNote;
    public static String ssr_NEW_meterNumber;
    public static String ssr_NEW_meterMake;
    public static String ssr_NEW_manufactureYear;
    public static String ssr_NEW_phase;
    public static String ssr_NEW_meterReadingKWH;
    public static String ssr_NEW_meterReadingKVAH;
    public static String ssr_NEW_seal1;
    public static String ssr_NEW_seal2;
    public static String ssr_NEW_seal3;
    public static String ssr_NEW_seal4;
    public static String ssr_NEW_error_code;
    public static String ssr_NEW_rssi;
    public static String ssr_NEW_MeterImagePath;
    public static String ssr_NEW_Meter_Image;
    public static String ssr_signature_path;
    public static String ssr_signature;
    public static String ssr_installationDate;
    public static String ssr_latitude;
    public static String ssr_longitude;
    public static String ssr_verificationStatus;
    public static String ssr_isSync;
    public static String ssr_assignedTo;
    public static String ssr_createdAt;
    public static String ssr_updatedAt;
    public static String ssr_is_Assigned_to_me;
    public static String ssr_field_worker;
    public static String ssr_export_kwh;
    public static String ssr_export_kvah;
    public static String ssr_md_kwh;
    public static String ssr_md_kvah;

    /**
     * Rewrites every listed SSI column of the row whose id matches task.getId(). The id column is
     * also set to that same value, so the key does not change. verificationStatus and isSync come
     * from the arguments and override any values on the task. If no row has that id, the update
     * changes nothing and nothing is inserted.
     */
    public final void updateSSI(String verificationStatus, String isSync, SSICustomerTask task, String updateBy) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssi_id, task.getId());
        contentValues.put(ssi_userId, task.getUserId());
        contentValues.put(ssi_taskId, task.getTaskId());
        contentValues.put(ssi_subDivisionId, task.getSubDivisionId());
        contentValues.put(ssi_section, task.getSection());
        contentValues.put(ssi_mru, task.getMru());
        contentValues.put(ssi_area, task.getArea());
        contentValues.put(ssi_city, task.getCity());
        contentValues.put(ssi_consumerId, task.getConsumerId());
        contentValues.put(ssi_customerName, task.getConsumerName());
        contentValues.put(ssi_address, task.getConsumerAddress());
        contentValues.put(ssi_mobileNo, task.getConsumerMobile());
        contentValues.put(ssi_emailAddress, task.getConsumerEmail());
        contentValues.put(ssi_installationNumber, task.getInstallationNumber());
        contentValues.put(ssi_dtCode, task.getDtCode());
        contentValues.put(ssi_feederCode, task.getFeederCode());
        contentValues.put(ssi_feederName, task.getFeederName());
        contentValues.put(ssi_poleNumber, task.getPoleNumber());
        contentValues.put(ssi_phase, task.getPhase());
        contentValues.put(ssi_meterNumber, task.getMeterNumber());
        contentValues.put(ssi_meterMake, task.getMeterMake());
        contentValues.put(ssi_OLD_meterReadingKWH, task.getOldMeterReadingKwh());
        contentValues.put(ssi_OLD_meterReadingKVAH, task.getOldMeterReadingKvah());
        contentValues.put(ssi_NEW_meterReadingKWH, task.getNew_meter_reading_kwh());
        contentValues.put(ssi_NEW_meterReadingKVAH, task.getNew_meter_reading_kvah());
        contentValues.put(ssi_seal1, task.getSeal1());
        contentValues.put(ssi_seal2, task.getSeal2());
        contentValues.put(ssi_seal3, task.getSeal3());
        contentValues.put(ssi_seal4, task.getSeal4());
        contentValues.put(ssi_error_code, task.getError_code());
        contentValues.put(ssi_rssi, task.getRssi());
        contentValues.put(ssi_GPRS_coverage, task.getGprs_coverage());
        contentValues.put(ssi_worker_comment, task.getWorker_comment());
        contentValues.put(ssi_meter_replacement, task.getMeter_replacement());
        contentValues.put(ssi_meterStatus, task.getMeterStatus());
        contentValues.put(ssi_meterCondition, task.getMeterCondition());
        contentValues.put(ssi_cmri, task.getCmri());
        contentValues.put(ssi_phaseChange, task.getPhasechange());
        contentValues.put(ssi_recable, task.getRecable());
        contentValues.put(ssi_mismatch, task.getMismatch());
        contentValues.put(ssi_simReset, task.getSimReset());
        contentValues.put(ssi_powerReset, task.getPowerReset());
        // The meter image and its path are written only when image bytes are present. A task
        // without a new photo therefore keeps the image and path already stored in the row. The
        // two columns always change together, so the path never points to a different photo than
        // the stored bytes.
        if (task.getNewMeterImageByteArray() != null) {
            contentValues.put(ssi_meterImagePath, task.getNewMeterImagePath());
            contentValues.put(ssi_meterImage, task.getNewMeterImageByteArray());
        }
        contentValues.put(ssi_signature_path, task.getSignatureImagePath());
        // Unlike the meter image, the signature path and bytes are always written. A null from
        // either getter stores SQL NULL and replaces whatever signature the row held before.
        contentValues.put(ssi_signature, task.getSignImageByteArray());

        // The assigned-to-me flag is copied from the task as a full row write.
        // updateSSIIsAssignedToMe changes only this flag.
        contentValues.put(ssi_is_Assigned_to_me, task.is_Assigned_to_me());
        contentValues.put(ssi_isSync, isSync);
        contentValues.put(ssi_latitude, task.getLatitude());
        contentValues.put(ssi_longitude, task.getLongitude());
        contentValues.put(ssi_verificationStatus, verificationStatus);
        contentValues.put(ssi_assignedTo, task.getAssignedTo());
        contentValues.put(ssi_createdAt, task.getCreatedAt());
        // updatedAt is filled from the task's upload time, not from the clock at the moment of
        // this write.
        contentValues.put(ssi_updatedAt, task.getUpload_time());
        contentValues.put(ssi_field_worker, task.getField_worker());
        // The id is passed as a bound argument rather than joined into the WHERE text, so any
        // characters in it cannot change the statement. String.valueOf turns a null id into the
        // text "null".
        sqLiteDatabase.update(
                ssi_Table_Name,
                contentValues,
                ssi_id + " = ?",
                new String[]{String.valueOf(task.getId())}
        );
        // The handle is closed after each operation, and the next call reopens it.
        sqLiteDatabase.close();
    }

    /**
     * Changes only the assigned-to-me flag of one SSI row. The row is matched on the id column,
     * even though the parameter is named CI_CUST_id.
     */
    public final void updateSSIIsAssignedToMe(String isAssigned, String CI_CUST_id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssi_is_Assigned_to_me, isAssigned);
        sqLiteDatabase.update(
                ssi_Table_Name,
                contentValues,
                ssi_id + " = ?",
                new String[]{String.valueOf(CI_CUST_id)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Rewrites the full SSR row selected by ssrCustomerTask.getId(). All old, new and image
     * columns are taken from the task as they are, with no null guard. A task missing image bytes
     * clears the stored images in this row.
     */
    public final void updateSSR(String verificationStatus, String isSync, SSRCustomerTask ssrCustomerTask, String updateBy) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssr_id, ssrCustomerTask.getId());
        contentValues.put(ssr_userId, ssrCustomerTask.getUserId());
        contentValues.put(ssr_taskId, ssrCustomerTask.getTaskId());
        contentValues.put(ssr_subDivisionId, ssrCustomerTask.getSubDivisionId());
        contentValues.put(ssr_section, ssrCustomerTask.getSection());
        contentValues.put(ssr_mru, ssrCustomerTask.getMru());
        contentValues.put(ssr_area, ssrCustomerTask.getArea());
        contentValues.put(ssr_city, ssrCustomerTask.getCity());
        contentValues.put(ssr_consumerId, ssrCustomerTask.getConsumerId());
        contentValues.put(ssr_customerName, ssrCustomerTask.getConsumerName());
        contentValues.put(ssr_address, ssrCustomerTask.getConsumerAddress());
        contentValues.put(ssr_mobileNo, ssrCustomerTask.getConsumerMobile());
        contentValues.put(ssr_emailAddress, ssrCustomerTask.getConsumerEmail());
        contentValues.put(ssr_installationNumber, ssrCustomerTask.getInstallationNumber());
        contentValues.put(ssr_dtCode, ssrCustomerTask.getDtCode());
        contentValues.put(ssr_feederCode, ssrCustomerTask.getFeederCode());
        contentValues.put(ssr_feederName, ssrCustomerTask.getFeederName());
        contentValues.put(ssr_poleNumber, ssrCustomerTask.getPoleNumber());


        // The old-meter phase comes from getPhase(), while the new-meter phase comes from
        // getNew_phase().
        contentValues.put(ssr_OLD_phase, ssrCustomerTask.getPhase());
        contentValues.put(ssr_OLD_meterNumber, ssrCustomerTask.getOld_meter_number());
        contentValues.put(ssr_OLD_meterMake, ssrCustomerTask.getOld_meter_make());
        contentValues.put(ssr_OLD_meterReadingKWH, ssrCustomerTask.getOld_meter_reading_kwh());
        contentValues.put(ssr_OLD_meterReadingKVAH, ssrCustomerTask.getOld_meter_reading_kvah());
        contentValues.put(ssr_OLD_seal1, ssrCustomerTask.getOld_seal1());
        contentValues.put(ssr_OLD_seal2, ssrCustomerTask.getOld_seal2());
        contentValues.put(ssr_OLD_seal3, ssrCustomerTask.getOld_seal3());
        contentValues.put(ssr_OLD_seal4, ssrCustomerTask.getOld_seal4());
        contentValues.put(ssr_OLD_error_code, ssrCustomerTask.getOld_error_code());
        contentValues.put(ssr_OLD_rssi, ssrCustomerTask.getOld_rssi());
        contentValues.put(ssr_OLD_load, ssrCustomerTask.getOld_load());
        contentValues.put(ssr_OLD_loadUnit, ssrCustomerTask.getOld_loadUnit());
        contentValues.put(ssr_OLD_msum, ssrCustomerTask.getOld_msum());
        contentValues.put(ssr_OLD_note, ssrCustomerTask.getOld_note());
        contentValues.put(ssr_OLD_existingNote, ssrCustomerTask.getOld_existingNote());

        contentValues.put(ssr_NEW_meterNumber, ssrCustomerTask.getNew_meter_number());
        contentValues.put(ssr_NEW_meterMake, ssrCustomerTask.getNew_meter_make());
        contentValues.put(ssr_NEW_manufactureYear, ssrCustomerTask.getNew_manufacturing_year());
        contentValues.put(ssr_NEW_meterReadingKWH, ssrCustomerTask.getNew_meter_reading_kwh());
        contentValues.put(ssr_NEW_meterReadingKVAH, ssrCustomerTask.getNew_meter_reading_kvah());
        contentValues.put(ssr_NEW_seal1, ssrCustomerTask.getNew_seal1());
        contentValues.put(ssr_NEW_seal2, ssrCustomerTask.getNew_seal2());
        contentValues.put(ssr_NEW_seal3, ssrCustomerTask.getNew_seal3());
        contentValues.put(ssr_NEW_seal4, ssrCustomerTask.getNew_seal4());
        contentValues.put(ssr_NEW_error_code, ssrCustomerTask.getNew_error_code());
        contentValues.put(ssr_NEW_rssi, ssrCustomerTask.getNew_rssi());
        contentValues.put(ssr_NEW_phase, ssrCustomerTask.getNew_phase());

        contentValues.put(ssr_OLD_MeterImagePath, ssrCustomerTask.getOldMeterImagePath());
        contentValues.put(ssr_OLD_Meter_Image, ssrCustomerTask.getOldMeterImageByteArray());
        contentValues.put(ssr_NEW_MeterImagePath, ssrCustomerTask.getNewMeterImagePath());
        contentValues.put(ssr_NEW_Meter_Image, ssrCustomerTask.getNewMeterImageByteArray());

        contentValues.put(ssr_signature_path, ssrCustomerTask.getSignatureImagePath());
        contentValues.put(ssr_signature, ssrCustomerTask.getSignImageByteArray());

        contentValues.put(ssr_is_Assigned_to_me, ssrCustomerTask.is_Assigned_to_me());
        contentValues.put(ssr_isSync, isSync);
        contentValues.put(ssr_installationDate, ssrCustomerTask.getInstallationDate());
        contentValues.put(ssr_latitude, ssrCustomerTask.getLatitude());
        contentValues.put(ssr_longitude, ssrCustomerTask.getLongitude());
        contentValues.put(ssr_verificationStatus, verificationStatus);
        contentValues.put(ssr_assignedTo, ssrCustomerTask.getAssignedTo());
        contentValues.put(ssr_createdAt, ssrCustomerTask.getCreatedAt());
        contentValues.put(ssr_updatedAt, ssrCustomerTask.getUpload_time());
        contentValues.put(ssr_field_worker, ssrCustomerTask.getField_worker());
        contentValues.put(ssr_export_kwh, ssrCustomerTask.getExport_kwh());
        contentValues.put(ssr_export_kvah, ssrCustomerTask.getExport_kvah());
        contentValues.put(ssr_md_kwh, ssrCustomerTask.getMd_kwh());
        contentValues.put(ssr_md_kvah, ssrCustomerTask.getMd_kvah());


        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(ssrCustomerTask.getId())}
        );
        sqLiteDatabase.close();
    }

    /**
     * Touches only the four location columns, the DT code, feeder code, feeder name and pole
     * number. All other columns of the SSR row keep their stored values. The row is matched on the
     * id column, using the value passed in as consumerID.
     */
    public final void updateSSRForm1(String consumerID, SSRCustomerTask customerTask) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssr_dtCode, customerTask.getDtCode());
        contentValues.put(ssr_feederCode, customerTask.getFeederCode());
        contentValues.put(ssr_feederName, customerTask.getFeederName());
        contentValues.put(ssr_poleNumber, customerTask.getPoleNumber());

        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(consumerID)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Partial SSR update for the reading step. The export and MD readings are written on every
     * call, whatever temp holds.
     */
    public final void updateSSRForm2(String consumerID, SSRCustomerTask customerTask, String temp) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // Both branches write the old KWH and KVAH readings. Only a value other than "no" also
        // replaces the old meter image and its path. The comparison is case-sensitive, and a null
        // temp takes the else branch, so the image columns get overwritten.
        if ("no".equals(temp)) {
            contentValues.put(ssr_OLD_meterReadingKWH, customerTask.getOld_meter_reading_kwh());
            contentValues.put(ssr_OLD_meterReadingKVAH, customerTask.getOld_meter_reading_kvah());
        } else {
            contentValues.put(ssr_OLD_meterReadingKWH, customerTask.getOld_meter_reading_kwh());
            contentValues.put(ssr_OLD_meterReadingKVAH, customerTask.getOld_meter_reading_kvah());
            contentValues.put(ssr_OLD_Meter_Image, customerTask.getOldMeterImageByteArray());
            contentValues.put(ssr_OLD_MeterImagePath, customerTask.getOldMeterImagePath());
        }
        contentValues.put(ssr_export_kwh, customerTask.getExport_kwh());
        contentValues.put(ssr_export_kvah, customerTask.getExport_kvah());
        contentValues.put(ssr_md_kwh, customerTask.getMd_kwh());
        contentValues.put(ssr_md_kvah, customerTask.getMd_kvah());

        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(consumerID)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Same as the SSI variant, but for the SSR table. Only the assigned-to-me flag of the row
     * whose id matches is changed.
     */
    public final void updateSSRIsAssignedToMe(String isAssigned, String CI_CUST_id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssr_is_Assigned_to_me, isAssigned);
        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(CI_CUST_id)}
        );
        sqLiteDatabase.close();
    }


    /**
     * Sets only the sync flag in the shadow table. Every row whose consumer ID matches is updated,
     * so duplicate consumer IDs are all changed together.
     */
    public final void updateShadow(String consumerID, String isSync) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(shadow_IsSync, isSync);

        sqLiteDatabase.update(
                shadow_Table_Name,
                contentValues,
                shadow_Consumer_ID + " = ?",
                new String[]{String.valueOf(consumerID)}
        );
        sqLiteDatabase.close();
    }

    /**
     * The row is selected by customerID, while the id column is rewritten with
     * customerTask.getId(). When the two differ, the matched row takes on the task's id. Latitude,
     * longitude and image come from the arguments rather than from the task. A null image stores
     * SQL NULL in the meter image column.
     */
    public final void updateCI(
            String customerID,
            String isSync,
            String verificationStatus,
            String latitude,
            String longitude,
            byte[] image,
            CICustomerTask customerTask
    ) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();


        ContentValues contentValues = new ContentValues();

        contentValues.put(ci_id, customerTask.getId());
        contentValues.put(ci_userId, customerTask.getUserId());
        contentValues.put(ci_customerName, customerTask.getCustomerName());
        contentValues.put(ci_address, customerTask.getAddress());
        contentValues.put(ci_mobileNo, customerTask.getMobileNo());
        contentValues.put(ci_installationNumber, customerTask.getInstallationNumber());
        contentValues.put(ci_phase, customerTask.getPhase());
        contentValues.put(ci_load, customerTask.getLoad());
        contentValues.put(ci_loadUnit, customerTask.getLoadUnit());
        contentValues.put(ci_meterNumber, customerTask.getMeterNumber());
        contentValues.put(ci_meterMake, customerTask.getMeterMake());
        contentValues.put(ci_latitude, latitude);
        contentValues.put(ci_longitude, longitude);
        contentValues.put(ci_meterStatus, customerTask.getMeterStatus());
        contentValues.put(ci_isSync, isSync);
        contentValues.put(ci_verificationStatus, verificationStatus);
        contentValues.put(ci_msum, customerTask.getMsMu());
        contentValues.put(ci_neutralcable, customerTask.getNeutralCable());
        contentValues.put(ci_dtCode, customerTask.getDtCode());
        contentValues.put(ci_feederCode, customerTask.getFeederCode());
        contentValues.put(ci_feederName, customerTask.getFeederName());
        contentValues.put(ci_poleNumber, customerTask.getPoleNumber());
        contentValues.put(ci_emailAddress, customerTask.getEmailAddress());
        contentValues.put(ci_lastMeterReading, customerTask.getLastMeterReading());
        contentValues.put(ci_MeterReading_Kwh, customerTask.getMeterReadingKwh());
        contentValues.put(ci_MeterReading_Kvah, customerTask.getMeterReadingKvah());
        contentValues.put(ci_gprs, customerTask.getGprs());
        contentValues.put(ci_Meter_Image, image);
        contentValues.put(ci_note, customerTask.getNote());
        contentValues.put(ci_field_worker, customerTask.getField_worker());
        contentValues.put(ci_meterlocation, customerTask.getMeter_location());
        contentValues.put(ci_new_role, customerTask.getNew_role());
        contentValues.put(ci_new_vp, customerTask.getNew_vp());
        contentValues.put(ci_new_vm, customerTask.getNew_vm());
        contentValues.put(ci_task_type, customerTask.getTask_type());
        contentValues.put(ci_updatedAt, customerTask.getUpload_time());
        contentValues.put(ci_mismatch, customerTask.is_mismatch());
        // Returns the number of rows changed, but that count is discarded, so a missing row goes
        // unnoticed here.
        sqLiteDatabase.update(ci_Table_Name, contentValues, ci_id + " = ?", new String[]{String.valueOf(customerID)});

        // The handle is closed after each operation. A later call opens the database again through
        // getWritableDatabase.
        sqLiteDatabase.close();
    }

    /**
     * The context is null-checked only after the super constructor has run. A null context throws
     * NullPointerException before the preference lookup.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        if (context == null) {
            throw new NullPointerException();
        }
        // The logged-in user id is read once, when the handler is built. A login change afterwards
        // is not seen by this instance.
        preferenceManager = PreferenceManager.Companion.getInstance(context);
        userID = preferenceManager.getPreference("login_user_id");
    }

    /**
     * Deletes every row of the CI table. There is no WHERE clause, so rows of all users are
     * removed.
     */
    public final void deleteCI() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + ci_Table_Name);
        sqLiteDatabase.close();
    }

    /**
     * Deletes every row of the MI table, the same way deleteCI clears the CI table.
     */
    public final void deleteMI() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + mi_Table_Name);
        sqLiteDatabase.close();
    }
}
