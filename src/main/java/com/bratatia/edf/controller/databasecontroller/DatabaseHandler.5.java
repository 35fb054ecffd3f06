package com.bratatia.edf.controller.databasecontroller;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.t.w;

import com.bratatia.edf.model.NMICustomerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads NMI customer task rows from one table. Table and column names come from the static fields
 * below. Each method opens the database itself and closes it before returning, so the next call
 * reopens it through getReadableDatabase.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * The table and column names are joined straight into SQL text, and every getColumnIndex
     * lookup uses them. They must hold the real identifiers before any method here runs.
     */
    public static String nmi_Table_Name;
    public static String nmi_id;
    public static String nmi_userId;
    public static String nmi_taskId;
    public static String nmi_area;
    public static String nmi_city;
    public static String nmi_utilityId;
    public static String nmi_subDivisionId;
    public static String nmi_section;
    public static String nmi_mru;

    public static String nmi_consumerId;
    public static String nmi_customerName;
    public static String nmi_address;
    public static String nmi_mobileNo;
    public static String nmi_emailAddress;
    public static String nmi_installationNumber;
    public static String nmi_dtCode;
    public static String nmi_feederCode;
    public static String nmi_feederName;
    public static String nmi_poleNumber;
    public static String nmi_msum;
    public static String nmi_meterNumber;
    public static String nmi_meterMake;
    public static String nmi_manufactureYear;
    public static String nmi_meterReadingKWH;
    public static String nmi_meterReadingKVAH;
    public static String nmi_phase;
    public static String nmi_load;
    public static String nmi_loadUnit;
    public static String nmi_seal1;
    public static String nmi_seal2;
    public static String nmi_seal3;
    public static String nmi_seal4;
    public static String nmi_neutral;
    public static String nmi_gprs;
    public static String nmi_meterImagePath;
    public static String nmi_meterImage;
    public static String nmi_signature_path;
    public static String nmi_signature;
    public static String nmi_installationDate;
    public static String nmi_location;
    public static String nmi_latitude;
    public static String nmi_longitude;
    public static String nmi_verificationStatus;
    public static String nmi_isSync;
    public static String nmi_assignedTo;
    public static String nmi_createdAt;
    public static String nmi_updatedAt;

    /**
     * Compared as text against a boolean argument in getNMIList, so this column is expected to
     * hold the literal strings 'true' or 'false'.
     */
    public static String nmi_is_Assigned_to_me;
    public static String nmi_field_worker;

    public static String nmi_error_code;
    public static String nmi_rssi;
    public static String nmi_net_metering;
    public static String nmi_export_kwh;
    public static String nmi_export_kvah;
    public static String nmi_md_kwh;
    public static String nmi_md_kvah;



    /**
     * Looks up one task by matching customerID against the nmi_id column. Returns null when no row
     * matches. When several rows match, only the first one is read.
     */
    public final NMICustomerTask getNMI(String customerID) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Every column read below must appear in this projection. A name left out gives
        // getColumnIndex -1 for that column, and reading index -1 does not return a value.
        String[] COLUMNS = {nmi_id,
                nmi_userId, nmi_taskId, nmi_area, nmi_city, nmi_utilityId, nmi_subDivisionId,
                nmi_section, nmi_mru, nmi_consumerId, nmi_customerName, nmi_address, nmi_mobileNo, nmi_emailAddress, nmi_installationNumber,
                nmi_dtCode, nmi_feederCode, nmi_feederName, nmi_poleNumber
                , nmi_msum, nmi_meterNumber, nmi_meterMake, nmi_manufactureYear, nmi_meterReadingKWH, nmi_meterReadingKVAH
                , nmi_phase, nmi_load, nmi_loadUnit, nmi_seal1, nmi_seal2, nmi_seal3, nmi_seal4, nmi_neutral, nmi_gprs, nmi_meterImagePath, nmi_meterImage,
                nmi_signature_path, nmi_signature, nmi_installationDate, nmi_latitude, nmi_longitude
                , nmi_verificationStatus, nmi_isSync, nmi_assignedTo, nmi_createdAt, nmi_updatedAt
                , nmi_is_Assigned_to_me, nmi_field_worker,
                nmi_error_code, nmi_rssi, nmi_net_metering, nmi_export_kwh, nmi_export_kvah, nmi_md_kwh, nmi_md_kvah};

        Cursor cursor =
                db.query(nmi_Table_Name, // a. table
                        COLUMNS, // b. column names
                        nmi_id + " = ? ", // c. selections
                        new String[]{customerID}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null); // g. order by

        NMICustomerTask task = null;
        // The task stays null unless at least one row came back. Callers have to handle that null
        // result.
        if (cursor.moveToFirst()) {
            task = new NMICustomerTask();
            task.setId(cursor.getString(cursor.getColumnIndex(nmi_id)));

            task.setUserId(cursor.getString(cursor.getColumnIndex(nmi_userId)));
            task.setTaskId(cursor.getString(cursor.getColumnIndex(nmi_taskId)));
            task.setArea(cursor.getString(cursor.getColumnIndex(nmi_area)));
            task.setCity(cursor.getString(cursor.getColumnIndex(nmi_city)));
            task.setUtilityId(cursor.getString(cursor.getColumnIndex(nmi_utilityId)));
            task.setSubDivisionId(cursor.getString(cursor.getColumnIndex(nmi_subDivisionId)));
            task.setSection(cursor.getString(cursor.getColumnIndex(nmi_section)));
            task.setMru(cursor.getString(cursor.getColumnIndex(nmi_mru)));

            task.setConsumerId(cursor.getString(cursor.getColumnIndex(nmi_consumerId)));
            task.setConsumerName(cursor.getString(cursor.getColumnIndex(nmi_customerName)));
            task.setConsumerAddress(cursor.getString(cursor.getColumnIndex(nmi_address)));
            task.setConsumerMobile(cursor.getString(cursor.getColumnIndex(nmi_mobileNo)));
            task.setConsumerEmail(cursor.getString(cursor.getColumnIndex(nmi_emailAddress)));
            task.setInstallationNumber(cursor.getString(cursor.getColumnIndex(nmi_installationNumber)));
            task.setDtCode(cursor.getString(cursor.getColumnIndex(nmi_dtCode)));
            task.setFeederCode(cursor.getString(cursor.getColumnIndex(nmi_feederCode)));
            task.setFeederName(cursor.getString(cursor.getColumnIndex(nmi_feederName)));
            task.setPoleNumber(cursor.getString(cursor.getColumnIndex(nmi_poleNumber)));
            task.setMsMu(cursor.getString(cursor.getColumnIndex(nmi_msum)));

            task.setMeterNumber(cursor.getString(cursor.getColumnIndex(nmi_meterNumber)));
            task.setMeterMake(cursor.getString(cursor.getColumnIndex(nmi_meterMake)));
            task.setManufactureYear(cursor.getString(cursor.getColumnIndex(nmi_manufactureYear)));
            task.setInitialMeterReadingKWH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKWH)));
            task.setInitialMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKVAH)));
            task.setPhase(cursor.getString(cursor.getColumnIndex(nmi_phase)));
            task.setLoad(cursor.getString(cursor.getColumnIndex(nmi_load)));
            task.setLoadUnit(cursor.getString(cursor.getColumnIndex(nmi_loadUnit)));
            task.setSeal1(cursor.getString(cursor.getColumnIndex(nmi_seal1)));
            task.setSeal2(cursor.getString(cursor.getColumnIndex(nmi_seal2)));
            task.setSeal3(cursor.getString(cursor.getColumnIndex(nmi_seal3)));
            task.setSeal4(cursor.getString(cursor.getColumnIndex(nmi_seal4)));
            task.setNeutralCable(cursor.getString(cursor.getColumnIndex(nmi_neutral)));
            task.setGprs(cursor.getString(cursor.getColumnIndex(nmi_gprs)));
            task.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(nmi_meterImagePath)));
            // Image and signature columns are read as blobs. Every other column is read as a
            // string, including numbers such as coordinates and meter readings.
            task.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_meterImage)));
            task.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(nmi_signature_path)));
            task.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_signature)));
            task.setInstallationDate(cursor.getString(cursor.getColumnIndex(nmi_installationDate)));

            task.setLatitude(cursor.getString(cursor.getColumnIndex(nmi_latitude)));
            task.setLongitude(cursor.getString(cursor.getColumnIndex(nmi_longitude)));
            task.setVerificationStatus(cursor.getString(cursor.getColumnIndex(nmi_verificationStatus)));
            task.setSync(cursor.getString(cursor.getColumnIndex(nmi_isSync)));
            task.setAssignedTo(cursor.getString(cursor.getColumnIndex(nmi_assignedTo)));
            task.setCreatedAt(cursor.getString(cursor.getColumnIndex(nmi_createdAt)));
            task.setUpload_time(cursor.getString(cursor.getColumnIndex(nmi_updatedAt)));
            task.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(nmi_is_Assigned_to_me)));

            task.setError_code(cursor.getString(cursor.getColumnIndex(nmi_error_code)));
            task.setRssi(cursor.getString(cursor.getColumnIndex(nmi_rssi)));
            task.setNetMetering(cursor.getString(cursor.getColumnIndex(nmi_net_metering)));
            task.setExport_kwh(cursor.getString(cursor.getColumnIndex(nmi_export_kwh)));
            task.setExport_kvah(cursor.getString(cursor.getColumnIndex(nmi_export_kvah)));
            task.setMd_kwh(cursor.getString(cursor.getColumnIndex(nmi_md_kwh)));
            task.setMd_kvah(cursor.getString(cursor.getColumnIndex(nmi_md_kvah)));
            task.setField_worker(cursor.getString(cursor.getColumnIndex(nmi_field_worker)));

        }

        // The cursor is closed before the database, and both are closed after the fields are
        // copied. The returned task holds only copied values and no live cursor.
        cursor.close();
        db.close();
        return task;
    }


    /**
     * Counts the rows that match the sync flag, the verification status and the assigned flag.
     * Only getCount is used, but the query still selects every column.
     */
    public final int getNMICount(boolean isSync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = this.getReadableDatabase();

        // The boolean becomes the text 'true' or 'false' through string concatenation. For
        // example, isSync = false gives "isSync = 'false'" in the SQL. The other two filters are
        // bound as arguments.
        String query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = '" + isSync + "' AND " +
                nmi_verificationStatus + " = ? AND " + nmi_is_Assigned_to_me + " = ? ";

        Cursor cursor = db.rawQuery(query, new String[]{verificationStatus, is_Assigned_to_me});

        int count = cursor.getCount();

        // The database is closed here, but the cursor is not closed anywhere in this method.
        db.close();
        return count;
    }


    /**
     * Builds one of four fixed queries from the flags and maps every row it returns. When
     * download_all is true, the table is read whole and the other three arguments are not used.
     */
    public final List<NMICustomerTask> getNMIList(boolean download_all, boolean status_new, boolean isSync, String verificationStatus) {
        SQLiteDatabase db = this.getReadableDatabase();

        String query;

        if (!download_all) {
            // This branch takes unsynced rows whose status is exactly 'New'. It applies when
            // isSync is false and w.a(verificationStatus, "New", true) holds.
            if (!isSync && w.a(verificationStatus, "New", true)) {
                // status_new is joined into the SQL as 'true' or 'false' and compared against the
                // assigned flag column. In every branch, the status text the SQL compares against
                // is fixed.
                query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = 'false' AND " +
                        nmi_verificationStatus + " = 'New' AND " + nmi_is_Assigned_to_me + " = '" + status_new + "' ";
            } else if (isSync || w.a(verificationStatus, "New", true)) {
                query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = 'true' AND " +
                        nmi_verificationStatus + " != 'New' AND " + nmi_is_Assigned_to_me + " = '" + status_new + "' ";
            } else {
                query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = 'false' AND " +
                        nmi_verificationStatus + " != 'New' AND " + nmi_is_Assigned_to_me + " = '" + status_new + "' ";
            }
        } else {
            query = "Select * from " + nmi_Table_Name;
        }

        // No arguments are bound here, because every value in the SQL comes from a boolean or a
        // fixed literal.
        Cursor cursor = db.rawQuery(query, null);

        ArrayList<NMICustomerTask> customerTasksList = new ArrayList<>();
        // One object is created per row inside the loop. Reusing a single object would leave every
        // list entry pointing at the last row.
        NMICustomerTask task = null;


        // An empty result skips the loop, so an empty list is returned and never null.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {

                    task = new NMICustomerTask();
                    task.setId(cursor.getString(cursor.getColumnIndex(nmi_id)));

                    task.setUserId(cursor.getString(cursor.getColumnIndex(nmi_userId)));
                    task.setTaskId(cursor.getString(cursor.getColumnIndex(nmi_taskId)));
                    task.setArea(cursor.getString(cursor.getColumnIndex(nmi_area)));
                    task.setCity(cursor.getString(cursor.getColumnIndex(nmi_city)));
                    task.setUtilityId(cursor.getString(cursor.getColumnIndex(nmi_utilityId)));
                    task.setSubDivisionId(cursor.getString(cursor.getColumnIndex(nmi_subDivisionId)));
                    task.setSection(cursor.getString(cursor.getColumnIndex(nmi_section)));
                    task.setMru(cursor.getString(cursor.getColumnIndex(nmi_mru)));

                    task.setConsumerId(cursor.getString(cursor.getColumnIndex(nmi_consumerId)));
                    task.setConsumerName(cursor.getString(cursor.getColumnIndex(nmi_customerName)));
                    task.setConsumerAddress(cursor.getString(cursor.getColumnIndex(nmi_address)));
                    task.setConsumerMobile(cursor.getString(cursor.getColumnIndex(nmi_mobileNo)));
                    task.setConsumerEmail(cursor.getString(cursor.getColumnIndex(nmi_emailAddress)));
                    task.setInstallationNumber(cursor.getString(cursor.getColumnIndex(nmi_installationNumber)));
                    task.setDtCode(cursor.getString(cursor.getColumnIndex(nmi_dtCode)));
                    task.setFeederCode(cursor.getString(cursor.getColumnIndex(nmi_feederCode)));
                    task.setFeederName(cursor.getString(cursor.getColumnIndex(nmi_feederName)));
                    task.setPoleNumber(cursor.getString(cursor.getColumnIndex(nmi_poleNumber)));
                    task.setMsMu(cursor.getString(cursor.getColumnIndex(nmi_msum)));

                    task.setMeterNumber(cursor.getString(cursor.getColumnIndex(nmi_meterNumber)));
                    task.setMeterMake(cursor.getString(cursor.getColumnIndex(nmi_meterMake)));
                    task.setManufactureYear(cursor.getString(cursor.getColumnIndex(nmi_manufactureYear)));
                    task.setInitialMeterReadingKWH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKWH)));
                    task.setInitialMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKVAH)));
                    task.setPhase(cursor.getString(cursor.getColumnIndex(nmi_phase)));
                    task.setLoad(cursor.getString(cursor.getColumnIndex(nmi_load)));
                    task.setLoadUnit(cursor.getString(cursor.getColumnIndex(nmi_loadUnit)));
                    task.setSeal1(cursor.getString(cursor.getColumnIndex(nmi_seal1)));
                    task.setSeal2(cursor.getString(cursor.getColumnIndex(nmi_seal2)));
                    task.setSeal3(cursor.getString(cursor.getColumnIndex(nmi_seal3)));
                    task.setSeal4(cursor.getString(cursor.getColumnIndex(nmi_seal4)));
                    task.setNeutralCable(cursor.getString(cursor.getColumnIndex(nmi_neutral)));
                    task.setGprs(cursor.getString(cursor.getColumnIndex(nmi_gprs)));
                    task.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(nmi_meterImagePath)));
                    task.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_meterImage)));
                    task.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(nmi_signature_path)));
                    task.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_signature)));
                    task.setInstallationDate(cursor.getString(cursor.getColumnIndex(nmi_installationDate)));
                    // Location is mapped here but not in getNMI, so only tasks from this list
                    // carry it.
                    task.setLocation(cursor.getString(cursor.getColumnIndex(nmi_location)));
                    task.setLatitude(cursor.getString(cursor.getColumnIndex(nmi_latitude)));
                    task.setLongitude(cursor.getString(cursor.getColumnIndex(nmi_longitude)));
                    task.setVerificationStatus(cursor.getString(cursor.getColumnIndex(nmi_verificationStatus)));
                    task.setSync(cursor.getString(cursor.getColumnIndex(nmi_isSync)));
                    task.setAssignedTo(cursor.getString(cursor.getColumnIndex(nmi_assignedTo)));
                    task.setCreatedAt(cursor.getString(cursor.getColumnIndex(nmi_createdAt)));
                    task.setUpload_time(cursor.getString(cursor.getColumnIndex(nmi_updatedAt)));
                    task.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(nmi_is_Assigned_to_me)));
                    task.setError_code(cursor.getString(cursor.getColumnIndex(nmi_error_code)));
                    task.setRssi(cursor.getString(cursor.getColumnIndex(nmi_rssi)));
                    task.setNetMetering(cursor.getString(cursor.getColumnIndex(nmi_net_metering)));
                    task.setExport_kwh(cursor.getString(cursor.getColumnIndex(nmi_export_kwh)));
                    task.setExport_kvah(cursor.getString(cursor.getColumnIndex(nmi_export_kvah)));
                    task.setMd_kwh(cursor.getString(cursor.getColumnIndex(nmi_md_kwh)));
                    task.setMd_kvah(cursor.getString(cursor.getColumnIndex(nmi_md_kvah)));
                    task.setField_worker(cursor.getString(cursor.getColumnIndex(nmi_field_worker)));
                    customerTasksList.add(task);

                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Both the cursor and the database are closed after the loop, even when the loop stopped
        // early on an exception.
        cursor.close();
        db.close();


        return customerTasksList;
    }


}
