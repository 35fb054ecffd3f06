package com.bratatia.edf.controller.databasecontroller;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.ShadowForm;
import d.k.b.d_2;

/**
 * SQLite helper for the app's local tables. Table and column names are held in static fields and
 * joined into the SQL text, so they must be set before any method here runs.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    public static String ci_Table_Name;

    public static String ci_id;
    public static String ci_userId;
    public static String ci_meterStatus;
    public static String ci_installationNumber;
    public static String ci_customerName;
    public static String ci_address;
    public static String ci_mobileNo;
    public static String ci_dtCode;
    public static String ci_feederCode;
    public static String ci_feederName;
    public static String ci_poleNumber;
    public static String ci_phase;
    public static String ci_load;
    public static String ci_loadUnit;
    public static String ci_meterNumber;
    public static String ci_meterMake;
    public static String ci_lastMeterReading;
    public static String ci_MeterReading_Kwh;
    public static String ci_MeterReading_Kvah;
    public static String ci_msum;
    public static String ci_latitude;
    public static String ci_longitude;
    public static String ci_emailAddress;
    public static String ci_verificationStatus;
    public static String ci_isSync;
    public static String ci_updatedAt;
    public static String ci_is_Assigned_to_me;
    public static String ci_neutralcable;
    public static String ci_gprs;
    public static String ci_field_worker;
    public static String ci_mismatch;
    public static String ci_meterlocation;
    public static String ci_new_role;
    public static String ci_new_vp;
    public static String ci_new_vm;
    public static String ci_task_type;

    public static String shadow_Table_Name;

    public static String shadow_Consumer_ID;
    public static String shadow_SectionId;
    public static String shadow_utility_id;
    public static String shadow_SubDivisionId;
    public static String shadow_AccountNumber;
    public static String shadow_City;
    public static String shadow_Area;
    public static String shadow_Mru;
    public static String shadow_CreatedBy;
    public static String shadow_ConsumerName;
    public static String shadow_Address;
    public static String shadow_Mobile;
    public static String shadow_EmailId;
    public static String shadow_Phase;
    public static String shadow_Load;
    public static String shadow_LoadUnit;
    public static String shadow_MeterNumber;
    public static String shadow_MeterMake;
    public static String shadow_Latitude;
    public static String shadow_Longitude;
    public static String shadow_Location;
    public static String shadow_AccountStatus;
    public static String shadow_MeterStatus;
    public static String shadow_NeutralCable;
    public static String shadow_msum;
    public static String shadow_DTCode;
    public static String shadow_FeederCode;
    public static String shadow_FeederName;
    public static String shadow_PoleNo;
    public static String shadow_MeterReading;
    public static String shadow_MeterReading_Kwh;
    public static String shadow_MeterReading_Kvah;
    public static String shadow_GPRSCoverage;
    public static String shadow_UploadAt;
    public static String shadow_Note;
    public static String shadow_MeterImage;
    public static String shadow_IsSync;
    public static String shadow_fieldworker;
    public static String shadow_net_metering;
    public static String shadow_export_kwh;
    public static String shadow_export_kvah;
    public static String shadow_md_kwh;
    public static String shadow_md_kvah;

    public static String mi_Table_Name;

    public static String ssi_Table_Name;

    public static String nmi_Table_Name;
    public static String ssr_Table_Name;
    public static String pd_Table_Name;

    /**
     * Saves a shadow form as one row keyed by consumer ID, updating the row when one exists and
     * inserting otherwise. Throws when the form or any required field is null.
     */
    public final void insertShadow(ShadowForm shadowForm) {
        if (shadowForm == null) {
            d_2.a("shadowForm");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();
        // Looks up any existing shadow row for this consumer ID first, so a second save of the
        // same consumer overwrites its row instead of adding a duplicate.
        Cursor c = db.rawQuery("Select * from " + shadow_Table_Name + " where " + shadow_Consumer_ID + " = ? ", new String[]{String.valueOf(shadowForm.getConsumerId())});
        ContentValues contentValues = new ContentValues();

        // Every form field from consumer ID to note must be non-null; the first null one throws
        // before anything is written, leaving the table unchanged.
        if (shadowForm.getConsumerId() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Consumer_ID, shadowForm.getConsumerId());
        if (shadowForm.getSectionId() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_SectionId, shadowForm.getSectionId());
        if (shadowForm.getUtilityId() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_utility_id, shadowForm.getUtilityId());
        if (shadowForm.getSubDivisionId() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_SubDivisionId, shadowForm.getSubDivisionId());
        if (shadowForm.getInstallationNumber() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_AccountNumber, shadowForm.getInstallationNumber());
        if (shadowForm.getCityName() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_City, shadowForm.getCityName());
        if (shadowForm.getArea() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Area, shadowForm.getArea());
        if (shadowForm.getMru() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Mru, shadowForm.getMru());
        if (shadowForm.getUserId() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_CreatedBy, shadowForm.getUserId());
        if (shadowForm.getCustomerName() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_ConsumerName, shadowForm.getCustomerName());
        if (shadowForm.getAddress() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Address, shadowForm.getAddress());
        if (shadowForm.getMobileNo() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Mobile, shadowForm.getMobileNo());
        if (shadowForm.getEmailAddress() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_EmailId, shadowForm.getEmailAddress());
        if (shadowForm.getPhase() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Phase, shadowForm.getPhase());
        if (shadowForm.getLoad() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Load, shadowForm.getLoad());
        if (shadowForm.getLoadUnit() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_LoadUnit, shadowForm.getLoadUnit());
        if (shadowForm.getMeterNumber() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_MeterNumber, shadowForm.getMeterNumber());
        if (shadowForm.getMeterMake() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_MeterMake, shadowForm.getMeterMake());
        if (shadowForm.getLatitude() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Latitude, shadowForm.getLatitude());
        if (shadowForm.getLongitude() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Longitude, shadowForm.getLongitude());
        if (shadowForm.getLocation() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Location, shadowForm.getLocation());
        if (shadowForm.getAccountStatus() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_AccountStatus, shadowForm.getAccountStatus());
        if (shadowForm.getMeterStatus() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_MeterStatus, shadowForm.getMeterStatus());
        if (shadowForm.getNeutralCable() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_NeutralCable, shadowForm.getNeutralCable());
        if (shadowForm.getMsMu() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_msum, shadowForm.getMsMu());
        if (shadowForm.getDtCode() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_DTCode, shadowForm.getDtCode());
        if (shadowForm.getFeederCode() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_FeederCode, shadowForm.getFeederCode());
        if (shadowForm.getFeederName() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_FeederName, shadowForm.getFeederName());
        if (shadowForm.getPoleNumber() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_PoleNo, shadowForm.getPoleNumber());
        if (shadowForm.getMeterReading() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_MeterReading, shadowForm.getMeterReading());
        if (shadowForm.getMeterReading_kwh() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_MeterReading_Kwh, shadowForm.getMeterReading_kwh());
        if (shadowForm.getMeterReading_kvah() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_MeterReading_Kvah, shadowForm.getMeterReading_kvah());
        if (shadowForm.getGprs() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_GPRSCoverage, shadowForm.getGprs());
        if (shadowForm.getUploadTime() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_UploadAt, shadowForm.getUploadTime());
        if (shadowForm.getNote() == null) {
            d_2.a();
            throw null;
        }
        contentValues.put(shadow_Note, shadowForm.getNote());

        // The meter status is checked for null a second time because the image decision below
        // reads it again.
        if (shadowForm.getMeterStatus() == null) {
            d_2.a();
            throw null;
        }
        // No meter image is stored when the form reports no meter
        if (!d_2.a((Object) shadowForm.getMeterStatus(), (Object) "No Meter")) {
            contentValues.put(shadow_MeterImage, shadowForm.getMeterImageByteArray());
        }
        // These last fields are put without a null check, so a null here is stored as SQL NULL
        // rather than failing the save.
        contentValues.put(shadow_IsSync, shadowForm.isSync());
        contentValues.put(shadow_fieldworker, shadowForm.getField_worker());
        contentValues.put(shadow_net_metering, shadowForm.getNet_metering());
        contentValues.put(shadow_export_kwh, shadowForm.getExport_kwh());
        contentValues.put(shadow_export_kvah, shadowForm.getExport_kvah());
        contentValues.put(shadow_md_kwh, shadowForm.getMd_kwh());
        contentValues.put(shadow_md_kvah, shadowForm.getMd_kvah());

        // The cursor from the earlier lookup decides between update and insert; it is read only
        // here, after all values are built, and closed right after.
        if (c.getCount() > 0) {
            db.update(shadow_Table_Name, contentValues, shadow_Consumer_ID + " = ? ", new String[]{shadowForm.getConsumerId()});
        } else {
            // Without a matching row, the row is inserted; conflict algorithm 5 is
            // SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes on a unique key is deleted
            // and the new one written in its place.
            db.insertWithOnConflict(shadow_Table_Name, null, contentValues, 5);
        }

        c.close();
        // Closing the database here means each call opens its own writable handle; callers should
        // not keep a database from this helper across calls.
        db.close();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (db == null) {
            d_2.a("db");
            throw null;
        }

        // Any version increase drops all seven tables and recreates them, so every locally stored
        // row, including unsynced ones, is lost on upgrade.
        if (oldVersion < newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + ci_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + shadow_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + mi_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + nmi_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + ssi_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + ssr_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + pd_Table_Name);

            // Recreation depends on onCreate building every table dropped above; a table added to
            // onCreate but not to this list would survive upgrades with its old schema.
            onCreate(db);
        }
    }

    /**
     * Overwrites the customer task row whose ID equals customerID with the task's values. The
     * given sync flag, verification status and coordinates replace the task's own. No row is added
     * when none matches.
     */
    public final void updateCI(String customerID, String isSync, String verificationStatus, String latitude, String longitude, CICustomerTask customerTask) {
        if (customerID == null) {
            d_2.a("customerID");
            throw null;
        }

        if (isSync == null) {
            d_2.a("isSync");
            throw null;
        }

        if (verificationStatus == null) {
            d_2.a("verificationStatus");
            throw null;
        }

        if (latitude == null) {
            d_2.a("latitude");
            throw null;
        }

        if (longitude == null) {
            d_2.a("longitude");
            throw null;
        }

        if (customerTask == null) {
            d_2.a("customerTask");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        // The ID column is also set from the task, so a task whose ID differs from customerID
        // moves the row to that new ID.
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
        contentValues.put(ci_field_worker, customerTask.getField_worker());
        contentValues.put(ci_meterlocation, customerTask.getMeter_location());
        contentValues.put(ci_new_role, customerTask.getNew_role());
        contentValues.put(ci_new_vp, customerTask.getNew_vp());
        contentValues.put(ci_new_vm, customerTask.getNew_vm());
        contentValues.put(ci_task_type, customerTask.getTask_type());
        contentValues.put(ci_updatedAt, customerTask.getUpload_time());
        contentValues.put(ci_mismatch, customerTask.is_mismatch());

        // A customerID with no matching row updates nothing, and that is not reported.
        db.update(ci_Table_Name, contentValues, ci_id + " = ? ", new String[]{customerID});
        db.close();
    }

    /**
     * Sets only the assigned-to-me flag of one customer task row, leaving its other columns as
     * they are.
     */
    public final void updateCIIsAssignedToMe(String isAssignedToMe, String CI_CUST_id) {
        if (isAssignedToMe == null) {
            d_2.a("isAssigned");
            throw null;
        }

        if (CI_CUST_id == null) {
            d_2.a("CI_CUST_id");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(ci_is_Assigned_to_me, isAssignedToMe);

        db.update(ci_Table_Name, values, ci_id + " = ? ", new String[]{CI_CUST_id});
        db.close();
    }

    /**
     * Deletes the customer task row with this ID rather than changing a flag; an ID with no row
     * deletes nothing.
     */
    public final void updateGS_CUSTOMER_is_Assigned_to_me(String CI_CUST_id) {
        if (CI_CUST_id == null) {
            d_2.a("CI_CUST_id");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        // The ID is bound as a parameter, so its content is never parsed as SQL.
        db.execSQL("DELETE FROM " + ci_Table_Name + " WHERE " + ci_id + "= ?", new Object[]{CI_CUST_id});
        db.close();
    }
}
