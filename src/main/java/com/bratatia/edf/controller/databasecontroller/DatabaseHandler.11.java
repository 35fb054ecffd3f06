package com.bratatia.edf.controller.databasecontroller;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.utils.PreferenceManager;

import java.util.Objects;

/**
 * Stores SSI and SSR customer tasks in two local tables. The table and column names come from the
 * static String fields, and each insert composes its query from them, so they must hold the actual
 * schema names before any insert runs.
 */
public final class DatabaseHandler
  extends SQLiteOpenHelper
{
  public static String ssi_Table_Name;
  public static String ssi_id;
  public static String ssi_userId;
  public static String ssi_taskId;
  public static String ssi_city;
  public static String ssi_area;
  public static String ssi_subDivisionId;
  public static String ssi_section;
  public static String ssi_mru;
  public static String ssi_consumerId;
  public static String ssi_customerName;
  public static String ssi_address;
  public static String ssi_mobileNo;
  public static String ssi_emailAddress;
  public static String ssi_installationNumber;
  public static String ssi_dtCode;
  public static String ssi_feederCode;
  public static String ssi_feederName;
  public static String ssi_poleNumber;
  public static String ssi_meterNumber;
  public static String ssi_meterMake;
  public static String ssi_meterStatus;
  public static String ssi_phase;
  public static String ssi_meterCondition;
  public static String ssi_OLD_meterReadingKWH;
  public static String ssi_OLD_meterReadingKVAH;
  public static String ssi_NEW_meterReadingKWH;
  public static String ssi_NEW_meterReadingKVAH;
  public static String ssi_seal1;
  public static String ssi_seal2;
  public static String ssi_seal3;
  public static String ssi_seal4;
  public static String ssi_cmri;
  public static String ssi_phaseChange;
  public static String ssi_recable;
  public static String ssi_mismatch;
  public static String ssi_simReset;
  public static String ssi_powerReset;
  public static String ssi_GPRS_coverage;
  public static String ssi_rssi;
  public static String ssi_error_code;
  public static String ssi_worker_comment;
  public static String ssi_meter_replacement;
  public static String ssi_field_worker;
  public static String ssi_meterImagePath;
  public static String ssi_meterImage;
  public static String ssi_signature_path;
  public static String ssi_signature;
  public static String ssi_location;
  public static String ssi_latitude;
  public static String ssi_longitude;
  public static String ssi_verificationStatus;
  public static String ssi_isSync;
  public static String ssi_assignedTo;
  public static String ssi_createdAt;
  public static String ssi_updatedAt;
  public static String ssi_is_Assigned_to_me;
  public static String ssi_net_metering;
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
  public static String ssr_signature_path;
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
  /**
   * The preferences supply the logged-in user id that decides the assigned-to-me flag on every
   * insert.
   */
  public final PreferenceManager preferenceManager;
  
  /**
   * Adds one SSI task as a local row, unless a row for the same consumer id already exists. The
   * task must be non-null, and preferenceManager must be set before the call.
   */
  public final void insertSSI(SSICustomerTask task)
  {
    SQLiteDatabase writableDatabase = getWritableDatabase();
    // A row is written only when no row with this consumer id exists yet. An existing row is left
    // untouched, so a later download of the same consumer never overwrites values already stored
    // for it, including isSync and verificationStatus.
    Cursor cursor = writableDatabase.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_consumerId + " = ? ", new String[] { String.valueOf(task.getConsumerId()) });
    if (cursor.getCount() == 0)
    {
      ContentValues values = new ContentValues();
      values.put(ssi_id, task.getId());
      values.put(ssi_userId, task.getUserId());
      values.put(ssi_taskId, task.getTaskId());
      values.put(ssi_subDivisionId, task.getSubDivisionId());
      values.put(ssi_section, task.getSection());
      values.put(ssi_mru, task.getMru());
      values.put(ssi_area, task.getArea());
      values.put(ssi_city, task.getCity());
      values.put(ssi_consumerId, task.getConsumerId());
      values.put(ssi_customerName, task.getConsumerName());
      values.put(ssi_address, task.getConsumerAddress());
      values.put(ssi_mobileNo, task.getConsumerMobile());
      values.put(ssi_emailAddress, task.getConsumerEmail());
      values.put(ssi_installationNumber, task.getInstallationNumber());
      values.put(ssi_dtCode, task.getDtCode());
      values.put(ssi_feederCode, task.getFeederCode());
      values.put(ssi_feederName, task.getFeederName());
      values.put(ssi_poleNumber, task.getPoleNumber());
      values.put(ssi_phase, task.getPhase());
      values.put(ssi_meterNumber, task.getMeterNumber());
      values.put(ssi_meterMake, task.getMeterMake());
      values.put(ssi_OLD_meterReadingKWH, task.getOldMeterReadingKwh());
      values.put(ssi_OLD_meterReadingKVAH, task.getOldMeterReadingKvah());
      values.put(ssi_seal1, task.getSeal1());
      values.put(ssi_seal2, task.getSeal2());
      values.put(ssi_seal3, task.getSeal3());
      values.put(ssi_seal4, task.getSeal4());
      values.put(ssi_error_code, task.getError_code());
      values.put(ssi_rssi, task.getRssi());
      values.put(ssi_NEW_meterReadingKWH, task.getNew_meter_reading_kwh());
      values.put(ssi_NEW_meterReadingKVAH, task.getNew_meter_reading_kvah());
      values.put(ssi_GPRS_coverage, task.getGprs_coverage());
      values.put(ssi_worker_comment, task.getWorker_comment());
      values.put(ssi_meter_replacement, task.getMeter_replacement());
      values.put(ssi_meterImagePath, task.getNewMeterImagePath());
      // The image is stored as a blob alongside its path, so the row keeps both.
      values.put(ssi_meterImage, task.getNewMeterImageByteArray());
      values.put(ssi_signature_path, task.getSignatureImagePath());
      values.put(ssi_signature, task.getSignImageByteArray());
      // The flag is stored as the text "true" or "false", not as a boolean. It compares assignedTo
      // with the stored "login_user_id" preference using Objects.equals, so two nulls count as a
      // match. An assignedTo of null with no stored login id marks the task as assigned to me.
      if (Objects.equals(task.getAssignedTo(), preferenceManager.getPreference("login_user_id"))) {
        values.put(ssi_is_Assigned_to_me, "true");
      } else {
        values.put(ssi_is_Assigned_to_me, "false");
      }
      // Every new row starts unsynced, whatever the incoming task says.
      values.put(ssi_isSync, "false");
      values.put(ssi_meterStatus, task.getMeterStatus());
      values.put(ssi_meterCondition, task.getMeter_replacement());
      values.put(ssi_cmri, task.getCmri());
      values.put(ssi_phaseChange, task.getPhasechange());
      values.put(ssi_recable, task.getRecable());
      values.put(ssi_mismatch, task.getMismatch());
      values.put(ssi_simReset, task.getSimReset());
      values.put(ssi_powerReset, task.getPowerReset());
      values.put(ssi_latitude, task.getLatitude());
      values.put(ssi_longitude, task.getLongitude());
      values.put(ssi_location, task.getLocation());
      // Every new row starts with status "New", whatever the task carries.
      values.put(ssi_verificationStatus, "New");
      values.put(ssi_assignedTo, task.getAssignedTo());
      values.put(ssi_createdAt, task.getCreatedAt());
      values.put(ssi_updatedAt, task.getUpload_time());
      // The field worker starts as an empty string, never as null.
      values.put(ssi_field_worker, "");
      values.put(ssi_net_metering, task.getNetMetering());
      // The conflict code 5 is SQLiteDatabase.CONFLICT_REPLACE. It only takes effect if a unique
      // or primary key column, such as the id column, clashes with a different existing row,
      // because the consumer id check above has already ruled out a row with the same consumer id.
      writableDatabase.insertWithOnConflict(ssi_Table_Name, null, values, 5);
    }
    // The cursor is only used for its count. It is closed on both branches, but not if the insert
    // throws.
    cursor.close();
    // The database handle is closed after every single insert, so each call reopens it through
    // getWritableDatabase.
    writableDatabase.close();
  }
  
  /**
   * Adds one SSR task as a local row, unless a row for the same consumer id already exists. The
   * values are built before the existence check, so the task's getters run even when nothing is
   * written.
   */
  public final void insertSSR(SSRCustomerTask task)
  {
    SQLiteDatabase writableDatabase = getWritableDatabase();
    // The consumer id is bound as a query argument through String.valueOf. A null id becomes the
    // text "null" and is matched against that text.
    Cursor cursor = writableDatabase.rawQuery("Select * from " + ssr_Table_Name + " where " + ssr_consumerId + " = ? ", new String[] { String.valueOf(task.getConsumerId()) });
    ContentValues values = new ContentValues();
    values.put(ssr_id, task.getId());
    values.put(ssr_userId, task.getUserId());
    values.put(ssr_taskId, task.getTaskId());
    values.put(ssr_subDivisionId, task.getSubDivisionId());
    values.put(ssr_section, task.getSection());
    values.put(ssr_mru, task.getMru());
    values.put(ssr_area, task.getArea());
    values.put(ssr_city, task.getCity());
    values.put(ssr_consumerId, task.getConsumerId());
    values.put(ssr_customerName, task.getConsumerName());
    values.put(ssr_address, task.getConsumerAddress());
    values.put(ssr_mobileNo, task.getConsumerMobile());
    values.put(ssr_emailAddress, task.getConsumerEmail());
    values.put(ssr_installationNumber, task.getInstallationNumber());
    values.put(ssr_dtCode, task.getDtCode());
    values.put(ssr_feederCode, task.getFeederCode());
    values.put(ssr_feederName, task.getFeederName());
    values.put(ssr_poleNumber, task.getPoleNumber());
    // The task's current phase, status and condition fill the OLD_ columns. The NEW_ columns take
    // the new_ prefixed getters.
    values.put(ssr_OLD_phase, task.getPhase());
    values.put(ssr_OLD_meterStatus, task.getMeterStatus());
    values.put(ssr_OLD_meterCondition, task.getMeterCondition());
    values.put(ssr_OLD_meterNumber, task.getOld_meter_number());
    values.put(ssr_OLD_meterMake, task.getOld_meter_make());
    values.put(ssr_OLD_meterReadingKWH, task.getOld_meter_reading_kwh());
    values.put(ssr_OLD_meterReadingKVAH, task.getOld_meter_reading_kvah());
    values.put(ssr_OLD_seal1, task.getOld_seal1());
    values.put(ssr_OLD_seal2, task.getOld_seal2());
    values.put(ssr_OLD_seal3, task.getOld_seal3());
    values.put(ssr_OLD_seal4, task.getOld_seal4());
    values.put(ssr_OLD_error_code, task.getOld_error_code());
    values.put(ssr_OLD_rssi, task.getOld_rssi());
    values.put(ssr_OLD_load, task.getOld_load());
    values.put(ssr_OLD_loadUnit, task.getOld_loadUnit());
    values.put(ssr_OLD_msum, task.getOld_msum());
    values.put(ssr_OLD_note, task.getOld_note());
    values.put(ssr_OLD_existingNote, task.getOld_existingNote());
    values.put(ssr_NEW_meterNumber, task.getNew_meter_number());
    values.put(ssr_NEW_meterMake, task.getNew_meter_make());
    values.put(ssr_NEW_manufactureYear, task.getNew_manufacturing_year());
    values.put(ssr_NEW_phase, task.getNew_phase());
    values.put(ssr_NEW_meterReadingKWH, task.getNew_meter_reading_kwh());
    values.put(ssr_NEW_meterReadingKVAH, task.getNew_meter_reading_kvah());
    values.put(ssr_NEW_seal1, task.getNew_seal1());
    values.put(ssr_NEW_seal2, task.getNew_seal2());
    values.put(ssr_NEW_seal3, task.getNew_seal3());
    values.put(ssr_NEW_seal4, task.getNew_seal4());
    values.put(ssr_NEW_error_code, task.getNew_error_code());
    values.put(ssr_NEW_rssi, task.getNew_rssi());
    values.put(ssr_NEW_MeterImagePath, task.getNewMeterImagePath());
    values.put(ssr_signature_path, task.getSignatureImagePath());
    // The same rule applies as for SSI: the text flag "true" is set when assignedTo equals the
    // stored "login_user_id", with null equal to null.
    if (Objects.equals(task.getAssignedTo(), preferenceManager.getPreference("login_user_id"))) {
      values.put(ssr_is_Assigned_to_me, "true");
    } else {
      values.put(ssr_is_Assigned_to_me, "false");
    }
    // Every new row starts unsynced and with status "New", regardless of the incoming task.
    values.put(ssr_isSync, "false");
    values.put(ssr_installationDate, task.getInstallationDate());
    values.put(ssr_latitude, task.getLatitude());
    values.put(ssr_longitude, task.getLongitude());
    values.put(ssr_location, task.getLocation());
    values.put(ssr_verificationStatus, "New");
    values.put(ssr_assignedTo, task.getAssignedTo());
    values.put(ssr_createdAt, task.getCreatedAt());
    values.put(ssr_updatedAt, task.getUpload_time());
    values.put(ssr_field_worker, "");
    values.put(ssr_net_metering, task.getNetMetering());
    values.put(ssr_export_kwh, task.getExport_kwh());
    values.put(ssr_export_kvah, task.getExport_kvah());
    values.put(ssr_md_kwh, task.getMd_kwh());
    values.put(ssr_md_kvah, task.getMd_kvah());
    // This is the only place the existence check is applied. Nothing is written when a row with
    // this consumer id is already stored.
    if (cursor.getCount() == 0) {
      // Code 5 is CONFLICT_REPLACE, so a clash on a unique column replaces the clashing row.
      writableDatabase.insertWithOnConflict(ssr_Table_Name, null, values, 5);
    }
    cursor.close();
    // The database is closed after each call, as in insertSSI.
    writableDatabase.close();
  }
}
