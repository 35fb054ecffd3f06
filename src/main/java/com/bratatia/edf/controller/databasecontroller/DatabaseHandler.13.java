package com.bratatia.edf.controller.databasecontroller;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import d.k.b.d_2;

/**
 * Writes PD, MI and NMI task rows in place. Every column and table name is a static String on this
 * class, so each method only works after those fields hold real names; a null key in ContentValues
 * or a null table name would fail at update time, not here. Each method opens the writable
 * database, issues one update and closes it, so calls must not overlap on a shared handle another
 * caller still uses.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    // PD
    public static String pd_Table_Name;
    public static String pdId;
    public static String pdUserId;
    public static String pdMeterStatus;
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

    public static String pdEmailAddress;
    public static String pd_latitude;

    public static String pd_MeterReading_Kwh;
    public static String pd_MeterReading_Kvah;

    /**
     * Overwrites every listed PD column of the row whose pdId equals customerTask.getId(). The
     * consumerID argument is checked for null but takes no part in the update, so rows are matched
     * only by the task's own id. If no row has that id, update changes zero rows and nothing is
     * inserted.
     */
    public final void updatePD(String verificationStatus, String isSync, PDCustomerTask customerTask, String consumerID) {

        // Each null check calls d_2.a with the parameter name and then throws null, so a null
        // argument always ends in an exception before the database is opened and no row is
        // touched.
        if (verificationStatus == null) {
            d_2.a("verificationStatus");
            throw null;
        }

        if (isSync == null) {
            d_2.a("isSync");
            throw null;
        }

        if (customerTask == null) {
            d_2.a("customerTask");
            throw null;
        }

        if (consumerID == null) {
            d_2.a("consumerID");
            throw null;
        }

        // Opened only after all four arguments pass their checks, so a rejected call never leaves
        // a database handle open.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The id is written back into its own key column; since the WHERE clause uses the same id,
        // this leaves the key unchanged.
        values.put(pdId, customerTask.getId());
        values.put(pdUserId, customerTask.getUserId());
        values.put(pd_customerName, customerTask.getCustomerName());
        values.put(pd_address, customerTask.getAddress());
        values.put(pd_mobileNo, customerTask.getMobileNo());
        values.put(pd_installationNumber, customerTask.getInstallationNumber());
        values.put(pd_phase, customerTask.getPhase());
        values.put(pd_load, customerTask.getLoad());
        values.put(pd_loadUnit, customerTask.getLoadUnit());
        values.put(pd_meterNumber, customerTask.getMeterNumber());
        values.put(pd_meterMake, customerTask.getMeterMake());
        values.put(pd_latitude, customerTask.getLatitude());
        values.put(pd_longitude, customerTask.getLongitude());
        values.put(pdMeterStatus, customerTask.getMeterStatus());
        // isSync and verificationStatus come from the caller, not from the task object, so the
        // stored flags reflect what the caller passes even if the task holds other values.
        values.put(pdIsSync, isSync);
        values.put(pdVerificationStatus, verificationStatus);

        values.put(pd_dtCode,customerTask.getDtCode());
        values.put(pd_feederCode,customerTask.getFeederCode());
        values.put(pd_feederName,customerTask.getFeederName());
        values.put(pd_poleNumber,customerTask.getPoleNumber());
        values.put(pdEmailAddress,customerTask.getEmailAddress());

        values.put(pd_MeterReading_Kwh, customerTask.getNewmeterReadingKwh());
        values.put(pd_MeterReading_Kvah, customerTask.getNewmeterReadingKvah());

        // Image and signature are stored as byte arrays in the row itself; large captures make
        // this update and any later read of the row heavier.
        values.put(pdMeterImage, customerTask.getMeterImageByteArray());
        values.put(pdSignature, customerTask.getSignImageByteArray());

        values.put(pdUpdatedAt, customerTask.getUpload_time());
        values.put(pdFieldWorker, customerTask.getField_worker());

        // The id is passed as a bound string argument, so SQLite compares it under the column's
        // affinity rather than splicing it into the SQL text.
        db.update(pd_Table_Name, values, pdId + " = ?", new String[]{String.valueOf(customerTask.getId())});
        db.close();
    }

    /**
     * Sets only the assigned flag of the PD row whose pdId equals CI_CUST_id; all other columns
     * keep their values. An unknown id updates zero rows.
     */
    public final void updatePDIsAssignedToMe(String isAssigned, String CI_CUST_id) {

        if (isAssigned == null) {
            d_2.a("isAssigned");
            throw null;
        }
        if (CI_CUST_id == null) {
            d_2.a("CI_CUST_id");
            throw null;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(pd_is_Assigned_to_me, isAssigned);

        db.update(pd_Table_Name, values, pdId + " = ?", new String[]{CI_CUST_id});
        db.close();
    }


    // MI
    public static String mi_Table_Name;

    public static String mi_is_Assigned_to_me;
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

    // ### Old Meter Info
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

    // ### New Meter Info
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

    public static String mi_error_code;
    public static String mi_rssi;
    public static String mi_export_kwh;
    public static String mi_export_kvah;
    public static String mi_md_kwh;
    public static String mi_md_kvah;

    public static String mi_field_worker;


    /**
     * Overwrites every listed MI column of the row matched by consumer id. The updateBy argument
     * is checked for null but never written. Unlike the form and flag methods, which match on
     * mi_id, this one selects by mi_consumerId, so every row sharing that consumer id receives the
     * same values, including the same mi_id.
     */
    public final void updateMI(String verificationStatus, String isSync, MICustomerTask miCustomerTask, String updateBy) {

        if (verificationStatus == null) {
            d_2.a("verificationStatus");
            throw null;
        }

        if (isSync == null) {
            d_2.a("isSync");
            throw null;
        }

        if (miCustomerTask == null) {
            d_2.a("miCustomerTask");
            throw null;
        }

        if (updateBy == null) {
            d_2.a("updateBy");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        String TABLE_NAME;

        TABLE_NAME = mi_Table_Name;

        // mi_id is written too, so if the matched row held a different id it is replaced by the
        // task's id, which changes which row the id-based MI methods later find.
        values.put(mi_id, miCustomerTask.getId());
        values.put(mi_userId, miCustomerTask.getUserId());
        values.put(mi_taskId, miCustomerTask.getTaskId());
        values.put(mi_area, miCustomerTask.getArea());
        values.put(mi_city, miCustomerTask.getCity());
        values.put(mi_subDivisionId, miCustomerTask.getSubDivisionId());
        values.put(mi_section, miCustomerTask.getSection());
        values.put(mi_mru, miCustomerTask.getMru());
        values.put(mi_consumerId, miCustomerTask.getConsumerId());
        values.put(mi_customerName, miCustomerTask.getCustomerName());

        values.put(mi_address, miCustomerTask.getAddress());
        values.put(mi_mobileNo, miCustomerTask.getMobileNo());
        values.put(mi_emailAddress, miCustomerTask.getEmailAddress());
        values.put(mi_installationNumber, miCustomerTask.getInstallationNumber());
        values.put(mi_dtCode, miCustomerTask.getDtCode());
        values.put(mi_feederCode, miCustomerTask.getFeederCode());
        values.put(mi_feederName, miCustomerTask.getFeederName());
        values.put(mi_poleNumber, miCustomerTask.getPoleNumber());

        // Old Info
        values.put(mi_OLD_msum, miCustomerTask.getMsMu());
        values.put(mi_OLD_note, miCustomerTask.getNote());
        values.put(mi_OLD_meterMake, miCustomerTask.getMeterMake());
        values.put(mi_OLD_meterNumber, miCustomerTask.getMeterNumber());
        values.put(mi_OLD_meterStatus, miCustomerTask.getMeter_status());

        values.put(mi_OLD_meterReading, miCustomerTask.getOldMeterReading());
        values.put(mi_OLD_meterReadingKWH, miCustomerTask.getOldMeterReadingKWH());
        values.put(mi_OLD_meterReadingKVAH, miCustomerTask.getOldMeterReadingKVAH());
        // Phase, load and load unit are stored in both the OLD and NEW columns from the same
        // getters, so after this call both sets always hold equal values.
        values.put(mi_OLD_phase, miCustomerTask.getPhase());
        values.put(mi_OLD_load, miCustomerTask.getLoad());
        values.put(mi_OLD_loadUnit, miCustomerTask.getLoadUnit());

        values.put(mi_OLD_MeterImagePath, miCustomerTask.getOldMeterImagePath());
        values.put(mi_OLD_MeterImage, miCustomerTask.getOldMeterImageByteArray());

        // New Info
        values.put(mi_NEW_meterNumber, miCustomerTask.getNewMeterNumber());
        values.put(mi_NEW_meterMake, miCustomerTask.getNewMeterMake());
        values.put(mi_NEW_manufactureYear, miCustomerTask.getManufactureYear());
        values.put(mi_NEW_meterReadingKWH, miCustomerTask.getNewMeterReadingKWH());
        values.put(mi_NEW_meterReadingKVAH, miCustomerTask.getNewMeterReadingKVAH());
        values.put(mi_NEW_phase, miCustomerTask.getPhase());
        values.put(mi_NEW_load, miCustomerTask.getLoad());
        values.put(mi_NEW_loadUnit, miCustomerTask.getLoadUnit());

        values.put(mi_seal1, miCustomerTask.getSeal1());
        values.put(mi_seal2, miCustomerTask.getSeal2());
        values.put(mi_seal3, miCustomerTask.getSeal3());
        values.put(mi_seal4, miCustomerTask.getSeal4());

        values.put(mi_NEW_MeterImagePath, miCustomerTask.getNewMeterImagePath());
        values.put(mi_NEW_MeterImage, miCustomerTask.getNewMeterImageByteArray());

        values.put(mi_signature_path, miCustomerTask.getSignatureImagePath());
        values.put(mi_signature, miCustomerTask.getSignImageByteArray());

        // The assigned flag is taken from the task object here, unlike updateMIIsAssignedToMe,
        // where the caller supplies it.
        values.put(mi_is_Assigned_to_me, miCustomerTask.is_Assigned_to_me());
        values.put(mi_isSync, isSync);
        values.put(mi_installationDate, miCustomerTask.getInstallationDate());
        values.put(mi_latitude, miCustomerTask.getLatitude());
        values.put(mi_longitude, miCustomerTask.getLongitude());
        values.put(mi_location, miCustomerTask.getLocation());
        values.put(mi_verificationStatus, verificationStatus);
        values.put(mi_assignedTo, miCustomerTask.getAssignedTo());
        values.put(mi_createdAt, miCustomerTask.getCreatedAt());
        values.put(mi_updatedAt, miCustomerTask.getUpload_time());

        values.put(mi_error_code, miCustomerTask.getError_code());
        values.put(mi_rssi, miCustomerTask.getRssi());
        values.put(mi_export_kwh, miCustomerTask.getExport_kwh());
        values.put(mi_export_kvah, miCustomerTask.getExport_kvah());
        values.put(mi_md_kwh, miCustomerTask.getMd_kwh());
        values.put(mi_md_kvah, miCustomerTask.getMd_kvah());

        values.put(mi_field_worker, miCustomerTask.getField_worker());

        // MI rows are matched by consumer id here, not by row id
        db.update(TABLE_NAME, values, mi_consumerId + " = ?",
                new String[]{String.valueOf(miCustomerTask.getConsumerId())});
        db.close();
    }

    /**
     * Saves only the contact and network fields of one MI step, leaving readings, images and flags
     * untouched. Despite the parameter name, consumerID is matched against mi_id, not
     * mi_consumerId.
     */
    public final void updateMIForm1(String consumerID, MICustomerTask customerTask) {
        if (consumerID == null) {
            d_2.a("consumerID");
            throw null;
        }

        if (customerTask == null) {
            d_2.a("customerTask");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(mi_mobileNo, customerTask.getMobileNo());
        values.put(mi_emailAddress, customerTask.getEmailAddress());
        values.put(mi_installationNumber, customerTask.getInstallationNumber());
        values.put(mi_dtCode, customerTask.getDtCode());
        values.put(mi_feederCode, customerTask.getFeederCode());
        values.put(mi_feederName, customerTask.getFeederName());
        values.put(mi_poleNumber, customerTask.getPoleNumber());

        db.update(mi_Table_Name, values, mi_id + " = ?", new String[]{consumerID});
        db.close();
    }

    /**
     * Saves the old-meter readings and the export and maximum-demand values of one MI step. The
     * row is matched by mi_id even though the parameter is named consumerID.
     */
    public final void updateMIForm2(String consumerID, MICustomerTask customerTask, String temp) {
        if (consumerID == null) {
            d_2.a("consumerID");
            throw null;
        }

        if (customerTask == null) {
            d_2.a("customerTask");
            throw null;
        }

        if (temp == null) {
            d_2.a("temp");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // The old meter image and its path are written only when temp is exactly "yes", which is
        // case-sensitive. For any other value the stored image stays as it was. A null temp never
        // reaches this point because of the check above.
        if (temp.equals("yes")) {
            values.put(mi_OLD_MeterImage, customerTask.getOldMeterImageByteArray());
            values.put(mi_OLD_MeterImagePath, customerTask.getOldMeterImagePath());
        }

        // Readings and export/md values are written every time, whatever temp holds.
        values.put(mi_OLD_meterReadingKWH, customerTask.getOldMeterReadingKWH());
        values.put(mi_OLD_meterReadingKVAH, customerTask.getOldMeterReadingKVAH());

        values.put(mi_export_kwh, customerTask.getExport_kwh());
        values.put(mi_export_kvah, customerTask.getExport_kvah());
        values.put(mi_md_kwh, customerTask.getMd_kwh());
        values.put(mi_md_kvah, customerTask.getMd_kvah());

        db.update(mi_Table_Name, values, mi_id + " = ?", new String[]{consumerID});
        db.close();
    }


    /**
     * Sets only the MI assigned flag, selected by mi_id rather than by consumer id.
     */
    public final void updateMIIsAssignedToMe(String isAssigned, String CI_CUST_id) {

        if (isAssigned == null) {
            d_2.a("isAssigned");
            throw null;
        }
        if (CI_CUST_id == null) {
            d_2.a("CI_CUST_id");
            throw null;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(mi_is_Assigned_to_me, isAssigned);

        db.update(mi_Table_Name, values, mi_id + " = ?", new String[]{CI_CUST_id});
        db.close();
    }

    // NMI

    public static String nmi_Table_Name;
    public static String nmi_is_Assigned_to_me;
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

    // ### New Meter Info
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

    public static String nmi_error_code;
    public static String nmi_rssi;
    public static String nmi_export_kwh;
    public static String nmi_export_kvah;
    public static String nmi_md_kwh;
    public static String nmi_md_kvah;

    public static String nmi_field_worker;




    /**
     * Overwrites every listed NMI column of the row whose nmi_id equals the task's id, unlike
     * updateMI, which matches on consumer id. updateBy must be non-null but is never stored.
     */
    public final void updateNMI(String verificationStatus, String isSync, NMICustomerTask nmiCustomerTask, String updateBy) {

        if (verificationStatus == null) {
            d_2.a("verificationStatus");
            throw null;
        }

        if (isSync == null) {
            d_2.a("isSync");
            throw null;
        }

        if (nmiCustomerTask == null) {
            d_2.a("nmiCustomerTask");
            throw null;
        }

        if (updateBy == null) {
            d_2.a("updateBy");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        String TABLE_NAME;
            // Both TABLE_NAME and the WHERE clause take their values from the static fields when
            // the call runs, so changing those fields changes which table and column this writes
            // to.
            TABLE_NAME = nmi_Table_Name;

        values.put(nmi_id, nmiCustomerTask.getId());
        values.put(nmi_userId, nmiCustomerTask.getUserId());
        values.put(nmi_taskId, nmiCustomerTask.getTaskId());
        values.put(nmi_area, nmiCustomerTask.getArea());
        values.put(nmi_city, nmiCustomerTask.getCity());
        values.put(nmi_utilityId, nmiCustomerTask.getUtilityId());
        values.put(nmi_subDivisionId, nmiCustomerTask.getSubDivisionId());
        values.put(nmi_section, nmiCustomerTask.getSection());
        values.put(nmi_mru, nmiCustomerTask.getMru());
        values.put(nmi_consumerId, nmiCustomerTask.getConsumerId());
        // NMI tasks expose consumer-named getters (getConsumerName, getConsumerAddress, and so
        // on), which feed the customer-named columns.
        values.put(nmi_customerName, nmiCustomerTask.getConsumerName());

        values.put(nmi_address, nmiCustomerTask.getConsumerAddress());
        values.put(nmi_mobileNo, nmiCustomerTask.getConsumerMobile());
        values.put(nmi_emailAddress, nmiCustomerTask.getConsumerEmail());
        values.put(nmi_installationNumber, nmiCustomerTask.getInstallationNumber());
        values.put(nmi_dtCode, nmiCustomerTask.getDtCode());
        values.put(nmi_feederCode, nmiCustomerTask.getFeederCode());
        values.put(nmi_feederName, nmiCustomerTask.getFeederName());

        values.put(nmi_poleNumber, nmiCustomerTask.getPoleNumber());

        values.put(nmi_msum, nmiCustomerTask.getMsMu());
        values.put(nmi_meterNumber, nmiCustomerTask.getMeterNumber());
        values.put(nmi_meterMake, nmiCustomerTask.getMeterMake());
        values.put(nmi_manufactureYear, nmiCustomerTask.getManufactureYear());
        // The initial readings of the newly fitted meter go into the plain reading columns, since
        // NMI has no old meter section.
        values.put(nmi_meterReadingKWH, nmiCustomerTask.getInitialMeterReadingKWH());
        values.put(nmi_meterReadingKVAH, nmiCustomerTask.getInitialMeterReadingKVAH());
        values.put(nmi_phase, nmiCustomerTask.getPhase());
        values.put(nmi_load, nmiCustomerTask.getLoad());
        values.put(nmi_loadUnit, nmiCustomerTask.getLoadUnit());
        values.put(nmi_seal1, nmiCustomerTask.getSeal1());
        values.put(nmi_seal2, nmiCustomerTask.getSeal2());
        values.put(nmi_seal3, nmiCustomerTask.getSeal3());
        values.put(nmi_seal4, nmiCustomerTask.getSeal4());
        values.put(nmi_neutral, nmiCustomerTask.getNeutralCable());
        values.put(nmi_gprs, nmiCustomerTask.getGprs());


        // The image and signature are stored both as a path and as a byte array, so both must be
        // kept in step when either changes.
        values.put(nmi_meterImagePath, nmiCustomerTask.getNewMeterImagePath());
        values.put(nmi_meterImage, nmiCustomerTask.getNewMeterImageByteArray());

        values.put(nmi_signature_path, nmiCustomerTask.getSignatureImagePath());
        values.put(nmi_signature, nmiCustomerTask.getSignImageByteArray());

        values.put(nmi_is_Assigned_to_me, nmiCustomerTask.is_Assigned_to_me());
        values.put(nmi_isSync, isSync);
        values.put(nmi_installationDate, nmiCustomerTask.getInstallationDate());
        values.put(nmi_latitude, nmiCustomerTask.getLatitude());
        values.put(nmi_longitude, nmiCustomerTask.getLongitude());
        values.put(nmi_location, nmiCustomerTask.getLocation());
        values.put(nmi_verificationStatus, verificationStatus);
        values.put(nmi_assignedTo, nmiCustomerTask.getAssignedTo());
        values.put(nmi_createdAt, nmiCustomerTask.getCreatedAt());
        values.put(nmi_updatedAt, nmiCustomerTask.getUpload_time());

        values.put(nmi_error_code, nmiCustomerTask.getError_code());
        values.put(nmi_rssi, nmiCustomerTask.getRssi());
        values.put(nmi_export_kwh, nmiCustomerTask.getExport_kwh());
        values.put(nmi_export_kvah, nmiCustomerTask.getExport_kvah());
        values.put(nmi_md_kwh, nmiCustomerTask.getMd_kwh());
        values.put(nmi_md_kvah, nmiCustomerTask.getMd_kvah());

        values.put(nmi_field_worker, nmiCustomerTask.getField_worker());

        db.update(TABLE_NAME, values, nmi_id + " = ?",
                new String[]{String.valueOf(nmiCustomerTask.getId())});
        db.close();
    }

    /**
     * Saves one NMI step: installation fields, consumer details, and phase and load. Images,
     * seals, readings and flags keep their stored values. Rows are matched by nmi_id using the
     * consumerID argument.
     */
    public final void updateNMIForm1(String consumerID, NMICustomerTask customerTask) {
        if (consumerID == null) {
            d_2.a("consumerID");
            throw null;
        }

        if (customerTask == null) {
            d_2.a("customerTask");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // Installation / Consumer Details
        values.put(nmi_utilityId, customerTask.getUtilityId());
        values.put(nmi_subDivisionId, customerTask.getSubDivisionId());
        values.put(nmi_section, customerTask.getSection());
        values.put(nmi_mru, customerTask.getMru());
        values.put(nmi_city, customerTask.getCity());
        values.put(nmi_area, customerTask.getArea());

        // Distribution Substation Details
        values.put(nmi_customerName, customerTask.getConsumerName());
        values.put(nmi_address, customerTask.getConsumerAddress());
        values.put(nmi_mobileNo, customerTask.getConsumerMobile());
        values.put(nmi_emailAddress, customerTask.getConsumerEmail());
        values.put(nmi_installationNumber, customerTask.getInstallationNumber());
        values.put(nmi_dtCode, customerTask.getDtCode());
        values.put(nmi_feederCode, customerTask.getFeederCode());
        values.put(nmi_feederName, customerTask.getFeederName());
        values.put(nmi_poleNumber, customerTask.getPoleNumber());

        values.put(nmi_phase, customerTask.getPhase());
        values.put(nmi_loadUnit, customerTask.getLoadUnit());
        values.put(nmi_load, customerTask.getLoad());


        db.update(nmi_Table_Name, values, nmi_id + " = ?", new String[]{consumerID});
        db.close();
    }

    /**
     * Sets only the NMI assigned flag of the row with nmi_id equal to CI_CUST_id. A missing row
     * leaves the table unchanged and raises no error.
     */
    public final void updateNMIIsAssignedToMe(String isAssigned, String CI_CUST_id) {

        if (isAssigned == null) {
            d_2.a("isAssigned");
            throw null;
        }
        if (CI_CUST_id == null) {
            d_2.a("CI_CUST_id");
            throw null;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(nmi_is_Assigned_to_me, isAssigned);

        db.update(nmi_Table_Name, values, nmi_id + " = ?", new String[]{CI_CUST_id});
        db.close();
    }

}
