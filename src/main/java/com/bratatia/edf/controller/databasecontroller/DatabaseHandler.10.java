package com.bratatia.edf.controller.databasecontroller;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.utils.PreferenceManager;

/**
 * Local SQLite store for four kinds of customer task (CI, MI, NMI, PD). Each insert method first
 * looks the row up by a key column and then inserts only when no match is found; CI alone can also
 * update an existing row.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Table and column names are held in static mutable fields rather than constants, so every
     * query here builds its SQL from whatever values they hold when the method runs.
     */
    public static String ci_Table_Name;
    public static String ci_id;
    public static String ci_userId;
    public static String ci_taskId;
    public static String ci_area;
    public static String ci_cityName;
    public static String ci_subDivisionId;
    public static String ci_meterStatus;
    public static String ci_section;
    public static String ci_mru;
    public static String ci_consumerId;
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
    public static String ci_assignedTo;
    public static String ci_createdAt;
    public static String ci_is_Assigned_to_me;
    public static String ci_neutralcable;
    public static String ci_gprs;
    public static String ci_old_vp;
    public static String ci_old_vm;
    public static String ci_new_role;
    public static String ci_new_vp;
    public static String ci_new_vm;
    public static String ci_task_type;
    public static String ci_net_metering;

    public static String mi_Table_Name;
    public static String mi_id;
    public static String mi_userId;
    public static String mi_taskId;
    public static String mi_city;
    public static String mi_area;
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

    public static String nmi_Table_Name;
    public static String nmi_id;
    public static String nmi_userId;
    public static String nmi_taskId;
    public static String nmi_city;
    public static String nmi_area;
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

    /**
     * Supplies the "login_user_id" preference, which each insert compares with the task's assignee
     * to set the is-assigned-to-me flag.
     */
    public final PreferenceManager preferenceManager;

    // Inserts a new CI task, or updates the stored row when it already exists or isAll is set.
    public final void insertCI( CICustomerTask customerTask,
                                String type,
                                boolean isAll
    ){
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // The consumer id is passed as a bound argument rather than concatenated into the SQL,
            // so quotes or other special characters in it cannot change the statement. Only the
            // table and column names are concatenated.
            Cursor c = db.rawQuery("Select * from " + ci_Table_Name + " where " + ci_consumerId + " = ?",
                    new String[]{String.valueOf(customerTask.getConsumerId())});

            // The row count decides between update and insert below. Any count above zero counts
            // as "exists", so duplicate rows for the same consumer id are all updated together.
            int limit = c.getCount();
            ContentValues contentValues = new ContentValues();
            contentValues.put(ci_id, customerTask.getId());
            contentValues.put(ci_userId, customerTask.getUserId());
            contentValues.put(ci_taskId, customerTask.getTaskId());
            contentValues.put(ci_area, customerTask.getArea());
            contentValues.put(ci_cityName, customerTask.getCityName());
            contentValues.put(ci_subDivisionId, customerTask.getSubDivisionId());
            contentValues.put(ci_meterStatus, customerTask.getMeterStatus());
            contentValues.put(ci_section, customerTask.getSection());
            contentValues.put(ci_mru, customerTask.getMru());
            contentValues.put(ci_consumerId, customerTask.getConsumerId());
            contentValues.put(ci_installationNumber, customerTask.getInstallationNumber());
            contentValues.put(ci_customerName, customerTask.getCustomerName());
            contentValues.put(ci_address, customerTask.getAddress());
            contentValues.put(ci_mobileNo, customerTask.getMobileNo());
            contentValues.put(ci_dtCode, customerTask.getDtCode());
            contentValues.put(ci_feederCode, customerTask.getFeederCode());
            contentValues.put(ci_feederName, customerTask.getFeederName());
            contentValues.put(ci_poleNumber, customerTask.getPoleNumber());
            contentValues.put(ci_phase, customerTask.getPhase());
            contentValues.put(ci_load, customerTask.getLoad());
            contentValues.put(ci_loadUnit, customerTask.getLoadUnit());
            contentValues.put(ci_meterNumber, customerTask.getMeterNumber());
            contentValues.put(ci_meterMake, customerTask.getMeterMake());
            contentValues.put(ci_lastMeterReading, customerTask.getLastMeterReading());
            contentValues.put(ci_MeterReading_Kwh, customerTask.getMeterReadingKwh());
            contentValues.put(ci_MeterReading_Kvah, customerTask.getMeterReadingKvah());
            contentValues.put(ci_msum, customerTask.getMsMu());
            contentValues.put(ci_latitude, customerTask.getLatitude());
            contentValues.put(ci_longitude, customerTask.getLongitude());
            contentValues.put(ci_emailAddress, customerTask.getEmailAddress());
            contentValues.put(ci_verificationStatus, customerTask.getVerificationStatus());
            contentValues.put(ci_neutralcable, customerTask.getNeutralCable());
            contentValues.put(ci_gprs, customerTask.getGprs());
            // The value written here never lasts, because both branches below overwrite the sync
            // flag with "false". Every stored CI row therefore starts out unsynced, whatever the
            // task object reports.
            contentValues.put(ci_isSync, customerTask.isSync());
            contentValues.put(ci_assignedTo, customerTask.getAssignedTo());
            contentValues.put(ci_createdAt, customerTask.getCreatedAt());
            // Objects.equals treats two nulls as equal, so a task with no assignee matches when
            // the login preference is also null and is then flagged as assigned to the current
            // user.
            if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
                contentValues.put(ci_is_Assigned_to_me, "true");
                contentValues.put(ci_isSync, "false");
            } else {
                contentValues.put(ci_is_Assigned_to_me, "false");
                contentValues.put(ci_isSync, "false");
            }

            contentValues.put(ci_new_role, customerTask.getNew_role());
            contentValues.put(ci_old_vp, customerTask.getOld_vp());
            contentValues.put(ci_old_vm, customerTask.getOld_vm());
            contentValues.put(ci_new_vp, customerTask.getNew_vp());
            contentValues.put(ci_new_vm, customerTask.getNew_vm());
            // The caller's type string is stored with the row, so tasks of different types share
            // one table and are told apart by this column.
            contentValues.put(ci_task_type, type);
            contentValues.put(ci_net_metering, customerTask.getNet_metering());
            String str = "COUNT : " + limit;
            System.out.println(str);
            // When isAll is set, an update is issued even if no row matched. In that case update
            // changes zero rows and nothing is inserted, so the task is silently dropped rather
            // than created.
            if (limit != 0|| isAll) {
                db.update(ci_Table_Name, contentValues, ci_consumerId + " = ?",
                        new String[]{String.valueOf(customerTask.getConsumerId())});
            } else {
                // CONFLICT_REPLACE means a clash on any unique or primary key, such as the id
                // column, deletes the old row and writes this one instead of failing.
                db.insertWithOnConflict(ci_Table_Name,null,contentValues,SQLiteDatabase.CONFLICT_REPLACE);
            }
            // The cursor is not closed in this method. Any exception thrown above is caught and
            // only printed, so the caller gets no signal that the write failed.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts an MI task only when no row with the same consumer id exists. An existing row is
     * left unchanged, so later data for that consumer is ignored here. Unlike insertCI and
     * insertPD, this method has no try/catch, so database errors reach the caller.
     */
    public final void insertMI( MICustomerTask customerTask){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("Select * from " + mi_Table_Name + " where " + mi_consumerId + " = ?",
                new String[]{String.valueOf(customerTask.getConsumerId())});
        // Only a zero count leads to an insert. Building the values happens inside this check, so
        // no work is done for consumers that are already stored.
        if (c.getCount() == 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(mi_id, customerTask.getId());
            contentValues.put(mi_userId, customerTask.getUserId());
            contentValues.put(mi_taskId, customerTask.getTaskId());
            contentValues.put(mi_area, customerTask.getArea());
            contentValues.put(mi_city, customerTask.getCity());
            contentValues.put(mi_subDivisionId, customerTask.getSubDivisionId());
            contentValues.put(mi_section, customerTask.getSection());
            contentValues.put(mi_mru, customerTask.getMru());
            contentValues.put(mi_consumerId, customerTask.getConsumerId());
            contentValues.put(mi_customerName, customerTask.getCustomerName());
            contentValues.put(mi_address, customerTask.getAddress());
            contentValues.put(mi_mobileNo, customerTask.getMobileNo());
            contentValues.put(mi_emailAddress, customerTask.getEmailAddress());
            contentValues.put(mi_installationNumber, customerTask.getInstallationNumber());
            contentValues.put(mi_dtCode, customerTask.getDtCode());
            contentValues.put(mi_feederCode, customerTask.getFeederCode());
            contentValues.put(mi_feederName, customerTask.getFeederName());
            contentValues.put(mi_poleNumber, customerTask.getPoleNumber());
            contentValues.put(mi_OLD_msum, customerTask.getMsMu());
            contentValues.put(mi_OLD_note, customerTask.getNote());
            contentValues.put(mi_OLD_meterMake, customerTask.getMeterMake());
            contentValues.put(mi_OLD_meterNumber, customerTask.getMeterNumber());
            contentValues.put(mi_OLD_meterStatus, customerTask.getMeter_status());
            contentValues.put(mi_OLD_meterReading, customerTask.getOldMeterReading());
            contentValues.put(mi_OLD_meterReadingKWH, customerTask.getOldMeterReadingKWH());
            contentValues.put(mi_OLD_meterReadingKVAH, customerTask.getOldMeterReadingKVAH());
            contentValues.put(mi_OLD_phase, customerTask.getPhase());
            contentValues.put(mi_OLD_load, customerTask.getLoad());
            contentValues.put(mi_OLD_loadUnit, customerTask.getLoadUnit());
            // New rows always get this placeholder text as the old-meter image path, whatever path
            // the task carries. The old image bytes are still copied from the task on the next
            // line.
            contentValues.put(mi_OLD_MeterImagePath, "Select Image");
            contentValues.put(mi_OLD_MeterImage, customerTask.getOldMeterImageByteArray());
            contentValues.put(mi_NEW_meterNumber, customerTask.getNewMeterNumber());
            contentValues.put(mi_NEW_meterMake, customerTask.getNewMeterMake());
            contentValues.put(mi_NEW_manufactureYear, customerTask.getManufactureYear());
            contentValues.put(mi_NEW_meterReadingKWH, customerTask.getNewMeterReadingKWH());
            contentValues.put(mi_NEW_meterReadingKVAH, customerTask.getNewMeterReadingKVAH());
            contentValues.put(mi_NEW_phase, customerTask.getNewPhase());
            contentValues.put(mi_NEW_load, customerTask.getNewLoad());
            contentValues.put(mi_NEW_loadUnit, customerTask.getNewLoadUnit());
            contentValues.put(mi_seal1, customerTask.getSeal1());
            contentValues.put(mi_seal2, customerTask.getSeal2());
            contentValues.put(mi_seal3, customerTask.getSeal3());
            contentValues.put(mi_seal4, customerTask.getSeal4());
            contentValues.put(mi_NEW_MeterImagePath, customerTask.getNewMeterImagePath());
            contentValues.put(mi_NEW_MeterImage, customerTask.getNewMeterImageByteArray());
            contentValues.put(mi_signature_path, customerTask.getSignatureImagePath());
            contentValues.put(mi_signature, customerTask.getSignImageByteArray());
            if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
                contentValues.put(mi_is_Assigned_to_me, "true");
            } else {
                contentValues.put(mi_is_Assigned_to_me, "false");
            }
            // MI rows are always written as unsynced, whatever sync state the incoming task holds.
            contentValues.put(mi_isSync, "false");
            contentValues.put(mi_installationDate, customerTask.getInstallationDate());
            contentValues.put(mi_latitude, customerTask.getLatitude());
            contentValues.put(mi_longitude, customerTask.getLongitude());
            // The verification status is forced to "New" on insert; the task's own status is not
            // stored.
            contentValues.put(mi_verificationStatus, "New");
            contentValues.put(mi_assignedTo, customerTask.getAssignedTo());
            contentValues.put(mi_createdAt, customerTask.getCreatedAt());
            // The task's upload time is stored in the updated-at column.
            contentValues.put(mi_updatedAt, customerTask.getUpload_time());
            contentValues.put(mi_error_code, customerTask.getError_code());
            contentValues.put(mi_rssi, customerTask.getRssi());
            contentValues.put(mi_net_metering, customerTask.getNet_metering());
            contentValues.put(mi_export_kwh, customerTask.getExport_kwh());
            contentValues.put(mi_export_kvah, customerTask.getExport_kvah());
            contentValues.put(mi_md_kwh, customerTask.getMd_kwh());
            contentValues.put(mi_md_kvah, customerTask.getMd_kvah());
            // The field worker always starts as an empty string, not null.
            contentValues.put(mi_field_worker, "");
            db.insertWithOnConflict(mi_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }


        // The cursor and database are closed on the normal path only. An exception from the query
        // or insert skips both calls.
        c.close();
        db.close();
    }

    /**
     * NMI rows are keyed on installation number, not on consumer id as the other task kinds are.
     * Two tasks with the same consumer id but different installation numbers both get stored.
     */
    public final void insertNMI( NMICustomerTask customerTask) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The installation number is bound as an argument; String.valueOf turns a null value into
        // the text "null", so the lookup then matches rows whose stored value is that text.
        Cursor c = db.rawQuery("Select * from " + nmi_Table_Name + " where " + nmi_installationNumber + " = ?",
                new String[]{String.valueOf(customerTask.getInstallationNumber())});
        // Unlike insertMI, the values are built before the existence check, so this work is done
        // even when the row already exists and nothing is written.
        ContentValues contentValues = new ContentValues();
        contentValues.put(nmi_id, customerTask.getId());
        contentValues.put(nmi_userId, customerTask.getUserId());
        contentValues.put(nmi_taskId, customerTask.getTaskId());
        contentValues.put(nmi_utilityId, customerTask.getUtilityId());
        contentValues.put(nmi_subDivisionId, customerTask.getSubDivisionId());
        contentValues.put(nmi_section, customerTask.getSection());
        contentValues.put(nmi_mru, customerTask.getMru());
        contentValues.put(nmi_area, customerTask.getArea());
        contentValues.put(nmi_city, customerTask.getCity());
        contentValues.put(nmi_consumerId, customerTask.getConsumerId());
        contentValues.put(nmi_customerName, customerTask.getConsumerName());
        contentValues.put(nmi_address, customerTask.getConsumerAddress());
        contentValues.put(nmi_mobileNo, customerTask.getConsumerMobile());
        contentValues.put(nmi_emailAddress, customerTask.getConsumerEmail());
        contentValues.put(nmi_installationNumber, customerTask.getInstallationNumber());
        contentValues.put(nmi_dtCode, customerTask.getDtCode());
        contentValues.put(nmi_feederCode, customerTask.getFeederCode());
        contentValues.put(nmi_feederName, customerTask.getFeederName());
        contentValues.put(nmi_poleNumber, customerTask.getPoleNumber());
        contentValues.put(nmi_msum, customerTask.getMsMu());
        contentValues.put(nmi_meterNumber, customerTask.getMeterNumber());
        contentValues.put(nmi_meterMake, customerTask.getMeterMake());
        contentValues.put(nmi_manufactureYear, customerTask.getManufactureYear());
        contentValues.put(nmi_meterReadingKWH, customerTask.getInitialMeterReadingKWH());
        contentValues.put(nmi_meterReadingKVAH, customerTask.getInitialMeterReadingKVAH());
        contentValues.put(nmi_phase, customerTask.getPhase());
        contentValues.put(nmi_load, customerTask.getLoad());
        contentValues.put(nmi_loadUnit, customerTask.getLoadUnit());
        contentValues.put(nmi_seal1, customerTask.getSeal1());
        contentValues.put(nmi_seal2, customerTask.getSeal2());
        contentValues.put(nmi_seal3, customerTask.getSeal3());
        contentValues.put(nmi_seal4, customerTask.getSeal4());
        contentValues.put(nmi_neutral, customerTask.getNeutralCable());
        contentValues.put(nmi_gprs, customerTask.getGprs());
        contentValues.put(nmi_meterImagePath, customerTask.getNewMeterImagePath());
        contentValues.put(nmi_meterImage, customerTask.getNewMeterImageByteArray());
        contentValues.put(nmi_signature_path, customerTask.getSignatureImagePath());
        contentValues.put(nmi_signature, customerTask.getSignImageByteArray());
        // Same null-equals-null rule as in insertCI: a missing assignee matches a missing login
        // id.
        if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
            contentValues.put(nmi_is_Assigned_to_me, "true");
        } else {
            contentValues.put(nmi_is_Assigned_to_me, "false");
        }
        // Stored NMI rows always start unsynced, with verification status "New" set below.
        contentValues.put(nmi_isSync, "false");
        contentValues.put(nmi_installationDate, customerTask.getInstallationDate());
        contentValues.put(nmi_latitude, customerTask.getLatitude());
        contentValues.put(nmi_longitude, customerTask.getLongitude());
        contentValues.put(nmi_location, customerTask.getLocation());
        contentValues.put(nmi_verificationStatus, "New");
        contentValues.put(nmi_assignedTo, customerTask.getAssignedTo());
        contentValues.put(nmi_createdAt, customerTask.getCreatedAt());
        contentValues.put(nmi_updatedAt, customerTask.getUpload_time());
        contentValues.put(nmi_error_code, customerTask.getError_code());
        contentValues.put(nmi_rssi, customerTask.getRssi());
        contentValues.put(nmi_net_metering, customerTask.getNetMetering());
        contentValues.put(nmi_export_kwh, customerTask.getExport_kwh());
        contentValues.put(nmi_export_kvah, customerTask.getExport_kvah());
        contentValues.put(nmi_md_kwh, customerTask.getMd_kwh());
        contentValues.put(nmi_md_kvah, customerTask.getMd_kvah());
        contentValues.put(nmi_field_worker, "");
        // Net metering was already put above; putting the same key again just overwrites it with
        // the same value, so the stored row is unaffected.
        contentValues.put(nmi_net_metering, customerTask.getNetMetering());
        // An existing row with this installation number is never updated; the new data is
        // discarded.
        if (c.getCount() == 0) {
            db.insertWithOnConflict(nmi_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
        c.close();
        db.close();
    }

    /**
     * Inserts a PD task keyed on consumer id, only when none exists. Errors are caught and
     * printed, so the caller cannot tell whether a row was written.
     */
    public final void insertPD( PDCustomerTask customerTask) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = db.rawQuery("Select * from " + pd_Table_Name + " where " + pd_consumerId + " = ?",
                    new String[]{String.valueOf(customerTask.getConsumerId())});
            // Any existing row with this consumer id, including duplicates, blocks the insert
            // entirely.
            if (c.getCount() == 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(pdId, customerTask.getId());
                contentValues.put(pdUserId, customerTask.getUserId());
                contentValues.put(pdTaskId, customerTask.getTaskId());
                contentValues.put(pdArea, customerTask.getArea());
                contentValues.put(pdCityName, customerTask.getCityName());
                contentValues.put(pdSubDivisionId, customerTask.getSubDivisionId());
                contentValues.put(pdMeterStatus, customerTask.getMeterStatus());
                contentValues.put(pd_section, customerTask.getSection());
                contentValues.put(pd_mru, customerTask.getMru());
                // The meter install date is stored only for PD tasks.
                contentValues.put(pd_meter_install_date, customerTask.getMeter_install_date());
                contentValues.put(pd_consumerId, customerTask.getConsumerId());
                contentValues.put(pd_installationNumber, customerTask.getInstallationNumber());
                contentValues.put(pd_customerName, customerTask.getCustomerName());
                contentValues.put(pd_address, customerTask.getAddress());
                contentValues.put(pd_mobileNo, customerTask.getMobileNo());
                contentValues.put(pd_dtCode, customerTask.getDtCode());
                contentValues.put(pd_feederCode, customerTask.getFeederCode());
                contentValues.put(pd_feederName, customerTask.getFeederName());
                contentValues.put(pd_poleNumber, customerTask.getPoleNumber());
                contentValues.put(pd_phase, customerTask.getPhase());
                contentValues.put(pd_load, customerTask.getLoad());
                contentValues.put(pd_loadUnit, customerTask.getLoadUnit());
                contentValues.put(pd_meterNumber, customerTask.getMeterNumber());
                contentValues.put(pd_meterMake, customerTask.getMeterMake());
                // The task's last KWH and KVAH readings are stored in the general reading columns.
                contentValues.put(pd_MeterReading_Kwh, customerTask.getLastMeterReadingKWH());
                contentValues.put(pd_MeterReading_Kvah, customerTask.getLastMeterReadingKVAH());
                contentValues.put(pd_latitude, customerTask.getLatitude());
                contentValues.put(pd_longitude, customerTask.getLongitude());
                contentValues.put(pdEmailAddress, customerTask.getEmailAddress());
                contentValues.put(pdVerificationStatus, customerTask.getVerificationStatus());
                // As with CI, this sync value is always overwritten with "false" by both branches
                // below.
                contentValues.put(pdIsSync, customerTask.isSync());
                contentValues.put(pdAssignedTo, customerTask.getAssignedTo());
                contentValues.put(pdCreatedAt, customerTask.getCreatedAt());
                // Objects.equals here also matches a null assignee against a null login id.
                if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
                    contentValues.put(pd_is_Assigned_to_me, "true");
                    contentValues.put(pdIsSync, "false");
                } else {
                    contentValues.put(pd_is_Assigned_to_me, "false");
                    contentValues.put(pdIsSync, "false");
                }
                // CONFLICT_REPLACE lets a clash on another unique key, such as id, replace the
                // existing row rather than abort the insert.
                db.insertWithOnConflict(pd_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // These closes are skipped if an exception is thrown earlier; the catch block below
            // only prints the error and releases nothing.
            c.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
