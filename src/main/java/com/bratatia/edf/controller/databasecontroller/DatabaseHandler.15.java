package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.MICustomerTask;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * All table and column names are static and start out null. They must be assigned before any
     * query runs, since string concatenation would otherwise put the word "null" into the SQL
     * text.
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
    public static String ci_meterImagePath;
    public static String ci_neutralcable;
    public static String ci_gprs;
    public static String ci_note;
    public static String ci_field_worker;
    public static String ci_mismatch;
    public static String ci_old_vp;
    public static String ci_old_vm;
    public static String ci_new_role;
    public static String ci_new_vp;
    public static String ci_new_vm;
    public static String ci_task_type;
    public static String ci_net_metering;

    public static String shadow_Table_Name;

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
    public static String mi_signature_path;
    public static String mi_installationDate;
    public static String mi_latitude;
    public static String mi_longitude;
    public static String mi_verificationStatus;
    public static String mi_isSync;
    public static String mi_assignedTo;
    public static String mi_createdAt;
    public static String mi_updatedAt;
    public static String mi_is_Assigned_to_me;
    public static String mi_error_code;
    public static String mi_rssi;
    public static String mi_net_metering;
    public static String mi_export_kwh;
    public static String mi_export_kvah;

    public static String mi_md_kwh;
    public static String mi_md_kvah;

    public static String ssi_Table_Name;
    public static String nmi_Table_Name;
    public static String ssr_Table_Name;
    public static String pd_Table_Name;


    public final void deleteSSR() {
        SQLiteDatabase db = getWritableDatabase();
        // The statement removes every row but keeps the table and its schema. Each delete method
        // opens the writable database and closes it again before returning, so no connection stays
        // open between calls.
        db.execSQL("delete from " + ssr_Table_Name);
        db.close();
    }

    public final void deleteSSI() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + ssi_Table_Name);
        db.close();
    }

    public final void deletePD() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + pd_Table_Name);
        db.close();
    }

    public final void deleteNMI() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + nmi_Table_Name);
        db.close();
    }

    public final void deleteShadow() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + shadow_Table_Name);
        db.close();
    }

    // Without the role flag, tasks whose verification status is still 'New' are left out.
    public final List<CICustomerTask> getCIList(boolean role, boolean assgined_to_me, boolean syncStatus) {
        // The cursor is read fully and closed before the list is returned, so every task in the
        // list is a detached copy and the caller holds no database resource. When nothing matches,
        // an empty list is returned, never null.
        Cursor c = null;

        SQLiteDatabase db = getReadableDatabase();


        if (role) {
            // Booleans are concatenated as their text form, so this matches only rows whose sync
            // and assignment columns hold the literal strings 'true' or 'false' in lowercase, as
            // Java's Boolean.toString produces them; rows stored as 1/0 or 'TRUE' are not
            // returned.
            c = db.rawQuery("Select * from " + ci_Table_Name + " where " + DatabaseHandler.ci_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.ci_is_Assigned_to_me + " = '" + assgined_to_me + "' ", null);
        } else {
            // A row whose verification status is NULL is also dropped, since NULL != 'New' yields
            // NULL in SQLite rather than true.
            c = db.rawQuery("Select * from " + ci_Table_Name + " where " + DatabaseHandler.ci_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.ci_is_Assigned_to_me + " = '" + assgined_to_me + "' AND " + DatabaseHandler.ci_verificationStatus + " != 'New' ", null);
        }

        List<CICustomerTask> listCITasks = new ArrayList<>();

        // moveToFirst returns false on an empty result, which skips the loop and leaves the list
        // empty.
        if (c != null && c.moveToFirst()) {
            do {

                CICustomerTask mCITask = new CICustomerTask();

                // getColumnIndex returns -1 for a column name that is not in the result, and
                // getString on -1 fails, so every name read here must exist in the CI table.
                mCITask.setId(c.getString(c.getColumnIndex(ci_id)));

                mCITask.setUserId(c.getString(c.getColumnIndex(ci_userId)));

                mCITask.setTaskId(c.getString(c.getColumnIndex(ci_taskId)));

                mCITask.setArea(c.getString(c.getColumnIndex(ci_area)));

                mCITask.setCityName(c.getString(c.getColumnIndex(ci_cityName)));

                mCITask.setSubDivisionId(c.getString(c.getColumnIndex(ci_subDivisionId)));

                mCITask.setMeterStatus(c.getString(c.getColumnIndex(ci_meterStatus)));

                mCITask.setSection(c.getString(c.getColumnIndex(ci_section)));

                mCITask.setMru(c.getString(c.getColumnIndex(ci_mru)));

                mCITask.setConsumerId(c.getString(c.getColumnIndex(ci_consumerId)));

                mCITask.setInstallationNumber(c.getString(c.getColumnIndex(ci_installationNumber)));

                mCITask.setCustomerName(c.getString(c.getColumnIndex(ci_customerName)));

                mCITask.setAddress(c.getString(c.getColumnIndex(ci_address)));

                mCITask.setMobileNo(c.getString(c.getColumnIndex(ci_mobileNo)));

                mCITask.setDtCode(c.getString(c.getColumnIndex(ci_dtCode)));

                mCITask.setFeederCode(c.getString(c.getColumnIndex(ci_feederCode)));

                mCITask.setFeederName(c.getString(c.getColumnIndex(ci_feederName)));

                mCITask.setPoleNumber(c.getString(c.getColumnIndex(ci_poleNumber)));

                mCITask.setPhase(c.getString(c.getColumnIndex(ci_phase)));

                mCITask.setLoad(c.getString(c.getColumnIndex(ci_load)));

                mCITask.setLoadUnit(c.getString(c.getColumnIndex(ci_loadUnit)));

                mCITask.setMeterNumber(c.getString(c.getColumnIndex(ci_meterNumber)));

                mCITask.setMeterMake(c.getString(c.getColumnIndex(ci_meterMake)));

                mCITask.setLastMeterReading(c.getString(c.getColumnIndex(ci_lastMeterReading)));

                mCITask.setMeterReadingKwh(c.getString(c.getColumnIndex(ci_MeterReading_Kwh)));

                mCITask.setMeterReadingKvah(c.getString(c.getColumnIndex(ci_MeterReading_Kvah)));

                mCITask.setMsMu(c.getString(c.getColumnIndex(ci_msum)));

                mCITask.setLatitude(c.getString(c.getColumnIndex(ci_latitude)));

                mCITask.setLongitude(c.getString(c.getColumnIndex(ci_longitude)));

                mCITask.setEmailAddress(c.getString(c.getColumnIndex(ci_emailAddress)));

                mCITask.setVerificationStatus(c.getString(c.getColumnIndex(ci_verificationStatus)));

                mCITask.setSync(c.getString(c.getColumnIndex(ci_isSync)));

                mCITask.setAssignedTo(c.getString(c.getColumnIndex(ci_assignedTo)));

                mCITask.setCreatedAt(c.getString(c.getColumnIndex(ci_createdAt)));

                mCITask.setNote(c.getString(c.getColumnIndex(ci_note)));

                mCITask.set_mismatch(c.getString(c.getColumnIndex(ci_mismatch)));

                // Boolean.parseBoolean returns true only for "true" in any letter case; a NULL
                // column or any other text gives false, so a missing value reads as not assigned
                // to me.
                mCITask.set_Assigned_to_me(Boolean.parseBoolean(c.getString(c.getColumnIndex(ci_is_Assigned_to_me))));

                mCITask.setMeterImagePath(c.getString(c.getColumnIndex(ci_meterImagePath)));

                mCITask.setNeutralCable(c.getString(c.getColumnIndex(ci_neutralcable)));

                mCITask.setGprs(c.getString(c.getColumnIndex(ci_gprs)));

                mCITask.setField_worker(c.getString(c.getColumnIndex(ci_field_worker)));

                mCITask.setNew_role(c.getString(c.getColumnIndex(ci_new_role)));

                mCITask.setNew_vp(c.getString(c.getColumnIndex(ci_new_vp)));

                mCITask.setNew_vm(c.getString(c.getColumnIndex(ci_new_vm)));

                mCITask.setOld_vp(c.getString(c.getColumnIndex(ci_old_vp)));

                mCITask.setOld_vm(c.getString(c.getColumnIndex(ci_old_vm)));

                mCITask.setTask_type(c.getString(c.getColumnIndex(ci_task_type)));

                mCITask.setNet_metering(c.getString(c.getColumnIndex(ci_net_metering)));


                listCITasks.add(mCITask);
            } while (c.moveToNext());
        }

        // rawQuery returns a cursor or throws, so c is non-null by this point. The assert
        // documents this and is normally not evaluated at run time on Android.
        assert c != null;
        c.close();
        // Closing the database after the cursor ends this read. Callers that run these methods
        // from several threads share the one helper instance.
        db.close();

        return listCITasks;
    }

    /**
     * This returns the MI tasks filtered by sync state and assignment, with the same rules as
     * getCIList: the booleans are compared as 'true' or 'false' text, the result is a detached
     * list, and it is empty when no rows match.
     */
    public final List<MICustomerTask> getMIList(boolean verficationStatus, boolean assigned_to_me, boolean syncStatus) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;
        if (verficationStatus) {
            // The verficationStatus flag plays the same part as the role flag in getCIList: when
            // true, every verification status is included; when false, rows whose status is 'New'
            // are left out.
            c = db.rawQuery("Select * from " + mi_Table_Name + " where " + DatabaseHandler.mi_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.mi_is_Assigned_to_me + " = '" + assigned_to_me + "' ", null);
        } else {
            // A row whose verification status is NULL is also left out here, since a comparison
            // with NULL is never true in SQLite.
            c = db.rawQuery("Select * from " + mi_Table_Name + " where " + DatabaseHandler.mi_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.mi_is_Assigned_to_me + " = '" + assigned_to_me + "' AND " + DatabaseHandler.mi_verificationStatus + " != 'New' ", null);
        }

        List<MICustomerTask> listMITasks = new ArrayList<>();

        if (c != null && c.moveToFirst()) {
            do {

                MICustomerTask mMiTask = new MICustomerTask();

                // Every column name read below must exist in the MI table; a missing one gives
                // index -1 and the read fails.
                mMiTask.setId(c.getString(c.getColumnIndex(mi_id)));

                mMiTask.setUserId(c.getString(c.getColumnIndex(mi_userId)));

                mMiTask.setTaskId(c.getString(c.getColumnIndex(mi_taskId)));

                mMiTask.setArea(c.getString(c.getColumnIndex(mi_area)));

                mMiTask.setCity(c.getString(c.getColumnIndex(mi_city)));

                mMiTask.setSubDivisionId(c.getString(c.getColumnIndex(mi_subDivisionId)));

                mMiTask.setSection(c.getString(c.getColumnIndex(mi_section)));

                mMiTask.setMru(c.getString(c.getColumnIndex(mi_mru)));

                mMiTask.setConsumerId(c.getString(c.getColumnIndex(mi_consumerId)));

                mMiTask.setCustomerName(c.getString(c.getColumnIndex(mi_customerName)));

                mMiTask.setMobileNo(c.getString(c.getColumnIndex(mi_mobileNo)));

                mMiTask.setEmailAddress(c.getString(c.getColumnIndex(mi_emailAddress)));

                mMiTask.setInstallationDate(c.getString(c.getColumnIndex(mi_installationNumber)));

                mMiTask.setDtCode(c.getString(c.getColumnIndex(mi_dtCode)));

                mMiTask.setFeederCode(c.getString(c.getColumnIndex(mi_feederCode)));

                mMiTask.setFeederName(c.getString(c.getColumnIndex(mi_feederName)));

                mMiTask.setPoleNumber(c.getString(c.getColumnIndex(mi_poleNumber)));

                // From here on, the columns marked OLD are mapped onto the task's plain fields,
                // such as meter number, phase and load, while the NEW columns go to the setters
                // that carry a New prefix.
                mMiTask.setMsMu(c.getString(c.getColumnIndex(mi_OLD_msum)));

                mMiTask.setNote(c.getString(c.getColumnIndex(mi_OLD_note)));

                mMiTask.setMeterMake(c.getString(c.getColumnIndex(mi_OLD_meterMake)));

                mMiTask.setMeterNumber(c.getString(c.getColumnIndex(mi_OLD_meterNumber)));

                mMiTask.setMeter_status(c.getString(c.getColumnIndex(mi_OLD_meterStatus)));

                mMiTask.setOldMeterReading(c.getString(c.getColumnIndex(mi_OLD_meterReading)));

                mMiTask.setOldMeterReadingKWH(c.getString(c.getColumnIndex(mi_OLD_meterReadingKWH)));

                mMiTask.setOldMeterReadingKVAH(c.getString(c.getColumnIndex(mi_OLD_meterReadingKVAH)));

                mMiTask.setPhase(c.getString(c.getColumnIndex(mi_OLD_phase)));

                mMiTask.setLoad(c.getString(c.getColumnIndex(mi_OLD_load)));

                mMiTask.setLoadUnit(c.getString(c.getColumnIndex(mi_OLD_loadUnit)));

                mMiTask.setOldMeterImagePath(c.getString(c.getColumnIndex(mi_OLD_MeterImagePath)));

                mMiTask.setNewMeterNumber(c.getString(c.getColumnIndex(mi_NEW_meterNumber)));

                mMiTask.setNewMeterMake(c.getString(c.getColumnIndex(mi_NEW_meterMake)));

                mMiTask.setManufactureYear(c.getString(c.getColumnIndex(mi_NEW_manufactureYear)));

                mMiTask.setNewMeterReadingKWH(c.getString(c.getColumnIndex(mi_NEW_meterReadingKWH)));

                mMiTask.setNewMeterReadingKVAH(c.getString(c.getColumnIndex(mi_NEW_meterReadingKVAH)));

                mMiTask.setNewPhase(c.getString(c.getColumnIndex(mi_NEW_phase)));

                mMiTask.setNewLoad(c.getString(c.getColumnIndex(mi_NEW_load)));

                mMiTask.setNewLoadUnit(c.getString(c.getColumnIndex(mi_NEW_loadUnit)));

                mMiTask.setSeal1(c.getString(c.getColumnIndex(mi_seal1)));

                mMiTask.setSeal2(c.getString(c.getColumnIndex(mi_seal2)));

                mMiTask.setSeal3(c.getString(c.getColumnIndex(mi_seal3)));

                mMiTask.setSeal4(c.getString(c.getColumnIndex(mi_seal4)));

                mMiTask.setNewMeterImagePath(c.getString(c.getColumnIndex(mi_NEW_MeterImagePath)));

                mMiTask.setSignatureImagePath(c.getString(c.getColumnIndex(mi_signature_path)));

                // This setter is also called earlier in the loop with the installation number
                // column; the value read here from the installation date column is the last one
                // written, so it is what the task ends up holding.
                mMiTask.setInstallationDate(c.getString(c.getColumnIndex(mi_installationDate)));

                mMiTask.setLatitude(c.getString(c.getColumnIndex(mi_latitude)));

                mMiTask.setLongitude(c.getString(c.getColumnIndex(mi_longitude)));

                mMiTask.setVerificationStatus(c.getString(c.getColumnIndex(mi_verificationStatus)));

                mMiTask.setSync(c.getString(c.getColumnIndex(mi_isSync)));

                mMiTask.setAssignedTo(c.getString(c.getColumnIndex(mi_assignedTo)));

                mMiTask.setCreatedAt(c.getString(c.getColumnIndex(mi_createdAt)));

                mMiTask.setUpdatedAt(c.getString(c.getColumnIndex(mi_updatedAt)));

                // Unlike the CI list, the assignment flag is passed on as the raw column text, so
                // a NULL column stays null here instead of becoming false.
                mMiTask.set_Assigned_to_me(c.getString(c.getColumnIndex(mi_is_Assigned_to_me)));

                mMiTask.setError_code(c.getString(c.getColumnIndex(mi_error_code)));

                mMiTask.setRssi(c.getString(c.getColumnIndex(mi_rssi)));

                mMiTask.setNet_metering(c.getString(c.getColumnIndex(mi_net_metering)));

                mMiTask.setExport_kwh(c.getString(c.getColumnIndex(mi_export_kwh)));
                mMiTask.setExport_kvah(c.getString(c.getColumnIndex(mi_export_kvah)));
                mMiTask.setMd_kwh(c.getString(c.getColumnIndex(mi_md_kwh)));
                mMiTask.setMd_kvah(c.getString(c.getColumnIndex(mi_md_kvah)));

                listMITasks.add(mMiTask);


            } while (c.moveToNext());
        }

        assert c != null;
        c.close();
        db.close();

        return listMITasks;
    }

    /**
     * This returns each distinct MRU from the CI table once, read in a single pass. The database
     * is closed before the method returns.
     */
    public final List<String> getMRUList() {
        SQLiteDatabase db = getReadableDatabase();
        // DISTINCT removes duplicate MRU values, and a NULL MRU comes back as one null entry in
        // the list. No ORDER BY is given, so the order of the list is whatever SQLite returns.
        Cursor c = db.rawQuery("Select DISTINCT(" + ci_mru + ") from " + ci_Table_Name + " ", null);

        List<String> mruList = new ArrayList<>();

        if (c != null && c.moveToFirst()) {
            do {

                // The result column of DISTINCT(x) is named after the expression, which SQLite
                // reports as the bare column name here, so the lookup by ci_mru finds index 0.
                mruList.add(c.getString(c.getColumnIndex(ci_mru)));
            } while (c.moveToNext());
        }

        assert c != null;
        c.close();
        db.close();

        return mruList;
    }
}
