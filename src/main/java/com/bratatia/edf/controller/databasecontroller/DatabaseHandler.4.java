package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.MICustomerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads MI customer task rows from SQLite into MICustomerTask objects. Every table and column name
 * comes from the static fields below, so those fields must hold the real names before any query
 * runs; otherwise the SQL text and the getColumnIndex lookups refer to whatever value they hold at
 * that moment.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The table name is concatenated straight into the raw SQL in getMICount and getMIList.
     */
    public static String mi_Table_Name;
    public static String mi_id;
    public static String mi_userId;
    public static String mi_taskId;
    public static String mi_area;
    public static String mi_city;
    public static String mi_subDivisionId;
    public static String mi_section;
    public static String mi_mru;
    public static String mi_consumerId;
    public static String mi_customerName;
    public static String mi_address;
    public static String mi_mobileNo;
    public static String mi_emailAddress;
    public static String mi_installationNumber;
    public static String mi_dtCode;
    public static String mi_feederCode;
    public static String mi_feederName;
    public static String mi_poleNumber;
    public static String mi_OLD_msum;
    public static String mi_OLD_note;
    public static String mi_OLD_meterMake;
    public static String mi_OLD_meterNumber;
    public static String mi_OLD_meterStatus;
    public static String mi_OLD_meterReading;
    public static String mi_OLD_meterReadingKWH;
    public static String mi_OLD_meterReadingKVAH;
    public static String mi_OLD_phase;
    public static String mi_OLD_load;
    public static String mi_OLD_loadUnit;
    public static String mi_OLD_MeterImagePath;
    public static String mi_OLD_MeterImage;
    public static String mi_NEW_meterNumber;
    public static String mi_NEW_meterMake;
    public static String mi_NEW_manufactureYear;
    public static String mi_NEW_meterReadingKWH;
    public static String mi_NEW_meterReadingKVAH;
    public static String mi_NEW_phase;
    public static String mi_NEW_load;
    public static String mi_NEW_loadUnit;
    public static String mi_seal1;
    public static String mi_seal2;
    public static String mi_seal3;
    public static String mi_seal4;
    public static String mi_NEW_MeterImagePath;
    public static String mi_NEW_MeterImage;
    public static String mi_signature_path;
    public static String mi_signature;
    public static String mi_installationDate;
    public static String mi_location;
    public static String mi_latitude;
    public static String mi_longitude;
    public static String mi_verificationStatus;
    public static String mi_isSync;
    public static String mi_assignedTo;
    public static String mi_createdAt;
    public static String mi_updatedAt;
    public static String mi_is_Assigned_to_me;
    public static String mi_field_worker;
    public static String mi_error_code;
    public static String mi_rssi;
    public static String mi_net_metering;
    public static String mi_export_kwh;
    public static String mi_export_kvah;
    public static String mi_md_kwh;
    public static String mi_md_kvah;


    // Getting single MI Customer
    public final MICustomerTask getMI(String customerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Each name listed here must also be read below. getColumnIndex looks the name up in this
        // projection, so a column read later but left out of this list would have no index in the
        // cursor.
        String [] cols={mi_id,  mi_userId,  mi_taskId,  mi_area,  mi_city,  mi_subDivisionId,  mi_section,
                mi_mru,  mi_consumerId,  mi_customerName,  mi_address,  mi_mobileNo,  mi_emailAddress,  mi_installationNumber,
                mi_dtCode,  mi_feederCode,  mi_feederName,  mi_poleNumber,  mi_OLD_msum,  mi_OLD_note,  mi_OLD_meterMake,
                mi_OLD_meterStatus,  mi_OLD_meterNumber,  mi_OLD_meterReading,  mi_OLD_meterReadingKWH,  mi_OLD_meterReadingKVAH,
                mi_OLD_phase,  mi_OLD_load,  mi_OLD_loadUnit,  mi_OLD_MeterImagePath,  mi_OLD_MeterImage,  mi_NEW_meterNumber,
                mi_NEW_meterMake,  mi_NEW_manufactureYear,  mi_NEW_meterReadingKWH,  mi_NEW_meterReadingKVAH,  mi_NEW_phase,
                mi_NEW_load,  mi_NEW_loadUnit,  mi_seal1,  mi_seal2,  mi_seal3,  mi_seal4,  mi_NEW_MeterImagePath,
                mi_NEW_MeterImage,  mi_signature_path,  mi_signature,  mi_installationDate,  mi_latitude,  mi_longitude,
                mi_verificationStatus,  mi_isSync,  mi_assignedTo,  mi_createdAt,  mi_updatedAt, mi_is_Assigned_to_me,
                mi_field_worker,mi_error_code,mi_rssi,mi_net_metering,mi_export_kwh,mi_export_kvah,mi_md_kwh,mi_md_kvah};

        // Stays null when no row has this id, so callers must check the result for null before
        // use.
        MICustomerTask customerTask = null;

        // The id is passed as a bound argument, so customerID is compared as a value and never
        // becomes part of the SQL text. If several rows share the id, only the first one the
        // cursor returns is read.
        Cursor cursor = db.query(mi_Table_Name, cols, mi_id + " = ? ", new String[]{customerID}, null, null, null);

        // moveToFirst is false for an empty result, and the method then returns null.
        if (cursor.moveToFirst()) {

            customerTask = new MICustomerTask();
            customerTask.setId(cursor.getString(cursor.getColumnIndex(mi_id)));
            customerTask.setUserId(cursor.getString(cursor.getColumnIndex(mi_userId)));
            customerTask.setTaskId(cursor.getString(cursor.getColumnIndex(mi_taskId)));
            customerTask.setArea(cursor.getString(cursor.getColumnIndex(mi_area)));
            customerTask.setCity(cursor.getString(cursor.getColumnIndex(mi_city)));
            customerTask.setSubDivisionId(cursor.getString(cursor.getColumnIndex(mi_subDivisionId)));
            customerTask.setSection(cursor.getString(cursor.getColumnIndex(mi_section)));
            customerTask.setMru(cursor.getString(cursor.getColumnIndex(mi_mru)));
            customerTask.setConsumerId(cursor.getString(cursor.getColumnIndex(mi_consumerId)));
            customerTask.setCustomerName(cursor.getString(cursor.getColumnIndex(mi_customerName)));
            customerTask.setAddress(cursor.getString(cursor.getColumnIndex(mi_address)));
            customerTask.setMobileNo(cursor.getString(cursor.getColumnIndex(mi_mobileNo)));
            customerTask.setEmailAddress(cursor.getString(cursor.getColumnIndex(mi_emailAddress)));
            customerTask.setInstallationNumber(cursor.getString(cursor.getColumnIndex(mi_installationNumber)));
            customerTask.setDtCode(cursor.getString(cursor.getColumnIndex(mi_dtCode)));
            customerTask.setFeederCode(cursor.getString(cursor.getColumnIndex(mi_feederCode)));
            customerTask.setFeederName(cursor.getString(cursor.getColumnIndex(mi_feederName)));
            customerTask.setPoleNumber(cursor.getString(cursor.getColumnIndex(mi_poleNumber)));
            customerTask.setMsMu(cursor.getString(cursor.getColumnIndex(mi_OLD_msum)));
            customerTask.setNote(cursor.getString(cursor.getColumnIndex(mi_OLD_note)));
            customerTask.setMeterMake(cursor.getString(cursor.getColumnIndex(mi_OLD_meterMake)));
            customerTask.setMeter_status(cursor.getString(cursor.getColumnIndex(mi_OLD_meterStatus)));
            customerTask.setMeterNumber(cursor.getString(cursor.getColumnIndex(mi_OLD_meterNumber)));
            customerTask.setOldMeterReading(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReading)));
            customerTask.setOldMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKWH)));
            customerTask.setOldMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKVAH)));
            customerTask.setPhase(cursor.getString(cursor.getColumnIndex(mi_OLD_phase)));
            customerTask.setLoad(cursor.getString(cursor.getColumnIndex(mi_OLD_load)));
            customerTask.setLoadUnit(cursor.getString(cursor.getColumnIndex(mi_OLD_loadUnit)));
            customerTask.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_OLD_MeterImagePath)));
            // Image columns are read with getBlob into byte arrays; the matching path columns are
            // read as text.
            customerTask.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_OLD_MeterImage)));

            customerTask.setNewMeterNumber(cursor.getString(cursor.getColumnIndex(mi_NEW_meterNumber)));
            customerTask.setNewMeterMake(cursor.getString(cursor.getColumnIndex(mi_NEW_meterMake)));
            customerTask.setManufactureYear(cursor.getString(cursor.getColumnIndex(mi_NEW_manufactureYear)));
            customerTask.setNewMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKWH)));
            customerTask.setNewMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKVAH)));
            customerTask.setNewPhase(cursor.getString(cursor.getColumnIndex(mi_NEW_phase)));
            customerTask.setNewLoad(cursor.getString(cursor.getColumnIndex(mi_NEW_load)));
            customerTask.setNewLoadUnit(cursor.getString(cursor.getColumnIndex(mi_NEW_loadUnit)));

            customerTask.setSeal1(cursor.getString(cursor.getColumnIndex(mi_seal1)));
            customerTask.setSeal2(cursor.getString(cursor.getColumnIndex(mi_seal2)));
            customerTask.setSeal3(cursor.getString(cursor.getColumnIndex(mi_seal3)));
            customerTask.setSeal4(cursor.getString(cursor.getColumnIndex(mi_seal4)));

            customerTask.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_NEW_MeterImagePath)));
            customerTask.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_NEW_MeterImage)));
            customerTask.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(mi_signature_path)));
            customerTask.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_signature)));

            customerTask.setInstallationDate(cursor.getString(cursor.getColumnIndex(mi_installationDate)));
            customerTask.setLatitude(cursor.getString(cursor.getColumnIndex(mi_latitude)));
            customerTask.setLongitude(cursor.getString(cursor.getColumnIndex(mi_longitude)));
            customerTask.setVerificationStatus(cursor.getString(cursor.getColumnIndex(mi_verificationStatus)));
            customerTask.setSync(cursor.getString(cursor.getColumnIndex(mi_isSync)));
            customerTask.setAssignedTo(cursor.getString(cursor.getColumnIndex(mi_assignedTo)));
            customerTask.setCreatedAt(cursor.getString(cursor.getColumnIndex(mi_createdAt)));
            customerTask.setUpload_time(cursor.getString(cursor.getColumnIndex(mi_updatedAt)));
            customerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(mi_is_Assigned_to_me)));
            customerTask.setError_code(cursor.getString(cursor.getColumnIndex(mi_error_code)));
            customerTask.setRssi(cursor.getString(cursor.getColumnIndex(mi_rssi)));
            customerTask.setNet_metering(cursor.getString(cursor.getColumnIndex(mi_net_metering)));
            customerTask.setExport_kwh(cursor.getString(cursor.getColumnIndex(mi_export_kwh)));
            customerTask.setExport_kvah(cursor.getString(cursor.getColumnIndex(mi_export_kvah)));
            customerTask.setMd_kwh(cursor.getString(cursor.getColumnIndex(mi_md_kwh)));
            customerTask.setMd_kvah(cursor.getString(cursor.getColumnIndex(mi_md_kvah)));
            customerTask.setField_worker(cursor.getString(cursor.getColumnIndex(mi_field_worker)));
            }
        // The cursor is closed before the database so the query's resources are released first.
        // db.close() closes the helper's shared connection, so the next call must open it again.
        cursor.close();
        db.close();
        return customerTask;
    }


    /**
     * Counts rows matching all three filters. The result is 0 when nothing matches.
     */
    public final int getMICount(boolean isSync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The boolean is concatenated into the SQL, so isSync is stored and compared as the text
        // 'true' or 'false'. Any row that holds some other spelling is not counted. The other two
        // filters are bound arguments.
        Cursor cursor = db.rawQuery("Select * from " + mi_Table_Name + " where " +
                mi_isSync + " = '" + isSync + "' AND " +
                mi_verificationStatus + " = ? AND " +
                mi_is_Assigned_to_me + " = ? ", new String[]{verificationStatus, is_Assigned_to_me});
        // Only the row count is used. Selecting every column still reads each whole row, image
        // blobs included.
        int mi_Count = cursor.getCount();
        cursor.close();
        db.close();
        return mi_Count;
    }

    // Getting MI Customer list
    public final List<MICustomerTask> getMIList(boolean getAll, boolean get_Assigned_to_me, boolean isSync,String verifyStatus) {
        // getAll ignores the other three arguments and returns every row in the table.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;
        if (!getAll) {
            // The three branches cover every non-getAll case, so selectQuery is always assigned.
            // Worked through: isSync false with "New" (any letter case) gives unsynced New rows;
            // isSync true gives synced rows whose status is not New, whatever verifyStatus says,
            // even "New"; isSync false with any other status gives unsynced rows that are not New.
            // A null verifyStatus throws here only when isSync is false, because the && and ||
            // short-circuit on isSync before equalsIgnoreCase is reached.
            if (!isSync && verifyStatus.equalsIgnoreCase("New")) {
                // get_Assigned_to_me is written into the SQL as the text 'true' or 'false', the
                // same way isSync is in getMICount.
                selectQuery = "Select * from " + mi_Table_Name + " where " +
                        mi_isSync + " = 'false' AND " +
                        mi_verificationStatus + " = 'New' AND " +
                        mi_is_Assigned_to_me + " = '" + get_Assigned_to_me + "' ";
            } else if (isSync || verifyStatus.equalsIgnoreCase("New")) {
                selectQuery = "Select * from " + mi_Table_Name + " where " +
                        mi_isSync + " = 'true' AND " +
                        mi_verificationStatus + " != 'New' AND " +
                        mi_is_Assigned_to_me + " = '" + get_Assigned_to_me + "' ";
            } else {
                selectQuery = "Select * from " + mi_Table_Name + " where " +
                        mi_isSync + " = 'false' AND " +
                        mi_verificationStatus + " != 'New' AND " +
                        mi_is_Assigned_to_me + " = '" + get_Assigned_to_me + "' ";
            }
        } else {
            selectQuery = "Select * from " + mi_Table_Name;
        }
        // No bound arguments are needed here, because every value is already part of the query
        // text.
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<MICustomerTask> customerTaskArrayList = new ArrayList<>();
        // An empty result skips the loop entirely and returns an empty list, never null.
        if (cursor != null && cursor.moveToFirst()) {
            // An exception while mapping a row is printed and stops the loop. The rows added
            // before it are still returned, so the list can be shorter than the cursor.
            try {
                    do {
                        // A new object is built for each row so that list entries never share
                        // state.
                        MICustomerTask customerTask = new MICustomerTask();

                        // getColumnIndex runs again for every row. The query uses select *, so
                        // every named column has to exist in the table.
                        customerTask.setId(cursor.getString(cursor.getColumnIndex(mi_id)));
                        customerTask.setUserId(cursor.getString(cursor.getColumnIndex(mi_userId)));
                        customerTask.setTaskId(cursor.getString(cursor.getColumnIndex(mi_taskId)));
                        customerTask.setArea(cursor.getString(cursor.getColumnIndex(mi_area)));
                        customerTask.setCity(cursor.getString(cursor.getColumnIndex(mi_city)));
                        customerTask.setSubDivisionId(cursor.getString(cursor.getColumnIndex(mi_subDivisionId)));
                        customerTask.setSection(cursor.getString(cursor.getColumnIndex(mi_section)));
                        customerTask.setMru(cursor.getString(cursor.getColumnIndex(mi_mru)));
                        customerTask.setConsumerId(cursor.getString(cursor.getColumnIndex(mi_consumerId)));
                        customerTask.setCustomerName(cursor.getString(cursor.getColumnIndex(mi_customerName)));
                        customerTask.setAddress(cursor.getString(cursor.getColumnIndex(mi_address)));
                        customerTask.setMobileNo(cursor.getString(cursor.getColumnIndex(mi_mobileNo)));
                        customerTask.setEmailAddress(cursor.getString(cursor.getColumnIndex(mi_emailAddress)));
                        customerTask.setInstallationNumber(cursor.getString(cursor.getColumnIndex(mi_installationNumber)));
                        customerTask.setDtCode(cursor.getString(cursor.getColumnIndex(mi_dtCode)));
                        customerTask.setFeederCode(cursor.getString(cursor.getColumnIndex(mi_feederCode)));
                        customerTask.setFeederName(cursor.getString(cursor.getColumnIndex(mi_feederName)));
                        customerTask.setPoleNumber(cursor.getString(cursor.getColumnIndex(mi_poleNumber)));
                        customerTask.setMsMu(cursor.getString(cursor.getColumnIndex(mi_OLD_msum)));
                        customerTask.setNote(cursor.getString(cursor.getColumnIndex(mi_OLD_note)));
                        customerTask.setMeterMake(cursor.getString(cursor.getColumnIndex(mi_OLD_meterMake)));
                        customerTask.setMeter_status(cursor.getString(cursor.getColumnIndex(mi_OLD_meterStatus)));
                        customerTask.setMeterNumber(cursor.getString(cursor.getColumnIndex(mi_OLD_meterNumber)));
                        customerTask.setOldMeterReading(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReading)));
                        customerTask.setOldMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKWH)));
                        customerTask.setOldMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKVAH)));
                        customerTask.setPhase(cursor.getString(cursor.getColumnIndex(mi_OLD_phase)));
                        customerTask.setLoad(cursor.getString(cursor.getColumnIndex(mi_OLD_load)));
                        customerTask.setLoadUnit(cursor.getString(cursor.getColumnIndex(mi_OLD_loadUnit)));
                        customerTask.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_OLD_MeterImagePath)));
                        customerTask.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_OLD_MeterImage)));

                        customerTask.setNewMeterNumber(cursor.getString(cursor.getColumnIndex(mi_NEW_meterNumber)));
                        customerTask.setNewMeterMake(cursor.getString(cursor.getColumnIndex(mi_NEW_meterMake)));
                        customerTask.setManufactureYear(cursor.getString(cursor.getColumnIndex(mi_NEW_manufactureYear)));
                        customerTask.setNewMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKWH)));
                        customerTask.setNewMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKVAH)));
                        customerTask.setNewPhase(cursor.getString(cursor.getColumnIndex(mi_NEW_phase)));
                        customerTask.setNewLoad(cursor.getString(cursor.getColumnIndex(mi_NEW_load)));
                        customerTask.setNewLoadUnit(cursor.getString(cursor.getColumnIndex(mi_NEW_loadUnit)));

                        customerTask.setSeal1(cursor.getString(cursor.getColumnIndex(mi_seal1)));
                        customerTask.setSeal2(cursor.getString(cursor.getColumnIndex(mi_seal2)));
                        customerTask.setSeal3(cursor.getString(cursor.getColumnIndex(mi_seal3)));
                        customerTask.setSeal4(cursor.getString(cursor.getColumnIndex(mi_seal4)));

                        customerTask.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_NEW_MeterImagePath)));
                        customerTask.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_NEW_MeterImage)));
                        customerTask.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(mi_signature_path)));
                        customerTask.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_signature)));

                        customerTask.setInstallationDate(cursor.getString(cursor.getColumnIndex(mi_installationDate)));
                        // Location is read here but not in getMI, whose projection does not
                        // include it.
                        customerTask.setLocation(cursor.getString(cursor.getColumnIndex(mi_location)));
                        customerTask.setLatitude(cursor.getString(cursor.getColumnIndex(mi_latitude)));
                        customerTask.setLongitude(cursor.getString(cursor.getColumnIndex(mi_longitude)));
                        customerTask.setVerificationStatus(cursor.getString(cursor.getColumnIndex(mi_verificationStatus)));
                        customerTask.setSync(cursor.getString(cursor.getColumnIndex(mi_isSync)));
                        customerTask.setAssignedTo(cursor.getString(cursor.getColumnIndex(mi_assignedTo)));
                        customerTask.setCreatedAt(cursor.getString(cursor.getColumnIndex(mi_createdAt)));
                        customerTask.setUpload_time(cursor.getString(cursor.getColumnIndex(mi_updatedAt)));
                        customerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(mi_is_Assigned_to_me)));
                        customerTask.setError_code(cursor.getString(cursor.getColumnIndex(mi_error_code)));
                        customerTask.setRssi(cursor.getString(cursor.getColumnIndex(mi_rssi)));
                        customerTask.setNet_metering(cursor.getString(cursor.getColumnIndex(mi_net_metering)));
                        customerTask.setExport_kwh(cursor.getString(cursor.getColumnIndex(mi_export_kwh)));
                        customerTask.setExport_kvah(cursor.getString(cursor.getColumnIndex(mi_export_kvah)));
                        customerTask.setMd_kwh(cursor.getString(cursor.getColumnIndex(mi_md_kwh)));
                        customerTask.setMd_kvah(cursor.getString(cursor.getColumnIndex(mi_md_kvah)));
                        customerTask.setField_worker(cursor.getString(cursor.getColumnIndex(mi_field_worker)));
                        // The list keeps the cursor's row order; no ORDER BY is given, so SQLite
                        // decides that order.
                        customerTaskArrayList.add(customerTask);
                    } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This assert has no effect unless assertions are enabled. When they are off, a null
        // cursor reaches close() and throws.
        assert cursor != null;
        cursor.close();
        // This closes the connection once the cursor is closed. The list returned holds copies of
        // the values and does not depend on the cursor.
        db.close();
        return customerTaskArrayList;
    }

    }
