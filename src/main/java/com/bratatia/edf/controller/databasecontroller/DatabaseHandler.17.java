package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the SSI and SSR task tables into model lists. Every table and column name is a mutable
 * public static field that is read when each query is built, so all of them must be assigned
 * before either list method runs.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Final, so it is fixed for the life of this helper. getUserID returns it.
     */
    public final String userID;
    /**
     * Name of the SSI task table. It is placed unquoted into the FROM clause of getSSIList.
     */
    public static String ssi_Table_Name ;
    public static String ssi_id ;
    public static String ssi_userId ;
    public static String ssi_taskId ;
    public static String ssi_city ;
    public static String ssi_area ;
    public static String ssi_subDivisionId ;
    public static String ssi_section ;
    public static String ssi_mru ;
    public static String ssi_consumerId ;
    public static String ssi_customerName ;
    public static String ssi_address ;
    public static String ssi_mobileNo ;
    public static String ssi_emailAddress ;
    public static String ssi_installationNumber ;
    public static String ssi_dtCode ;
    public static String ssi_feederCode ;
    public static String ssi_feederName ;
    public static String ssi_poleNumber ;
    public static String ssi_meterNumber ;
    public static String ssi_meterMake ;
    public static String ssi_meterStatus ;
    public static String ssi_phase ;
    public static String ssi_meterCondition ;

    public static String ssi_OLD_meterReadingKWH ;
    public static String ssi_OLD_meterReadingKVAH ;
    public static String ssi_NEW_meterReadingKWH ;
    public static String ssi_seal1 ;
    public static String ssi_seal2 ;
    public static String ssi_seal3 ;
    public static String ssi_seal4 ;
    public static String ssi_cmri ;

    public static String ssi_phaseChange;
    public static String ssi_recable ;
    public static String ssi_mismatch ;
    public static String ssi_simReset ;
    public static String ssi_powerReset ;
    public static String ssi_GPRS_coverage;

    public static String ssi_rssi ;
    public static String ssi_error_code ;
    public static String ssi_verificationStatus ;
    public static String ssi_worker_comment ;
    public static String ssi_meter_replacement ;
    public static String ssi_meterImagePath;
    public static String ssi_signature_path ;

    public static String ssi_latitude ;
    public static String ssi_longitude ;
    /**
     * Column compared against the isSync flag as the string "true" or "false".
     */
    public static String ssi_isSync ;
    public static String ssi_assignedTo ;
    public static String ssi_createdAt ;
    public static String ssi_updatedAt ;
    /**
     * Column compared against the is_assign_to_me flag as the string "true" or "false".
     */
    public static String ssi_is_Assigned_to_me ;


    /**
     * Name of the SSR task table. It is placed unquoted into the FROM clause of getSSRList.
     */
    public  static String ssr_Table_Name  ;
    public static String ssr_id ;
    public static String ssr_userId ;
    public static String ssr_taskId ;
    public static String ssr_city ;
    public static String ssr_area ;
    public static String ssr_subDivisionId ;
    public static String ssr_section ;
    public static String ssr_mru ;
    public static String ssr_consumerId ;
    public static String ssr_customerName ;
    public static String ssr_address ;
    public static String ssr_mobileNo ;
    public static String ssr_emailAddress ;
    public static String ssr_installationNumber ;
    public static String ssr_dtCode ;
    public static String ssr_feederCode ;
    public static String ssr_feederName ;
    public static String ssr_poleNumber ;

    public static String ssr_OLD_meterNumber ;
    public static String ssr_OLD_meterMake ;
    public static String ssr_OLD_phase ;
    public static String ssr_OLD_meterStatus ;
    public static String ssr_OLD_meterCondition ;
    public static String ssr_OLD_meterReadingKWH ;
    public static String ssr_OLD_meterReadingKVAH ;
    public static String ssr_OLD_seal1 ;
    public static String ssr_OLD_seal2 ;
    public static String ssr_OLD_seal3 ;
    public static String ssr_OLD_seal4 ;

    public static String ssr_OLD_error_code ;
    public static String ssr_OLD_rssi ;
    public static String ssr_OLD_MeterImagePath ;
    public static String ssr_OLD_load;
    public static String ssr_OLD_loadUnit;
    public static String ssr_OLD_msum;

    public static String ssr_OLD_note;
    public static String ssr_OLD_existingNote;
    public static String ssr_NEW_meterNumber ;
    public static String ssr_NEW_meterMake ;
    public static String ssr_NEW_manufactureYear ;
    public static String ssr_NEW_phase ;
    public static String ssr_NEW_meterReadingKWH ;
    public static String ssr_NEW_meterReadingKVAH ;
    public static String ssr_NEW_seal1 ;
    public static String ssr_NEW_seal2 ;
    public static String ssr_NEW_seal3 ;
    public static String ssr_NEW_seal4 ;
    public static String ssr_NEW_error_code ;
    public static String ssr_NEW_rssi ;
    public static String ssr_NEW_MeterImagePath ;
    public static String ssr_signature_path ;

    public static String ssr_installationDate ;
    public static String ssr_latitude ;
    public static String ssr_longitude ;
    public static String ssr_verificationStatus ;
    /**
     * Column compared against the isSync flag as the string "true" or "false".
     */
    public static String ssr_isSync ;
    public static String ssr_assignedTo ;
    public static String ssr_createdAt ;
    public static String ssr_updatedAt ;
    /**
     * Column compared against the is_assign_to_me flag as the string "true" or "false".
     */
    public static String ssr_is_Assigned_to_me ;

    /**
     * Returns the SSI rows that match both flags. When includeNewStatus is false, rows whose
     * verification status is 'New' are also left out. A row whose status is NULL is dropped as
     * well, because != gives NULL rather than true for it.
     */
    public final List<SSICustomerTask> getSSIList(boolean includeNewStatus, boolean is_assign_to_me, boolean isSync) {

        // The handle is opened for each call and closed before the method returns.
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;
        if(includeNewStatus)
        {
            // Java renders each boolean as "true" or "false", so these flags only match rows whose
            // columns hold those exact strings, compared as quoted text rather than as 0 or 1.
            selectQuery = "Select * from " + ssi_Table_Name + " where " +
                    ssi_isSync + " = " + "'" + isSync + "'" + " AND " + ssi_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "' ";
        }
        else
        {
            // Leave out tasks whose verification status is still 'New'
            selectQuery = "Select * from " + ssi_Table_Name + " where " +
                    ssi_isSync + " = " + "'" + isSync + "'" + " AND " + ssi_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "'" + " AND " + ssi_verificationStatus+ " != 'New' ";
        }


        // The column and table names are joined straight into the SQL text with no bind arguments,
        // so each static name must hold a plain identifier. A name that is null becomes the word
        // "null" in the query.
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<SSICustomerTask> ssiCallCustomerTaskList = new ArrayList<>();


        // An empty result leaves moveToFirst false, so the loop is skipped and an empty list is
        // returned, never null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SSICustomerTask ssiCustomerVeriCallCustomerTask = new SSICustomerTask();
                // getColumnIndex returns -1 when a name is not in the result. getString(-1) then
                // throws, so every static name read here must match a column of the table.
                ssiCustomerVeriCallCustomerTask.setId(cursor.getString(cursor.getColumnIndex(ssi_id)));
                ssiCustomerVeriCallCustomerTask.setUserId(cursor.getString(cursor.getColumnIndex(ssi_userId)));
                ssiCustomerVeriCallCustomerTask.setTaskId(cursor.getString(cursor.getColumnIndex(ssi_taskId)));
                ssiCustomerVeriCallCustomerTask.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssi_subDivisionId)));
                ssiCustomerVeriCallCustomerTask.setSection(cursor.getString(cursor.getColumnIndex(ssi_section)));
                ssiCustomerVeriCallCustomerTask.setMru(cursor.getString(cursor.getColumnIndex(ssi_mru)));
                ssiCustomerVeriCallCustomerTask.setArea(cursor.getString(cursor.getColumnIndex(ssi_area)));
                ssiCustomerVeriCallCustomerTask.setCity(cursor.getString(cursor.getColumnIndex(ssi_city)));
                ssiCustomerVeriCallCustomerTask.setConsumerId(cursor.getString(cursor.getColumnIndex(ssi_consumerId)));
                ssiCustomerVeriCallCustomerTask.setConsumerName(cursor.getString(cursor.getColumnIndex(ssi_customerName)));
                ssiCustomerVeriCallCustomerTask.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssi_address)));
                ssiCustomerVeriCallCustomerTask.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssi_mobileNo)));
                ssiCustomerVeriCallCustomerTask.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssi_emailAddress)));
                ssiCustomerVeriCallCustomerTask.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssi_installationNumber)));
                ssiCustomerVeriCallCustomerTask.setDtCode(cursor.getString(cursor.getColumnIndex(ssi_dtCode)));
                ssiCustomerVeriCallCustomerTask.setFeederCode(cursor.getString(cursor.getColumnIndex(ssi_feederCode)));
                ssiCustomerVeriCallCustomerTask.setFeederName(cursor.getString(cursor.getColumnIndex(ssi_feederName)));
                ssiCustomerVeriCallCustomerTask.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssi_poleNumber)));
                ssiCustomerVeriCallCustomerTask.setPhase(cursor.getString(cursor.getColumnIndex(ssi_phase)));
                ssiCustomerVeriCallCustomerTask.setMeterNumber(cursor.getString(cursor.getColumnIndex(ssi_meterNumber)));
                ssiCustomerVeriCallCustomerTask.setMeterMake(cursor.getString(cursor.getColumnIndex(ssi_meterMake)));
                ssiCustomerVeriCallCustomerTask.setOldMeterReadingKwh(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKWH)));
                ssiCustomerVeriCallCustomerTask.setOldMeterReadingKvah(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKVAH)));
                ssiCustomerVeriCallCustomerTask.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKWH)));
                // The new kVAh value is read from the old kVAh reading column. Both setters
                // therefore receive the same stored value.
                ssiCustomerVeriCallCustomerTask.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKVAH)));
                ssiCustomerVeriCallCustomerTask.setSeal1(cursor.getString(cursor.getColumnIndex(ssi_seal1)));
                ssiCustomerVeriCallCustomerTask.setSeal2(cursor.getString(cursor.getColumnIndex(ssi_seal2)));
                ssiCustomerVeriCallCustomerTask.setSeal3(cursor.getString(cursor.getColumnIndex(ssi_seal3)));
                ssiCustomerVeriCallCustomerTask.setSeal4(cursor.getString(cursor.getColumnIndex(ssi_seal4)));
                ssiCustomerVeriCallCustomerTask.setError_code(cursor.getString(cursor.getColumnIndex(ssi_error_code)));
                ssiCustomerVeriCallCustomerTask.setRssi(cursor.getString(cursor.getColumnIndex(ssi_rssi)));
                ssiCustomerVeriCallCustomerTask.setGprs_coverage(cursor.getString(cursor.getColumnIndex(ssi_GPRS_coverage)));
                ssiCustomerVeriCallCustomerTask.setWorker_comment(cursor.getString(cursor.getColumnIndex(ssi_worker_comment)));
                ssiCustomerVeriCallCustomerTask.setMeter_replacement(cursor.getString(cursor.getColumnIndex(ssi_meter_replacement)));
                ssiCustomerVeriCallCustomerTask.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssi_meterImagePath)));
                ssiCustomerVeriCallCustomerTask.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssi_signature_path)));
                ssiCustomerVeriCallCustomerTask.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssi_meterStatus)));
                // setMeter_replacement is called twice in this loop. This second call, which reads
                // the meter condition column, replaces the value that was set from the meter
                // replacement column a few lines above.
                ssiCustomerVeriCallCustomerTask.setMeter_replacement(cursor.getString(cursor.getColumnIndex(ssi_meterCondition)));
                ssiCustomerVeriCallCustomerTask.setCmri(cursor.getString(cursor.getColumnIndex(ssi_cmri)));
                ssiCustomerVeriCallCustomerTask.setPhasechange(cursor.getString(cursor.getColumnIndex(ssi_phaseChange)));
                ssiCustomerVeriCallCustomerTask.setRecable(cursor.getString(cursor.getColumnIndex(ssi_recable)));
                ssiCustomerVeriCallCustomerTask.setMismatch(cursor.getString(cursor.getColumnIndex(ssi_mismatch)));
                ssiCustomerVeriCallCustomerTask.setSimReset(cursor.getString(cursor.getColumnIndex(ssi_simReset)));
                ssiCustomerVeriCallCustomerTask.setPowerReset(cursor.getString(cursor.getColumnIndex(ssi_powerReset)));
                ssiCustomerVeriCallCustomerTask.setLatitude(cursor.getString(cursor.getColumnIndex(ssi_latitude)));
                ssiCustomerVeriCallCustomerTask.setLongitude(cursor.getString(cursor.getColumnIndex(ssi_longitude)));
                ssiCustomerVeriCallCustomerTask.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssi_verificationStatus)));
                ssiCustomerVeriCallCustomerTask.setSync(cursor.getString(cursor.getColumnIndex(ssi_isSync)));
                ssiCustomerVeriCallCustomerTask.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssi_assignedTo)));
                ssiCustomerVeriCallCustomerTask.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssi_createdAt)));
                ssiCustomerVeriCallCustomerTask.setUpdatedAt(cursor.getString(cursor.getColumnIndex(ssi_updatedAt)));
                ssiCustomerVeriCallCustomerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssi_is_Assigned_to_me)));

                ssiCallCustomerTaskList.add(ssiCustomerVeriCallCustomerTask);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database, and both are closed only on the normal path.
        // An exception thrown inside the loop leaves both open.
        cursor.close();
        // Closing here releases the connection that getReadableDatabase opened at the top. Any
        // caller that still holds that database object from this helper must reopen it.
        db.close();
        return ssiCallCustomerTaskList;
    }

    /**
     * Returns the SSR rows that match both flags, with the same rule for 'New' status as
     * getSSIList. A row whose status is NULL is dropped when includeNewStatus is false.
     */
    public final List<SSRCustomerTask> getSSRList(boolean includeNewStatus, boolean is_assign_to_me, boolean isSync) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;

        if(includeNewStatus) {
            // Each boolean becomes the quoted text 'true' or 'false'. For example, isSync=false
            // and is_assign_to_me=true gives "... = 'false' AND ... = 'true'".
            selectQuery = "Select * from " + ssr_Table_Name + " where " +
                    ssr_isSync + " = " + "'" + isSync + "'" + " AND " + ssr_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "' ";
        }
        else {
            // Leave out tasks whose verification status is still 'New'
            selectQuery = "Select * from " + ssr_Table_Name + " where " +
                    ssr_isSync + " = " + "'" + isSync + "'" + " AND " + ssr_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "'" + " AND " + ssr_verificationStatus + " != 'New' ";
        }


        // Nothing is escaped, so the query holds only the configured names and the two boolean
        // strings, and no other input reaches it.
        Cursor cursor = db.rawQuery(selectQuery, null);
        List<SSRCustomerTask>  ssrCustomerTaskList = new ArrayList<>();


        // No rows yields an empty list. Rows are read in whatever order SQLite returns them,
        // because the query has no ORDER BY.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                SSRCustomerTask  ssrCustomerTask = new SSRCustomerTask();

                // Each getColumnIndex lookup needs its static name to match a column in the SSR
                // table exactly. A mismatch gives -1, and the getString call then throws.
                ssrCustomerTask.setId(cursor.getString(cursor.getColumnIndex(ssr_id)));
                ssrCustomerTask.setUserId(cursor.getString(cursor.getColumnIndex(ssr_userId)));
                ssrCustomerTask.setTaskId(cursor.getString(cursor.getColumnIndex(ssr_taskId)));
                ssrCustomerTask.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssr_subDivisionId)));
                ssrCustomerTask.setSection(cursor.getString(cursor.getColumnIndex(ssr_section)));
                ssrCustomerTask.setMru(cursor.getString(cursor.getColumnIndex(ssr_mru)));
                ssrCustomerTask.setArea(cursor.getString(cursor.getColumnIndex(ssr_area)));
                ssrCustomerTask.setCity(cursor.getString(cursor.getColumnIndex(ssr_city)));
                ssrCustomerTask.setConsumerId(cursor.getString(cursor.getColumnIndex(ssr_consumerId)));
                ssrCustomerTask.setConsumerName(cursor.getString(cursor.getColumnIndex(ssr_customerName)));
                ssrCustomerTask.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssr_address)));
                ssrCustomerTask.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssr_mobileNo)));
                ssrCustomerTask.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssr_emailAddress)));
                ssrCustomerTask.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssr_installationNumber)));
                ssrCustomerTask.setDtCode(cursor.getString(cursor.getColumnIndex(ssr_dtCode)));
                ssrCustomerTask.setFeederCode(cursor.getString(cursor.getColumnIndex(ssr_feederCode)));
                ssrCustomerTask.setFeederName(cursor.getString(cursor.getColumnIndex(ssr_feederName)));
                ssrCustomerTask.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssr_poleNumber)));
                // The task's phase, meter status and meter condition are taken from the OLD meter
                // columns. The NEW phase is set separately further down.
                ssrCustomerTask.setPhase(cursor.getString(cursor.getColumnIndex(ssr_OLD_phase)));
                ssrCustomerTask.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterStatus)));
                ssrCustomerTask.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterCondition)));
                ssrCustomerTask.setOld_meter_number(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterNumber)));
                ssrCustomerTask.setOld_meter_make(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterMake)));
                ssrCustomerTask.setOld_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKWH)));
                ssrCustomerTask.setOld_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKVAH)));
                ssrCustomerTask.setOld_seal1(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal1)));
                ssrCustomerTask.setOld_seal2(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal2)));
                ssrCustomerTask.setOld_seal3(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal3)));
                ssrCustomerTask.setOld_seal4(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal4)));
                ssrCustomerTask.setOld_error_code(cursor.getString(cursor.getColumnIndex(ssr_OLD_error_code)));
                ssrCustomerTask.setOld_rssi(cursor.getString(cursor.getColumnIndex(ssr_OLD_rssi)));
                ssrCustomerTask.setOld_load(cursor.getString(cursor.getColumnIndex(ssr_OLD_load)));
                ssrCustomerTask.setOld_loadUnit(cursor.getString(cursor.getColumnIndex(ssr_OLD_loadUnit)));
                ssrCustomerTask.setOld_msum(cursor.getString(cursor.getColumnIndex(ssr_OLD_msum)));
                ssrCustomerTask.setOld_note(cursor.getString(cursor.getColumnIndex(ssr_OLD_note)));
                ssrCustomerTask.setOld_existingNote(cursor.getString(cursor.getColumnIndex(ssr_OLD_existingNote)));

                ssrCustomerTask.setNew_meter_number(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterNumber)));
                ssrCustomerTask.setNew_meter_make(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterMake)));
                ssrCustomerTask.setNew_manufacturing_year(cursor.getString(cursor.getColumnIndex(ssr_NEW_manufactureYear)));
                ssrCustomerTask.setNew_phase(cursor.getString(cursor.getColumnIndex(ssr_NEW_phase)));
                ssrCustomerTask.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKWH)));
                ssrCustomerTask.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKVAH)));
                ssrCustomerTask.setNew_seal1(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal1)));
                ssrCustomerTask.setNew_seal2(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal2)));
                ssrCustomerTask.setNew_seal3(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal3)));
                ssrCustomerTask.setNew_seal4(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal4)));
                ssrCustomerTask.setNew_error_code(cursor.getString(cursor.getColumnIndex(ssr_NEW_error_code)));
                ssrCustomerTask.setNew_rssi(cursor.getString(cursor.getColumnIndex(ssr_NEW_rssi)));
                ssrCustomerTask.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_OLD_MeterImagePath)));
                ssrCustomerTask.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_NEW_MeterImagePath)));
                ssrCustomerTask.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssr_signature_path)));
                ssrCustomerTask.setInstallationDate(cursor.getString(cursor.getColumnIndex(ssr_installationDate)));
                ssrCustomerTask.setLatitude(cursor.getString(cursor.getColumnIndex(ssr_latitude)));
                ssrCustomerTask.setLongitude(cursor.getString(cursor.getColumnIndex(ssr_longitude)));
                ssrCustomerTask.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssr_verificationStatus)));
                ssrCustomerTask.setSync(cursor.getString(cursor.getColumnIndex(ssr_isSync)));
                ssrCustomerTask.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssr_assignedTo)));
                ssrCustomerTask.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssr_createdAt)));
                ssrCustomerTask.setUpdatedAt(cursor.getString(cursor.getColumnIndex(ssr_updatedAt)));
                ssrCustomerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssr_is_Assigned_to_me)));

                ssrCustomerTaskList.add(ssrCustomerTask);
            } while (cursor.moveToNext());
        }
        // The cursor and the database are closed only when the loop completes. An exception raised
        // while mapping a row leaves both open.
        cursor.close();
        db.close();
        return ssrCustomerTaskList;
    }



    /**
     * Returns the value fixed when the helper was built. It has no effect on either query.
     */
    public final String getUserID() {
        return this.userID;
    }
}
