package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.SSRCustomerTask;

/**
 * SQLite access for SSR customer tasks: it reads one task by id and counts tasks by sync state,
 * verification status and assignment.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * These table and column names are static and have no value here. They must be set before
     * getSSR or getSSRCount runs, or the queries are built with null names.
     */
    public static String ssr_Table_Name;        //table Name
    //keys for the SSR Data Table Columns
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
    public static String ssr_verificationStatus;
    public static String ssr_isSync;

    public static String ssr_assignedTo;
    public static String ssr_createdAt;
    public static String ssr_updatedAt;

    public static String ssr_OLD_meterNumber;
    public static String ssr_OLD_meterMake;
    public static String ssr_OLD_phase;
    public static String ssr_OLD_meterStatus;
    public static String ssr_OLD_meterCondition;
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
    public static String ssr_location;
    public static String ssr_latitude;
    public static String ssr_longitude;
    public static String ssr_is_Assigned_to_me;
    public static String ssr_field_worker;
    public static String ssr_net_metering;
    public static String ssr_export_kwh;
    public static String ssr_export_kvah;
    public static String ssr_md_kwh;
    public static String ssr_md_kvah;

    /**
     * Loads the single SSR task whose ssr_id equals customerID into an SSRCustomerTask, including
     * its image and signature blobs. Returns null when there is no such row.
     */
    public final SSRCustomerTask getSSR(String customerID) {
        SSRCustomerTask model = null;
        SQLiteDatabase db = getReadableDatabase();

        // The order of this projection does not matter, because every read below goes by name
        // rather than position.
        String[] columns = {ssr_id, ssr_userId, ssr_taskId, ssr_subDivisionId, ssr_section, ssr_mru, ssr_area, ssr_city, ssr_consumerId,
                ssr_customerName, ssr_address, ssr_mobileNo, ssr_emailAddress, ssr_installationNumber, ssr_dtCode, ssr_feederCode,
                ssr_feederName, ssr_poleNumber,

                ssr_OLD_phase, ssr_OLD_meterNumber, ssr_OLD_meterMake, ssr_OLD_load, ssr_OLD_loadUnit, ssr_OLD_msum, ssr_OLD_note, ssr_OLD_existingNote,
                ssr_OLD_meterStatus, ssr_OLD_meterCondition, ssr_OLD_meterReadingKWH, ssr_OLD_meterReadingKVAH, ssr_OLD_seal1, ssr_OLD_seal2, ssr_OLD_seal3, ssr_OLD_seal4, ssr_OLD_error_code, ssr_OLD_rssi,

                ssr_NEW_meterNumber, ssr_NEW_meterMake, ssr_NEW_manufactureYear, ssr_NEW_meterReadingKWH, ssr_NEW_meterReadingKVAH, ssr_NEW_seal1, ssr_NEW_seal2, ssr_NEW_seal3, ssr_NEW_seal4, ssr_NEW_error_code, ssr_NEW_rssi,

                ssr_OLD_MeterImagePath, ssr_OLD_Meter_Image, ssr_NEW_MeterImagePath, ssr_NEW_Meter_Image, ssr_signature_path, ssr_signature, ssr_installationDate,
                ssr_location, ssr_latitude, ssr_longitude, ssr_verificationStatus, ssr_isSync, ssr_assignedTo, ssr_createdAt, ssr_updatedAt, ssr_is_Assigned_to_me,

                ssr_field_worker, ssr_net_metering, ssr_export_kwh, ssr_export_kvah, ssr_md_kwh, ssr_md_kvah
        };

        // The customerID argument is matched against the ssr_id column, not ssr_consumerId. If
        // several rows share that id, only the first one the cursor returns is used.
        Cursor cursor = db.query(ssr_Table_Name, columns, ssr_id + " = ?",
                new String[]{customerID}, null, null, null);

        // If no row matches, nothing is built and the method returns null, so callers must check
        // for null.
        if (cursor.moveToFirst()) {
            model = new SSRCustomerTask();
            // Each value is looked up by column name. A column read below but left out of the
            // columns array gets index -1, and the read on it fails. Keep the array and these
            // reads in step.
            model.setId(cursor.getString(cursor.getColumnIndex(ssr_id)));
            model.setUserId(cursor.getString(cursor.getColumnIndex(ssr_userId)));
            model.setTaskId(cursor.getString(cursor.getColumnIndex(ssr_taskId)));
            model.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssr_subDivisionId)));
            model.setSection(cursor.getString(cursor.getColumnIndex(ssr_section)));
            model.setMru(cursor.getString(cursor.getColumnIndex(ssr_mru)));
            model.setArea(cursor.getString(cursor.getColumnIndex(ssr_area)));
            model.setCity(cursor.getString(cursor.getColumnIndex(ssr_city)));
            model.setConsumerId(cursor.getString(cursor.getColumnIndex(ssr_consumerId)));
            model.setConsumerName(cursor.getString(cursor.getColumnIndex(ssr_customerName)));
            model.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssr_address)));
            model.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssr_mobileNo)));
            model.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssr_emailAddress)));
            model.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssr_installationNumber)));
            model.setDtCode(cursor.getString(cursor.getColumnIndex(ssr_dtCode)));
            model.setFeederCode(cursor.getString(cursor.getColumnIndex(ssr_feederCode)));
            model.setFeederName(cursor.getString(cursor.getColumnIndex(ssr_feederName)));
            model.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssr_poleNumber)));
            // Phase, status and condition come from the OLD columns but are stored through the
            // unprefixed setters on the model.
            model.setPhase(cursor.getString(cursor.getColumnIndex(ssr_OLD_phase)));
            model.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterStatus)));
            model.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterCondition)));
            model.setOld_meter_number(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterNumber)));
            model.setOld_meter_make(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterMake)));
            model.setOld_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKWH)));
            model.setOld_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKVAH)));
            model.setOld_seal1(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal1)));
            model.setOld_seal2(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal2)));
            model.setOld_seal3(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal3)));
            model.setOld_seal4(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal4)));
            model.setOld_error_code(cursor.getString(cursor.getColumnIndex(ssr_OLD_error_code)));
            model.setOld_rssi(cursor.getString(cursor.getColumnIndex(ssr_OLD_rssi)));
            model.setOld_load(cursor.getString(cursor.getColumnIndex(ssr_OLD_load)));
            model.setOld_loadUnit(cursor.getString(cursor.getColumnIndex(ssr_OLD_loadUnit)));
            model.setOld_msum(cursor.getString(cursor.getColumnIndex(ssr_OLD_msum)));
            model.setOld_note(cursor.getString(cursor.getColumnIndex(ssr_OLD_note)));
            model.setOld_existingNote(cursor.getString(cursor.getColumnIndex(ssr_OLD_existingNote)));

            model.setNew_meter_number(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterNumber)));
            model.setNew_meter_make(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterMake)));
            model.setNew_manufacturing_year(cursor.getString(cursor.getColumnIndex(ssr_NEW_manufactureYear)));
            model.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKWH)));
            model.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKVAH)));
            model.setNew_seal1(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal1)));
            model.setNew_seal2(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal2)));
            model.setNew_seal3(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal3)));
            model.setNew_seal4(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal4)));
            model.setNew_error_code(cursor.getString(cursor.getColumnIndex(ssr_NEW_error_code)));
            model.setNew_rssi(cursor.getString(cursor.getColumnIndex(ssr_NEW_rssi)));

            model.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_OLD_MeterImagePath)));
            // Images and the signature are read as raw blobs. A NULL column gives a null array,
            // not an empty one.
            model.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_OLD_Meter_Image)));
            model.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_NEW_MeterImagePath)));
            model.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_NEW_Meter_Image)));
            model.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssr_signature_path)));
            model.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_signature)));

            model.setInstallationDate(cursor.getString(cursor.getColumnIndex(ssr_installationDate)));
            model.setLocation(cursor.getString(cursor.getColumnIndex(ssr_location)));
            model.setLatitude(cursor.getString(cursor.getColumnIndex(ssr_latitude)));
            model.setLongitude(cursor.getString(cursor.getColumnIndex(ssr_longitude)));
            model.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssr_verificationStatus)));
            model.setSync(cursor.getString(cursor.getColumnIndex(ssr_isSync)));
            model.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssr_assignedTo)));
            model.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssr_createdAt)));
            // The updatedAt column is what fills the model's upload time.
            model.setUpload_time(cursor.getString(cursor.getColumnIndex(ssr_updatedAt)));
            model.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssr_is_Assigned_to_me)));
            model.setField_worker(cursor.getString(cursor.getColumnIndex(ssr_field_worker)));
            model.setNetMetering(cursor.getString(cursor.getColumnIndex(ssr_net_metering)));
            model.setExport_kwh(cursor.getString(cursor.getColumnIndex(ssr_export_kwh)));
            model.setExport_kvah(cursor.getString(cursor.getColumnIndex(ssr_export_kvah)));
            model.setMd_kwh(cursor.getString(cursor.getColumnIndex(ssr_md_kwh)));
            model.setMd_kvah(cursor.getString(cursor.getColumnIndex(ssr_md_kvah)));
        }

        // The cursor and the database are both closed before returning. The next call opens the
        // database again through getReadableDatabase.
        cursor.close();
        db.close();

        return model;
    }

    /**
     * Counts the SSR rows that have the given sync flag, verification status and assigned-to-me
     * value. All three conditions must hold for a row to be counted.
     */
    public final int getSSRCount(boolean isSync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = getReadableDatabase();
        // isSync is joined into the SQL as Java's text for a boolean, so this only matches rows
        // whose sync column holds the text true or false. The other two filters are bound as
        // arguments and need exact string equality.
        Cursor cursor = db.rawQuery("Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = '" + isSync + "' AND "
                + ssr_verificationStatus + " = ? AND " + ssr_is_Assigned_to_me + " = ?",
                new String[]{verificationStatus, is_Assigned_to_me});

        // The count is the number of rows the query returned. It is 0 when nothing matches.
        int count = cursor.getCount();

        cursor.close();
        db.close();
        return count;
    }


}
