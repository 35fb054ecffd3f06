package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.t.w;

import com.bratatia.edf.model.SSICustomerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads SSI customer tasks from one local SQLite table into SSICustomerTask objects. Columns are
 * always looked up by name, so the order of the result columns does not matter.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The table and column names are static fields that the queries join into SQL text, so each
     * one must hold a valid identifier before any query runs.
     */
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
    public static String ssi_location;
    public static String ssi_latitude;
    public static String ssi_longitude;
    public static String ssi_verificationStatus;
    public static String ssi_isSync;
    public static String ssi_assignedTo;
    public static String ssi_createdAt;
    public static String ssi_updatedAt;
    public static String ssi_is_Assigned_to_me;
    public static String ssi_net_metering;

    /*
    * SSI Customer Table operations
    * */

    public final SSICustomerTask getSSI(String customerID) {
        // Every call opens the database and closes it before returning, so no connection is held
        // between calls.
        SQLiteDatabase db = this.getReadableDatabase();
        SSICustomerTask node = null;
        // The projection lists every mapped column. A column left out here makes getColumnIndex
        // return -1 for it, and the matching getter below then fails.
        Cursor cursor = db.query(ssi_Table_Name, new String[]{
                ssi_id,
                ssi_userId,
                ssi_taskId,
                ssi_subDivisionId,
                ssi_section,
                ssi_mru,
                ssi_area,
                ssi_city,
                ssi_consumerId,
                ssi_customerName,
                ssi_address,
                ssi_mobileNo,
                ssi_emailAddress,
                ssi_installationNumber,
                ssi_recable,
                ssi_mismatch,
                ssi_dtCode,
                ssi_feederCode,
                ssi_feederName,
                ssi_poleNumber,
                ssi_phase,
                ssi_meterStatus,
                ssi_meterCondition,
                ssi_cmri,
                ssi_phaseChange,
                ssi_meterNumber,
                ssi_meterMake,
                ssi_OLD_meterReadingKWH,
                ssi_OLD_meterReadingKVAH,
                ssi_NEW_meterReadingKWH,
                ssi_NEW_meterReadingKVAH,
                ssi_seal1,
                ssi_seal2,
                ssi_seal3,
                ssi_seal4,
                ssi_error_code,
                ssi_rssi,
                ssi_GPRS_coverage,
                ssi_worker_comment,
                ssi_meter_replacement,
                ssi_meterImagePath,
                ssi_meterImage,
                ssi_signature_path,
                ssi_signature,
                ssi_location,
                ssi_latitude,
                ssi_longitude,
                ssi_verificationStatus,
                ssi_isSync,
                ssi_assignedTo,
                ssi_createdAt,
                ssi_updatedAt,
                ssi_is_Assigned_to_me,
                ssi_field_worker,
                ssi_net_metering,
                ssi_simReset,
                ssi_powerReset}, ssi_id + " = ? ", new String[]{customerID},
                null, null, null);

        // Only the first matching row is used. If no row has this id, the method returns null.
        if (cursor.moveToFirst()) {
            node = new SSICustomerTask();
            node.setId(cursor.getString(cursor.getColumnIndex(ssi_id)));
            node.setUserId(cursor.getString(cursor.getColumnIndex(ssi_userId)));
            node.setTaskId(cursor.getString(cursor.getColumnIndex(ssi_taskId)));
            node.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssi_subDivisionId)));
            node.setSection(cursor.getString(cursor.getColumnIndex(ssi_section)));
            node.setMru(cursor.getString(cursor.getColumnIndex(ssi_mru)));
            node.setArea(cursor.getString(cursor.getColumnIndex(ssi_area)));
            node.setCity(cursor.getString(cursor.getColumnIndex(ssi_city)));
            node.setConsumerId(cursor.getString(cursor.getColumnIndex(ssi_consumerId)));
            node.setConsumerName(cursor.getString(cursor.getColumnIndex(ssi_customerName)));
            node.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssi_address)));
            node.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssi_mobileNo)));
            node.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssi_emailAddress)));
            node.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssi_installationNumber)));
            node.setDtCode(cursor.getString(cursor.getColumnIndex(ssi_dtCode)));
            node.setFeederCode(cursor.getString(cursor.getColumnIndex(ssi_feederCode)));
            node.setFeederName(cursor.getString(cursor.getColumnIndex(ssi_feederName)));
            node.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssi_poleNumber)));
            node.setPhase(cursor.getString(cursor.getColumnIndex(ssi_phase)));
            node.setMeterNumber(cursor.getString(cursor.getColumnIndex(ssi_meterNumber)));
            node.setMeterMake(cursor.getString(cursor.getColumnIndex(ssi_meterMake)));
            node.setOldMeterReadingKwh(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKWH)));
            node.setOldMeterReadingKvah(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKVAH)));
            node.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKWH)));
            node.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKVAH)));
            node.setSeal1(cursor.getString(cursor.getColumnIndex(ssi_seal1)));
            node.setSeal2(cursor.getString(cursor.getColumnIndex(ssi_seal2)));
            node.setSeal3(cursor.getString(cursor.getColumnIndex(ssi_seal3)));
            node.setSeal4(cursor.getString(cursor.getColumnIndex(ssi_seal4)));
            node.setError_code(cursor.getString(cursor.getColumnIndex(ssi_error_code)));
            node.setRssi(cursor.getString(cursor.getColumnIndex(ssi_rssi)));
            node.setGprs_coverage(cursor.getString(cursor.getColumnIndex(ssi_GPRS_coverage)));
            node.setWorker_comment(cursor.getString(cursor.getColumnIndex(ssi_worker_comment)));
            node.setMeter_replacement(cursor.getString(cursor.getColumnIndex(ssi_meter_replacement)));
            node.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssi_meterStatus)));
            node.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssi_meterCondition)));
            node.setCmri(cursor.getString(cursor.getColumnIndex(ssi_cmri)));
            node.setPhasechange(cursor.getString(cursor.getColumnIndex(ssi_phaseChange)));
            node.setRecable(cursor.getString(cursor.getColumnIndex(ssi_recable)));
            node.setMismatch(cursor.getString(cursor.getColumnIndex(ssi_mismatch)));
            node.setSimReset(cursor.getString(cursor.getColumnIndex(ssi_simReset)));
            node.setPowerReset(cursor.getString(cursor.getColumnIndex(ssi_powerReset)));
            node.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssi_meterImagePath)));
            // The two image columns are read as blobs and the other columns as strings. A column
            // mapped with the wrong getter can fail or give a wrong value.
            node.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_meterImage)));
            node.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssi_signature_path)));
            node.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_signature)));
            node.setLocation(cursor.getString(cursor.getColumnIndex(ssi_location)));
            node.setLatitude(cursor.getString(cursor.getColumnIndex(ssi_latitude)));
            node.setLongitude(cursor.getString(cursor.getColumnIndex(ssi_longitude)));
            node.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssi_verificationStatus)));
            node.setSync(cursor.getString(cursor.getColumnIndex(ssi_isSync)));
            node.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssi_assignedTo)));
            node.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssi_createdAt)));
            // The updated-at column is stored into the upload-time field.
            node.setUpload_time(cursor.getString(cursor.getColumnIndex(ssi_updatedAt)));
            node.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssi_is_Assigned_to_me)));
            node.setField_worker(cursor.getString(cursor.getColumnIndex(ssi_field_worker)));
            node.setNetMetering(cursor.getString(cursor.getColumnIndex(ssi_net_metering)));
        }

        // The cursor is closed before the database, and both are closed before returning. The
        // returned task holds copies of the values, not the cursor.
        cursor.close();
        db.close();
        return node;
    }

    /**
     * Counts rows matching all three filters. The sync filter is compared as text.
     */
    public final int getSSICount(boolean isSync, String status, String is_assigned_to_me) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Booleans concatenated into SQL render as the text "true" or "false", so the sync column
        // only matches rows that stored those exact lowercase strings. Status and the assigned
        // flag are passed as bound arguments and are compared as given.
        Cursor c = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = '" + isSync + "' " + "AND "
                + ssi_verificationStatus + " = ? " + "AND " + ssi_is_Assigned_to_me + " = ? ",
                new String[]{status, is_assigned_to_me});

        // Only the row count is used; the rows themselves are never read.
        int count = c.getCount();
        db.close();
        return count;
    }

    /**
     * Loads all rows, or rows filtered by sync state, status and the assigned flag, as task
     * objects.
     */
    public final List<SSICustomerTask> getSSIList(boolean show_all, boolean is_assigned_to_me, boolean isSync, String
            status) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        // With show_all set, the other three arguments are ignored and every row in the table is
        // returned.
        if (!show_all) {
//            Get unsynced data
            if (!isSync && w.a(status, "New", true)) {
                // Unsynced rows whose status is exactly 'New'. The assigned flag is inlined as
                // 'true' or 'false', in the same text form as the sync column.
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'false' AND " + ssi_verificationStatus + " = 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
            } else if (!isSync && !w.a(status, "New", true)) {
                // Unsynced rows whose status is anything other than 'New'. Rows with a NULL status
                // match neither this query nor the one above, because NULL compares as neither
                // equal nor unequal in SQL.
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'false' AND " + ssi_verificationStatus + " != 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
//                Get synced data
            } else if (isSync && w.a(status, "New", true)) {
                // For synced rows this query and the next are identical, so the status argument
                // does not change the result once isSync is true.
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'true' AND " + ssi_verificationStatus + " != 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
            } else if (isSync && !w.a(status, "New", true)) {
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'true' AND " + ssi_verificationStatus + " != 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
            }
        } else {
//            Get all data
            cursor = db.rawQuery("Select * from " + ssi_Table_Name, null);
        }

        List<SSICustomerTask> nodeList = new ArrayList<>();
        // Holds only the row being mapped. Each loop pass replaces it.
        SSICustomerTask node = null;


        // A query that matches nothing leaves the list empty rather than null, so callers can
        // iterate the result without a null check.
        if (cursor != null && cursor.moveToFirst()) {
            // If one row fails to map, the exception stops the loop. Rows already added are kept
            // and the partial list is returned.
            try {
                do {
                    node = new SSICustomerTask();
                    node.setId(cursor.getString(cursor.getColumnIndex(ssi_id)));
                    node.setUserId(cursor.getString(cursor.getColumnIndex(ssi_userId)));
                    node.setTaskId(cursor.getString(cursor.getColumnIndex(ssi_taskId)));
                    node.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssi_subDivisionId)));
                    node.setSection(cursor.getString(cursor.getColumnIndex(ssi_section)));
                    node.setMru(cursor.getString(cursor.getColumnIndex(ssi_mru)));
                    node.setArea(cursor.getString(cursor.getColumnIndex(ssi_area)));
                    node.setCity(cursor.getString(cursor.getColumnIndex(ssi_city)));
                    node.setConsumerId(cursor.getString(cursor.getColumnIndex(ssi_consumerId)));
                    node.setConsumerName(cursor.getString(cursor.getColumnIndex(ssi_customerName)));
                    node.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssi_address)));
                    node.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssi_mobileNo)));
                    node.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssi_emailAddress)));
                    node.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssi_installationNumber)));
                    node.setDtCode(cursor.getString(cursor.getColumnIndex(ssi_dtCode)));
                    node.setFeederCode(cursor.getString(cursor.getColumnIndex(ssi_feederCode)));
                    node.setFeederName(cursor.getString(cursor.getColumnIndex(ssi_feederName)));
                    node.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssi_poleNumber)));
                    node.setPhase(cursor.getString(cursor.getColumnIndex(ssi_phase)));
                    node.setMeterNumber(cursor.getString(cursor.getColumnIndex(ssi_meterNumber)));
                    node.setMeterMake(cursor.getString(cursor.getColumnIndex(ssi_meterMake)));
                    node.setOldMeterReadingKwh(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKWH)));
                    node.setOldMeterReadingKvah(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKVAH)));
                    node.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKWH)));
                    node.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKVAH)));
                    node.setSeal1(cursor.getString(cursor.getColumnIndex(ssi_seal1)));
                    node.setSeal2(cursor.getString(cursor.getColumnIndex(ssi_seal2)));
                    node.setSeal3(cursor.getString(cursor.getColumnIndex(ssi_seal3)));
                    node.setSeal4(cursor.getString(cursor.getColumnIndex(ssi_seal4)));
                    node.setError_code(cursor.getString(cursor.getColumnIndex(ssi_error_code)));
                    node.setRssi(cursor.getString(cursor.getColumnIndex(ssi_rssi)));
                    node.setGprs_coverage(cursor.getString(cursor.getColumnIndex(ssi_GPRS_coverage)));
                    node.setWorker_comment(cursor.getString(cursor.getColumnIndex(ssi_worker_comment)));
                    node.setMeter_replacement(cursor.getString(cursor.getColumnIndex(ssi_meter_replacement)));
                    node.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssi_meterImagePath)));
                    node.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_meterImage)));
                    node.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssi_signature_path)));
                    node.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_signature)));

                    node.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssi_meterStatus)));
                    node.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssi_meterCondition)));
                    node.setCmri(cursor.getString(cursor.getColumnIndex(ssi_cmri)));
                    node.setPhasechange(cursor.getString(cursor.getColumnIndex(ssi_phaseChange)));
                    node.setRecable(cursor.getString(cursor.getColumnIndex(ssi_recable)));
                    node.setMismatch(cursor.getString(cursor.getColumnIndex(ssi_mismatch)));
                    node.setSimReset(cursor.getString(cursor.getColumnIndex(ssi_simReset)));
                    node.setPowerReset(cursor.getString(cursor.getColumnIndex(ssi_powerReset)));

                    node.setLocation(cursor.getString(cursor.getColumnIndex(ssi_location)));
                    node.setLatitude(cursor.getString(cursor.getColumnIndex(ssi_latitude)));
                    node.setLongitude(cursor.getString(cursor.getColumnIndex(ssi_longitude)));
                    node.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssi_verificationStatus)));
                    node.setSync(cursor.getString(cursor.getColumnIndex(ssi_isSync)));
                    node.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssi_assignedTo)));
                    node.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssi_createdAt)));
                    node.setUpload_time(cursor.getString(cursor.getColumnIndex(ssi_updatedAt)));
                    node.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssi_is_Assigned_to_me)));
                    node.setField_worker(cursor.getString(cursor.getColumnIndex(ssi_field_worker)));
                    node.setNetMetering(cursor.getString(cursor.getColumnIndex(ssi_net_metering)));

                    // A new task object is created for each row, so list entries never share
                    // state.
                    nodeList.add(node);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
//        return customer list
        cursor.close();
        db.close();
        return nodeList;
    }
}
