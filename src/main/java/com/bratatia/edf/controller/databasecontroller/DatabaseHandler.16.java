package com.bratatia.edf.controller.databasecontroller;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.utils.PreferenceManager;

import d.h;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite helper that holds the column names and runs the queries that load NMI and PD
 * customer tasks from the database.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {

  /**
   * Every column and table name below must be set before any query runs; a name still null is
   * joined into the SQL as the text "null".
   */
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
  public static String nmi_seal4;
  public static String nmi_neutral;
  public static String nmi_gprs;
  public static String nmi_meterImagePath;
  public static String nmi_signature_path;
  public static String nmi_installationDate;
  public static String nmi_latitude;
  public static String nmi_longitude;
  public static String nmi_verificationStatus;
  public static String nmi_isSync;
  public static String nmi_assignedTo;
  public static String nmi_createdAt;
  public static String nmi_updatedAt;
  public static String nmi_is_Assigned_to_me;
  public static String nmi_error_code;
  public static String nmi_rssi;
  public static String nmi_net_metering;
  public static String nmi_export_kwh;
  public static String nmi_export_kvah;
  public static String nmi_md_kwh;
  public static String nmi_md_kvah;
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
  public static String pd_is_Assigned_to_me;
  public static String pdMeterImagePath;
  public static String pdFieldWorker;
  public static String pdSignaturePath;
  /**
   * Held so callers can reach it through getPreferenceManager; none of the queries here read it.
   */
  public final PreferenceManager preferenceManager;

  /**
   * Loads NMI tasks with the given sync and assignment flags; unless {@code includeNew} is set,
   * tasks whose verification status is 'New' are left out.
   */
  public final List<NMICustomerTask> getNMIList(boolean includeNew, boolean assignedToMe,
      boolean isSync) {
    // The whole result is copied into the list before the cursor and database are closed, so the
    // returned tasks do not depend on an open connection.
    SQLiteDatabase db = this.getReadableDatabase();
    String selectQuery;
    if (includeNew) {
      // Java turns each boolean into "true" or "false" inside the quotes. With isSync false and
      // assignedToMe true this gives "where <sync> = 'false' AND <assigned> = 'true'", so rows
      // only match if these columns hold that exact lowercase text.
      selectQuery = "Select * from "
          + nmi_Table_Name
          + " where "
          + nmi_isSync
          + " = '"
          + isSync
          + "' AND "
          + nmi_is_Assigned_to_me
          + " = '"
          + assignedToMe
          + "' ";
    } else {
      // SQLite treats "NULL != 'New'" as unknown, not true, so rows with no verification status
      // are left out here along with the 'New' ones.
      selectQuery = "Select * from "
          + nmi_Table_Name
          + " where "
          + nmi_isSync
          + " = '"
          + isSync
          + "' AND "
          + nmi_is_Assigned_to_me
          + " = '"
          + assignedToMe
          + "' AND "
          + nmi_verificationStatus
          + " != 'New' ";
    }

    Cursor c = db.rawQuery(selectQuery, null);

    ArrayList<NMICustomerTask> taskList = new ArrayList();

    // On an empty result moveToFirst is false, so the caller gets an empty list, never null.
    if (c != null && c.moveToFirst()) {
      do {

        NMICustomerTask nmiCustomerTask = new NMICustomerTask();
        // getColumnIndex returns -1 for a name the result set lacks, and getString(-1) throws, so
        // every name read here must be a real column of the NMI table.
        nmiCustomerTask.setId(c.getString(c.getColumnIndex(nmi_id)));
        nmiCustomerTask.setUserId(c.getString(c.getColumnIndex(nmi_userId)));
        nmiCustomerTask.setTaskId(c.getString(c.getColumnIndex(nmi_taskId)));
        nmiCustomerTask.setArea(c.getString(c.getColumnIndex(nmi_area)));
        nmiCustomerTask.setCity(c.getString(c.getColumnIndex(nmi_city)));
        nmiCustomerTask.setUtilityId(c.getString(c.getColumnIndex(nmi_utilityId)));
        nmiCustomerTask.setSubDivisionId(c.getString(c.getColumnIndex(nmi_subDivisionId)));
        nmiCustomerTask.setSection(c.getString(c.getColumnIndex(nmi_section)));
        nmiCustomerTask.setMru(c.getString(c.getColumnIndex(nmi_mru)));
        nmiCustomerTask.setConsumerId(c.getString(c.getColumnIndex(nmi_consumerId)));
        nmiCustomerTask.setConsumerName(c.getString(c.getColumnIndex(nmi_customerName)));
        nmiCustomerTask.setConsumerAddress(c.getString(c.getColumnIndex(nmi_address)));
        nmiCustomerTask.setConsumerMobile(c.getString(c.getColumnIndex(nmi_mobileNo)));
        nmiCustomerTask.setConsumerEmail(c.getString(c.getColumnIndex(nmi_emailAddress)));
        nmiCustomerTask.setInstallationNumber(c.getString(c.getColumnIndex(nmi_installationNumber)));
        nmiCustomerTask.setDtCode(c.getString(c.getColumnIndex(nmi_dtCode)));
        nmiCustomerTask.setFeederCode(c.getString(c.getColumnIndex(nmi_feederCode)));
        nmiCustomerTask.setFeederName(c.getString(c.getColumnIndex(nmi_feederName)));
        nmiCustomerTask.setPoleNumber(c.getString(c.getColumnIndex(nmi_poleNumber)));
        nmiCustomerTask.setMsMu(c.getString(c.getColumnIndex(nmi_msum)));
        nmiCustomerTask.setMeterNumber(c.getString(c.getColumnIndex(nmi_meterNumber)));
        nmiCustomerTask.setMeterMake(c.getString(c.getColumnIndex(nmi_meterMake)));
        nmiCustomerTask.setManufactureYear(c.getString(c.getColumnIndex(nmi_manufactureYear)));
        // The NMI value from this column is set as the initial reading.
        nmiCustomerTask.setInitialMeterReadingKWH(
            c.getString(c.getColumnIndex(nmi_meterReadingKWH)));
        nmiCustomerTask.setInitialMeterReadingKVAH(
            c.getString(c.getColumnIndex(nmi_meterReadingKVAH)));
        nmiCustomerTask.setPhase(c.getString(c.getColumnIndex(nmi_phase)));
        nmiCustomerTask.setLoad(c.getString(c.getColumnIndex(nmi_load)));
        nmiCustomerTask.setLoadUnit(c.getString(c.getColumnIndex(nmi_loadUnit)));
        nmiCustomerTask.setSeal1(c.getString(c.getColumnIndex(nmi_seal1)));
        nmiCustomerTask.setSeal2(c.getString(c.getColumnIndex(nmi_seal2)));
        nmiCustomerTask.setSeal3(c.getString(c.getColumnIndex(nmi_seal3)));
        nmiCustomerTask.setSeal4(c.getString(c.getColumnIndex(nmi_seal4)));
        nmiCustomerTask.setNeutralCable(c.getString(c.getColumnIndex(nmi_neutral)));
        nmiCustomerTask.setGprs(c.getString(c.getColumnIndex(nmi_gprs)));
        nmiCustomerTask.setNewMeterImagePath(c.getString(c.getColumnIndex(nmi_meterImagePath)));
        nmiCustomerTask.setSignatureImagePath(c.getString(c.getColumnIndex(nmi_signature_path)));
        nmiCustomerTask.setInstallationDate(c.getString(c.getColumnIndex(nmi_installationDate)));
        nmiCustomerTask.setLatitude(c.getString(c.getColumnIndex(nmi_latitude)));
        nmiCustomerTask.setLongitude(c.getString(c.getColumnIndex(nmi_longitude)));

        nmiCustomerTask.setVerificationStatus(
            c.getString(c.getColumnIndex(nmi_verificationStatus)));
        nmiCustomerTask.setSync(c.getString(c.getColumnIndex(nmi_isSync)));
        nmiCustomerTask.setAssignedTo(c.getString(c.getColumnIndex(nmi_assignedTo)));
        nmiCustomerTask.setCreatedAt(c.getString(c.getColumnIndex(nmi_createdAt)));
        nmiCustomerTask.setUpdatedAt(c.getString(c.getColumnIndex(nmi_updatedAt)));
        // NMI tasks keep this flag as the raw column string, unlike PD tasks, which parse it to a
        // boolean.
        nmiCustomerTask.set_Assigned_to_me(c.getString(c.getColumnIndex(nmi_is_Assigned_to_me)));
        nmiCustomerTask.setError_code(c.getString(c.getColumnIndex(nmi_error_code)));
        nmiCustomerTask.setRssi(c.getString(c.getColumnIndex(nmi_rssi)));
        nmiCustomerTask.setNetMetering(c.getString(c.getColumnIndex(nmi_net_metering)));
        nmiCustomerTask.setExport_kwh(c.getString(c.getColumnIndex(nmi_export_kwh)));
        nmiCustomerTask.setExport_kvah(c.getString(c.getColumnIndex(nmi_export_kvah)));
        nmiCustomerTask.setMd_kwh(c.getString(c.getColumnIndex(nmi_md_kwh)));
        nmiCustomerTask.setMd_kvah(c.getString(c.getColumnIndex(nmi_md_kvah)));

        taskList.add(nmiCustomerTask);
      } while (c.moveToNext());
    }

    // The cursor is closed before the database so no open cursor is left on a closed connection.
    c.close();
    // This closes the helper's shared readable database, so a caller must not keep using a
    // database it got from this helper while the method runs.
    db.close();

    return taskList;
  }

  /**
   * Loads PD tasks with the given sync and assignment flags; unless {@code includeNew} is set,
   * tasks whose verification status is 'New' are left out.
   */
  public final List<PDCustomerTask> getPDList(boolean includeNew, boolean assignedToMe,
      boolean isSync) {
    // All matching rows are read into memory before the connection is closed; the list stays
    // usable after the method returns.
    SQLiteDatabase db = this.getReadableDatabase();
    String selectQuery;
    if (includeNew) {
      selectQuery = "Select * from "
          + pd_Table_Name
          + " where "
          + pdIsSync
          + " = '"
          + isSync
          + "' AND "
          + pd_is_Assigned_to_me
          + " = '"
          + assignedToMe
          + "' ";
    } else {
      // Same text matching as the NMI query: the flags match only rows whose columns hold 'true'
      // or 'false' spelled exactly as Java prints a boolean.
      selectQuery = "Select * from "
          + pd_Table_Name
          + " where "
          + pdIsSync
          + " = '"
          + isSync
          + "' AND "
          + pd_is_Assigned_to_me
          + " = '"
          + assignedToMe
          + "' AND "
          + pdVerificationStatus
          + " != 'New' ";
    }

    Cursor c = db.rawQuery(selectQuery, null);

    ArrayList<PDCustomerTask> taskList = new ArrayList<PDCustomerTask>();

    // No rows means the loop is skipped and an empty list comes back.
    if (c != null && c.moveToFirst()) {

      do {

        PDCustomerTask pdCustomerTask = new PDCustomerTask();
        // Every name read here must be a real column of the PD table, or getColumnIndex gives -1
        // and getString throws.
        pdCustomerTask.setId(c.getString(c.getColumnIndex(pdId)));
        pdCustomerTask.setUserId(c.getString(c.getColumnIndex(pdUserId)));
        pdCustomerTask.setTaskId(c.getString(c.getColumnIndex(pdTaskId)));
        pdCustomerTask.setArea(c.getString(c.getColumnIndex(pdArea)));
        pdCustomerTask.setCityName(c.getString(c.getColumnIndex(pdCityName)));
        pdCustomerTask.setSubDivisionId(c.getString(c.getColumnIndex(pdSubDivisionId)));
        pdCustomerTask.setMeterStatus(c.getString(c.getColumnIndex(pdMeterStatus)));
        pdCustomerTask.setSection(c.getString(c.getColumnIndex(pd_section)));
        pdCustomerTask.setMru(c.getString(c.getColumnIndex(pd_mru)));
        pdCustomerTask.setMeter_install_date(c.getString(c.getColumnIndex(pd_meter_install_date)));
        pdCustomerTask.setConsumerId(c.getString(c.getColumnIndex(pd_consumerId)));
        pdCustomerTask.setInstallationNumber(
            c.getString(c.getColumnIndex(pd_installationNumber)));
        pdCustomerTask.setCustomerName(c.getString(c.getColumnIndex(pd_customerName)));
        pdCustomerTask.setAddress(c.getString(c.getColumnIndex(pd_address)));
        pdCustomerTask.setMobileNo(c.getString(c.getColumnIndex(pd_mobileNo)));
        pdCustomerTask.setDtCode(c.getString(c.getColumnIndex(pd_dtCode)));
        pdCustomerTask.setFeederCode(c.getString(c.getColumnIndex(pd_feederCode)));
        pdCustomerTask.setFeederName(c.getString(c.getColumnIndex(pd_feederName)));
        pdCustomerTask.setPoleNumber(c.getString(c.getColumnIndex(pd_poleNumber)));
        pdCustomerTask.setPhase(c.getString(c.getColumnIndex(pd_phase)));
        pdCustomerTask.setLoad(c.getString(c.getColumnIndex(pd_load)));
        pdCustomerTask.setLoadUnit(c.getString(c.getColumnIndex(pd_loadUnit)));
        pdCustomerTask.setMeterNumber(c.getString(c.getColumnIndex(pd_meterNumber)));
        pdCustomerTask.setMeterMake(c.getString(c.getColumnIndex(pd_meterMake)));
        // For PD tasks the same kind of reading is kept as the last reading, not the initial one.
        pdCustomerTask.setLastMeterReadingKWH(
            c.getString(c.getColumnIndex(pd_MeterReading_Kwh)));
        pdCustomerTask.setLastMeterReadingKVAH(
            c.getString(c.getColumnIndex(pd_MeterReading_Kvah)));
        pdCustomerTask.setLatitude(c.getString(c.getColumnIndex(pd_latitude)));
        pdCustomerTask.setLongitude(c.getString(c.getColumnIndex(pd_longitude)));

        pdCustomerTask.setEmailAddress(c.getString(c.getColumnIndex(pdEmailAddress)));
        pdCustomerTask.setVerificationStatus(c.getString(c.getColumnIndex(pdVerificationStatus)));

        // The sync flag is stored on the task as the raw string from the column; it is not parsed.
        String issync = c.getString(c.getColumnIndex(pdIsSync));

        pdCustomerTask.setSync(issync);

        pdCustomerTask.setAssignedTo(c.getString(c.getColumnIndex(pdAssignedTo)));
        pdCustomerTask.setCreatedAt(c.getString(c.getColumnIndex(pdCreatedAt)));

        String is_Assigned_to_me_str = c.getString(c.getColumnIndex(pd_is_Assigned_to_me));

        // PD tasks keep this flag as a boolean. parseBoolean is true only for "true" in any letter
        // case; null or any other text becomes false.
        boolean is_Assigned_to_me = Boolean.parseBoolean(is_Assigned_to_me_str);
        pdCustomerTask.set_Assigned_to_me(is_Assigned_to_me);
        pdCustomerTask.setMeterImagePath(c.getString(c.getColumnIndex(pdMeterImagePath)));
        pdCustomerTask.setField_worker(c.getString(c.getColumnIndex(pdFieldWorker)));
        pdCustomerTask.setSignatureImagePath(c.getString(c.getColumnIndex(pdSignaturePath)));

        taskList.add(pdCustomerTask);
      } while (c.moveToNext());
    }

    // The check only runs when h.a is set, and it sits after the loop, so an empty result never
    // reaches it.
    if (h.a && c == null) {
      throw new AssertionError("Assertion failed");
    }

    // The cursor is closed before the database, in the same order as in getNMIList.
    c.close();
    db.close();

    return taskList;
  }

  public final PreferenceManager getPreferenceManager() {
    return this.preferenceManager;
  }
}
