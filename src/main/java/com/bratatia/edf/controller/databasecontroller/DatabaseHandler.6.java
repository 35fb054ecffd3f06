package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.PDCustomerTask;

import d.h;
import d.k.b.d_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Column-name constants and the queries that read customer task records from the local SQLite database.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * These static names are spliced into every query as the table and column identifiers, so each
     * must hold its SQL name before any method here runs.
     */
    public static String pd_Table_Name;
    public static String pdId;
    public static String pdUserId;
    public static String pdTaskId;
    public static String pdArea;
    public static String pdCityName;
    public static String pdSubDivisionId;
    public static String pdMeterStatus;
    public static String pd_section;
    public static String pd_mru;
    public static String pd_meter_install_date;
    public static String pd_consumerId;
    public static String pd_installationNumber;
    public static String pd_customerName;
    public static String pd_address;
    public static String pd_mobileNo;
    public static String pd_dtCode;
    public static String pd_feederCode;
    public static String pd_feederName;
    public static String pd_poleNumber;
    public static String pd_phase;
    public static String pd_load;
    public static String pd_loadUnit;
    public static String pd_meterNumber;
    public static String pd_meterMake;
    public static String pd_MeterReading_Kwh;
    public static String pd_MeterReading_Kvah;
    public static String pdEmailAddress;
    public static String pd_latitude;
    public static String pd_longitude;
    public static String pdVerificationStatus;
    public static String pdIsSync;
    public static String pdAssignedTo;
    public static String pdCreatedAt;
    public static String pdUpdatedAt;
    public static String pd_is_Assigned_to_me;
    public static String pdMeterImagePath;
    public static String pdMeterImage;
    public static String pdFieldWorker;
    public static String pdSignaturePath;


    /**
     * Looks up one task by its id column. Returns null when no row matches; if several match, only
     * the first is used.
     */
    public final PDCustomerTask getPD(String customerID) {
        PDCustomerTask record = null;
        if (customerID == null) {
            d_2.a("customerID");
            throw null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // getPD can read only columns named here; getColumnIndex returns -1 for any column left
        // out of this projection.
        String[] columns = {pdId, pdUserId, pdTaskId, pdArea, pdCityName, pdSubDivisionId, pdMeterStatus, pd_section,
                pd_mru, pd_meter_install_date, pd_consumerId, pd_installationNumber, pd_customerName, pd_address,
                pd_mobileNo, pd_dtCode, pd_feederCode, pd_feederName, pd_poleNumber, pd_phase, pd_load, pd_loadUnit,
                pd_meterNumber, pd_meterMake, pd_MeterReading_Kwh, pd_MeterReading_Kvah, pd_latitude, pd_longitude,
                pdEmailAddress, pdVerificationStatus, pdIsSync, pdAssignedTo, pdCreatedAt, pdUpdatedAt, pd_is_Assigned_to_me,
                pdMeterImagePath, pdSignaturePath, pdFieldWorker
        };
        // The id is bound as an argument rather than concatenated, so quotes in customerID cannot
        // alter the query.
        String query = pdId + " = ? ";
        Cursor c = db.query(pd_Table_Name, columns, query, new String[]{customerID}, null, null, null);
        // moveToFirst is false for an empty result, which leaves record null.
        if (c.moveToFirst()) {
            record = new PDCustomerTask();
            record.setId(c.getString(c.getColumnIndex(pdId)));
            record.setUserId(c.getString(c.getColumnIndex(pdUserId)));
            record.setTaskId(c.getString(c.getColumnIndex(pdTaskId)));
            record.setArea(c.getString(c.getColumnIndex(pdArea)));
            record.setCityName(c.getString(c.getColumnIndex(pdCityName)));
            record.setSubDivisionId(c.getString(c.getColumnIndex(pdSubDivisionId)));
            record.setMeterStatus(c.getString(c.getColumnIndex(pdMeterStatus)));
            record.setSection(c.getString(c.getColumnIndex(pd_section)));
            record.setMru(c.getString(c.getColumnIndex(pd_mru)));
            record.setMeter_install_date(c.getString(c.getColumnIndex(pd_meter_install_date)));
            record.setMeter_install_date(c.getString(c.getColumnIndex(pd_meter_install_date)));
            record.setConsumerId(c.getString(c.getColumnIndex(pd_consumerId)));
            record.setInstallationNumber(c.getString(c.getColumnIndex(pd_installationNumber)));
            record.setCustomerName(c.getString(c.getColumnIndex(pd_customerName)));
            record.setAddress(c.getString(c.getColumnIndex(pd_address)));
            record.setMobileNo(c.getString(c.getColumnIndex(pd_mobileNo)));
            record.setDtCode(c.getString(c.getColumnIndex(pd_dtCode)));
            record.setFeederCode(c.getString(c.getColumnIndex(pd_feederCode)));
            record.setFeederName(c.getString(c.getColumnIndex(pd_feederName)));
            record.setPoleNumber(c.getString(c.getColumnIndex(pd_poleNumber)));
            record.setPhase(c.getString(c.getColumnIndex(pd_phase)));
            record.setLoad(c.getString(c.getColumnIndex(pd_load)));
            record.setLoadUnit(c.getString(c.getColumnIndex(pd_loadUnit)));
            record.setMeterNumber(c.getString(c.getColumnIndex(pd_meterNumber)));
            record.setMeterMake(c.getString(c.getColumnIndex(pd_meterMake)));
            // getPD puts the stored readings into the "last reading" fields, unlike getPDList.
            record.setLastMeterReadingKWH(c.getString(c.getColumnIndex(pd_MeterReading_Kwh)));
            record.setLastMeterReadingKVAH(c.getString(c.getColumnIndex(pd_MeterReading_Kvah)));
            record.setLatitude(c.getString(c.getColumnIndex(pd_latitude)));
            record.setLongitude(c.getString(c.getColumnIndex(pd_longitude)));
            record.setEmailAddress(c.getString(c.getColumnIndex(pdEmailAddress)));
            record.setVerificationStatus(c.getString(c.getColumnIndex(pdVerificationStatus)));
            d_2.a(c.getString(c.getColumnIndex(pdIsSync)), "c.getString(c.getColumnIndex(pdIsSync))");
            record.setSync(c.getString(c.getColumnIndex(pdIsSync)));
            record.setAssignedTo(c.getString(c.getColumnIndex(pdAssignedTo)));
            record.setCreatedAt(c.getString(c.getColumnIndex(pdCreatedAt)));
            // Same parsing as in the list: anything other than "true" in any case, including null,
            // gives false.
            record.set_Assigned_to_me(Boolean.parseBoolean(c.getString(c.getColumnIndex(pd_is_Assigned_to_me))));

            record.setMeterImagePath(c.getString(c.getColumnIndex(pdMeterImagePath)));
            record.setSignatureImagePath(c.getString(c.getColumnIndex(pdSignaturePath)));

            // The updated-at column is stored in the record as its upload time.
            record.setUpload_time(c.getString(c.getColumnIndex(pdUpdatedAt)));
            record.setField_worker(c.getString(c.getColumnIndex(pdFieldWorker)));
        }
        // The cursor and database are closed before returning, so the returned record holds only
        // copied values and no open handles.
        c.close();
        db.close();
        return record;
    }


    /**
     * Counts rows matching the sync flag, verification status and assigned flag; returns 0 when
     * nothing matches.
     */
    public final int getPDCount(boolean isSynch, String verificationStatus, String is_Assigned_to_me) {
        if (verificationStatus == null) { d_2.a("verificationStatus"); throw null; }
        if (is_Assigned_to_me == null) { d_2.a("is_Assigned_to_me"); throw null; }
        SQLiteDatabase db = this.getReadableDatabase();
        // The boolean is concatenated as text, so isSynch true yields the condition "= 'true'" and
        // only rows storing exactly the string "true" or "false" can match. The other two values
        // are bound through placeholders instead.
        Cursor c = db.rawQuery("Select * from " + pd_Table_Name + " where " +
                pdIsSync + " = '" + isSynch + "' AND " +
                pdVerificationStatus + " = ? AND " +
                pd_is_Assigned_to_me + " = ? ", new String[]{verificationStatus, is_Assigned_to_me});
        int count;
        d_2.a(c, "db.rawQuery(\"Select * fr…_Assigned_to_me' \", null)");
        // getCount gives the number of matching rows without reading any column values.
        count = c.getCount();
        c.close();
        db.close();
        return count;
    }


    /**
     * Returns every row when getAllPD is true, ignoring the other three arguments; otherwise
     * filters on all of them. The result is never null and is empty when nothing matches.
     */
    public final List<PDCustomerTask> getPDList(boolean getAllPD, boolean is_Assigned_to_me,
                                                boolean isSynchronised, String verificationStatus) {
        // is_Assigned_to_me = true if you want to get assigned task, false otherwise
        if (verificationStatus == null) { d_2.a("verificationStatus"); throw null; }
        String selectQuery;
        String[] selectionArgs = null;
        SQLiteDatabase db = this.getReadableDatabase();
        if (getAllPD) {
            selectQuery = "Select * from " + pd_Table_Name;
        } else {
            // As in getPDCount, both booleans become the literals 'true' or 'false' in the SQL, so
            // stored values must use that exact spelling to match.
            selectQuery = "Select * from " + pd_Table_Name + " where " +
                    pdIsSync + " = '" + isSynchronised + "' AND " +
                    pdVerificationStatus + " = ? AND " +
                    pd_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
            // Only the verification status is bound; with getAllPD the arguments stay null because
            // that query has no placeholders.
            selectionArgs = new String[]{verificationStatus};
        }
        Cursor c = db.rawQuery(selectQuery, selectionArgs);
        ArrayList<PDCustomerTask> myList = new ArrayList<>();

        // Rows are read only when the cursor exists and has at least one row.
        if ((c != null) && c.moveToFirst()) {
            // An exception part way through stops the loop but keeps the records already added, so
            // callers can get a partial list instead of an error.
            try {
                do {
                    PDCustomerTask newRecord = new PDCustomerTask();
                    newRecord.setId(c.getString(c.getColumnIndex(pdId)));
                    newRecord.setUserId(c.getString(c.getColumnIndex(pdUserId)));
                    newRecord.setTaskId(c.getString(c.getColumnIndex(pdTaskId)));
                    newRecord.setArea(c.getString(c.getColumnIndex(pdArea)));
                    newRecord.setCityName(c.getString(c.getColumnIndex(pdCityName)));
                    newRecord.setSubDivisionId(c.getString(c.getColumnIndex(pdSubDivisionId)));
                    newRecord.setMeterStatus(c.getString(c.getColumnIndex(pdMeterStatus)));
                    newRecord.setSection(c.getString(c.getColumnIndex(pd_section)));
                    newRecord.setMru(c.getString(c.getColumnIndex(pd_mru)));
                    newRecord.setMeter_install_date(c.getString(c.getColumnIndex(pd_meter_install_date)));
                    newRecord.setConsumerId(c.getString(c.getColumnIndex(pd_consumerId)));
                    newRecord.setInstallationNumber(c.getString(c.getColumnIndex(pd_installationNumber)));
                    newRecord.setCustomerName(c.getString(c.getColumnIndex(pd_customerName)));
                    newRecord.setAddress(c.getString(c.getColumnIndex(pd_address)));
                    newRecord.setMobileNo(c.getString(c.getColumnIndex(pd_mobileNo)));
                    newRecord.setDtCode(c.getString(c.getColumnIndex(pd_dtCode)));
                    newRecord.setFeederCode(c.getString(c.getColumnIndex(pd_feederCode)));
                    newRecord.setFeederName(c.getString(c.getColumnIndex(pd_feederName)));
                    newRecord.setPoleNumber(c.getString(c.getColumnIndex(pd_poleNumber)));
                    newRecord.setPhase(c.getString(c.getColumnIndex(pd_phase)));
                    newRecord.setLoad(c.getString(c.getColumnIndex(pd_load)));
                    newRecord.setLoadUnit(c.getString(c.getColumnIndex(pd_loadUnit)));
                    newRecord.setMeterNumber(c.getString(c.getColumnIndex(pd_meterNumber)));
                    newRecord.setMeterMake(c.getString(c.getColumnIndex(pd_meterMake)));
                    // The list reads the stored kWh and kVAh readings into the "new reading"
                    // fields, while getPD puts the same columns into the "last reading" fields.
                    newRecord.setNewmeterReadingKwh(c.getString(c.getColumnIndex(pd_MeterReading_Kwh)));
                    newRecord.setNewmeterReadingKvah(c.getString(c.getColumnIndex(pd_MeterReading_Kvah)));
                    newRecord.setLatitude(c.getString(c.getColumnIndex(pd_latitude)));
                    newRecord.setLongitude(c.getString(c.getColumnIndex(pd_longitude)));
                    newRecord.setEmailAddress(c.getString(c.getColumnIndex(pdEmailAddress)));
                    newRecord.setVerificationStatus(c.getString(c.getColumnIndex(pdVerificationStatus)));
                    d_2.a(c.getString(c.getColumnIndex(pdIsSync)), "c.getString(c.getColumnIndex(pdIsSync))");
                    newRecord.setSync(c.getString(c.getColumnIndex(pdIsSync)));                         // isSync check
                    newRecord.setAssignedTo(c.getString(c.getColumnIndex(pdAssignedTo)));
                    newRecord.setCreatedAt(c.getString(c.getColumnIndex(pdCreatedAt)));
                    // parseBoolean is true only for the text "true" in any letter case; null or
                    // any other value gives false.
                    newRecord.set_Assigned_to_me(Boolean.parseBoolean((c.getString(c.getColumnIndex(pd_is_Assigned_to_me)))));
                    newRecord.setUpload_time(c.getString(c.getColumnIndex(pdUpdatedAt)));
                    newRecord.setField_worker(c.getString(c.getColumnIndex(pdFieldWorker)));
                    // The image blob is read only for the filtered query, so records from the
                    // unfiltered list carry no image bytes.
                    if (!getAllPD) { newRecord.setMeterImageByteArray(c.getBlob(c.getColumnIndex(pdMeterImage))); }
                    myList.add(newRecord);
                } while (c.moveToNext());
            } catch (Exception e) { e.printStackTrace(); }
        }
        if (h.a && c == null) {
            throw new AssertionError("Assertion failed");
        }
        // The cursor is closed before the database, and the database is closed after every call,
        // so each query opens its own connection.
        if (c != null) {
            c.close();
        } else {
            d_2.a();
            throw null;
        }
        db.close();
        return myList;
    }

}
