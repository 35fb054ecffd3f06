package com.bratatia.edf.controller.databasecontroller;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.CICustomerTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the local task table and maps its rows onto CICustomerTask objects. The table and column
 * names are static fields that must be assigned before any query runs, because every query and
 * every getColumnIndex lookup is built from them.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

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
    public static String ci_updatedAt;
    public static String ci_is_Assigned_to_me;
    public static String ci_meterImagePath;
    public static String ci_neutralcable;
    public static String ci_gprs;
    public static String ci_note;
    public static String ci_Meter_Image;
    public static String ci_field_worker;
    public static String ci_mismatch;
    public static String ci_meterlocation;
    public static String ci_old_vp;
    public static String ci_old_vm;
    public static String ci_new_role;
    public static String ci_new_vp;
    public static String ci_new_vm;
    public static String ci_task_type;
    public static String ci_net_metering;

    /**
     * Looks up one task by its id column. It returns null when no row matches, and when several
     * rows share the id only the first one is mapped.
     */
    public final CICustomerTask getCI(String customerID) {
        CICustomerTask customerTask = null;
        SQLiteDatabase db = getReadableDatabase();
        // The projection decides which columns getColumnIndex can find below. A column read later
        // must also be listed here, or its index lookup will not find it in this cursor.
        String[] query_Columns = {ci_id, ci_userId, ci_taskId, ci_area, ci_cityName, ci_subDivisionId, ci_meterStatus,
                ci_section, ci_mru, ci_consumerId, ci_installationNumber, ci_customerName, ci_address, ci_mobileNo,
                ci_dtCode, ci_feederCode, ci_feederName, ci_poleNumber, ci_phase, ci_load, ci_loadUnit, ci_meterNumber,
                ci_meterMake, ci_lastMeterReading, ci_msum, ci_latitude, ci_longitude, ci_emailAddress,
                ci_verificationStatus, ci_isSync, ci_assignedTo, ci_createdAt, ci_updatedAt, ci_net_metering,
                ci_is_Assigned_to_me, ci_meterImagePath, ci_neutralcable, ci_gprs, ci_mismatch, ci_note,
                ci_field_worker, ci_MeterReading_Kwh, ci_MeterReading_Kvah, ci_new_role, ci_old_vp, ci_old_vm,
                ci_new_vp, ci_new_vm, ci_task_type};
        // The id is passed as a bound argument, so its text is compared as a value and never
        // parsed as SQL.
        Cursor c = db.query(ci_Table_Name, query_Columns,
                ci_id + " = ? ", new String[]{customerID}, null, null, null);
        // With no match, moveToFirst returns false and the method falls through to return null
        // after closing the cursor and database.
        if (c.moveToFirst()) {
            customerTask = new CICustomerTask();
            customerTask.setId(c.getString(c.getColumnIndex(ci_id)));
            customerTask.setUserId(c.getString(c.getColumnIndex(ci_userId)));
            customerTask.setTaskId(c.getString(c.getColumnIndex(ci_taskId)));
            customerTask.setArea(c.getString(c.getColumnIndex(ci_area)));
            customerTask.setCityName(c.getString(c.getColumnIndex(ci_cityName)));
            customerTask.setSubDivisionId(c.getString(c.getColumnIndex(ci_subDivisionId)));
            customerTask.setMeterStatus(c.getString(c.getColumnIndex(ci_meterStatus)));
            customerTask.setSection(c.getString(c.getColumnIndex(ci_section)));
            customerTask.setMru(c.getString(c.getColumnIndex(ci_mru)));
            customerTask.setConsumerId(c.getString(c.getColumnIndex(ci_consumerId)));
            customerTask.setInstallationNumber(c.getString(c.getColumnIndex(ci_installationNumber)));
            customerTask.setCustomerName(c.getString(c.getColumnIndex(ci_customerName)));
            customerTask.setAddress(c.getString(c.getColumnIndex(ci_address)));
            customerTask.setMobileNo(c.getString(c.getColumnIndex(ci_mobileNo)));
            customerTask.setDtCode(c.getString(c.getColumnIndex(ci_dtCode)));
            customerTask.setFeederCode(c.getString(c.getColumnIndex(ci_feederCode)));
            customerTask.setFeederName(c.getString(c.getColumnIndex(ci_feederName)));
            customerTask.setPoleNumber(c.getString(c.getColumnIndex(ci_poleNumber)));
            customerTask.setPhase(c.getString(c.getColumnIndex(ci_phase)));
            customerTask.setLoad(c.getString(c.getColumnIndex(ci_load)));
            customerTask.setLoadUnit(c.getString(c.getColumnIndex(ci_loadUnit)));
            customerTask.setMeterNumber(c.getString(c.getColumnIndex(ci_meterNumber)));
            customerTask.setMeterMake(c.getString(c.getColumnIndex(ci_meterMake)));
            customerTask.setLastMeterReading(c.getString(c.getColumnIndex(ci_lastMeterReading)));
            customerTask.setMeterReadingKwh(c.getString(c.getColumnIndex(ci_MeterReading_Kwh)));
            customerTask.setMeterReadingKvah(c.getString(c.getColumnIndex(ci_MeterReading_Kvah)));
            customerTask.setMsMu(c.getString(c.getColumnIndex(ci_msum)));
            customerTask.setLatitude(c.getString(c.getColumnIndex(ci_latitude)));
            customerTask.setLongitude(c.getString(c.getColumnIndex(ci_longitude)));
            customerTask.setEmailAddress(c.getString(c.getColumnIndex(ci_emailAddress)));
            customerTask.setVerificationStatus(c.getString(c.getColumnIndex(ci_verificationStatus)));
            // The sync flag is kept as the stored text rather than turned into a boolean. Callers
            // see exactly what was written, such as "true" or "false".
            String syncValue = c.getString(c.getColumnIndex(ci_isSync));
            customerTask.setSync(syncValue);
            customerTask.setAssignedTo(c.getString(c.getColumnIndex(ci_assignedTo)));
            customerTask.setCreatedAt(c.getString(c.getColumnIndex(ci_createdAt)));
            // Boolean.parseBoolean yields true only for the text "true", ignoring case. A null,
            // empty or any other stored value becomes false.
            customerTask.set_Assigned_to_me(Boolean.parseBoolean(c.getString(c.getColumnIndex(ci_is_Assigned_to_me))));
            customerTask.setMeterImagePath(c.getString(c.getColumnIndex(ci_meterImagePath)));
            customerTask.setNeutralCable(c.getString(c.getColumnIndex(ci_neutralcable)));
            customerTask.setGprs(c.getString(c.getColumnIndex(ci_gprs)));
            customerTask.set_mismatch(c.getString(c.getColumnIndex(ci_mismatch)));
            customerTask.setNote(c.getString(c.getColumnIndex(ci_note)));
            customerTask.setField_worker(c.getString(c.getColumnIndex(ci_field_worker)));
            customerTask.setNew_role(c.getString(c.getColumnIndex(ci_new_role)));
            customerTask.setNew_vp(c.getString(c.getColumnIndex(ci_new_vp)));
            customerTask.setNew_vm(c.getString(c.getColumnIndex(ci_new_vm)));
            customerTask.setOld_vp(c.getString(c.getColumnIndex(ci_old_vp)));
            customerTask.setOld_vm(c.getString(c.getColumnIndex(ci_old_vm)));
            customerTask.setTask_type(c.getString(c.getColumnIndex(ci_task_type)));
            // The upload time is taken from the updatedAt column.
            customerTask.setUpload_time(c.getString(c.getColumnIndex(ci_updatedAt)));
            customerTask.setNet_metering(c.getString(c.getColumnIndex(ci_net_metering)));
        }
        c.close();
        // Closing the database here ends this helper's open connection. Later calls reopen it
        // through getReadableDatabase.
        db.close();
        return customerTask;
    }

    /**
     * Counts rows that match the sync flag, the verification status and the assigned-to-me value,
     * all at once. Any row that misses one of the three is left out of the count.
     */
    public final int getCICount(boolean is_Sync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = getReadableDatabase();
        StringBuilder queryBuilder = new StringBuilder("Select * from ");
        queryBuilder.append(ci_Table_Name);
        queryBuilder.append(" where ");
        // The boolean is appended as the literal text 'true' or 'false'. This matches only when
        // the column stores those exact lowercase words. For example, a stored "1" never matches
        // true.
        queryBuilder.append(ci_isSync).append(" = '").append(is_Sync).append("' AND ");
        // String filters are bound as arguments instead of being spliced into the SQL
        String querySELECT = queryBuilder.append(ci_verificationStatus).append(" = ? AND ").toString();
        // The assigned-to-me filter here is a String bound as-is. It matches only when the caller
        // passes the same text that is stored, such as "true", unlike the boolean form used by the
        // list queries.
        String queryNotSelect = ci_is_Assigned_to_me + " = ? ";
        String selectQuery = querySELECT + queryNotSelect;
        Cursor countCursor = db.rawQuery(selectQuery, new String[]{verificationStatus, is_Assigned_to_me});
        // The count is the size of the full result set fetched by Select *, so every matching row
        // is read to produce it.
        int cnt = countCursor.getCount();
        db.close();
        return cnt;
    }

    /**
     * Returns tasks from the table. When isSelectAll_Sync is true, every row comes back and the
     * other three arguments are ignored. Otherwise rows must match all three filters.
     */
    public final List<CICustomerTask> getCIList(boolean isSelectAll_Sync, boolean is_Assigned_to_me, boolean sync, String verificationStatus) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery;
        String[] selectionArgs = null;
        if (isSelectAll_Sync) {
            StringBuilder allBuilder = new StringBuilder("Select * from ");
            allBuilder.append(ci_Table_Name);
            String queryAll = allBuilder.toString();
            selectQuery = queryAll;
        } else {
            StringBuilder queryBuilder = new StringBuilder("Select * from ");
            queryBuilder.append(ci_Table_Name);
            queryBuilder.append(" where ");
            queryBuilder.append(ci_isSync).append(" = '").append(sync).append("' AND ");
            String querySELECT = queryBuilder.append(ci_verificationStatus).append(" = ? AND ").toString();
            // The boolean is written into the SQL as 'true' or 'false'. This expects the
            // assigned-to-me column to hold those exact words.
            String queryNotSelect = ci_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
            selectQuery = querySELECT + queryNotSelect;
            // Only the verification status is a bound argument, matching the single ? in the
            // filtered query. The unfiltered query has no placeholders, so its arguments stay
            // null.
            selectionArgs = new String[]{verificationStatus};
        }
        Cursor c = db.rawQuery(selectQuery, selectionArgs);
        List<CICustomerTask> taskList = new ArrayList<>();
        // An empty result leaves moveToFirst false and yields an empty list, never null.
        if (c != null && c.moveToFirst()) {
            try {
                do {
                    CICustomerTask task = new CICustomerTask();
                    task.setId(c.getString(c.getColumnIndex(ci_id)));
                    task.setUserId(c.getString(c.getColumnIndex(ci_userId)));
                    task.setTaskId(c.getString(c.getColumnIndex(ci_taskId)));
                    task.setArea(c.getString(c.getColumnIndex(ci_area)));
                    task.setCityName(c.getString(c.getColumnIndex(ci_cityName)));
                    task.setSubDivisionId(c.getString(c.getColumnIndex(ci_subDivisionId)));
                    task.setMeterStatus(c.getString(c.getColumnIndex(ci_meterStatus)));
                    task.setSection(c.getString(c.getColumnIndex(ci_section)));
                    task.setMru(c.getString(c.getColumnIndex(ci_mru)));
                    task.setConsumerId(c.getString(c.getColumnIndex(ci_consumerId)));
                    task.setInstallationNumber(c.getString(c.getColumnIndex(ci_installationNumber)));
                    task.setCustomerName(c.getString(c.getColumnIndex(ci_customerName)));
                    task.setAddress(c.getString(c.getColumnIndex(ci_address)));
                    task.setMobileNo(c.getString(c.getColumnIndex(ci_mobileNo)));
                    task.setDtCode(c.getString(c.getColumnIndex(ci_dtCode)));
                    task.setFeederCode(c.getString(c.getColumnIndex(ci_feederCode)));
                    task.setFeederName(c.getString(c.getColumnIndex(ci_feederName)));
                    task.setPoleNumber(c.getString(c.getColumnIndex(ci_poleNumber)));
                    task.setPhase(c.getString(c.getColumnIndex(ci_phase)));
                    task.setLoad(c.getString(c.getColumnIndex(ci_load)));
                    task.setLoadUnit(c.getString(c.getColumnIndex(ci_loadUnit)));
                    task.setMeterNumber(c.getString(c.getColumnIndex(ci_meterNumber)));
                    task.setMeterMake(c.getString(c.getColumnIndex(ci_meterMake)));
                    task.setLastMeterReading(c.getString(c.getColumnIndex(ci_lastMeterReading)));
                    task.setMeterReadingKwh(c.getString(c.getColumnIndex(ci_MeterReading_Kwh)));
                    task.setMeterReadingKvah(c.getString(c.getColumnIndex(ci_MeterReading_Kvah)));
                    task.setMsMu(c.getString(c.getColumnIndex(ci_msum)));
                    task.setLatitude(c.getString(c.getColumnIndex(ci_latitude)));
                    task.setLongitude(c.getString(c.getColumnIndex(ci_longitude)));
                    task.setEmailAddress(c.getString(c.getColumnIndex(ci_emailAddress)));
                    task.setVerificationStatus(c.getString(c.getColumnIndex(ci_verificationStatus)));
                    String syncValue = c.getString(c.getColumnIndex(ci_isSync));
                    task.setSync(syncValue);
                    task.setAssignedTo(c.getString(c.getColumnIndex(ci_assignedTo)));
                    task.setCreatedAt(c.getString(c.getColumnIndex(ci_createdAt)));
                    // Any stored value other than "true", ignoring case, including null, maps to
                    // false.
                    task.set_Assigned_to_me(Boolean.parseBoolean(c.getString(c.getColumnIndex(ci_is_Assigned_to_me))));
                    task.setNeutralCable(c.getString(c.getColumnIndex(ci_neutralcable)));
                    task.setGprs(c.getString(c.getColumnIndex(ci_gprs)));
                    task.setNote(c.getString(c.getColumnIndex(ci_note)));
                    task.set_mismatch(c.getString(c.getColumnIndex(ci_mismatch)));
                    task.setField_worker(c.getString(c.getColumnIndex(ci_field_worker)));
                    // The list queries select every column, so meter location can be read here.
                    task.setMeter_location(c.getString(c.getColumnIndex(ci_meterlocation)));
                    task.setNew_role(c.getString(c.getColumnIndex(ci_new_role)));
                    task.setNew_vp(c.getString(c.getColumnIndex(ci_new_vp)));
                    task.setNew_vm(c.getString(c.getColumnIndex(ci_new_vm)));
                    task.setOld_vp(c.getString(c.getColumnIndex(ci_old_vp)));
                    task.setOld_vm(c.getString(c.getColumnIndex(ci_old_vm)));
                    task.setTask_type(c.getString(c.getColumnIndex(ci_task_type)));
                    task.setNet_metering(c.getString(c.getColumnIndex(ci_net_metering)));
                    task.setUpload_time(c.getString(c.getColumnIndex(ci_updatedAt)));
                    // The image blob is read only for filtered queries. Rows from the select-all
                    // path carry no image bytes, which keeps a full-table listing from loading
                    // every blob.
                    if (!isSelectAll_Sync)
                        task.setMeterImageByteArray(c.getBlob(c.getColumnIndex(ci_Meter_Image)));
                    taskList.add(task);
                } while (c.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The assert runs only when assertions are enabled. The c != null check above already
        // keeps the loop off a null cursor.
        assert c != null : "Assertion failed";

        c.close();
        db.close();
        return taskList;
    }

    /**
     * Works like getCIList, but the filtered path also restricts task_type to 'GS'. The select-all
     * path applies no task type filter and returns every row.
     */
    public final List<CICustomerTask> getGSList(boolean isSelectAll_Sync, boolean is_Assigned_to_me, boolean sync, String verificationStatus) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery;
        String[] selectionArgs = null;
        if (isSelectAll_Sync) {
            StringBuilder allBuilder = new StringBuilder("Select * from ");
            allBuilder.append(ci_Table_Name);
            String queryAll = allBuilder.toString();
            selectQuery = queryAll;
        } else {
            StringBuilder queryBuilder = new StringBuilder("Select * from ");
            queryBuilder.append(ci_Table_Name);
            queryBuilder.append(" where ");
            queryBuilder.append(ci_isSync).append(" = '").append(sync).append("' AND ");
            String querySELECT = queryBuilder.append(ci_verificationStatus).append(" = ? AND ").toString();
            StringBuilder queryNotSelect = new StringBuilder().append(ci_is_Assigned_to_me).append(" = '").append(is_Assigned_to_me).append("' AND ");
            // The task type is compared with the fixed text 'GS', which is case-sensitive under
            // SQLite's default comparison.
            StringBuilder queryNotSelect1 = queryNotSelect.append(ci_task_type).append(" = 'GS' ");
            selectQuery = querySELECT + queryNotSelect1;
            // As in getCIList, only the verification status is bound. The sync and assigned-to-me
            // booleans are written into the SQL as 'true' or 'false'.
            selectionArgs = new String[]{verificationStatus};
        }
        Cursor c = db.rawQuery(selectQuery, selectionArgs);
        List<CICustomerTask> taskList = new ArrayList<>();

        if (c != null && c.moveToFirst()) {
            try {
                do {
                    CICustomerTask task = new CICustomerTask();
                    task.setId(c.getString(c.getColumnIndex(ci_id)));
                    task.setUserId(c.getString(c.getColumnIndex(ci_userId)));
                    task.setTaskId(c.getString(c.getColumnIndex(ci_taskId)));
                    task.setArea(c.getString(c.getColumnIndex(ci_area)));
                    task.setCityName(c.getString(c.getColumnIndex(ci_cityName)));
                    task.setSubDivisionId(c.getString(c.getColumnIndex(ci_subDivisionId)));
                    task.setMeterStatus(c.getString(c.getColumnIndex(ci_meterStatus)));
                    task.setSection(c.getString(c.getColumnIndex(ci_section)));
                    task.setMru(c.getString(c.getColumnIndex(ci_mru)));
                    task.setConsumerId(c.getString(c.getColumnIndex(ci_consumerId)));
                    task.setInstallationNumber(c.getString(c.getColumnIndex(ci_installationNumber)));
                    task.setCustomerName(c.getString(c.getColumnIndex(ci_customerName)));
                    task.setAddress(c.getString(c.getColumnIndex(ci_address)));
                    task.setMobileNo(c.getString(c.getColumnIndex(ci_mobileNo)));
                    task.setDtCode(c.getString(c.getColumnIndex(ci_dtCode)));
                    task.setFeederCode(c.getString(c.getColumnIndex(ci_feederCode)));
                    task.setFeederName(c.getString(c.getColumnIndex(ci_feederName)));
                    task.setPoleNumber(c.getString(c.getColumnIndex(ci_poleNumber)));
                    task.setPhase(c.getString(c.getColumnIndex(ci_phase)));
                    task.setLoad(c.getString(c.getColumnIndex(ci_load)));
                    task.setLoadUnit(c.getString(c.getColumnIndex(ci_loadUnit)));
                    task.setMeterNumber(c.getString(c.getColumnIndex(ci_meterNumber)));
                    task.setMeterMake(c.getString(c.getColumnIndex(ci_meterMake)));
                    task.setLastMeterReading(c.getString(c.getColumnIndex(ci_lastMeterReading)));
                    task.setMeterReadingKwh(c.getString(c.getColumnIndex(ci_MeterReading_Kwh)));
                    task.setMeterReadingKvah(c.getString(c.getColumnIndex(ci_MeterReading_Kvah)));
                    task.setMsMu(c.getString(c.getColumnIndex(ci_msum)));
                    task.setLatitude(c.getString(c.getColumnIndex(ci_latitude)));
                    task.setLongitude(c.getString(c.getColumnIndex(ci_longitude)));
                    task.setEmailAddress(c.getString(c.getColumnIndex(ci_emailAddress)));
                    task.setVerificationStatus(c.getString(c.getColumnIndex(ci_verificationStatus)));
                    String syncValue = c.getString(c.getColumnIndex(ci_isSync));
                    task.setSync(syncValue);
                    task.setAssignedTo(c.getString(c.getColumnIndex(ci_assignedTo)));
                    task.setCreatedAt(c.getString(c.getColumnIndex(ci_createdAt)));
                    task.set_Assigned_to_me(Boolean.parseBoolean(c.getString(c.getColumnIndex(ci_is_Assigned_to_me))));
                    task.setNeutralCable(c.getString(c.getColumnIndex(ci_neutralcable)));
                    task.setGprs(c.getString(c.getColumnIndex(ci_gprs)));
                    task.setNote(c.getString(c.getColumnIndex(ci_note)));
                    task.set_mismatch(c.getString(c.getColumnIndex(ci_mismatch)));
                    task.setField_worker(c.getString(c.getColumnIndex(ci_field_worker)));
                    task.setMeter_location(c.getString(c.getColumnIndex(ci_meterlocation)));
                    task.setNew_role(c.getString(c.getColumnIndex(ci_new_role)));
                    task.setNew_vp(c.getString(c.getColumnIndex(ci_new_vp)));
                    task.setNew_vm(c.getString(c.getColumnIndex(ci_new_vm)));
                    task.setOld_vp(c.getString(c.getColumnIndex(ci_old_vp)));
                    task.setOld_vm(c.getString(c.getColumnIndex(ci_old_vm)));
                    task.setTask_type(c.getString(c.getColumnIndex(ci_task_type)));
                    task.setUpload_time(c.getString(c.getColumnIndex(ci_updatedAt)));
                    task.setNet_metering(c.getString(c.getColumnIndex(ci_net_metering)));
                    // The blob is skipped on the select-all path, so those tasks have no image
                    // bytes set.
                    if (!isSelectAll_Sync)
                        task.setMeterImageByteArray(c.getBlob(c.getColumnIndex(ci_Meter_Image)));
                    taskList.add(task);
                } while (c.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        assert c != null : "Assertion failed";

        c.close();
        db.close();
        return taskList;
    }
}
