package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.model.ShadowForm;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DatabaseHandler extends SQLiteOpenHelper {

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
    public static String ssr_location;
    public static String ssr_latitude;
    public static String ssr_longitude;
    public static String ssr_verificationStatus;
    public static String ssr_isSync;
    public static String ssr_assignedTo;
    public static String ssr_createdAt;
    public static String ssr_updatedAt;
    public static String ssr_is_Assigned_to_me;
    public static String ssr_field_worker;
    public static String ssr_net_metering;
    public static String ssr_export_kwh;
    public static String ssr_export_kvah;
    public static String ssr_md_kwh;
    public static String ssr_md_kvah;

    @NonNull
    public final List<SSRCustomerTask> getSSRList(boolean isAll, boolean is_Assigned_to_me, boolean synced, @NonNull String verificationStatus) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery;
        if (!isAll) {
            // The branches reduce to three filters, and the inner test below is true exactly when
            // synced is true. synced=true selects rows with isSync 'true' and status other than
            // 'New'. synced=false with a status other than "New" selects isSync 'false' and status
            // other than 'New'. synced=false with status "New" selects isSync 'false' and status
            // 'New'. The status argument only picks a branch and is compared ignoring case, so
            // "new" and "NEW" behave like "New". Its value never reaches the SQL; every branch
            // uses the literal 'New'.
            if (synced || !StringsKt.equals(verificationStatus, "New", true)) {
                if (synced || StringsKt.equals(verificationStatus, "New", true))
                    selectQuery = "Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = 'true' AND " + ssr_verificationStatus + " != 'New' AND " + ssr_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
                else
                    selectQuery = "Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = 'false' AND " + ssr_verificationStatus + " != 'New' AND " + ssr_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
            } else
                selectQuery = "Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = 'false' AND " + ssr_verificationStatus +
                        " = 'New' AND " + ssr_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
        } else {
            // With isAll there is no WHERE clause, so rows of every sync state, verification
            // status and assignee are included.
            selectQuery = "Select * from " + ssr_Table_Name;

        }


        // The table and column names are mutable static fields. They must hold the real names
        // before this runs, because a null field concatenates as the text "null" into the SQL.
        Cursor cursor = db.rawQuery(selectQuery, null);

        List<SSRCustomerTask> jobs = new ArrayList<>();
        // moveToFirst is false for an empty result, so the loop is skipped and an empty list is
        // returned.
        if (cursor != null && cursor.moveToFirst()) {
            // getColumnIndex returns -1 for a name the result lacks, and reading index -1 throws.
            // The catch then ends the loop, and the list keeps only the rows completed before that
            // point. The failing row is not added, because add runs last.
            try {
                do {
                    SSRCustomerTask job = new SSRCustomerTask();
                    job.setId(cursor.getString(cursor.getColumnIndex(ssr_id)));
                    job.setUserId(cursor.getString(cursor.getColumnIndex(ssr_userId)));
                    job.setTaskId(cursor.getString(cursor.getColumnIndex(ssr_taskId)));
                    job.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssr_subDivisionId)));
                    job.setSection(cursor.getString(cursor.getColumnIndex(ssr_section)));
                    job.setMru(cursor.getString(cursor.getColumnIndex(ssr_mru)));
                    job.setArea(cursor.getString(cursor.getColumnIndex(ssr_area)));
                    job.setCity(cursor.getString(cursor.getColumnIndex(ssr_city)));
                    job.setConsumerId(cursor.getString(cursor.getColumnIndex(ssr_consumerId)));
                    job.setConsumerName(cursor.getString(cursor.getColumnIndex(ssr_customerName)));
                    job.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssr_address)));
                    job.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssr_mobileNo)));
                    job.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssr_emailAddress)));
                    job.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssr_installationNumber)));
                    job.setDtCode(cursor.getString(cursor.getColumnIndex(ssr_dtCode)));
                    job.setFeederCode(cursor.getString(cursor.getColumnIndex(ssr_feederCode)));
                    job.setFeederName(cursor.getString(cursor.getColumnIndex(ssr_feederName)));
                    job.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssr_poleNumber)));
                    // The plain phase, meter status and meter condition fields are filled from the
                    // OLD_ columns, not from separate columns.
                    job.setPhase(cursor.getString(cursor.getColumnIndex(ssr_OLD_phase)));
                    job.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterStatus)));
                    job.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterCondition)));
                    job.setOld_meter_number(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterNumber)));
                    job.setOld_meter_make(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterMake)));
                    job.setOld_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKWH)));
                    job.setOld_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKVAH)));
                    job.setOld_seal1(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal1)));
                    job.setOld_seal2(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal2)));
                    job.setOld_seal3(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal3)));
                    job.setOld_seal4(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal4)));
                    job.setOld_error_code(cursor.getString(cursor.getColumnIndex(ssr_OLD_error_code)));
                    job.setOld_rssi(cursor.getString(cursor.getColumnIndex(ssr_OLD_rssi)));
                    job.setOld_load(cursor.getString(cursor.getColumnIndex(ssr_OLD_load)));
                    job.setOld_loadUnit(cursor.getString(cursor.getColumnIndex(ssr_OLD_loadUnit)));
                    job.setOld_msum(cursor.getString(cursor.getColumnIndex(ssr_OLD_msum)));
                    job.setOld_note(cursor.getString(cursor.getColumnIndex(ssr_OLD_note)));
                    job.setOld_existingNote(cursor.getString(cursor.getColumnIndex(ssr_OLD_existingNote)));
                    job.setNew_meter_number(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterNumber)));
                    job.setNew_meter_make(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterMake)));
                    job.setNew_manufacturing_year(cursor.getString(cursor.getColumnIndex(ssr_NEW_manufactureYear)));
                    job.setNew_phase(cursor.getString(cursor.getColumnIndex(ssr_NEW_phase)));
                    job.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKWH)));
                    job.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKVAH)));
                    job.setNew_seal1(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal1)));
                    job.setNew_seal2(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal2)));
                    job.setNew_seal3(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal3)));
                    job.setNew_seal4(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal4)));
                    job.setNew_error_code(cursor.getString(cursor.getColumnIndex(ssr_NEW_error_code)));
                    job.setNew_rssi(cursor.getString(cursor.getColumnIndex(ssr_NEW_rssi)));
                    job.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_OLD_MeterImagePath)));
                    // Image and signature columns are read as raw blobs. The matching path columns
                    // are read separately as text, so a row may carry both.
                    job.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_OLD_Meter_Image)));
                    job.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_NEW_MeterImagePath)));
                    job.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_NEW_Meter_Image)));
                    job.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssr_signature_path)));
                    job.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_signature)));
                    job.setInstallationDate(cursor.getString(cursor.getColumnIndex(ssr_installationDate)));
                    job.setLocation(cursor.getString(cursor.getColumnIndex(ssr_location)));
                    job.setLatitude(cursor.getString(cursor.getColumnIndex(ssr_latitude)));
                    job.setLongitude(cursor.getString(cursor.getColumnIndex(ssr_longitude)));
                    job.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssr_verificationStatus)));
                    job.setSync(cursor.getString(cursor.getColumnIndex(ssr_isSync)));
                    job.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssr_assignedTo)));
                    job.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssr_createdAt)));
                    // The upload time on the model comes from the updatedAt column.
                    job.setUpload_time(cursor.getString(cursor.getColumnIndex(ssr_updatedAt)));
                    job.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssr_is_Assigned_to_me)));
                    job.setField_worker(cursor.getString(cursor.getColumnIndex(ssr_field_worker)));
                    job.setNetMetering(cursor.getString(cursor.getColumnIndex(ssr_net_metering)));
                    job.setExport_kwh(cursor.getString(cursor.getColumnIndex(ssr_export_kwh)));
                    job.setExport_kvah(cursor.getString(cursor.getColumnIndex(ssr_export_kvah)));
                    job.setMd_kwh(cursor.getString(cursor.getColumnIndex(ssr_md_kwh)));
                    job.setMd_kvah(cursor.getString(cursor.getColumnIndex(ssr_md_kvah)));

                    jobs.add(job);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Closing happens after the catch, so the cursor and database are closed even when mapping
        // a row failed. The database is closed on every call, so the next caller reopens it
        // through the helper.
        if (cursor != null) cursor.close();
        db.close();
        return jobs;
    }

    @NonNull
    public final List<ShadowForm> getShadowList(@NonNull String isSync) {
        SQLiteDatabase db = this.getReadableDatabase();

        List<ShadowForm> jobs = new ArrayList<>();
        try {
            String selectQuery;
            if (((Intrinsics.areEqual(isSync, "false")))) {
                // isSync is inserted into the SQL only on this branch, where it is known to equal
                // "false".
                selectQuery = "Select * from " + shadow_Table_Name + " where " + shadow_IsSync + " = '" + isSync + "' ";
            } else {
                selectQuery = "Select * from " + shadow_Table_Name;
            }


            // The query and the cursor are inside the try, so a bad table or column name is caught
            // and yields an empty list instead of an exception to the caller.
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ShadowForm job = new ShadowForm();
                    job.setConsumerId(cursor.getString(cursor.getColumnIndex(shadow_Consumer_ID)));
                    job.setSectionId(cursor.getString(cursor.getColumnIndex(shadow_SectionId)));
                    job.setUtilityId(cursor.getString(cursor.getColumnIndex(shadow_utility_id)));
                    job.setSubDivisionId(cursor.getString(cursor.getColumnIndex(shadow_SubDivisionId)));
                    // The installation number on the model comes from the account number column,
                    // and the user id comes from the created-by column.
                    job.setInstallationNumber(cursor.getString(cursor.getColumnIndex(shadow_AccountNumber)));
                    job.setCityName(cursor.getString(cursor.getColumnIndex(shadow_City)));
                    job.setArea(cursor.getString(cursor.getColumnIndex(shadow_Area)));
                    job.setMru(cursor.getString(cursor.getColumnIndex(shadow_Mru)));
                    job.setUserId(cursor.getString(cursor.getColumnIndex(shadow_CreatedBy)));
                    job.setCustomerName(cursor.getString(cursor.getColumnIndex(shadow_ConsumerName)));
                    job.setAddress(cursor.getString(cursor.getColumnIndex(shadow_Address)));
                    job.setMobileNo(cursor.getString(cursor.getColumnIndex(shadow_Mobile)));
                    job.setEmailAddress(cursor.getString(cursor.getColumnIndex(shadow_EmailId)));
                    job.setPhase(cursor.getString(cursor.getColumnIndex(shadow_Phase)));
                    job.setLoad(cursor.getString(cursor.getColumnIndex(shadow_Load)));
                    job.setLoadUnit(cursor.getString(cursor.getColumnIndex(shadow_LoadUnit)));
                    job.setMeterNumber(cursor.getString(cursor.getColumnIndex(shadow_MeterNumber)));
                    job.setMeterMake(cursor.getString(cursor.getColumnIndex(shadow_MeterMake)));
                    job.setLatitude(cursor.getString(cursor.getColumnIndex(shadow_Latitude)));
                    job.setLongitude(cursor.getString(cursor.getColumnIndex(shadow_Longitude)));
                    job.setLocation(cursor.getString(cursor.getColumnIndex(shadow_Location)));
                    job.setAccountStatus(cursor.getString(cursor.getColumnIndex(shadow_AccountStatus)));
                    job.setMeterStatus(cursor.getString(cursor.getColumnIndex(shadow_MeterStatus)));
                    job.setNeutralCable(cursor.getString(cursor.getColumnIndex(shadow_NeutralCable)));
                    job.setMsMu(cursor.getString(cursor.getColumnIndex(shadow_msum)));
                    job.setDtCode(cursor.getString(cursor.getColumnIndex(shadow_DTCode)));
                    job.setFeederCode(cursor.getString(cursor.getColumnIndex(shadow_FeederCode)));
                    job.setFeederName(cursor.getString(cursor.getColumnIndex(shadow_FeederName)));
                    job.setPoleNumber(cursor.getString(cursor.getColumnIndex(shadow_PoleNo)));
                    job.setMeterReading(cursor.getString(cursor.getColumnIndex(shadow_MeterReading)));
                    job.setMeterReading_kwh(cursor.getString(cursor.getColumnIndex(shadow_MeterReading_Kwh)));
                    job.setMeterReading_kvah(cursor.getString(cursor.getColumnIndex(shadow_MeterReading_Kvah)));
                    job.setGprs(cursor.getString(cursor.getColumnIndex(shadow_GPRSCoverage)));
                    job.setUploadTime(cursor.getString(cursor.getColumnIndex(shadow_UploadAt)));
                    job.setNote(cursor.getString(cursor.getColumnIndex(shadow_Note)));
                    // The meter image is stored as a blob and copied into the model as a byte
                    // array.
                    job.setMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(shadow_MeterImage)));
                    job.setSync(cursor.getString(cursor.getColumnIndex(shadow_IsSync)));
                    job.setField_worker(cursor.getString(cursor.getColumnIndex(shadow_fieldworker)));
                    job.setNet_metering(cursor.getString(cursor.getColumnIndex(shadow_net_metering)));
                    job.setExport_kwh(cursor.getString(cursor.getColumnIndex(shadow_export_kwh)));
                    job.setExport_kvah(cursor.getString(cursor.getColumnIndex(shadow_export_kvah)));
                    job.setMd_kwh(cursor.getString(cursor.getColumnIndex(shadow_md_kwh)));
                    job.setMd_kvah(cursor.getString(cursor.getColumnIndex(shadow_md_kvah)));

                    jobs.add(job);
                } while (cursor.moveToNext());
            }
            // The database is closed here only when a cursor was returned. An exception during the
            // loop jumps to the catch and skips both closes.
            if (cursor != null) {
                cursor.close();
                db.close();
            }


        } catch (Exception e) {
            // Errors are only printed. The caller cannot tell a failed read from an empty table,
            // except that rows mapped before the failure are still returned.
            e.printStackTrace();

        }
        return jobs;
    }

}
