/*
 * Keeps the app's local SQLite copy of customer tasks in seven tables, one each for the CI,
 * shadow, MI, NMI, SSI, SSR and PD record kinds, and converts rows to and from the matching model
 * objects. Static fields hold every table and column name; onCreate and onUpgrade build the schema
 * from them, and every query, insert and update reads them again when it runs. Insert methods
 * store incoming tasks and, for the task tables, flag each as assigned or not by comparing its
 * assignee with the stored login_user_id preference. Update methods rewrite fields of existing
 * rows, and list and count methods select rows by the text flags isSync and is_Assigned_to_me and
 * by the verification status, where the literal 'New' is the only status value written into any
 * query. Methods open the database themselves and close it before returning instead of keeping a
 * connection between calls.
 */
package com.bratatia.edf.controller.databasecontroller;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.annotation.NonNull;
import com.bratatia.edf.model.CICustomerTask;
import com.bratatia.edf.model.MICustomerTask;
import com.bratatia.edf.model.NMICustomerTask;
import com.bratatia.edf.model.PDCustomerTask;
import com.bratatia.edf.model.SSICustomerTask;
import com.bratatia.edf.model.SSRCustomerTask;
import com.bratatia.edf.model.ShadowForm;
import com.bratatia.edf.utils.PreferenceManager;
import d.k.b.d_2;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin._Assertions;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Extends SQLiteOpenHelper, so the framework opens the file named by DATABASE_NAME, calls onCreate
 * when the file has no schema yet and onUpgrade when the version stored in the file is lower than
 * DATABASE_VERSION. Every instance shares the static name fields, so a change to one of them at
 * run time changes the SQL built by every instance afterwards, including the column lookups done
 * while reading rows. The only instance state is the preference manager and the login id captured
 * in the constructor.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
  /**
   * Created once in the static block through the constructor that takes a marker argument. The
   * Companion class declares no fields and no methods beyond its constructors, so this field
   * carries no state and nothing in this class reads it.
   */
  public static final Companion Companion;
  
  /**
   * Passed to the SQLiteOpenHelper constructor. Raising it makes onUpgrade run on devices that
   * already have the database, and that method drops and recreates all seven tables, so every
   * stored row, synced or not, is lost on the first open after the change. Schema edits in
   * onCreate reach existing installs only through this number.
   */
  public static int DATABASE_VERSION;
  
  /**
   * File name of the database on the device. Because the helper is always built with this value,
   * every DatabaseHandler instance opens the same file and sees the same rows, whichever screen or
   * component created it.
   */
  public static String DATABASE_NAME;
  
  /**
   * Name of the INTEGER PRIMARY KEY AUTOINCREMENT column that starts every table in onCreate. It
   * is the only key column any table has; the insert methods never put a value for it, so SQLite
   * assigns a new one for each inserted row, and no other column is unique.
   */
  public static String KEY_ROW_ID;
  
  /**
   * Table and column names are held in static mutable fields rather than constants, so every
   * query here builds its SQL from whatever values they hold when the method runs.
   */
  //----------------customer ci table -------------------------------
  public static String ci_Table_Name;
  
  /**
   * Text column holding the task id from the record, with no unique constraint. getCI, both
   * updateCI methods, updateCIIsAssignedToMe and updateGS_CUSTOMER_is_Assigned_to_me find CI rows
   * by this column, while insertCI decides between update and insert by the consumer id instead,
   * so the two keys must stay consistent for a saved form to land on the downloaded row.
   */
  public static String ci_id;
  
  public static String ci_userId;
  
  public static String ci_taskId;
  
  public static String ci_area;
  
  public static String ci_cityName;
  
  public static String ci_subDivisionId;
  
  public static String ci_meterStatus;
  
  public static String ci_section;
  
  public static String ci_mru;
  
  /**
   * insertCI counts rows holding this value to decide between update and insert, and its update
   * rewrites every row that holds it, so two tasks sharing a consumer id end up as copies of the
   * last one stored.
   */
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
  
  /**
   * Compared with the literal 'New' by the list queries. A row whose status is NULL matches
   * neither = 'New' nor != 'New' in SQLite, because a comparison with NULL is never true, so such
   * a row drops out of every filtered list and count and only appears in the full-table variants.
   */
  public static String ci_verificationStatus;
  
  /**
   * Holds the text 'true' or 'false'. Filters compare it with a Java boolean appended into the
   * SQL, which renders as lowercase, and SQLite compares text case-sensitively by default, so a
   * stored value such as 'True' would match neither filter.
   */
  public static String ci_isSync;
  
  public static String ci_assignedTo;
  
  public static String ci_createdAt;
  
  public static String ci_updatedAt;
  
  /**
   * Holds 'true' or 'false' as text. insertCI sets it by comparing the task's assignedTo value
   * with the login_user_id preference, and updateCIIsAssignedToMe can rewrite it later. Readers
   * turn it back into a boolean with Boolean.parseBoolean, so anything other than the word true,
   * in any case, reads as false.
   */
  public static String ci_is_Assigned_to_me;
  
  public static String ci_meterImagePath;
  
  public static String ci_neutralcable;
  
  public static String ci_gprs;
  
  public static String ci_note;
  
  /**
   * The only BLOB column of the CI table and the last column created. Only the seven-argument
   * updateCI writes it, and only the filtered path of getCIList and getGSList reads it back; getCI
   * and the three-argument getCIList never load the bytes.
   */
  public static String ci_Meter_Image;
  
  public static String ci_field_worker;
  
  public static String ci_mismatch;
  
  public static String ci_meterlocation;
  
  public static String ci_old_vp;
  
  public static String ci_old_vm;
  
  public static String ci_new_role;
  
  public static String ci_new_vp;
  
  public static String ci_new_vm;
  
  /**
   * Set by insertCI from its type argument rather than from the task object, and by the update
   * methods from getTask_type. getGSList keeps rows whose value is exactly 'GS' when it filters,
   * so the text must match in case as well.
   */
  public static String ci_task_type;
  
  public static String ci_net_metering;
  
  /**
   * The shadow table keeps its own column set, and some columns are named differently from the
   * ci_ table (for example PoleNo against poleNumber). Do not assume the two line up one to one.
   */
  //----------------shadow table -------------------------------
  // shadow Table name
  public static String shadow_Table_Name;
  
  /**
   * Key used by insertShadow to choose between update and insert and by updateShadow to change the
   * sync flag. The column itself is not unique, so nothing in the schema stops two rows with the
   * same consumer id; the update paths then touch all of them.
   */
  public static String shadow_Consumer_ID;
  
  public static String shadow_SectionId;
  
  public static String shadow_utility_id;
  
  public static String shadow_SubDivisionId;
  
  /**
   * This column stores the form's installation number: insertShadow writes getInstallationNumber
   * into it and getShadowList reads it back with setInstallationNumber, so the two methods must
   * change together if the mapping moves.
   */
  public static String shadow_AccountNumber;
  
  public static String shadow_City;
  
  public static String shadow_Area;
  
  public static String shadow_Mru;
  
  /**
   * Stores the form's user id. insertShadow writes getUserId here and getShadowList restores it
   * through setUserId, so the column name and the model field name do not line up.
   */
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
  
  /**
   * getShadowList compares this with the string 'false' to pick unsynced rows, and updateShadow
   * overwrites it for all rows with a given consumer id. insertShadow stores whatever isSync
   * returns on the form.
   */
  public static String shadow_IsSync;
  
  public static String shadow_fieldworker;
  
  public static String shadow_net_metering;
  
  public static String shadow_export_kwh;
  
  public static String shadow_export_kvah;
  
  public static String shadow_md_kwh;
  
  public static String shadow_md_kvah;
  
  /**
   * The table name is concatenated straight into the raw SQL in getMICount and getMIList.
   */
  // MI
  public static String mi_Table_Name;
  
  /**
   * Row id of an MI task as text. getMI, updateMIForm1, updateMIForm2 and updateMIIsAssignedToMe
   * match on it, whereas insertMI and updateMI match on mi_consumerId, so an MI row is reached
   * through two different keys depending on the method.
   */
  public static String mi_id;
  
  public static String mi_userId;
  
  public static String mi_taskId;
  
  public static String mi_city;
  
  public static String mi_area;
  
  public static String mi_subDivisionId;
  
  public static String mi_section;
  
  public static String mi_mru;
  
  /**
   * insertMI skips the insert when any row already holds this value, and updateMI rewrites every
   * row that holds it with the task's full set of fields.
   */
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
  
  /**
   * The field and its column name differ: the static block assigns mi_OLD_image_path, so raw SQL
   * written by hand must use that column name rather than the field name. Every method here goes
   * through the field, so they stay in step.
   */
  public static String mi_OLD_MeterImagePath;
  
  /**
   * BLOB for the old meter photo. insertMI stores the byte array from the task here while setting
   * the path column to a fixed placeholder text, and updateMIForm2 replaces both only when asked
   * to.
   */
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
  
  /**
   * BLOB for the new meter photo, created as mi_NEW_Meter_Image. It is read by getMI and the
   * four-argument getMIList but not by the three-argument getMIList, which only carries paths.
   */
  public static String mi_NEW_MeterImage;
  
  public static String mi_signature_path;
  
  /**
   * BLOB for the signature image, paired with mi_signature_path, which holds its path as text.
   * insertMI and updateMI write both; updateMIForm1 and updateMIForm2 leave them alone.
   */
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
  
  public static String mi_is_Assigned_to_me;
  
  public static String mi_field_worker;
  
  public static String mi_error_code;
  
  public static String mi_rssi;
  
  public static String mi_net_metering;
  
  public static String mi_export_kwh;
  
  public static String mi_export_kvah;
  
  public static String mi_md_kwh;
  
  public static String mi_md_kvah;
  
  /**
   * The table and column names are static fields that the queries join into SQL text, so each
   * one must hold a valid identifier before any query runs.
   */
  //----------------customer ssi table -------------------------------
  public static String ssi_Table_Name;
  
  /**
   * Row id of an SSI task as text. getSSI, updateSSI and updateSSIIsAssignedToMe find rows by it,
   * while insertSSI checks for duplicates on ssi_consumerId.
   */
  public static String ssi_id;
  
  public static String ssi_userId;
  
  public static String ssi_taskId;
  
  public static String ssi_city;
  
  public static String ssi_area;
  
  public static String ssi_subDivisionId;
  
  public static String ssi_section;
  
  public static String ssi_mru;
  
  /**
   * Duplicate check key for insertSSI: a second task with the same consumer id is dropped rather
   * than merged into the stored row, so later changes must go through updateSSI.
   */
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
  
  /**
   * Its column name is ssi_MeterImagePath with a capital M, unlike the field name. updateSSI
   * writes it only together with the image bytes, so the path and the image stay paired.
   */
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
  
  /**
   * The table and column names are joined straight into SQL text, and every getColumnIndex
   * lookup uses them. They must hold the real identifiers before any method here runs.
   */
  // NMI
  public static String nmi_Table_Name;
  
  /**
   * Text id of an NMI task. getNMI, updateNMI, updateNMIForm1 and updateNMIIsAssignedToMe all
   * select on it.
   */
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
  
  /**
   * insertNMI uses this column rather than the consumer id to detect an existing task, so two
   * tasks with the same consumer id but different installation numbers are both stored.
   */
  public static String nmi_installationNumber;
  
  public static String nmi_dtCode;
  
  public static String nmi_feederCode;
  
  public static String nmi_feederName;
  
  public static String nmi_poleNumber;
  
  // ### New Meter Info
  public static String nmi_msum;
  
  /**
   * The column is created as nmi_NEW_meterNumber. Several NMI fields map to column names with an
   * OLD_ or NEW_ part that the field name lacks, so the static block is the place to look up the
   * real column names.
   */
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
  
  /**
   * BLOB for the meter photo, created as nmi_NEW_Meter_Image. Only getNMI and the four-argument
   * getNMIList read it; the three-argument getNMIList reads only the path.
   */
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
  
  public static String nmi_is_Assigned_to_me;
  
  public static String nmi_field_worker;
  
  public static String nmi_error_code;
  
  public static String nmi_rssi;
  
  public static String nmi_net_metering;
  
  public static String nmi_export_kwh;
  
  public static String nmi_export_kvah;
  
  public static String nmi_md_kwh;
  
  public static String nmi_md_kvah;
  
  /**
   * These table and column names are static and have no value here. They must be set before
   * getSSR or getSSRCount runs, or the queries are built with null names.
   */
  //---------------------customer ssr table----------------------------
  public static String ssr_Table_Name;
  
  //keys for the SSR Data Table Columns
  public static String ssr_id;
  
  public static String ssr_userId;
  
  public static String ssr_taskId;
  
  public static String ssr_city;
  
  public static String ssr_area;
  
  public static String ssr_subDivisionId;
  
  public static String ssr_section;
  
  public static String ssr_mru;
  
  /**
   * insertSSR skips the task when a row already holds this consumer id. The update methods match
   * on ssr_id instead, so a row is written by one key and maintained by another.
   */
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
  
  /**
   * Second note column for the old meter, stored and read alongside ssr_OLD_note. insertSSR,
   * updateSSR, getSSR and both getSSRList methods carry both notes.
   */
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
  
  /**
   * These static names are spliced into every query as the table and column identifiers, so each
   * must hold its SQL name before any method here runs.
   */
  // PD
  public static String pd_Table_Name;
  
  /**
   * Text id of a PD task. getPD, updatePD and updatePDIsAssignedToMe select on it; insertPD checks
   * for duplicates on pd_consumerId.
   */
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
  
  /**
   * Duplicate check key for insertPD: if a row with this consumer id exists, the incoming task is
   * ignored entirely and the stored row keeps its values.
   */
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
  
  /**
   * insertPD fills this from the task's last reading, while updatePD overwrites it with the task's
   * new reading, so the stored value changes meaning once a PD form is saved. getPD and the
   * three-argument getPDList hand it to the last-reading setter, the four-argument getPDList to
   * the new-reading setter.
   */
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
  
  public static String pdSignature;
  
  /**
   * Obtained from PreferenceManager.Companion.getInstance in the constructor. The insert methods
   * ask it for login_user_id on every call, so they always compare assignees against the id stored
   * at that moment.
   */
  public final PreferenceManager preferenceManager;
  
  /**
   * login_user_id as read once in the constructor. Unlike the insert methods, this copy does not
   * follow a later change of the stored id; getUserID returns it unchanged for the life of the
   * instance.
   */
  public final String userID;
  
// Database name and version, plus the table and column names of the local store.

    static {
        // Built with a null marker argument; that constructor only delegates to the empty one, so
        // the object holds nothing.
        Companion = new Companion(null);

        // Version handed to SQLiteOpenHelper. Any value higher than the one recorded in an
        // existing file makes the helper call onUpgrade on the next open.
        DATABASE_VERSION = 2;
        DATABASE_NAME = "EDF";

          // Every table's row key gets the same name, id, which is why each table carries its own
          // prefixed text column, such as ci_id, for the task id from the record.
          KEY_ROW_ID = "id";

         // Table names carry the same prefix as their columns, for example ci_Table with ci_id,
         // which keeps names unique across the seven tables.
         ci_Table_Name = "ci_Table";

        ci_id = "ci_id";
         ci_userId = "ci_userId";
         ci_taskId = "ci_taskId";

         ci_area = "ci_area";
         ci_cityName = "ci_cityName";

         ci_subDivisionId = "ci_subDivisionId";
         ci_meterStatus = "ci_meterStatus";
         ci_section = "ci_section";

         ci_mru = "ci_mru";
         ci_consumerId = "ci_consumerId";
         ci_installationNumber = "ci_installationNumber";

         ci_customerName = "ci_customerName";
         ci_address = "ci_address";

         ci_mobileNo = "ci_mobileNo";
         ci_dtCode = "ci_dtCode";
         ci_feederCode = "ci_feederCode";

         ci_feederName = "ci_feederName";
         ci_poleNumber = "ci_poleNumber";

         ci_phase = "ci_phase";
         ci_load = "ci_load";
         ci_loadUnit = "ci_loadUnit";

         ci_meterNumber = "ci_meterNumber";
         ci_meterMake = "ci_meterMake";
         ci_lastMeterReading = "ci_lastMeterReading";

          ci_MeterReading_Kwh = "ci_MeterReading_Kwh";


         ci_MeterReading_Kvah = "ci_MeterReading_Kvah";
         ci_msum = "ci_msum";
         ci_latitude = "ci_latitude";

         ci_longitude = "ci_longitude";
         ci_emailAddress = "ci_emailAddress";
         ci_verificationStatus = "ci_verificationStatus";

         ci_isSync = "ci_isSync";
         ci_assignedTo = "ci_assignedTo";
         ci_createdAt = "ci_createdAt";
         ci_updatedAt = "ci_updatedAt";

         ci_is_Assigned_to_me = "ci_is_Assigned_to_me";
         ci_meterImagePath = "ci_meterImagePath";
         ci_neutralcable = "ci_neutralcable";
         ci_gprs = "ci_gprs";
         ci_note = "ci_note";
         ci_Meter_Image = "ci_Meter_Image";
          ci_field_worker = "ci_field_worker";
         ci_mismatch = "ci_mismatch";
         ci_meterlocation = "ci_meterlocation";


        ci_old_vp = "ci_old_vp";
        ci_old_vm = "ci_old_vm";

         ci_new_role = "ci_new_role";
         ci_new_vp = "ci_new_vp";
         ci_new_vm = "ci_new_vm";

         ci_task_type = "ci_task_type";
         ci_net_metering = "ci_net_metering";

        // Shadow columns are named shadow_ plus a label; the table has no id or task id column
        // besides the row key, so consumer id is the only way the methods here locate a shadow
        // row.
        shadow_Table_Name= "shadow_Table";
        shadow_Consumer_ID= "shadow_Consumer_ID";
        shadow_SectionId= "shadow_SectionId";
        shadow_utility_id= "shadow_utility_id";
        shadow_SubDivisionId= "shadow_SubDivisionId";
        shadow_AccountNumber= "shadow_AccountNumber";
        shadow_City= "shadow_City";
        shadow_Area= "shadow_Area";
        shadow_Mru= "shadow_Mru";
        shadow_CreatedBy= "shadow_CreatedBy";
        shadow_ConsumerName= "shadow_ConsumerName";
        shadow_Address= "shadow_Address";
        shadow_Mobile= "shadow_Mobile";
        shadow_EmailId= "shadow_EmailId";
        shadow_Phase= "shadow_Phase";
        shadow_Load= "shadow_Load";
        shadow_LoadUnit= "shadow_LoadUnit";
        shadow_MeterNumber= "shadow_MeterNumber";
        shadow_MeterMake= "shadow_MeterMake";
        shadow_Latitude= "shadow_Latitude";
        shadow_Longitude= "shadow_Longitude";
        shadow_Location= "shadow_Location";
        shadow_AccountStatus= "shadow_AccountStatus";
        shadow_MeterStatus= "shadow_MeterStatus";
        shadow_NeutralCable= "shadow_NeutralCable";
        shadow_msum= "shadow_msum";
        shadow_DTCode= "shadow_DTCode";
        shadow_FeederCode= "shadow_FeederCode";
        shadow_FeederName= "shadow_FeederName";
        shadow_PoleNo= "shadow_PoleNo";
        shadow_MeterReading= "shadow_MeterReading";
        shadow_MeterReading_Kwh= "shadow_MeterReading_Kwh";
        shadow_MeterReading_Kvah= "shadow_MeterReading_Kvah";
        shadow_GPRSCoverage= "shadow_GPRSCoverage";
        shadow_UploadAt= "shadow_UploadAt";
        shadow_Note= "shadow_Note";
        shadow_MeterImage= "shadow_MeterImage";
        shadow_IsSync= "shadow_IsSync";
        shadow_fieldworker= "shadow_fieldworker";
        shadow_net_metering= "shadow_net_metering";
        shadow_export_kwh= "shadow_export_kwh";
        shadow_export_kvah= "shadow_export_kvah";
        shadow_md_kwh= "shadow_md_kwh";
        shadow_md_kvah= "shadow_md_kvah";


        // MI names all start with mi_. Most values equal their field names, but the two image
        // columns below do not.
        mi_Table_Name = "mi_Table";

         mi_id = "mi_id";
         mi_userId = "mi_userId";
         mi_taskId = "mi_taskId";
         mi_city = "mi_city";
         mi_area = "mi_area";
         mi_subDivisionId = "mi_subDivisionId";
         mi_section = "mi_section";
         mi_mru = "mi_mru";
         mi_consumerId = "mi_consumerId";
         mi_customerName = "mi_customerName";
         mi_address = "mi_address";
         mi_mobileNo = "mi_mobileNo";
         mi_emailAddress = "mi_emailAddress";
         mi_installationNumber = "mi_installationNumber";
         mi_dtCode = "mi_dtCode";
         mi_feederCode = "mi_feederCode";
         mi_feederName = "mi_feederName";
         mi_poleNumber = "mi_poleNumber";
         mi_OLD_msum = "mi_OLD_msum";
         mi_OLD_note = "mi_OLD_note";
         mi_OLD_meterMake = "mi_OLD_meterMake";
         mi_OLD_meterNumber = "mi_OLD_meterNumber";
         mi_OLD_meterStatus = "mi_OLD_meterStatus";
         mi_OLD_meterReading = "mi_OLD_meterReading";
         mi_OLD_meterReadingKWH = "mi_OLD_meterReadingKWH";
         mi_OLD_meterReadingKVAH = "mi_OLD_meterReadingKVAH";
         mi_OLD_phase = "mi_OLD_phase";
         mi_OLD_load = "mi_OLD_load";
         mi_OLD_loadUnit = "mi_OLD_loadUnit";
         // The only MI column name not spelled like its field, so
         // getColumnIndex(mi_OLD_MeterImagePath) looks for a column called mi_OLD_image_path.
         mi_OLD_MeterImagePath = "mi_OLD_image_path";
         // The field ends in MeterImage but the column is mi_OLD_Meter_Image, with an underscore;
         // the same pattern holds for mi_NEW_MeterImage.
         mi_OLD_MeterImage = "mi_OLD_Meter_Image";
         mi_NEW_meterNumber = "mi_NEW_meterNumber";
         mi_NEW_meterMake = "mi_NEW_meterMake";
         mi_NEW_manufactureYear = "mi_NEW_manufactureYear";
         mi_NEW_meterReadingKWH = "mi_NEW_meterReadingKWH";
         mi_NEW_meterReadingKVAH = "mi_NEW_meterReadingKVAH";
         mi_NEW_phase = "mi_NEW_phase";
         mi_NEW_load = "mi_NEW_load";
         mi_NEW_loadUnit = "mi_NEW_loadUnit";
         mi_seal1 = "mi_seal1";
         mi_seal2 = "mi_seal2";
         mi_seal3 = "mi_seal3";
         mi_seal4 = "mi_seal4";
         mi_NEW_MeterImagePath = "mi_NEW_MeterImagePath";
         mi_NEW_MeterImage = "mi_NEW_Meter_Image";
         mi_signature_path = "mi_signature_path";
         mi_signature = "mi_signature";
         mi_installationDate = "mi_installationDate";
         mi_location = "mi_location";
         mi_latitude = "mi_latitude";
         mi_longitude = "mi_longitude";
         mi_verificationStatus = "mi_verificationStatus";
         mi_isSync = "mi_isSync";
         mi_assignedTo = "mi_assignedTo";
         mi_createdAt = "mi_createdAt";
         mi_updatedAt = "mi_updatedAt";
         mi_is_Assigned_to_me = "mi_is_Assigned_to_me";
         mi_field_worker = "mi_field_worker";
         mi_error_code = "mi_error_code";
         mi_rssi = "mi_rssi";
         mi_net_metering = "mi_net_metering";
         mi_export_kwh = "mi_export_kwh";
         mi_export_kvah = "mi_export_kvah";
         mi_md_kwh = "mi_md_kwh";
         mi_md_kvah = "mi_md_kvah";
        // SSI column values match their field names except ssi_meterImagePath and ssi_meterImage,
        // whose values differ in case and underscores.
        ssi_Table_Name= "ssi_Table";
        ssi_id= "ssi_id";
        ssi_userId= "ssi_userId";
        ssi_taskId= "ssi_taskId";
        ssi_city= "ssi_city";
        ssi_area= "ssi_area";
        ssi_subDivisionId= "ssi_subDivisionId";
        ssi_section= "ssi_section";
        ssi_mru= "ssi_mru";
        ssi_consumerId= "ssi_consumerId";
        ssi_customerName= "ssi_customerName";
        ssi_address= "ssi_address";
        ssi_mobileNo= "ssi_mobileNo";
        ssi_emailAddress= "ssi_emailAddress";
        ssi_installationNumber= "ssi_installationNumber";
        ssi_dtCode= "ssi_dtCode";
        ssi_feederCode= "ssi_feederCode";
        ssi_feederName= "ssi_feederName";
        ssi_poleNumber= "ssi_poleNumber";
        ssi_meterNumber= "ssi_meterNumber";
        ssi_meterMake= "ssi_meterMake";
        ssi_meterStatus= "ssi_meterStatus";
        ssi_phase= "ssi_phase";
        ssi_meterCondition= "ssi_meterCondition";
        ssi_OLD_meterReadingKWH= "ssi_OLD_meterReadingKWH";
        ssi_OLD_meterReadingKVAH= "ssi_OLD_meterReadingKVAH";
        ssi_NEW_meterReadingKWH= "ssi_NEW_meterReadingKWH";
        ssi_NEW_meterReadingKVAH= "ssi_NEW_meterReadingKVAH";
        ssi_seal1= "ssi_seal1";
        ssi_seal2= "ssi_seal2";
        ssi_seal3= "ssi_seal3";
        ssi_seal4= "ssi_seal4";
        ssi_cmri= "ssi_cmri";
        ssi_phaseChange = "ssi_phaseChange";
        ssi_recable= "ssi_recable";
        ssi_mismatch= "ssi_mismatch";
        ssi_simReset= "ssi_simReset";
        ssi_powerReset= "ssi_powerReset";
        ssi_GPRS_coverage= "ssi_GPRS_coverage";
        ssi_rssi= "ssi_rssi";
        ssi_error_code= "ssi_error_code";
        ssi_worker_comment= "ssi_worker_comment";
        ssi_meter_replacement= "ssi_meter_replacement";
        ssi_field_worker= "ssi_field_worker";
        // These two values differ from their field names, so hand-written SQL must use
        // ssi_MeterImagePath and ssi_Meter_Image.
        ssi_meterImagePath= "ssi_MeterImagePath";
        ssi_meterImage= "ssi_Meter_Image";
        ssi_signature_path= "ssi_signature_path";
        ssi_signature= "ssi_signature";
        ssi_location= "ssi_location";
        ssi_latitude= "ssi_latitude";
        ssi_longitude= "ssi_longitude";
        ssi_verificationStatus= "ssi_verificationStatus";
        ssi_isSync= "ssi_isSync";
        ssi_assignedTo= "ssi_assignedTo";
        ssi_createdAt= "ssi_createdAt";
        ssi_updatedAt= "ssi_updatedAt";
        ssi_is_Assigned_to_me= "ssi_is_Assigned_to_me";

        ssi_net_metering = "ssi_net_metering";
        // NMI names start with nmi_, but several values insert OLD_ or NEW_ after the prefix, so
        // the field name alone does not give the column name.
        nmi_Table_Name= "nmi_Table";
         nmi_id = "nmi_id";
         nmi_userId = "nmi_userId";
         nmi_taskId = "nmi_taskId";
         nmi_city = "nmi_city";
         nmi_area = "nmi_area";
         nmi_utilityId = "nmi_utilityId";
         nmi_subDivisionId = "nmi_subDivisionId";
         nmi_section = "nmi_section";
         nmi_mru = "nmi_mru";
         nmi_consumerId = "nmi_consumerId";
         nmi_customerName = "nmi_customerName";
         nmi_address = "nmi_address";
         nmi_mobileNo = "nmi_mobileNo";
         nmi_emailAddress = "nmi_emailAddress";
         nmi_installationNumber = "nmi_installationNumber";
         nmi_dtCode = "nmi_dtCode";
         nmi_feederCode = "nmi_feederCode";
         nmi_feederName = "nmi_feederName";
         nmi_poleNumber = "nmi_poleNumber";
         // The field has no OLD_ part, yet the column is nmi_OLD_msum.
         nmi_msum = "nmi_OLD_msum";
         // From here the meter, reading, phase and load fields all map to nmi_NEW_ columns.
         nmi_meterNumber = "nmi_NEW_meterNumber";
         nmi_meterMake = "nmi_NEW_meterMake";
         nmi_manufactureYear = "nmi_NEW_manufactureYear";
         nmi_meterReadingKWH = "nmi_NEW_meterReadingKWH";
         nmi_meterReadingKVAH = "nmi_NEW_meterReadingKVAH";
         nmi_phase = "nmi_NEW_phase";
         nmi_load = "nmi_NEW_load";
         nmi_loadUnit = "nmi_NEW_loadUnit";
         nmi_seal1 = "nmi_seal1";
         nmi_seal2 = "nmi_seal2";
         nmi_seal3 = "nmi_seal3";
         nmi_seal4 = "nmi_seal4";
         nmi_neutral = "nmi_neutral";
         nmi_gprs = "nmi_gprs";
         // The image path and bytes map to nmi_NEW_MeterImagePath and nmi_NEW_Meter_Image.
         nmi_meterImagePath = "nmi_NEW_MeterImagePath";
         nmi_meterImage = "nmi_NEW_Meter_Image";
         nmi_signature_path = "nmi_signature_path";
         nmi_signature = "nmi_signature";
         nmi_installationDate = "nmi_installationDate";
         nmi_location = "nmi_location";
         nmi_latitude = "nmi_latitude";
         nmi_longitude = "nmi_longitude";
         nmi_verificationStatus = "nmi_verificationStatus";
         nmi_isSync = "nmi_isSync";
         nmi_assignedTo = "nmi_assignedTo";
         nmi_createdAt = "nmi_createdAt";
         nmi_updatedAt = "nmi_updatedAt";
         nmi_is_Assigned_to_me = "nmi_is_Assigned_to_me";
         nmi_field_worker = "nmi_field_worker";
         nmi_error_code = "nmi_error_code";
         nmi_rssi = "nmi_rssi";
         nmi_net_metering = "nmi_net_metering";
         nmi_export_kwh = "nmi_export_kwh";
         nmi_export_kvah = "nmi_export_kvah";
         nmi_md_kwh = "nmi_md_kwh";
         nmi_md_kvah = "nmi_md_kvah";
        // SSR column values match their field names one for one, OLD_ and NEW_ parts included.
        ssr_Table_Name= "ssr_Table";
        ssr_id= "ssr_id";
        ssr_userId= "ssr_userId";
        ssr_taskId= "ssr_taskId";
        ssr_city= "ssr_city";
        ssr_area= "ssr_area";
        ssr_subDivisionId= "ssr_subDivisionId";
        ssr_section= "ssr_section";
        ssr_mru= "ssr_mru";
        ssr_consumerId= "ssr_consumerId";
        ssr_customerName= "ssr_customerName";
        ssr_address= "ssr_address";
        ssr_mobileNo= "ssr_mobileNo";
        ssr_emailAddress= "ssr_emailAddress";
        ssr_installationNumber= "ssr_installationNumber";
        ssr_dtCode= "ssr_dtCode";
        ssr_feederCode= "ssr_feederCode";
        ssr_feederName= "ssr_feederName";
        ssr_poleNumber= "ssr_poleNumber";
        ssr_OLD_meterNumber= "ssr_OLD_meterNumber";
        ssr_OLD_meterMake= "ssr_OLD_meterMake";
        ssr_OLD_phase= "ssr_OLD_phase";
        ssr_OLD_meterStatus= "ssr_OLD_meterStatus";
        ssr_OLD_meterCondition= "ssr_OLD_meterCondition";
        ssr_OLD_meterReadingKWH= "ssr_OLD_meterReadingKWH";
        ssr_OLD_meterReadingKVAH= "ssr_OLD_meterReadingKVAH";
        ssr_OLD_seal1= "ssr_OLD_seal1";
        ssr_OLD_seal2= "ssr_OLD_seal2";
        ssr_OLD_seal3= "ssr_OLD_seal3";
        ssr_OLD_seal4= "ssr_OLD_seal4";
        ssr_OLD_error_code= "ssr_OLD_error_code";
        ssr_OLD_rssi= "ssr_OLD_rssi";
        ssr_OLD_MeterImagePath= "ssr_OLD_MeterImagePath";
        ssr_OLD_Meter_Image= "ssr_OLD_Meter_Image";
        ssr_OLD_load= "ssr_OLD_load";
        ssr_OLD_loadUnit= "ssr_OLD_loadUnit";
        ssr_OLD_msum= "ssr_OLD_msum";
        ssr_OLD_note= "ssr_OLD_note";
        ssr_OLD_existingNote= "ssr_OLD_existingNote";
        ssr_NEW_meterNumber= "ssr_NEW_meterNumber";
        ssr_NEW_meterMake= "ssr_NEW_meterMake";
        ssr_NEW_manufactureYear= "ssr_NEW_manufactureYear";
        ssr_NEW_phase= "ssr_NEW_phase";
        ssr_NEW_meterReadingKWH= "ssr_NEW_meterReadingKWH";
        ssr_NEW_meterReadingKVAH= "ssr_NEW_meterReadingKVAH";
        ssr_NEW_seal1= "ssr_NEW_seal1";
        ssr_NEW_seal2= "ssr_NEW_seal2";
        ssr_NEW_seal3= "ssr_NEW_seal3";
        ssr_NEW_seal4= "ssr_NEW_seal4";
        ssr_NEW_error_code= "ssr_NEW_error_code";
        ssr_NEW_rssi= "ssr_NEW_rssi";
        ssr_NEW_MeterImagePath= "ssr_NEW_MeterImagePath";
        ssr_NEW_Meter_Image= "ssr_NEW_Meter_Image";
        ssr_signature_path= "ssr_signature_path";
        ssr_signature= "ssr_signature";
        ssr_installationDate= "ssr_installationDate";
        ssr_location= "ssr_location";
        ssr_latitude= "ssr_latitude";
        ssr_longitude= "ssr_longitude";
        ssr_verificationStatus= "ssr_verificationStatus";
        ssr_isSync= "ssr_isSync";
        ssr_assignedTo= "ssr_assignedTo";
        ssr_createdAt= "ssr_createdAt";
        ssr_updatedAt= "ssr_updatedAt";
        ssr_is_Assigned_to_me= "ssr_is_Assigned_to_me";
        ssr_field_worker= "ssr_field_worker";
        ssr_net_metering= "ssr_net_metering";
        ssr_export_kwh= "ssr_export_kwh";
        ssr_export_kvah= "ssr_export_kvah";
        ssr_md_kwh= "ssr_md_kwh";
        ssr_md_kvah= "ssr_md_kvah";

        // PD fields mix two styles, pdId and pd_section; each column value keeps its field's
        // spelling, so both styles appear in the created table.
        pd_Table_Name = "pd_Table";
         pdId = "pdId";
         pdUserId = "pdUserId";
         pdTaskId = "pdTaskId";
         pdArea = "pdArea";
         pdCityName = "pdCityName";
         pdSubDivisionId = "pdSubDivisionId";
         pdMeterStatus = "pdMeterStatus";
         pd_section = "pd_section";
         pd_mru = "pd_mru";
         pd_meter_install_date = "pd_meter_install_date";
         pd_consumerId = "pd_consumerId";
         pd_installationNumber = "pd_installationNumber";
         pd_customerName = "pd_customerName";
         pd_address = "pd_address";
         pd_mobileNo = "pd_mobileNo";
         pd_dtCode = "pd_dtCode";
         pd_feederCode = "pd_feederCode";
         pd_feederName = "pd_feederName";
         pd_poleNumber = "pd_poleNumber";
         pd_phase = "pd_phase";
         pd_load = "pd_load";
         pd_loadUnit = "pd_loadUnit";
         pd_meterNumber = "pd_meterNumber";
         pd_meterMake = "pd_meterMake";

        pd_MeterReading_Kwh = "pd_MeterReading_Kwh";


        pd_MeterReading_Kvah = "pd_MeterReading_Kvah";
         pdEmailAddress = "pdEmailAddress";
         pd_latitude = "pd_latitude";
         pd_longitude = "pd_longitude";
         pdVerificationStatus = "pdVerificationStatus";
         pdIsSync = "pdIsSync";
         pdAssignedTo = "pdAssignedTo";
         pdCreatedAt = "pdCreatedAt";
         pdUpdatedAt = "pdUpdatedAt";
         pd_is_Assigned_to_me = "pd_is_Assigned_to_me";
         pdMeterImagePath = "pdMeterImagePath";
         pdMeterImage = "pdMeterImage";
         pdFieldWorker = "pdFieldWorker";
         pdSignaturePath = "pdSignaturePath";

        // Last name set here. A static block finishes when the class is first loaded, before any
        // constructor runs, so every name field already has its value by the time onCreate or a
        // query uses it.
        pdSignature = "pdSignature";

    }

    /**
     * Requires a non-null context. Reading the preference here fixes the login id in userID for
     * the life of this instance, while the insert methods read it again on each call.
     */
    public DatabaseHandler(Context context) {
        // Java requires this call first, so it runs before the null check below. Nothing is opened
        // yet, because SQLiteOpenHelper defers opening the file until getReadableDatabase or
        // getWritableDatabase is called.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // A null context stops construction with a NullPointerException before the preference
        // manager is looked up.
        if (context == null) {
            throw new NullPointerException();
        }
        preferenceManager = PreferenceManager.Companion.getInstance(context);
        userID = preferenceManager.getPreference("login_user_id");
    }


    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the CI table by concatenating the static names; every column is TEXT except the
        // key and the final ci_Meter_Image BLOB. onCreate runs only when the file has no schema,
        // so a column added here reaches existing installs only through a higher DATABASE_VERSION
        // and the drop-and-recreate in onUpgrade. Each name is followed by its type and a comma,
        // and a missing comma produces SQL that fails when the table is created.
        db.execSQL("CREATE TABLE  " + ci_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ci_id + " TEXT," + ci_userId + " TEXT," + ci_taskId + " TEXT," + ci_area + " TEXT," + ci_cityName
                + " TEXT," + ci_subDivisionId + " TEXT," + ci_meterStatus + " TEXT," + ci_section + " TEXT,"
                + ci_mru + " TEXT," + ci_consumerId + " TEXT," + ci_installationNumber + " TEXT," + ci_customerName
                + " TEXT," + ci_address + " TEXT," + ci_mobileNo + " TEXT," + ci_dtCode + " TEXT," + ci_feederCode
                + " TEXT," + ci_feederName + " TEXT," + ci_poleNumber + " TEXT," + ci_phase + " TEXT," + ci_load
                + " TEXT," + ci_loadUnit + " TEXT," + ci_meterNumber + " TEXT," + ci_meterMake + " TEXT,"
                + ci_lastMeterReading + " TEXT,"   +
                ci_MeterReading_Kwh+" TEXT," +
                ci_MeterReading_Kvah+" TEXT," +


                ci_msum + " TEXT," + ci_latitude + " TEXT," + ci_longitude + " TEXT," + ci_emailAddress + " TEXT,"
                + ci_verificationStatus + " TEXT,"
                + ci_neutralcable + " TEXT," + ci_gprs + " TEXT,"
                + ci_isSync + " TEXT," + ci_assignedTo + " TEXT," + ci_createdAt + " TEXT," + ci_updatedAt + " TEXT,"
                + ci_is_Assigned_to_me + " TEXT," + ci_meterImagePath + " TEXT," + ci_note + " TEXT," + ci_mismatch + " TEXT,"
                + ci_field_worker + " TEXT," + ci_meterlocation + " TEXT,"


                + ci_old_vp + " TEXT," + ci_old_vm + " TEXT,"
                + ci_new_role + " TEXT," + ci_new_vp + " TEXT," + ci_new_vm + " TEXT," + ci_task_type + " TEXT,"
                + ci_net_metering + " TEXT,"


                + ci_Meter_Image + " BLOB )");

        // CREATING TABLE FOR CONSUMER SHADOW TABLE

        db.execSQL("CREATE TABLE  " + shadow_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + shadow_Consumer_ID + " TEXT," + shadow_SectionId + " TEXT," + shadow_utility_id + " TEXT,"
                + shadow_SubDivisionId + " TEXT," + shadow_AccountNumber + " TEXT," + shadow_City + " TEXT,"
                + shadow_Area + " TEXT," + shadow_Mru + " TEXT," + shadow_CreatedBy + " TEXT,"
                + shadow_ConsumerName + " TEXT," + shadow_Address + " TEXT," + shadow_Mobile + " TEXT,"
                + shadow_EmailId + " TEXT," + shadow_Phase + " TEXT," + shadow_Load + " TEXT," + shadow_LoadUnit
                + " TEXT," + shadow_MeterNumber + " TEXT," +

                shadow_MeterReading_Kwh+" TEXT," +
                shadow_MeterReading_Kvah+" TEXT," +

                shadow_MeterMake + " TEXT," + shadow_Latitude + " TEXT," + shadow_Longitude + " TEXT,"
                + shadow_Location + " TEXT," + shadow_AccountStatus + " TEXT," + shadow_MeterStatus + " TEXT,"
                + shadow_NeutralCable + " TEXT," + shadow_msum + " TEXT," + shadow_DTCode + " TEXT,"
                + shadow_FeederCode + " TEXT," + shadow_FeederName + " TEXT," + shadow_PoleNo + " TEXT,"
                + shadow_MeterReading + " TEXT," + shadow_GPRSCoverage + " TEXT," + shadow_UploadAt + " TEXT,"
                + shadow_Note + " TEXT," + shadow_IsSync + " TEXT," + shadow_fieldworker + " TEXT,"
                + shadow_net_metering + " TEXT," + shadow_export_kwh + " TEXT," + shadow_export_kvah + " TEXT,"
                + shadow_md_kwh + " TEXT," + shadow_md_kvah + " TEXT,"

                + shadow_MeterImage + " BLOB)");


        // The MI table has three BLOB columns, the old meter photo, the new meter photo and the
        // signature, each beside a TEXT path column; everything else, readings and coordinates
        // included, is stored as TEXT.
        db.execSQL("CREATE TABLE  " + mi_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + mi_id + " TEXT," + mi_userId + " TEXT," + mi_taskId + " TEXT," + mi_area + " TEXT," + mi_city
                + " TEXT," + mi_subDivisionId + " TEXT," + mi_section + " TEXT," + mi_mru + " TEXT,"
                + mi_consumerId + " TEXT," + mi_customerName + " TEXT," + mi_address + " TEXT,"
                + mi_mobileNo + " TEXT," + mi_emailAddress + " TEXT," + mi_installationNumber + " TEXT,"
                + mi_dtCode + " TEXT," + mi_feederCode + " TEXT," + mi_feederName + " TEXT,"
                + mi_poleNumber + " TEXT," + mi_OLD_msum + " TEXT," + mi_OLD_note + " TEXT,"


                + mi_OLD_meterMake + " TEXT," + mi_OLD_meterNumber + " TEXT," + mi_OLD_meterStatus + " TEXT,"
                + mi_OLD_meterReading + " TEXT," + mi_OLD_meterReadingKWH + " TEXT," + mi_OLD_meterReadingKVAH
                + " TEXT," + mi_OLD_phase + " TEXT," + mi_OLD_load + " TEXT," + mi_OLD_loadUnit + " TEXT,"

                + mi_OLD_MeterImagePath + " TEXT," + mi_OLD_MeterImage + " BLOB," + mi_NEW_meterNumber + " TEXT,"

                + mi_NEW_meterMake + " TEXT," + mi_NEW_manufactureYear + " TEXT," + mi_NEW_meterReadingKWH + " TEXT,"
                + mi_NEW_meterReadingKVAH + " TEXT," + mi_NEW_phase + " TEXT," + mi_NEW_load + " TEXT,"
                + mi_NEW_loadUnit + " TEXT," + mi_seal1 + " TEXT," + mi_seal2 + " TEXT," + mi_seal3 + " TEXT,"
                + mi_seal4 + " TEXT," + mi_NEW_MeterImagePath + " TEXT," + mi_NEW_MeterImage + " BLOB,"


                + mi_signature_path + " TEXT," + mi_signature + " BLOB," + mi_installationDate + " TEXT,"
                + mi_location + " TEXT," + mi_latitude + " TEXT," + mi_longitude + " TEXT,"
                + mi_verificationStatus + " TEXT," + mi_isSync + " TEXT," + mi_assignedTo + " TEXT,"
                + mi_createdAt + " TEXT," + mi_updatedAt + " TEXT," + mi_is_Assigned_to_me + " TEXT,"
                + mi_field_worker + " TEXT," + mi_error_code + " TEXT," + mi_rssi + " TEXT,"
                + mi_net_metering + " TEXT," + mi_export_kwh + " TEXT," + mi_export_kvah + " TEXT,"
                + mi_md_kwh + " TEXT," + mi_md_kvah + " TEXT)");

        // NMI stores one meter photo and one signature as BLOBs. All other values, readings and
        // coordinates included, are TEXT, so any ordering or comparison done in SQL on them
        // compares text, where 10 sorts before 9.
        db.execSQL("CREATE TABLE  " + nmi_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + nmi_id + " TEXT," + nmi_userId + " TEXT," + nmi_taskId + " TEXT," + nmi_area + " TEXT,"
                + nmi_city + " TEXT," + nmi_utilityId + " TEXT," + nmi_subDivisionId + " TEXT," + nmi_section
                + " TEXT," + nmi_mru + " TEXT," + nmi_consumerId + " TEXT," + nmi_customerName + " TEXT,"
                + nmi_address + " TEXT," + nmi_mobileNo + " TEXT," + nmi_emailAddress + " TEXT,"
                + nmi_installationNumber + " TEXT," + nmi_dtCode + " TEXT," + nmi_feederCode + " TEXT,"
                + nmi_feederName + " TEXT," + nmi_poleNumber + " TEXT,"
                + nmi_msum + " TEXT," + nmi_meterNumber + " TEXT," + nmi_meterMake + " TEXT,"
                + nmi_manufactureYear + " TEXT," + nmi_meterReadingKWH + " TEXT," + nmi_meterReadingKVAH + " TEXT,"
                + nmi_phase + " TEXT," + nmi_load + " TEXT," + nmi_loadUnit + " TEXT," + nmi_seal1 + " TEXT,"
                + nmi_seal2 + " TEXT," + nmi_seal3 + " TEXT," + nmi_seal4 + " TEXT," + nmi_gprs + " TEXT,"
                + nmi_neutral + " TEXT," + nmi_meterImagePath + " TEXT," + nmi_meterImage + " BLOB,"

                + nmi_signature_path + " TEXT," + nmi_signature + " BLOB,"
                + nmi_installationDate + " TEXT," + nmi_location + " TEXT,"
                + nmi_latitude + " TEXT," + nmi_longitude + " TEXT,"
                + nmi_verificationStatus + " TEXT," + nmi_isSync + " TEXT," + nmi_assignedTo + " TEXT,"
                + nmi_createdAt + " TEXT," + nmi_updatedAt + " TEXT," + nmi_is_Assigned_to_me + " TEXT,"
                + nmi_field_worker + " TEXT," + nmi_error_code + " TEXT," + nmi_rssi + " TEXT,"
                + nmi_net_metering + " TEXT," + nmi_export_kwh + " TEXT," + nmi_export_kvah + " TEXT,"
                + nmi_md_kwh + " TEXT," + nmi_md_kvah + " TEXT)");

        // SSI also keeps its meter photo and signature as BLOBs. The column order here differs
        // from the order getSSI requests, which is harmless because every read looks columns up by
        // name.
        db.execSQL("CREATE TABLE  " + ssi_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ssi_id + " TEXT," + ssi_userId + " TEXT," + ssi_taskId + " TEXT," + ssi_area + " TEXT,"
                + ssi_city + " TEXT," + ssi_subDivisionId + " TEXT," + ssi_section + " TEXT,"
                + ssi_mru + " TEXT," + ssi_consumerId + " TEXT," + ssi_customerName + " TEXT,"
                + ssi_address + " TEXT," + ssi_mobileNo + " TEXT," + ssi_emailAddress + " TEXT,"
                + ssi_installationNumber + " TEXT," + ssi_dtCode + " TEXT," + ssi_feederCode + " TEXT,"
                + ssi_feederName + " TEXT," + ssi_poleNumber + " TEXT," + ssi_phase + " TEXT,"
                + ssi_meterNumber + " TEXT," + ssi_meterMake + " TEXT," + ssi_GPRS_coverage + " TEXT,"

                + ssi_OLD_meterReadingKWH + " TEXT," + ssi_OLD_meterReadingKVAH + " TEXT,"
                + ssi_NEW_meterReadingKWH + " TEXT," + ssi_NEW_meterReadingKVAH + " TEXT,"

                + ssi_seal1 + " TEXT," + ssi_seal2 + " TEXT," + ssi_seal3 + " TEXT," + ssi_seal4 + " TEXT,"
                + ssi_error_code + " TEXT," + ssi_rssi + " TEXT," + ssi_worker_comment + " TEXT,"
                + ssi_meter_replacement + " TEXT," + ssi_meterImagePath + " TEXT," + ssi_meterImage + " BLOB,"

                + ssi_signature_path + " TEXT," + ssi_signature + " BLOB," + ssi_meterStatus + " TEXT,"
                + ssi_meterCondition + " TEXT," + ssi_cmri + " TEXT," + ssi_phaseChange + " TEXT,"
                + ssi_recable + " TEXT," + ssi_mismatch + " TEXT," + ssi_simReset + " TEXT,"
                + ssi_powerReset + " TEXT," + ssi_location + " TEXT," + ssi_latitude + " TEXT,"
                + ssi_longitude + " TEXT," + ssi_verificationStatus + " TEXT," + ssi_isSync + " TEXT,"
                + ssi_assignedTo + " TEXT," + ssi_createdAt + " TEXT," + ssi_updatedAt + " TEXT,"
                + ssi_is_Assigned_to_me + " TEXT," + ssi_field_worker + " TEXT," + ssi_net_metering + " TEXT)");

        //ssr
        db.execSQL("CREATE TABLE  " + ssr_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "

                + ssr_id + " TEXT," + ssr_userId + " TEXT," + ssr_taskId + " TEXT," + ssr_area + " TEXT,"

                + ssr_city + " TEXT," + ssr_subDivisionId + " TEXT," + ssr_section + " TEXT,"

                + ssr_mru + " TEXT," + ssr_consumerId + " TEXT," + ssr_customerName + " TEXT,"

                + ssr_address + " TEXT," + ssr_mobileNo + " TEXT," + ssr_emailAddress + " TEXT,"

                + ssr_installationNumber + " TEXT," + ssr_dtCode + " TEXT," + ssr_feederCode + " TEXT,"

                + ssr_feederName + " TEXT," + ssr_poleNumber + " TEXT,"

                + ssr_OLD_phase + " TEXT," + ssr_OLD_meterStatus + " TEXT," + ssr_OLD_meterCondition + " TEXT,"

                + ssr_OLD_meterNumber + " TEXT," + ssr_OLD_meterMake + " TEXT," +

                ssr_OLD_meterReadingKWH + " TEXT," + ssr_OLD_meterReadingKVAH + " TEXT,"

                + ssr_OLD_seal1 + " TEXT," + ssr_OLD_seal2 + " TEXT," + ssr_OLD_seal3 + " TEXT,"

                + ssr_OLD_seal4 + " TEXT," + ssr_OLD_error_code + " TEXT," + ssr_OLD_rssi + " TEXT,"

                + ssr_OLD_MeterImagePath + " TEXT," + ssr_OLD_Meter_Image + " BLOB,"

                + ssr_OLD_load + " TEXT," + ssr_OLD_loadUnit + " TEXT,"

                + ssr_OLD_msum + " TEXT," + ssr_OLD_note + " TEXT," + ssr_OLD_existingNote + " TEXT,"

                + ssr_NEW_meterNumber + " TEXT," + ssr_NEW_meterMake + " TEXT," + ssr_NEW_manufactureYear + " TEXT,"

                + ssr_NEW_phase + " TEXT," + ssr_NEW_meterReadingKWH + " TEXT," +
                ssr_NEW_meterReadingKVAH + " TEXT,"

                + ssr_NEW_seal1 + " TEXT," + ssr_NEW_seal2 + " TEXT," + ssr_NEW_seal3 + " TEXT,"

                + ssr_NEW_seal4 + " TEXT," + ssr_NEW_error_code + " TEXT," + ssr_NEW_rssi + " TEXT,"

                + ssr_NEW_MeterImagePath + " TEXT," + ssr_NEW_Meter_Image + " BLOB,"

                + ssr_signature_path + " TEXT," + ssr_signature + " BLOB,"

                + ssr_installationDate + " TEXT," + ssr_location + " TEXT,"

                + ssr_latitude + " TEXT," + ssr_longitude + " TEXT,"

                + ssr_verificationStatus + " TEXT," + ssr_isSync + " TEXT," +
                ssr_assignedTo + " TEXT,"

                + ssr_createdAt + " TEXT," + ssr_updatedAt + " TEXT,"

                + ssr_is_Assigned_to_me + " TEXT," + ssr_field_worker + " TEXT,"

                + ssr_net_metering + " TEXT," + ssr_export_kwh + " TEXT,"

                + ssr_export_kvah + " TEXT,"

                + ssr_md_kwh + " TEXT,"
                + ssr_md_kvah + " TEXT)");


        //pd
        db.execSQL("CREATE TABLE  " + pd_Table_Name + " (" + KEY_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + pdId + " TEXT," + pdUserId + " TEXT," + pdTaskId + " TEXT," + pdArea + " TEXT," + pdCityName
                + " TEXT," + pdSubDivisionId + " TEXT," + pdMeterStatus + " TEXT," + pd_section + " TEXT,"
                + pd_mru + " TEXT," + pd_meter_install_date + " TEXT,"
                + pd_consumerId + " TEXT," + pd_installationNumber + " TEXT," + pd_customerName
                + " TEXT," + pd_address + " TEXT," + pd_mobileNo + " TEXT," + pd_dtCode + " TEXT," + pd_feederCode
                + " TEXT," + pd_feederName + " TEXT," + pd_poleNumber + " TEXT," + pd_phase + " TEXT," + pd_load
                + " TEXT," + pd_loadUnit + " TEXT," + pd_meterNumber + " TEXT," + pd_meterMake + " TEXT,"
                + pd_MeterReading_Kwh+" TEXT," +  pd_MeterReading_Kvah+" TEXT," +  pdEmailAddress + " TEXT,"
                + pd_latitude + " TEXT," + pd_longitude + " TEXT," + pdVerificationStatus + " TEXT,"
                + pdIsSync + " TEXT," + pdAssignedTo + " TEXT," + pdCreatedAt + " TEXT," + pdUpdatedAt + " TEXT,"
                + pd_is_Assigned_to_me + " TEXT," + pdMeterImagePath + " TEXT," + pdMeterImage + " BLOB,"
                + pdFieldWorker + " TEXT," + pdSignaturePath + " TEXT," + pdSignature + " BLOB"

                + " )");


    }

    /**
     * Runs when the stored version is below the new one. A downgrade does not reach this method,
     * because SQLiteOpenHelper calls onDowngrade in that case.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A null database argument stops the method with a NullPointerException from the throw
        // null statement, before any table is touched.
        if (db == null) {
            d_2.a("db");
            throw null;
        }

        // The helper calls onUpgrade only with newVersion greater than oldVersion, so this test
        // holds on every call that comes from the framework.
        if (oldVersion < newVersion) {
            // IF EXISTS lets each drop succeed even when that table was never created in the file
            // being upgraded.
            db.execSQL("DROP TABLE IF EXISTS " + ci_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + shadow_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + mi_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + nmi_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + ssi_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + ssr_Table_Name);
            db.execSQL("DROP TABLE IF EXISTS " + pd_Table_Name);

            // Rebuilding through onCreate gives the current schema, but every table starts empty,
            // so work that was stored but not yet synced before the upgrade is gone.
            onCreate(db);
        }
    }


    /**
     * Returns the CI task whose ci_id equals customerID, or null when no row matches. If several
     * rows share the id, only the first row of the result is read; the others are ignored.
     */
    public final CICustomerTask getCI(String customerID) {
        CICustomerTask customerTask = null;
        // The first database call on a fresh install or after a version change runs onCreate or
        // onUpgrade before the query below executes.
        SQLiteDatabase db = getReadableDatabase();
        // Every column read below must appear here, because getColumnIndex returns -1 for a name
        // absent from the result and the getter then fails. The image BLOB and meter location are
        // not requested, so the returned task carries neither.
        String[] query_Columns = {ci_id, ci_userId, ci_taskId, ci_area, ci_cityName, ci_subDivisionId, ci_meterStatus,
                ci_section, ci_mru, ci_consumerId, ci_installationNumber, ci_customerName, ci_address, ci_mobileNo,
                ci_dtCode, ci_feederCode, ci_feederName, ci_poleNumber, ci_phase, ci_load, ci_loadUnit, ci_meterNumber,
                ci_meterMake, ci_lastMeterReading, ci_msum, ci_latitude, ci_longitude, ci_emailAddress,
                ci_verificationStatus, ci_isSync, ci_assignedTo, ci_createdAt, ci_updatedAt, ci_net_metering,
                ci_is_Assigned_to_me, ci_meterImagePath, ci_neutralcable, ci_gprs, ci_mismatch, ci_note,
                ci_field_worker, ci_MeterReading_Kwh, ci_MeterReading_Kvah, ci_new_role, ci_old_vp, ci_old_vm,
                ci_new_vp, ci_new_vm, ci_task_type};
        // The id is bound as an argument rather than spliced into the SQL text, so any characters
        // in customerID are matched literally.
        Cursor c = db.query(ci_Table_Name, query_Columns,
                ci_id + " = ? ", new String[]{customerID}, null, null, null);
        // False when no row matches; customerTask then stays null and is returned after the cursor
        // and database are closed.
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
            // The sync flag is handed over as the stored text, 'true' or 'false', without
            // conversion.
            String syncValue = c.getString(c.getColumnIndex(ci_isSync));
            customerTask.setSync(syncValue);
            customerTask.setAssignedTo(c.getString(c.getColumnIndex(ci_assignedTo)));
            customerTask.setCreatedAt(c.getString(c.getColumnIndex(ci_createdAt)));
            // Boolean.parseBoolean returns true only for the text true, ignoring case; NULL or any
            // other value becomes false.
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
            // The updatedAt column feeds the task's upload time; createdAt was set separately
            // above.
            customerTask.setUpload_time(c.getString(c.getColumnIndex(ci_updatedAt)));
            customerTask.setNet_metering(c.getString(c.getColumnIndex(ci_net_metering)));
        }
        // The cursor is closed before the database; the returned task holds plain values and does
        // not depend on either staying open.
        c.close();
        db.close();
        return customerTask;
    }

    /**
     * Counts CI rows matching all three filters. Example: getCICount(false, "New", "true") runs
     * SELECT * FROM ci_Table WHERE ci_isSync = 'false' AND ci_verificationStatus = ? AND
     * ci_is_Assigned_to_me = ? with New and true bound, and returns the number of rows found.
     */
    public final int getCICount(boolean is_Sync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = getReadableDatabase();
        StringBuilder queryBuilder = new StringBuilder("Select * from ");
        queryBuilder.append(ci_Table_Name);
        queryBuilder.append(" where ");
        // The boolean is appended as the word true or false between quotes, producing a text
        // literal that matches the stored flag exactly.
        queryBuilder.append(ci_isSync).append(" = '").append(is_Sync).append("' AND ");
        // String filters are bound as arguments instead of being spliced into the SQL
        String querySELECT = queryBuilder.append(ci_verificationStatus).append(" = ? AND ").toString();
        String queryNotSelect = ci_is_Assigned_to_me + " = ? ";
        String selectQuery = querySELECT + queryNotSelect;
        // The two string filters fill the placeholders in order, status first and assignment
        // second; swapping them would count a different set of rows.
        Cursor countCursor = db.rawQuery(selectQuery, new String[]{verificationStatus, is_Assigned_to_me});
        // getCount gives the number of rows in the full SELECT * result, and that number is the
        // value returned.
        int cnt = countCursor.getCount();
        countCursor.close();
        db.close();
        return cnt;
    }

    /**
     * With isSelectAll_Sync true every CI row is returned and the other arguments are ignored;
     * otherwise rows must match sync flag, verification status and assignment. Each row becomes a
     * CICustomerTask; an exception while reading stops the loop, is printed, and the tasks built
     * so far are returned.
     */
    public final List<CICustomerTask> getCIList(boolean isSelectAll_Sync, boolean is_Assigned_to_me, boolean sync, String verificationStatus) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery;
        String[] selectionArgs = null;
        // Full-table branch: no WHERE clause and no bound arguments, so selectionArgs stays null.
        if (isSelectAll_Sync) {
            StringBuilder allBuilder = new StringBuilder("Select * from ");
            allBuilder.append(ci_Table_Name);
            String queryAll = allBuilder.toString();
            selectQuery = queryAll;
        } else {
            StringBuilder queryBuilder = new StringBuilder("Select * from ");
            queryBuilder.append(ci_Table_Name);
            queryBuilder.append(" where ");
            // Example for the filtered path: sync false and assignment true with status New build
            // WHERE ci_isSync = 'false' AND ci_verificationStatus = ? AND ci_is_Assigned_to_me =
            // 'true', with New bound to the one placeholder.
            queryBuilder.append(ci_isSync).append(" = '").append(sync).append("' AND ");
            String querySELECT = queryBuilder.append(ci_verificationStatus).append(" = ? AND ").toString();
            // Unlike getCICount, assignment arrives here as a boolean and is written into the SQL
            // as 'true' or 'false', so only the status needs a placeholder.
            String queryNotSelect = ci_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
            selectQuery = querySELECT + queryNotSelect;
            selectionArgs = new String[]{verificationStatus};
        }
        // selectionArgs is null for the full-table query and holds only the status otherwise,
        // matching the number of placeholders in each query.
        Cursor c = db.rawQuery(selectQuery, selectionArgs);
        List<CICustomerTask> taskList = new ArrayList<>();
        // An empty result skips the loop and the method returns an empty list, never null.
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
                    task.setNet_metering(c.getString(c.getColumnIndex(ci_net_metering)));
                    task.setUpload_time(c.getString(c.getColumnIndex(ci_updatedAt)));
                    // The image is read only for the filtered query; full-table results come back
                    // without image bytes, which keeps large blobs out of that list.
                    if (!isSelectAll_Sync)
                        task.setMeterImageByteArray(c.getBlob(c.getColumnIndex(ci_Meter_Image)));
                    taskList.add(task);
                } while (c.moveToNext());
            } catch (Exception e) {
                // The error is printed and swallowed; the loop stops at the failing row and the
                // list keeps the rows read before it.
                e.printStackTrace();
            }
        }
        // A Java assert statement runs only when assertions are enabled for the process; otherwise
        // this line does nothing and the cursor is closed directly.
        assert c != null : "Assertion failed";

        c.close();
        db.close();
        return taskList;
    }

    /**
     * Same columns and shape as getCIList, but the filtered query also requires ci_task_type =
     * 'GS'. Example: getGSList(false, true, false, "New") returns unsynced rows with status New,
     * flagged as assigned to me, whose type is GS.
     */
    public final List<CICustomerTask> getGSList(boolean isSelectAll_Sync, boolean is_Assigned_to_me, boolean sync, String verificationStatus) {
        SQLiteDatabase db = getReadableDatabase();
        String selectQuery;
        String[] selectionArgs = null;
        // The full-table branch has no type filter, so with isSelectAll_Sync true rows of every
        // task type are returned, not just GS ones.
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
            // Appends the type check to the assignment clause; 'GS' must match the type text that
            // insertCI stored, case included.
            StringBuilder queryNotSelect1 = queryNotSelect.append(ci_task_type).append(" = 'GS' ");
            selectQuery = querySELECT + queryNotSelect1;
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
                    // As in getCIList, the image is loaded only when filtering, so the full-table
                    // result carries no bytes.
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


    // Getting single MI Customer
    public final MICustomerTask getMI(String customerID) {
        // Looks up the MI task whose mi_id equals customerID and returns it, or null when no row
        // matches; with duplicate ids the first row wins.
        SQLiteDatabase db = this.getReadableDatabase();
        // The projection includes all three BLOBs, so the task comes back with old and new meter
        // photos and the signature; mi_location is not requested and is not set on the task.
        String [] cols={mi_id,  mi_userId,  mi_taskId,  mi_area,  mi_city,  mi_subDivisionId,  mi_section,
                mi_mru,  mi_consumerId,  mi_customerName,  mi_address,  mi_mobileNo,  mi_emailAddress,  mi_installationNumber,
                mi_dtCode,  mi_feederCode,  mi_feederName,  mi_poleNumber,  mi_OLD_msum,  mi_OLD_note,  mi_OLD_meterMake,
                mi_OLD_meterStatus,  mi_OLD_meterNumber,  mi_OLD_meterReading,  mi_OLD_meterReadingKWH,  mi_OLD_meterReadingKVAH,
                mi_OLD_phase,  mi_OLD_load,  mi_OLD_loadUnit,  mi_OLD_MeterImagePath,  mi_OLD_MeterImage,  mi_NEW_meterNumber,
                mi_NEW_meterMake,  mi_NEW_manufactureYear,  mi_NEW_meterReadingKWH,  mi_NEW_meterReadingKVAH,  mi_NEW_phase,
                mi_NEW_load,  mi_NEW_loadUnit,  mi_seal1,  mi_seal2,  mi_seal3,  mi_seal4,  mi_NEW_MeterImagePath,
                mi_NEW_MeterImage,  mi_signature_path,  mi_signature,  mi_installationDate,  mi_latitude,  mi_longitude,
                mi_verificationStatus,  mi_isSync,  mi_assignedTo,  mi_createdAt,  mi_updatedAt, mi_is_Assigned_to_me,
                mi_field_worker,mi_error_code,mi_rssi,mi_net_metering,mi_export_kwh,mi_export_kvah,mi_md_kwh,mi_md_kvah};

        MICustomerTask customerTask = null;

        // The id is bound as an argument, so its text is never parsed as SQL.
        Cursor cursor = db.query(mi_Table_Name, cols, mi_id + " = ? ", new String[]{customerID}, null, null, null);

        if (cursor.moveToFirst()) {

            customerTask = new MICustomerTask();
            customerTask.setId(cursor.getString(cursor.getColumnIndex(mi_id)));
            customerTask.setUserId(cursor.getString(cursor.getColumnIndex(mi_userId)));
            customerTask.setTaskId(cursor.getString(cursor.getColumnIndex(mi_taskId)));
            customerTask.setArea(cursor.getString(cursor.getColumnIndex(mi_area)));
            customerTask.setCity(cursor.getString(cursor.getColumnIndex(mi_city)));
            customerTask.setSubDivisionId(cursor.getString(cursor.getColumnIndex(mi_subDivisionId)));
            customerTask.setSection(cursor.getString(cursor.getColumnIndex(mi_section)));
            customerTask.setMru(cursor.getString(cursor.getColumnIndex(mi_mru)));
            customerTask.setConsumerId(cursor.getString(cursor.getColumnIndex(mi_consumerId)));
            customerTask.setCustomerName(cursor.getString(cursor.getColumnIndex(mi_customerName)));
            customerTask.setAddress(cursor.getString(cursor.getColumnIndex(mi_address)));
            customerTask.setMobileNo(cursor.getString(cursor.getColumnIndex(mi_mobileNo)));
            customerTask.setEmailAddress(cursor.getString(cursor.getColumnIndex(mi_emailAddress)));
            customerTask.setInstallationNumber(cursor.getString(cursor.getColumnIndex(mi_installationNumber)));
            customerTask.setDtCode(cursor.getString(cursor.getColumnIndex(mi_dtCode)));
            customerTask.setFeederCode(cursor.getString(cursor.getColumnIndex(mi_feederCode)));
            customerTask.setFeederName(cursor.getString(cursor.getColumnIndex(mi_feederName)));
            customerTask.setPoleNumber(cursor.getString(cursor.getColumnIndex(mi_poleNumber)));
            // Old-meter columns fill the task's plain setters: msum, note, make, number and status
            // all come from mi_OLD_ columns, while the new-meter values use the setNew setters
            // further down.
            customerTask.setMsMu(cursor.getString(cursor.getColumnIndex(mi_OLD_msum)));
            customerTask.setNote(cursor.getString(cursor.getColumnIndex(mi_OLD_note)));
            customerTask.setMeterMake(cursor.getString(cursor.getColumnIndex(mi_OLD_meterMake)));
            customerTask.setMeter_status(cursor.getString(cursor.getColumnIndex(mi_OLD_meterStatus)));
            customerTask.setMeterNumber(cursor.getString(cursor.getColumnIndex(mi_OLD_meterNumber)));
            customerTask.setOldMeterReading(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReading)));
            customerTask.setOldMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKWH)));
            customerTask.setOldMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKVAH)));
            customerTask.setPhase(cursor.getString(cursor.getColumnIndex(mi_OLD_phase)));
            customerTask.setLoad(cursor.getString(cursor.getColumnIndex(mi_OLD_load)));
            customerTask.setLoadUnit(cursor.getString(cursor.getColumnIndex(mi_OLD_loadUnit)));
            customerTask.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_OLD_MeterImagePath)));
            // getBlob returns the stored bytes, or null when the column holds NULL, which is the
            // case for rows whose photo was never saved.
            customerTask.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_OLD_MeterImage)));

            customerTask.setNewMeterNumber(cursor.getString(cursor.getColumnIndex(mi_NEW_meterNumber)));
            customerTask.setNewMeterMake(cursor.getString(cursor.getColumnIndex(mi_NEW_meterMake)));
            customerTask.setManufactureYear(cursor.getString(cursor.getColumnIndex(mi_NEW_manufactureYear)));
            customerTask.setNewMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKWH)));
            customerTask.setNewMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKVAH)));
            customerTask.setNewPhase(cursor.getString(cursor.getColumnIndex(mi_NEW_phase)));
            customerTask.setNewLoad(cursor.getString(cursor.getColumnIndex(mi_NEW_load)));
            customerTask.setNewLoadUnit(cursor.getString(cursor.getColumnIndex(mi_NEW_loadUnit)));

            customerTask.setSeal1(cursor.getString(cursor.getColumnIndex(mi_seal1)));
            customerTask.setSeal2(cursor.getString(cursor.getColumnIndex(mi_seal2)));
            customerTask.setSeal3(cursor.getString(cursor.getColumnIndex(mi_seal3)));
            customerTask.setSeal4(cursor.getString(cursor.getColumnIndex(mi_seal4)));

            customerTask.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_NEW_MeterImagePath)));
            customerTask.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_NEW_MeterImage)));
            customerTask.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(mi_signature_path)));
            customerTask.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_signature)));

            customerTask.setInstallationDate(cursor.getString(cursor.getColumnIndex(mi_installationDate)));
            customerTask.setLatitude(cursor.getString(cursor.getColumnIndex(mi_latitude)));
            customerTask.setLongitude(cursor.getString(cursor.getColumnIndex(mi_longitude)));
            customerTask.setVerificationStatus(cursor.getString(cursor.getColumnIndex(mi_verificationStatus)));
            customerTask.setSync(cursor.getString(cursor.getColumnIndex(mi_isSync)));
            customerTask.setAssignedTo(cursor.getString(cursor.getColumnIndex(mi_assignedTo)));
            customerTask.setCreatedAt(cursor.getString(cursor.getColumnIndex(mi_createdAt)));
            customerTask.setUpload_time(cursor.getString(cursor.getColumnIndex(mi_updatedAt)));
            // Unlike the CI and PD readers, the MI reader keeps the assignment flag as the stored
            // text instead of parsing it to a boolean.
            customerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(mi_is_Assigned_to_me)));
            customerTask.setError_code(cursor.getString(cursor.getColumnIndex(mi_error_code)));
            customerTask.setRssi(cursor.getString(cursor.getColumnIndex(mi_rssi)));
            customerTask.setNet_metering(cursor.getString(cursor.getColumnIndex(mi_net_metering)));
            customerTask.setExport_kwh(cursor.getString(cursor.getColumnIndex(mi_export_kwh)));
            customerTask.setExport_kvah(cursor.getString(cursor.getColumnIndex(mi_export_kvah)));
            customerTask.setMd_kwh(cursor.getString(cursor.getColumnIndex(mi_md_kwh)));
            customerTask.setMd_kvah(cursor.getString(cursor.getColumnIndex(mi_md_kvah)));
            customerTask.setField_worker(cursor.getString(cursor.getColumnIndex(mi_field_worker)));
            }
        cursor.close();
        db.close();
        return customerTask;
    }

    /**
     * Counts MI rows with the given sync flag, status and assignment text. Example:
     * getMICount(true, "New", "false") counts synced rows whose status is exactly New and whose
     * assignment flag is 'false'.
     */
    public final int getMICount(boolean isSync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Status and assignment are bound placeholders, while the sync flag is appended as the
        // literal 'true' or 'false'.
        Cursor cursor = db.rawQuery("Select * from " + mi_Table_Name + " where " +
                mi_isSync + " = '" + isSync + "' AND " +
                mi_verificationStatus + " = ? AND " +
                mi_is_Assigned_to_me + " = ? ", new String[]{verificationStatus, is_Assigned_to_me});
        int mi_Count = cursor.getCount();
        cursor.close();
        db.close();
        return mi_Count;
    }

    // Getting MI Customer list
    public final List<MICustomerTask> getMIList(boolean getAll, boolean get_Assigned_to_me, boolean isSync,String verifyStatus) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;
        // When getAll is false, one of three filters is chosen. The verifyStatus text only picks
        // the branch and never appears in the SQL; the only status literal used is 'New'.
        if (!getAll) {
            // Branch one: not synced and status New in any case, which selects unsynced rows whose
            // status is exactly 'New'. verifyStatus is dereferenced only when isSync is false,
            // because the && stops first, so a null status with isSync true does not fail here.
            if (!isSync && verifyStatus.equalsIgnoreCase("New")) {
                selectQuery = "Select * from " + mi_Table_Name + " where " +
                        mi_isSync + " = 'false' AND " +
                        mi_verificationStatus + " = 'New' AND " +
                        mi_is_Assigned_to_me + " = '" + get_Assigned_to_me + "' ";
            } else if (isSync || verifyStatus.equalsIgnoreCase("New")) {
                // Reached only when isSync is true, since an unsynced call with status New took
                // the first branch. Example: getMIList(false, true, true, "New") lands here and
                // returns synced rows whose status is not 'New', assigned to me.
                selectQuery = "Select * from " + mi_Table_Name + " where " +
                        mi_isSync + " = 'true' AND " +
                        mi_verificationStatus + " != 'New' AND " +
                        mi_is_Assigned_to_me + " = '" + get_Assigned_to_me + "' ";
            } else {
                // Remaining case: not synced and a status other than New, which gives unsynced
                // rows that have left the New state.
                selectQuery = "Select * from " + mi_Table_Name + " where " +
                        mi_isSync + " = 'false' AND " +
                        mi_verificationStatus + " != 'New' AND " +
                        mi_is_Assigned_to_me + " = '" + get_Assigned_to_me + "' ";
            }
        } else {
            // getAll ignores the other three arguments and returns every MI row.
            selectQuery = "Select * from " + mi_Table_Name;
        }
        // No branch uses placeholders, so the argument array is null.
        Cursor cursor = db.rawQuery(selectQuery, null);
        ArrayList<MICustomerTask> customerTaskArrayList = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            try {
                    do {
                        MICustomerTask customerTask = new MICustomerTask();

                        customerTask.setId(cursor.getString(cursor.getColumnIndex(mi_id)));
                        customerTask.setUserId(cursor.getString(cursor.getColumnIndex(mi_userId)));
                        customerTask.setTaskId(cursor.getString(cursor.getColumnIndex(mi_taskId)));
                        customerTask.setArea(cursor.getString(cursor.getColumnIndex(mi_area)));
                        customerTask.setCity(cursor.getString(cursor.getColumnIndex(mi_city)));
                        customerTask.setSubDivisionId(cursor.getString(cursor.getColumnIndex(mi_subDivisionId)));
                        customerTask.setSection(cursor.getString(cursor.getColumnIndex(mi_section)));
                        customerTask.setMru(cursor.getString(cursor.getColumnIndex(mi_mru)));
                        customerTask.setConsumerId(cursor.getString(cursor.getColumnIndex(mi_consumerId)));
                        customerTask.setCustomerName(cursor.getString(cursor.getColumnIndex(mi_customerName)));
                        customerTask.setAddress(cursor.getString(cursor.getColumnIndex(mi_address)));
                        customerTask.setMobileNo(cursor.getString(cursor.getColumnIndex(mi_mobileNo)));
                        customerTask.setEmailAddress(cursor.getString(cursor.getColumnIndex(mi_emailAddress)));
                        customerTask.setInstallationNumber(cursor.getString(cursor.getColumnIndex(mi_installationNumber)));
                        customerTask.setDtCode(cursor.getString(cursor.getColumnIndex(mi_dtCode)));
                        customerTask.setFeederCode(cursor.getString(cursor.getColumnIndex(mi_feederCode)));
                        customerTask.setFeederName(cursor.getString(cursor.getColumnIndex(mi_feederName)));
                        customerTask.setPoleNumber(cursor.getString(cursor.getColumnIndex(mi_poleNumber)));
                        customerTask.setMsMu(cursor.getString(cursor.getColumnIndex(mi_OLD_msum)));
                        customerTask.setNote(cursor.getString(cursor.getColumnIndex(mi_OLD_note)));
                        customerTask.setMeterMake(cursor.getString(cursor.getColumnIndex(mi_OLD_meterMake)));
                        customerTask.setMeter_status(cursor.getString(cursor.getColumnIndex(mi_OLD_meterStatus)));
                        customerTask.setMeterNumber(cursor.getString(cursor.getColumnIndex(mi_OLD_meterNumber)));
                        customerTask.setOldMeterReading(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReading)));
                        customerTask.setOldMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKWH)));
                        customerTask.setOldMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_OLD_meterReadingKVAH)));
                        customerTask.setPhase(cursor.getString(cursor.getColumnIndex(mi_OLD_phase)));
                        customerTask.setLoad(cursor.getString(cursor.getColumnIndex(mi_OLD_load)));
                        customerTask.setLoadUnit(cursor.getString(cursor.getColumnIndex(mi_OLD_loadUnit)));
                        customerTask.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_OLD_MeterImagePath)));
                        customerTask.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_OLD_MeterImage)));

                        customerTask.setNewMeterNumber(cursor.getString(cursor.getColumnIndex(mi_NEW_meterNumber)));
                        customerTask.setNewMeterMake(cursor.getString(cursor.getColumnIndex(mi_NEW_meterMake)));
                        customerTask.setManufactureYear(cursor.getString(cursor.getColumnIndex(mi_NEW_manufactureYear)));
                        customerTask.setNewMeterReadingKWH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKWH)));
                        customerTask.setNewMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(mi_NEW_meterReadingKVAH)));
                        customerTask.setNewPhase(cursor.getString(cursor.getColumnIndex(mi_NEW_phase)));
                        customerTask.setNewLoad(cursor.getString(cursor.getColumnIndex(mi_NEW_load)));
                        customerTask.setNewLoadUnit(cursor.getString(cursor.getColumnIndex(mi_NEW_loadUnit)));

                        customerTask.setSeal1(cursor.getString(cursor.getColumnIndex(mi_seal1)));
                        customerTask.setSeal2(cursor.getString(cursor.getColumnIndex(mi_seal2)));
                        customerTask.setSeal3(cursor.getString(cursor.getColumnIndex(mi_seal3)));
                        customerTask.setSeal4(cursor.getString(cursor.getColumnIndex(mi_seal4)));

                        customerTask.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(mi_NEW_MeterImagePath)));
                        customerTask.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_NEW_MeterImage)));
                        customerTask.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(mi_signature_path)));
                        customerTask.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(mi_signature)));

                        customerTask.setInstallationDate(cursor.getString(cursor.getColumnIndex(mi_installationDate)));
                        customerTask.setLocation(cursor.getString(cursor.getColumnIndex(mi_location)));
                        customerTask.setLatitude(cursor.getString(cursor.getColumnIndex(mi_latitude)));
                        customerTask.setLongitude(cursor.getString(cursor.getColumnIndex(mi_longitude)));
                        customerTask.setVerificationStatus(cursor.getString(cursor.getColumnIndex(mi_verificationStatus)));
                        customerTask.setSync(cursor.getString(cursor.getColumnIndex(mi_isSync)));
                        customerTask.setAssignedTo(cursor.getString(cursor.getColumnIndex(mi_assignedTo)));
                        customerTask.setCreatedAt(cursor.getString(cursor.getColumnIndex(mi_createdAt)));
                        customerTask.setUpload_time(cursor.getString(cursor.getColumnIndex(mi_updatedAt)));
                        customerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(mi_is_Assigned_to_me)));
                        customerTask.setError_code(cursor.getString(cursor.getColumnIndex(mi_error_code)));
                        customerTask.setRssi(cursor.getString(cursor.getColumnIndex(mi_rssi)));
                        customerTask.setNet_metering(cursor.getString(cursor.getColumnIndex(mi_net_metering)));
                        customerTask.setExport_kwh(cursor.getString(cursor.getColumnIndex(mi_export_kwh)));
                        customerTask.setExport_kvah(cursor.getString(cursor.getColumnIndex(mi_export_kvah)));
                        customerTask.setMd_kwh(cursor.getString(cursor.getColumnIndex(mi_md_kwh)));
                        customerTask.setMd_kvah(cursor.getString(cursor.getColumnIndex(mi_md_kvah)));
                        customerTask.setField_worker(cursor.getString(cursor.getColumnIndex(mi_field_worker)));
                        customerTaskArrayList.add(customerTask);
                    } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked only when assertions are enabled; the cursor is then closed and the database
        // released.
        assert cursor != null;
        cursor.close();
        db.close();
        return customerTaskArrayList;
    }


    /**
     * Returns the NMI task whose nmi_id equals customerID, or null. The projection omits
     * nmi_location, so the task's location is not set here.
     */
    public final NMICustomerTask getNMI(String customerID) {
        SQLiteDatabase db = this.getReadableDatabase();

        String[] COLUMNS = {nmi_id,
                nmi_userId, nmi_taskId, nmi_area, nmi_city, nmi_utilityId, nmi_subDivisionId,
                nmi_section, nmi_mru, nmi_consumerId, nmi_customerName, nmi_address, nmi_mobileNo, nmi_emailAddress, nmi_installationNumber,
                nmi_dtCode, nmi_feederCode, nmi_feederName, nmi_poleNumber
                , nmi_msum, nmi_meterNumber, nmi_meterMake, nmi_manufactureYear, nmi_meterReadingKWH, nmi_meterReadingKVAH
                , nmi_phase, nmi_load, nmi_loadUnit, nmi_seal1, nmi_seal2, nmi_seal3, nmi_seal4, nmi_neutral, nmi_gprs, nmi_meterImagePath, nmi_meterImage,
                nmi_signature_path, nmi_signature, nmi_installationDate, nmi_latitude, nmi_longitude
                , nmi_verificationStatus, nmi_isSync, nmi_assignedTo, nmi_createdAt, nmi_updatedAt
                , nmi_is_Assigned_to_me, nmi_field_worker,
                nmi_error_code, nmi_rssi, nmi_net_metering, nmi_export_kwh, nmi_export_kvah, nmi_md_kwh, nmi_md_kvah};

        // The trailing nulls mean no grouping, no HAVING clause and no ordering; when several rows
        // match, the first one returned is the one read.
        Cursor cursor =
                db.query(nmi_Table_Name, // a. table
                        COLUMNS, // b. column names
                        nmi_id + " = ? ", // c. selections
                        new String[]{customerID}, // d. selections args
                        null, // e. group by
                        null, // f. having
                        null); // g. order by

        NMICustomerTask task = null;
        if (cursor.moveToFirst()) {
            task = new NMICustomerTask();
            task.setId(cursor.getString(cursor.getColumnIndex(nmi_id)));

            task.setUserId(cursor.getString(cursor.getColumnIndex(nmi_userId)));
            task.setTaskId(cursor.getString(cursor.getColumnIndex(nmi_taskId)));
            task.setArea(cursor.getString(cursor.getColumnIndex(nmi_area)));
            task.setCity(cursor.getString(cursor.getColumnIndex(nmi_city)));
            task.setUtilityId(cursor.getString(cursor.getColumnIndex(nmi_utilityId)));
            task.setSubDivisionId(cursor.getString(cursor.getColumnIndex(nmi_subDivisionId)));
            task.setSection(cursor.getString(cursor.getColumnIndex(nmi_section)));
            task.setMru(cursor.getString(cursor.getColumnIndex(nmi_mru)));

            task.setConsumerId(cursor.getString(cursor.getColumnIndex(nmi_consumerId)));
            task.setConsumerName(cursor.getString(cursor.getColumnIndex(nmi_customerName)));
            task.setConsumerAddress(cursor.getString(cursor.getColumnIndex(nmi_address)));
            task.setConsumerMobile(cursor.getString(cursor.getColumnIndex(nmi_mobileNo)));
            task.setConsumerEmail(cursor.getString(cursor.getColumnIndex(nmi_emailAddress)));
            task.setInstallationNumber(cursor.getString(cursor.getColumnIndex(nmi_installationNumber)));
            task.setDtCode(cursor.getString(cursor.getColumnIndex(nmi_dtCode)));
            task.setFeederCode(cursor.getString(cursor.getColumnIndex(nmi_feederCode)));
            task.setFeederName(cursor.getString(cursor.getColumnIndex(nmi_feederName)));
            task.setPoleNumber(cursor.getString(cursor.getColumnIndex(nmi_poleNumber)));
            // Reads the nmi_OLD_msum column through the nmi_msum field.
            task.setMsMu(cursor.getString(cursor.getColumnIndex(nmi_msum)));

            task.setMeterNumber(cursor.getString(cursor.getColumnIndex(nmi_meterNumber)));
            task.setMeterMake(cursor.getString(cursor.getColumnIndex(nmi_meterMake)));
            task.setManufactureYear(cursor.getString(cursor.getColumnIndex(nmi_manufactureYear)));
            // The NEW_ reading columns fill the task's initial-reading setters.
            task.setInitialMeterReadingKWH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKWH)));
            task.setInitialMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKVAH)));
            task.setPhase(cursor.getString(cursor.getColumnIndex(nmi_phase)));
            task.setLoad(cursor.getString(cursor.getColumnIndex(nmi_load)));
            task.setLoadUnit(cursor.getString(cursor.getColumnIndex(nmi_loadUnit)));
            task.setSeal1(cursor.getString(cursor.getColumnIndex(nmi_seal1)));
            task.setSeal2(cursor.getString(cursor.getColumnIndex(nmi_seal2)));
            task.setSeal3(cursor.getString(cursor.getColumnIndex(nmi_seal3)));
            task.setSeal4(cursor.getString(cursor.getColumnIndex(nmi_seal4)));
            task.setNeutralCable(cursor.getString(cursor.getColumnIndex(nmi_neutral)));
            task.setGprs(cursor.getString(cursor.getColumnIndex(nmi_gprs)));
            task.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(nmi_meterImagePath)));
            task.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_meterImage)));
            task.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(nmi_signature_path)));
            task.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_signature)));
            task.setInstallationDate(cursor.getString(cursor.getColumnIndex(nmi_installationDate)));

            task.setLatitude(cursor.getString(cursor.getColumnIndex(nmi_latitude)));
            task.setLongitude(cursor.getString(cursor.getColumnIndex(nmi_longitude)));
            task.setVerificationStatus(cursor.getString(cursor.getColumnIndex(nmi_verificationStatus)));
            task.setSync(cursor.getString(cursor.getColumnIndex(nmi_isSync)));
            task.setAssignedTo(cursor.getString(cursor.getColumnIndex(nmi_assignedTo)));
            task.setCreatedAt(cursor.getString(cursor.getColumnIndex(nmi_createdAt)));
            task.setUpload_time(cursor.getString(cursor.getColumnIndex(nmi_updatedAt)));
            task.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(nmi_is_Assigned_to_me)));

            task.setError_code(cursor.getString(cursor.getColumnIndex(nmi_error_code)));
            task.setRssi(cursor.getString(cursor.getColumnIndex(nmi_rssi)));
            task.setNetMetering(cursor.getString(cursor.getColumnIndex(nmi_net_metering)));
            task.setExport_kwh(cursor.getString(cursor.getColumnIndex(nmi_export_kwh)));
            task.setExport_kvah(cursor.getString(cursor.getColumnIndex(nmi_export_kvah)));
            task.setMd_kwh(cursor.getString(cursor.getColumnIndex(nmi_md_kwh)));
            task.setMd_kvah(cursor.getString(cursor.getColumnIndex(nmi_md_kvah)));
            task.setField_worker(cursor.getString(cursor.getColumnIndex(nmi_field_worker)));

        }

        cursor.close();
        db.close();
        return task;
    }

    /**
     * Counts NMI rows by sync flag, status and assignment text with two bound placeholders; the
     * count is the number of rows in the full SELECT.
     */
    public final int getNMICount(boolean isSync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = this.getReadableDatabase();

        // Example: isSync false, status New, assignment true gives WHERE nmi_isSync = 'false' AND
        // nmi_verificationStatus = ? AND nmi_is_Assigned_to_me = ? with New and true bound in that
        // order.
        String query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = '" + isSync + "' AND " +
                nmi_verificationStatus + " = ? AND " + nmi_is_Assigned_to_me + " = ? ";

        Cursor cursor = db.rawQuery(query, new String[]{verificationStatus, is_Assigned_to_me});

        int count = cursor.getCount();

        // The cursor is closed before the database.
        cursor.close();
        db.close();
        return count;
    }

    /**
     * download_all returns every row; otherwise the same three-way choice as getMIList applies,
     * and the status_new flag is written into the SQL as the assignment filter. StringsKt.equals
     * accepts a null status and treats it as not equal to New.
     */
    public final List<NMICustomerTask> getNMIList(boolean download_all, boolean status_new, boolean isSync, String verificationStatus) {
        SQLiteDatabase db = this.getReadableDatabase();

        String query;

        if (!download_all) {
            // This branch takes unsynced rows whose status is exactly 'New'. It applies when
            // isSync is false and StringsKt.equals(verificationStatus, "New", true) holds.
            if (!isSync && StringsKt.equals(verificationStatus, "New", true)) {
                query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = 'false' AND " +
                        nmi_verificationStatus + " = 'New' AND " + nmi_is_Assigned_to_me + " = '" + status_new + "' ";
            } else if (isSync || StringsKt.equals(verificationStatus, "New", true)) {
                // Reached whenever isSync is true, whatever the status; such calls get synced rows
                // whose status is not 'New'.
                query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = 'true' AND " +
                        nmi_verificationStatus + " != 'New' AND " + nmi_is_Assigned_to_me + " = '" + status_new + "' ";
            } else {
                // Unsynced with a status other than New: unsynced rows already past the New state.
                query = "Select * from " + nmi_Table_Name + " where " + nmi_isSync + " = 'false' AND " +
                        nmi_verificationStatus + " != 'New' AND " + nmi_is_Assigned_to_me + " = '" + status_new + "' ";
            }
        } else {
            // The full-table query ignores the other three arguments.
            query = "Select * from " + nmi_Table_Name;
        }

        Cursor cursor = db.rawQuery(query, null);

        ArrayList<NMICustomerTask> customerTasksList = new ArrayList<>();
        // Declared outside the loop but replaced with a fresh object before each row is read, so
        // list entries never share an instance.
        NMICustomerTask task = null;


        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {

                    task = new NMICustomerTask();
                    task.setId(cursor.getString(cursor.getColumnIndex(nmi_id)));

                    task.setUserId(cursor.getString(cursor.getColumnIndex(nmi_userId)));
                    task.setTaskId(cursor.getString(cursor.getColumnIndex(nmi_taskId)));
                    task.setArea(cursor.getString(cursor.getColumnIndex(nmi_area)));
                    task.setCity(cursor.getString(cursor.getColumnIndex(nmi_city)));
                    task.setUtilityId(cursor.getString(cursor.getColumnIndex(nmi_utilityId)));
                    task.setSubDivisionId(cursor.getString(cursor.getColumnIndex(nmi_subDivisionId)));
                    task.setSection(cursor.getString(cursor.getColumnIndex(nmi_section)));
                    task.setMru(cursor.getString(cursor.getColumnIndex(nmi_mru)));

                    task.setConsumerId(cursor.getString(cursor.getColumnIndex(nmi_consumerId)));
                    task.setConsumerName(cursor.getString(cursor.getColumnIndex(nmi_customerName)));
                    task.setConsumerAddress(cursor.getString(cursor.getColumnIndex(nmi_address)));
                    task.setConsumerMobile(cursor.getString(cursor.getColumnIndex(nmi_mobileNo)));
                    task.setConsumerEmail(cursor.getString(cursor.getColumnIndex(nmi_emailAddress)));
                    task.setInstallationNumber(cursor.getString(cursor.getColumnIndex(nmi_installationNumber)));
                    task.setDtCode(cursor.getString(cursor.getColumnIndex(nmi_dtCode)));
                    task.setFeederCode(cursor.getString(cursor.getColumnIndex(nmi_feederCode)));
                    task.setFeederName(cursor.getString(cursor.getColumnIndex(nmi_feederName)));
                    task.setPoleNumber(cursor.getString(cursor.getColumnIndex(nmi_poleNumber)));
                    task.setMsMu(cursor.getString(cursor.getColumnIndex(nmi_msum)));

                    task.setMeterNumber(cursor.getString(cursor.getColumnIndex(nmi_meterNumber)));
                    task.setMeterMake(cursor.getString(cursor.getColumnIndex(nmi_meterMake)));
                    task.setManufactureYear(cursor.getString(cursor.getColumnIndex(nmi_manufactureYear)));
                    task.setInitialMeterReadingKWH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKWH)));
                    task.setInitialMeterReadingKVAH(cursor.getString(cursor.getColumnIndex(nmi_meterReadingKVAH)));
                    task.setPhase(cursor.getString(cursor.getColumnIndex(nmi_phase)));
                    task.setLoad(cursor.getString(cursor.getColumnIndex(nmi_load)));
                    task.setLoadUnit(cursor.getString(cursor.getColumnIndex(nmi_loadUnit)));
                    task.setSeal1(cursor.getString(cursor.getColumnIndex(nmi_seal1)));
                    task.setSeal2(cursor.getString(cursor.getColumnIndex(nmi_seal2)));
                    task.setSeal3(cursor.getString(cursor.getColumnIndex(nmi_seal3)));
                    task.setSeal4(cursor.getString(cursor.getColumnIndex(nmi_seal4)));
                    task.setNeutralCable(cursor.getString(cursor.getColumnIndex(nmi_neutral)));
                    task.setGprs(cursor.getString(cursor.getColumnIndex(nmi_gprs)));
                    task.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(nmi_meterImagePath)));
                    task.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_meterImage)));
                    task.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(nmi_signature_path)));
                    task.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(nmi_signature)));
                    task.setInstallationDate(cursor.getString(cursor.getColumnIndex(nmi_installationDate)));
                    task.setLocation(cursor.getString(cursor.getColumnIndex(nmi_location)));
                    task.setLatitude(cursor.getString(cursor.getColumnIndex(nmi_latitude)));
                    task.setLongitude(cursor.getString(cursor.getColumnIndex(nmi_longitude)));
                    task.setVerificationStatus(cursor.getString(cursor.getColumnIndex(nmi_verificationStatus)));
                    task.setSync(cursor.getString(cursor.getColumnIndex(nmi_isSync)));
                    task.setAssignedTo(cursor.getString(cursor.getColumnIndex(nmi_assignedTo)));
                    task.setCreatedAt(cursor.getString(cursor.getColumnIndex(nmi_createdAt)));
                    task.setUpload_time(cursor.getString(cursor.getColumnIndex(nmi_updatedAt)));
                    task.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(nmi_is_Assigned_to_me)));
                    task.setError_code(cursor.getString(cursor.getColumnIndex(nmi_error_code)));
                    task.setRssi(cursor.getString(cursor.getColumnIndex(nmi_rssi)));
                    task.setNetMetering(cursor.getString(cursor.getColumnIndex(nmi_net_metering)));
                    task.setExport_kwh(cursor.getString(cursor.getColumnIndex(nmi_export_kwh)));
                    task.setExport_kvah(cursor.getString(cursor.getColumnIndex(nmi_export_kvah)));
                    task.setMd_kwh(cursor.getString(cursor.getColumnIndex(nmi_md_kwh)));
                    task.setMd_kvah(cursor.getString(cursor.getColumnIndex(nmi_md_kvah)));
                    task.setField_worker(cursor.getString(cursor.getColumnIndex(nmi_field_worker)));
                    customerTasksList.add(task);

                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        cursor.close();
        db.close();


        return customerTasksList;
    }

/**
 * Column-name constants and the queries that read customer task records from the local SQLite database.
 */

    public final PDCustomerTask getPD(String customerID) {
        // Stays null when no PD row has the requested id.
        PDCustomerTask record = null;
        // A null id stops the method with a NullPointerException before the database is opened.
        if (customerID == null) {
            d_2.a("customerID");
            throw null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        // pdMeterImage and pdSignature are not in the projection, so the task comes back with
        // image paths only and no image bytes.
        String[] columns = {pdId, pdUserId, pdTaskId, pdArea, pdCityName, pdSubDivisionId, pdMeterStatus, pd_section,
                pd_mru, pd_meter_install_date, pd_consumerId, pd_installationNumber, pd_customerName, pd_address,
                pd_mobileNo, pd_dtCode, pd_feederCode, pd_feederName, pd_poleNumber, pd_phase, pd_load, pd_loadUnit,
                pd_meterNumber, pd_meterMake, pd_MeterReading_Kwh, pd_MeterReading_Kvah, pd_latitude, pd_longitude,
                pdEmailAddress, pdVerificationStatus, pdIsSync, pdAssignedTo, pdCreatedAt, pdUpdatedAt, pd_is_Assigned_to_me,
                pdMeterImagePath, pdSignaturePath, pdFieldWorker
        };
        // Selection on pdId with one placeholder bound to customerID.
        String query = pdId + " = ? ";
        Cursor c = db.query(pd_Table_Name, columns, query, new String[]{customerID}, null, null, null);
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
            // Here the KWH and KVAH columns fill the last-reading setters; the four-argument
            // getPDList maps the same columns to the new-reading setters.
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
            // Parsed with Boolean.parseBoolean, so NULL or any text but true reads as false.
            record.set_Assigned_to_me(Boolean.parseBoolean(c.getString(c.getColumnIndex(pd_is_Assigned_to_me))));

            record.setMeterImagePath(c.getString(c.getColumnIndex(pdMeterImagePath)));
            record.setSignatureImagePath(c.getString(c.getColumnIndex(pdSignaturePath)));

            record.setUpload_time(c.getString(c.getColumnIndex(pdUpdatedAt)));
            record.setField_worker(c.getString(c.getColumnIndex(pdFieldWorker)));
        }
        c.close();
        db.close();
        return record;
    }

    /**
     * Counts PD rows matching sync flag, status and assignment. Both string filters must be
     * non-null; a null throws before the database is opened.
     */
    public final int getPDCount(boolean isSynch, String verificationStatus, String is_Assigned_to_me) {
        if (verificationStatus == null) { d_2.a("verificationStatus"); throw null; }
        if (is_Assigned_to_me == null) { d_2.a("is_Assigned_to_me"); throw null; }
        SQLiteDatabase db = this.getReadableDatabase();
        // Example: getPDCount(false, "New", "true") counts unsynced PD rows with status New that
        // are flagged as assigned to me.
        Cursor c = db.rawQuery("Select * from " + pd_Table_Name + " where " +
                pdIsSync + " = '" + isSynch + "' AND " +
                pdVerificationStatus + " = ? AND " +
                pd_is_Assigned_to_me + " = ? ", new String[]{verificationStatus, is_Assigned_to_me});
        int count;
        d_2.a(c, "db.rawQuery(\"Select * fr…_Assigned_to_me' \", null)");
        count = c.getCount();
        c.close();
        db.close();
        return count;
    }

    /**
     * getAllPD returns every PD row without image bytes; otherwise rows must match sync flag,
     * status and assignment, and each comes back with its meter image bytes. A null status throws
     * before the database is opened, even when getAllPD is true.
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
            // Status is the only placeholder; the two booleans are written into the SQL as 'true'
            // or 'false' literals.
            selectQuery = "Select * from " + pd_Table_Name + " where " +
                    pdIsSync + " = '" + isSynchronised + "' AND " +
                    pdVerificationStatus + " = ? AND " +
                    pd_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
            // One argument for the one placeholder; the full-table query keeps null.
            selectionArgs = new String[]{verificationStatus};
        }
        Cursor c = db.rawQuery(selectQuery, selectionArgs);
        ArrayList<PDCustomerTask> myList = new ArrayList<>();

        if ((c != null) && c.moveToFirst()) {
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
                    newRecord.set_Assigned_to_me(Boolean.parseBoolean((c.getString(c.getColumnIndex(pd_is_Assigned_to_me)))));
                    newRecord.setUpload_time(c.getString(c.getColumnIndex(pdUpdatedAt)));
                    newRecord.setField_worker(c.getString(c.getColumnIndex(pdFieldWorker)));
                    // Only the filtered query loads the meter image; signature bytes are never
                    // read by this method.
                    if (!getAllPD) { newRecord.setMeterImageByteArray(c.getBlob(c.getColumnIndex(pdMeterImage))); }
                    myList.add(newRecord);
                } while (c.moveToNext());
            } catch (Exception e) { e.printStackTrace(); }
        }
        // _Assertions.ENABLED comes from the Kotlin runtime; when it is false this check is
        // skipped.
        if (_Assertions.ENABLED && c == null) {
            throw new AssertionError("Assertion failed");
        }
        // With a cursor present it is closed; the other path ends in throw null, a
        // NullPointerException.
        if (c != null) {
            c.close();
        } else {
            d_2.a();
            throw null;
        }
        db.close();
        return myList;
    }


    /*
    * SSI Customer Table operations
    * */

    public final SSICustomerTask getSSI(String customerID) {
        SQLiteDatabase db = this.getReadableDatabase();
        SSICustomerTask node = null;
        // The projection order differs from the table's column order, which is fine because each
        // value below is fetched by name with getColumnIndex. Any column added to the reads must
        // also be added to this array, or its lookup returns -1 and the getter fails.
        Cursor cursor = db.query(ssi_Table_Name, new String[]{
                ssi_id,
                ssi_userId,
                ssi_taskId,
                ssi_subDivisionId,
                ssi_section,
                ssi_mru,
                ssi_area,
                ssi_city,
                ssi_consumerId,
                ssi_customerName,
                ssi_address,
                ssi_mobileNo,
                ssi_emailAddress,
                ssi_installationNumber,
                ssi_recable,
                ssi_mismatch,
                ssi_dtCode,
                ssi_feederCode,
                ssi_feederName,
                ssi_poleNumber,
                ssi_phase,
                ssi_meterStatus,
                ssi_meterCondition,
                ssi_cmri,
                ssi_phaseChange,
                ssi_meterNumber,
                ssi_meterMake,
                ssi_OLD_meterReadingKWH,
                ssi_OLD_meterReadingKVAH,
                ssi_NEW_meterReadingKWH,
                ssi_NEW_meterReadingKVAH,
                ssi_seal1,
                ssi_seal2,
                ssi_seal3,
                ssi_seal4,
                ssi_error_code,
                ssi_rssi,
                ssi_GPRS_coverage,
                ssi_worker_comment,
                ssi_meter_replacement,
                ssi_meterImagePath,
                ssi_meterImage,
                ssi_signature_path,
                ssi_signature,
                ssi_location,
                ssi_latitude,
                ssi_longitude,
                ssi_verificationStatus,
                ssi_isSync,
                ssi_assignedTo,
                ssi_createdAt,
                ssi_updatedAt,
                ssi_is_Assigned_to_me,
                ssi_field_worker,
                ssi_net_metering,
                ssi_simReset,
                ssi_powerReset}, ssi_id + " = ? ", new String[]{customerID},
                null, null, null);

        // No matching row leaves node null, and the caller receives null.
        if (cursor.moveToFirst()) {
            node = new SSICustomerTask();
            node.setId(cursor.getString(cursor.getColumnIndex(ssi_id)));
            node.setUserId(cursor.getString(cursor.getColumnIndex(ssi_userId)));
            node.setTaskId(cursor.getString(cursor.getColumnIndex(ssi_taskId)));
            node.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssi_subDivisionId)));
            node.setSection(cursor.getString(cursor.getColumnIndex(ssi_section)));
            node.setMru(cursor.getString(cursor.getColumnIndex(ssi_mru)));
            node.setArea(cursor.getString(cursor.getColumnIndex(ssi_area)));
            node.setCity(cursor.getString(cursor.getColumnIndex(ssi_city)));
            node.setConsumerId(cursor.getString(cursor.getColumnIndex(ssi_consumerId)));
            node.setConsumerName(cursor.getString(cursor.getColumnIndex(ssi_customerName)));
            node.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssi_address)));
            node.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssi_mobileNo)));
            node.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssi_emailAddress)));
            node.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssi_installationNumber)));
            node.setDtCode(cursor.getString(cursor.getColumnIndex(ssi_dtCode)));
            node.setFeederCode(cursor.getString(cursor.getColumnIndex(ssi_feederCode)));
            node.setFeederName(cursor.getString(cursor.getColumnIndex(ssi_feederName)));
            node.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssi_poleNumber)));
            node.setPhase(cursor.getString(cursor.getColumnIndex(ssi_phase)));
            node.setMeterNumber(cursor.getString(cursor.getColumnIndex(ssi_meterNumber)));
            node.setMeterMake(cursor.getString(cursor.getColumnIndex(ssi_meterMake)));
            node.setOldMeterReadingKwh(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKWH)));
            node.setOldMeterReadingKvah(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKVAH)));
            node.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKWH)));
            node.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKVAH)));
            node.setSeal1(cursor.getString(cursor.getColumnIndex(ssi_seal1)));
            node.setSeal2(cursor.getString(cursor.getColumnIndex(ssi_seal2)));
            node.setSeal3(cursor.getString(cursor.getColumnIndex(ssi_seal3)));
            node.setSeal4(cursor.getString(cursor.getColumnIndex(ssi_seal4)));
            node.setError_code(cursor.getString(cursor.getColumnIndex(ssi_error_code)));
            node.setRssi(cursor.getString(cursor.getColumnIndex(ssi_rssi)));
            node.setGprs_coverage(cursor.getString(cursor.getColumnIndex(ssi_GPRS_coverage)));
            node.setWorker_comment(cursor.getString(cursor.getColumnIndex(ssi_worker_comment)));
            node.setMeter_replacement(cursor.getString(cursor.getColumnIndex(ssi_meter_replacement)));
            node.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssi_meterStatus)));
            node.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssi_meterCondition)));
            node.setCmri(cursor.getString(cursor.getColumnIndex(ssi_cmri)));
            node.setPhasechange(cursor.getString(cursor.getColumnIndex(ssi_phaseChange)));
            node.setRecable(cursor.getString(cursor.getColumnIndex(ssi_recable)));
            node.setMismatch(cursor.getString(cursor.getColumnIndex(ssi_mismatch)));
            node.setSimReset(cursor.getString(cursor.getColumnIndex(ssi_simReset)));
            node.setPowerReset(cursor.getString(cursor.getColumnIndex(ssi_powerReset)));
            node.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssi_meterImagePath)));
            node.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_meterImage)));
            node.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssi_signature_path)));
            node.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_signature)));
            node.setLocation(cursor.getString(cursor.getColumnIndex(ssi_location)));
            node.setLatitude(cursor.getString(cursor.getColumnIndex(ssi_latitude)));
            node.setLongitude(cursor.getString(cursor.getColumnIndex(ssi_longitude)));
            node.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssi_verificationStatus)));
            node.setSync(cursor.getString(cursor.getColumnIndex(ssi_isSync)));
            node.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssi_assignedTo)));
            node.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssi_createdAt)));
            node.setUpload_time(cursor.getString(cursor.getColumnIndex(ssi_updatedAt)));
            // The assignment flag is kept as the stored text rather than parsed.
            node.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssi_is_Assigned_to_me)));
            node.setField_worker(cursor.getString(cursor.getColumnIndex(ssi_field_worker)));
            node.setNetMetering(cursor.getString(cursor.getColumnIndex(ssi_net_metering)));
        }

        cursor.close();
        db.close();
        return node;
    }

    /**
     * Counts SSI rows with the sync flag appended as text and status and assignment bound as
     * placeholders. Example: getSSICount(false, "New", "true") counts unsynced rows with status
     * New flagged as assigned to me.
     */
    public final int getSSICount(boolean isSync, String status, String is_assigned_to_me) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = '" + isSync + "' " + "AND "
                + ssi_verificationStatus + " = ? " + "AND " + ssi_is_Assigned_to_me + " = ? ",
                new String[]{status, is_assigned_to_me});

        int count = c.getCount();
        c.close();
        db.close();
        return count;
    }

    /**
     * show_all returns every SSI row. Otherwise the sync flag picks the query; the status only
     * matters when isSync is false, where New in any case gives unsynced New rows and any other
     * status gives unsynced rows past New.
     */
    public final List<SSICustomerTask> getSSIList(boolean show_all, boolean is_assigned_to_me, boolean isSync, String
            status) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;

        if (!show_all) {
//            Get unsynced data
            if (!isSync && StringsKt.equals(status, "New", true)) {
                // Status New in any case and unsynced: rows still waiting in the New state.
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'false' AND " + ssi_verificationStatus + " = 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
            } else if (!isSync && !StringsKt.equals(status, "New", true)) {
                // Unsynced with another status; the status text itself is not used in the SQL.
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'false' AND " + ssi_verificationStatus + " != 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
//                Get synced data
            } else if (isSync && StringsKt.equals(status, "New", true)) {
                // With isSync true this branch and the next build the same query, so synced calls
                // always return synced rows whose status is not 'New', whatever status was passed.
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'true' AND " + ssi_verificationStatus + " != 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
            } else if (isSync && !StringsKt.equals(status, "New", true)) {
                cursor = db.rawQuery("Select * from " + ssi_Table_Name + " where " + ssi_isSync + " = 'true' AND " + ssi_verificationStatus + " != 'New' AND " + ssi_is_Assigned_to_me + " = '" + is_assigned_to_me + "' ", null);
            }
        } else {
//            Get all data
            cursor = db.rawQuery("Select * from " + ssi_Table_Name, null);
        }

        // The four branches together cover every combination of isSync and the status test, so one
        // query always runs before this point.
        List<SSICustomerTask> nodeList = new ArrayList<>();
        SSICustomerTask node = null;


        // An empty result leaves the list empty rather than null.
        if (cursor != null && cursor.moveToFirst()) {
            try {
                do {
                    node = new SSICustomerTask();
                    node.setId(cursor.getString(cursor.getColumnIndex(ssi_id)));
                    node.setUserId(cursor.getString(cursor.getColumnIndex(ssi_userId)));
                    node.setTaskId(cursor.getString(cursor.getColumnIndex(ssi_taskId)));
                    node.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssi_subDivisionId)));
                    node.setSection(cursor.getString(cursor.getColumnIndex(ssi_section)));
                    node.setMru(cursor.getString(cursor.getColumnIndex(ssi_mru)));
                    node.setArea(cursor.getString(cursor.getColumnIndex(ssi_area)));
                    node.setCity(cursor.getString(cursor.getColumnIndex(ssi_city)));
                    node.setConsumerId(cursor.getString(cursor.getColumnIndex(ssi_consumerId)));
                    node.setConsumerName(cursor.getString(cursor.getColumnIndex(ssi_customerName)));
                    node.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssi_address)));
                    node.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssi_mobileNo)));
                    node.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssi_emailAddress)));
                    node.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssi_installationNumber)));
                    node.setDtCode(cursor.getString(cursor.getColumnIndex(ssi_dtCode)));
                    node.setFeederCode(cursor.getString(cursor.getColumnIndex(ssi_feederCode)));
                    node.setFeederName(cursor.getString(cursor.getColumnIndex(ssi_feederName)));
                    node.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssi_poleNumber)));
                    node.setPhase(cursor.getString(cursor.getColumnIndex(ssi_phase)));
                    node.setMeterNumber(cursor.getString(cursor.getColumnIndex(ssi_meterNumber)));
                    node.setMeterMake(cursor.getString(cursor.getColumnIndex(ssi_meterMake)));
                    node.setOldMeterReadingKwh(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKWH)));
                    node.setOldMeterReadingKvah(cursor.getString(cursor.getColumnIndex(ssi_OLD_meterReadingKVAH)));
                    node.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKWH)));
                    node.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKVAH)));
                    node.setSeal1(cursor.getString(cursor.getColumnIndex(ssi_seal1)));
                    node.setSeal2(cursor.getString(cursor.getColumnIndex(ssi_seal2)));
                    node.setSeal3(cursor.getString(cursor.getColumnIndex(ssi_seal3)));
                    node.setSeal4(cursor.getString(cursor.getColumnIndex(ssi_seal4)));
                    node.setError_code(cursor.getString(cursor.getColumnIndex(ssi_error_code)));
                    node.setRssi(cursor.getString(cursor.getColumnIndex(ssi_rssi)));
                    node.setGprs_coverage(cursor.getString(cursor.getColumnIndex(ssi_GPRS_coverage)));
                    node.setWorker_comment(cursor.getString(cursor.getColumnIndex(ssi_worker_comment)));
                    node.setMeter_replacement(cursor.getString(cursor.getColumnIndex(ssi_meter_replacement)));
                    node.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssi_meterImagePath)));
                    node.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_meterImage)));
                    node.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssi_signature_path)));
                    node.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssi_signature)));

                    node.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssi_meterStatus)));
                    node.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssi_meterCondition)));
                    node.setCmri(cursor.getString(cursor.getColumnIndex(ssi_cmri)));
                    node.setPhasechange(cursor.getString(cursor.getColumnIndex(ssi_phaseChange)));
                    node.setRecable(cursor.getString(cursor.getColumnIndex(ssi_recable)));
                    node.setMismatch(cursor.getString(cursor.getColumnIndex(ssi_mismatch)));
                    node.setSimReset(cursor.getString(cursor.getColumnIndex(ssi_simReset)));
                    node.setPowerReset(cursor.getString(cursor.getColumnIndex(ssi_powerReset)));

                    node.setLocation(cursor.getString(cursor.getColumnIndex(ssi_location)));
                    node.setLatitude(cursor.getString(cursor.getColumnIndex(ssi_latitude)));
                    node.setLongitude(cursor.getString(cursor.getColumnIndex(ssi_longitude)));
                    node.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssi_verificationStatus)));
                    node.setSync(cursor.getString(cursor.getColumnIndex(ssi_isSync)));
                    node.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssi_assignedTo)));
                    node.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssi_createdAt)));
                    node.setUpload_time(cursor.getString(cursor.getColumnIndex(ssi_updatedAt)));
                    node.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssi_is_Assigned_to_me)));
                    node.setField_worker(cursor.getString(cursor.getColumnIndex(ssi_field_worker)));
                    node.setNetMetering(cursor.getString(cursor.getColumnIndex(ssi_net_metering)));

                    nodeList.add(node);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                // The failing row and all later rows are skipped; earlier rows stay in the list.
                e.printStackTrace();
            }
        }
//        return customer list
        cursor.close();
        db.close();
        return nodeList;
    }


    /**
     * Returns the SSR task whose ssr_id equals customerID, or null when none matches.
     */
    public final SSRCustomerTask getSSR(String customerID) {
        SSRCustomerTask model = null;
        SQLiteDatabase db = getReadableDatabase();

        // Includes all three BLOBs, both meter photos and the signature, but not ssr_NEW_phase, so
        // the returned task has no new phase set.
        String[] columns = {ssr_id, ssr_userId, ssr_taskId, ssr_subDivisionId, ssr_section, ssr_mru, ssr_area, ssr_city, ssr_consumerId,
                ssr_customerName, ssr_address, ssr_mobileNo, ssr_emailAddress, ssr_installationNumber, ssr_dtCode, ssr_feederCode,
                ssr_feederName, ssr_poleNumber,

                ssr_OLD_phase, ssr_OLD_meterNumber, ssr_OLD_meterMake, ssr_OLD_load, ssr_OLD_loadUnit, ssr_OLD_msum, ssr_OLD_note, ssr_OLD_existingNote,
                ssr_OLD_meterStatus, ssr_OLD_meterCondition, ssr_OLD_meterReadingKWH, ssr_OLD_meterReadingKVAH, ssr_OLD_seal1, ssr_OLD_seal2, ssr_OLD_seal3, ssr_OLD_seal4, ssr_OLD_error_code, ssr_OLD_rssi,

                ssr_NEW_meterNumber, ssr_NEW_meterMake, ssr_NEW_manufactureYear, ssr_NEW_meterReadingKWH, ssr_NEW_meterReadingKVAH, ssr_NEW_seal1, ssr_NEW_seal2, ssr_NEW_seal3, ssr_NEW_seal4, ssr_NEW_error_code, ssr_NEW_rssi,

                ssr_OLD_MeterImagePath, ssr_OLD_Meter_Image, ssr_NEW_MeterImagePath, ssr_NEW_Meter_Image, ssr_signature_path, ssr_signature, ssr_installationDate,
                ssr_location, ssr_latitude, ssr_longitude, ssr_verificationStatus, ssr_isSync, ssr_assignedTo, ssr_createdAt, ssr_updatedAt, ssr_is_Assigned_to_me,

                ssr_field_worker, ssr_net_metering, ssr_export_kwh, ssr_export_kvah, ssr_md_kwh, ssr_md_kvah
        };

        Cursor cursor = db.query(ssr_Table_Name, columns, ssr_id + " = ?",
                new String[]{customerID}, null, null, null);

        if (cursor.moveToFirst()) {
            model = new SSRCustomerTask();
            model.setId(cursor.getString(cursor.getColumnIndex(ssr_id)));
            model.setUserId(cursor.getString(cursor.getColumnIndex(ssr_userId)));
            model.setTaskId(cursor.getString(cursor.getColumnIndex(ssr_taskId)));
            model.setSubDivisionId(cursor.getString(cursor.getColumnIndex(ssr_subDivisionId)));
            model.setSection(cursor.getString(cursor.getColumnIndex(ssr_section)));
            model.setMru(cursor.getString(cursor.getColumnIndex(ssr_mru)));
            model.setArea(cursor.getString(cursor.getColumnIndex(ssr_area)));
            model.setCity(cursor.getString(cursor.getColumnIndex(ssr_city)));
            model.setConsumerId(cursor.getString(cursor.getColumnIndex(ssr_consumerId)));
            model.setConsumerName(cursor.getString(cursor.getColumnIndex(ssr_customerName)));
            model.setConsumerAddress(cursor.getString(cursor.getColumnIndex(ssr_address)));
            model.setConsumerMobile(cursor.getString(cursor.getColumnIndex(ssr_mobileNo)));
            model.setConsumerEmail(cursor.getString(cursor.getColumnIndex(ssr_emailAddress)));
            model.setInstallationNumber(cursor.getString(cursor.getColumnIndex(ssr_installationNumber)));
            model.setDtCode(cursor.getString(cursor.getColumnIndex(ssr_dtCode)));
            model.setFeederCode(cursor.getString(cursor.getColumnIndex(ssr_feederCode)));
            model.setFeederName(cursor.getString(cursor.getColumnIndex(ssr_feederName)));
            model.setPoleNumber(cursor.getString(cursor.getColumnIndex(ssr_poleNumber)));
            // The plain phase, meter status and condition setters read the OLD_ columns; the old
            // meter's number, make and readings use the old_ setters.
            model.setPhase(cursor.getString(cursor.getColumnIndex(ssr_OLD_phase)));
            model.setMeterStatus(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterStatus)));
            model.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterCondition)));
            model.setOld_meter_number(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterNumber)));
            model.setOld_meter_make(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterMake)));
            model.setOld_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKWH)));
            model.setOld_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_OLD_meterReadingKVAH)));
            model.setOld_seal1(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal1)));
            model.setOld_seal2(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal2)));
            model.setOld_seal3(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal3)));
            model.setOld_seal4(cursor.getString(cursor.getColumnIndex(ssr_OLD_seal4)));
            model.setOld_error_code(cursor.getString(cursor.getColumnIndex(ssr_OLD_error_code)));
            model.setOld_rssi(cursor.getString(cursor.getColumnIndex(ssr_OLD_rssi)));
            model.setOld_load(cursor.getString(cursor.getColumnIndex(ssr_OLD_load)));
            model.setOld_loadUnit(cursor.getString(cursor.getColumnIndex(ssr_OLD_loadUnit)));
            model.setOld_msum(cursor.getString(cursor.getColumnIndex(ssr_OLD_msum)));
            model.setOld_note(cursor.getString(cursor.getColumnIndex(ssr_OLD_note)));
            model.setOld_existingNote(cursor.getString(cursor.getColumnIndex(ssr_OLD_existingNote)));

            model.setNew_meter_number(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterNumber)));
            model.setNew_meter_make(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterMake)));
            model.setNew_manufacturing_year(cursor.getString(cursor.getColumnIndex(ssr_NEW_manufactureYear)));
            model.setNew_meter_reading_kwh(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKWH)));
            model.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssr_NEW_meterReadingKVAH)));
            model.setNew_seal1(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal1)));
            model.setNew_seal2(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal2)));
            model.setNew_seal3(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal3)));
            model.setNew_seal4(cursor.getString(cursor.getColumnIndex(ssr_NEW_seal4)));
            model.setNew_error_code(cursor.getString(cursor.getColumnIndex(ssr_NEW_error_code)));
            model.setNew_rssi(cursor.getString(cursor.getColumnIndex(ssr_NEW_rssi)));

            model.setOldMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_OLD_MeterImagePath)));
            model.setOldMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_OLD_Meter_Image)));
            model.setNewMeterImagePath(cursor.getString(cursor.getColumnIndex(ssr_NEW_MeterImagePath)));
            model.setNewMeterImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_NEW_Meter_Image)));
            model.setSignatureImagePath(cursor.getString(cursor.getColumnIndex(ssr_signature_path)));
            model.setSignImageByteArray(cursor.getBlob(cursor.getColumnIndex(ssr_signature)));

            model.setInstallationDate(cursor.getString(cursor.getColumnIndex(ssr_installationDate)));
            model.setLocation(cursor.getString(cursor.getColumnIndex(ssr_location)));
            model.setLatitude(cursor.getString(cursor.getColumnIndex(ssr_latitude)));
            model.setLongitude(cursor.getString(cursor.getColumnIndex(ssr_longitude)));
            model.setVerificationStatus(cursor.getString(cursor.getColumnIndex(ssr_verificationStatus)));
            model.setSync(cursor.getString(cursor.getColumnIndex(ssr_isSync)));
            model.setAssignedTo(cursor.getString(cursor.getColumnIndex(ssr_assignedTo)));
            model.setCreatedAt(cursor.getString(cursor.getColumnIndex(ssr_createdAt)));
            model.setUpload_time(cursor.getString(cursor.getColumnIndex(ssr_updatedAt)));
            model.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssr_is_Assigned_to_me)));
            model.setField_worker(cursor.getString(cursor.getColumnIndex(ssr_field_worker)));
            model.setNetMetering(cursor.getString(cursor.getColumnIndex(ssr_net_metering)));
            model.setExport_kwh(cursor.getString(cursor.getColumnIndex(ssr_export_kwh)));
            model.setExport_kvah(cursor.getString(cursor.getColumnIndex(ssr_export_kvah)));
            model.setMd_kwh(cursor.getString(cursor.getColumnIndex(ssr_md_kwh)));
            model.setMd_kvah(cursor.getString(cursor.getColumnIndex(ssr_md_kvah)));
        }

        cursor.close();
        db.close();

        return model;
    }

    /**
     * Counts SSR rows by sync text, status and assignment; the two strings are bound in that
     * order.
     */
    public final int getSSRCount(boolean isSync, String verificationStatus, String is_Assigned_to_me) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = '" + isSync + "' AND "
                + ssr_verificationStatus + " = ? AND " + ssr_is_Assigned_to_me + " = ?",
                new String[]{verificationStatus, is_Assigned_to_me});

        int count = cursor.getCount();

        cursor.close();
        db.close();
        return count;
    }

    /**
     * verificationStatus is annotated non-null and is tested with StringsKt.equals ignoring case.
     * Resulting filters: synced gives synced non-New rows; unsynced with New gives unsynced New
     * rows; unsynced with another status gives unsynced non-New rows.
     */
    @NonNull
    public final List<SSRCustomerTask> getSSRList(boolean isAll, boolean is_Assigned_to_me, boolean synced, @NonNull String verificationStatus) {
        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery;
        if (!isAll) {
            // Entered when the call is synced or the status is not New; the inner test then
            // separates the synced case.
            if (synced || !StringsKt.equals(verificationStatus, "New", true)) {
                // Inside the outer branch, a true result here means synced, because unsynced calls
                // with New never enter the outer branch.
                if (synced || StringsKt.equals(verificationStatus, "New", true))
                    selectQuery = "Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = 'true' AND " + ssr_verificationStatus + " != 'New' AND " + ssr_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
                else
                    selectQuery = "Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = 'false' AND " + ssr_verificationStatus + " != 'New' AND " + ssr_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
            } else
                selectQuery = "Select * from " + ssr_Table_Name + " where " + ssr_isSync + " = 'false' AND " + ssr_verificationStatus +
                        " = 'New' AND " + ssr_is_Assigned_to_me + " = '" + is_Assigned_to_me + "' ";
        } else {
            // isAll returns every SSR row, ignoring the other arguments.
            selectQuery = "Select * from " + ssr_Table_Name;

        }


        // All three filtered queries are plain text with literal flags, so no arguments are
        // passed.
        Cursor cursor = db.rawQuery(selectQuery, null);

        List<SSRCustomerTask> jobs = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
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
        // The close is guarded against a null cursor; the database is closed in every case.
        if (cursor != null) cursor.close();
        db.close();
        return jobs;
    }

    /**
     * Passing the text false returns only rows whose shadow_IsSync is 'false'; any other value,
     * 'true' included, returns the whole table.
     */
    @NonNull
    public final List<ShadowForm> getShadowList(@NonNull String isSync) {
        SQLiteDatabase db = this.getReadableDatabase();

        List<ShadowForm> jobs = new ArrayList<>();
        try {
            String selectQuery;
            // Intrinsics.areEqual compares with equals and accepts null, so a null argument falls
            // to the full-table branch.
            if (((Intrinsics.areEqual(isSync, "false")))) {
                // The isSync text is spliced in, but this branch runs only when it equals false,
                // so the SQL always ends with = 'false'.
                selectQuery = "Select * from " + shadow_Table_Name + " where " + shadow_IsSync + " = '" + isSync + "' ";
            } else {
                selectQuery = "Select * from " + shadow_Table_Name;
            }


            // The whole read sits inside the try, so an error while querying or reading rows is
            // printed and the rows collected so far are returned.
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ShadowForm job = new ShadowForm();
                    job.setConsumerId(cursor.getString(cursor.getColumnIndex(shadow_Consumer_ID)));
                    job.setSectionId(cursor.getString(cursor.getColumnIndex(shadow_SectionId)));
                    job.setUtilityId(cursor.getString(cursor.getColumnIndex(shadow_utility_id)));
                    job.setSubDivisionId(cursor.getString(cursor.getColumnIndex(shadow_SubDivisionId)));
                    // The account number column feeds the installation number, the reverse of the
                    // mapping in insertShadow.
                    job.setInstallationNumber(cursor.getString(cursor.getColumnIndex(shadow_AccountNumber)));
                    job.setCityName(cursor.getString(cursor.getColumnIndex(shadow_City)));
                    job.setArea(cursor.getString(cursor.getColumnIndex(shadow_Area)));
                    job.setMru(cursor.getString(cursor.getColumnIndex(shadow_Mru)));
                    // shadow_CreatedBy comes back as the user id.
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
                    // The image is read for every shadow row, unlike the CI list methods, which
                    // skip it on full-table reads.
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
            if (cursor != null) {
                cursor.close();
                db.close();
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        return jobs;
    }


    // Inserts a new CI task, or updates the stored row when it already exists or isAll is set.
    public final void insertCI( CICustomerTask customerTask,
                                String type,
                                boolean isAll
    ){
        // The try block wraps the whole write, from opening the database to closing it.
        try {
            SQLiteDatabase db = this.getWritableDatabase();

            // Counts rows with the task's consumer id. String.valueOf turns a null id into the
            // text null, which only matches a row whose consumer id is that literal text.
            Cursor c = db.rawQuery("Select * from " + ci_Table_Name + " where " + ci_consumerId + " = ?",
                    new String[]{String.valueOf(customerTask.getConsumerId())});

            // The count is all this cursor is needed for, so it is closed at once.
            int limit = c.getCount();
            c.close();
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
            // This value does not survive: both branches of the assignment test below put 'false'
            // under the same key, and ContentValues keeps the last put.
            contentValues.put(ci_isSync, customerTask.isSync());
            contentValues.put(ci_assignedTo, customerTask.getAssignedTo());
            contentValues.put(ci_createdAt, customerTask.getCreatedAt());
            // Objects.equals is null-safe, so a task with no assignee counts as assigned to me
            // when no login id is stored either. The preference is read fresh here rather than
            // taken from userID.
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
            // The type comes from the argument, not the task, so the caller decides whether the
            // row is stored as GS or another type.
            contentValues.put(ci_task_type, type);
            contentValues.put(ci_net_metering, customerTask.getNet_metering());
            // Prints the match count to standard output; it has no effect on the write.
            String str = "COUNT : " + limit;
            System.out.println(str);
            // When isAll is set, an update is issued even if no row matched. If that update
            // changes zero rows, the task is inserted instead.
            if (limit != 0|| isAll) {
                // Updates every row with the consumer id. Example: one existing row and isAll
                // false gives limit 1, the update changes that row, updated is 1 and no insert
                // follows.
                int updated = db.update(ci_Table_Name, contentValues, ci_consumerId + " = ?",
                        new String[]{String.valueOf(customerTask.getConsumerId())});
                // Zero rows changed means no row had the consumer id, so the same values are
                // inserted as a new row.
                if (updated == 0) {
                    db.insertWithOnConflict(ci_Table_Name,null,contentValues,SQLiteDatabase.CONFLICT_REPLACE);
                }
            } else {
                // No match and isAll false: a plain insert. The values never include the row key,
                // the table's only key, so CONFLICT_REPLACE has nothing to clash on and a new row
                // is added.
                db.insertWithOnConflict(ci_Table_Name,null,contentValues,SQLiteDatabase.CONFLICT_REPLACE);
            }
            // The cursor is closed right after its count is read. Any exception thrown above is
            // caught and only printed, so the caller gets no signal that the write failed.
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a downloaded MI task only when no row has its consumer id yet; an existing row is
     * left exactly as it is, with no update.
     */
    public final void insertMI( MICustomerTask customerTask){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery("Select * from " + mi_Table_Name + " where " + mi_consumerId + " = ?",
                new String[]{String.valueOf(customerTask.getConsumerId())});
        // Values are built only for a consumer id not yet stored.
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
            // The old image path starts as the fixed text Select Image, whatever the task holds,
            // while the old image bytes come from the task.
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
            // Compares the assignee with the login_user_id preference read at this moment; a match
            // stores 'true', anything else 'false'.
            if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
                contentValues.put(mi_is_Assigned_to_me, "true");
            } else {
                contentValues.put(mi_is_Assigned_to_me, "false");
            }
            // New rows always start unsynced with status New, so they appear in the first branch
            // of the four-argument getMIList.
            contentValues.put(mi_isSync, "false");
            contentValues.put(mi_installationDate, customerTask.getInstallationDate());
            contentValues.put(mi_latitude, customerTask.getLatitude());
            contentValues.put(mi_longitude, customerTask.getLongitude());
            contentValues.put(mi_verificationStatus, "New");
            contentValues.put(mi_assignedTo, customerTask.getAssignedTo());
            contentValues.put(mi_createdAt, customerTask.getCreatedAt());
            contentValues.put(mi_updatedAt, customerTask.getUpload_time());
            contentValues.put(mi_error_code, customerTask.getError_code());
            contentValues.put(mi_rssi, customerTask.getRssi());
            contentValues.put(mi_net_metering, customerTask.getNet_metering());
            contentValues.put(mi_export_kwh, customerTask.getExport_kwh());
            contentValues.put(mi_export_kvah, customerTask.getExport_kvah());
            contentValues.put(mi_md_kwh, customerTask.getMd_kwh());
            contentValues.put(mi_md_kvah, customerTask.getMd_kvah());
            // Field worker starts as an empty string; updateMI later writes the task's value.
            contentValues.put(mi_field_worker, "");
            // The only key is the row id, which is not in the values, so this always adds a new
            // row.
            db.insertWithOnConflict(mi_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }


        // The cursor stays open until after the insert and is closed on both paths.
        c.close();
        db.close();
    }

    /**
     * Stores an NMI task unless a row with the same installation number exists. The values are
     * assembled before that check, so for a duplicate they are built and then discarded.
     */
    public final void insertNMI( NMICustomerTask customerTask) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The duplicate key here is the installation number, not the consumer id. A null number
        // becomes the text null through String.valueOf.
        Cursor c = db.rawQuery("Select * from " + nmi_Table_Name + " where " + nmi_installationNumber + " = ?",
                new String[]{String.valueOf(customerTask.getInstallationNumber())});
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
        // The assignment flag follows the same login id comparison as the other insert methods.
        if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
            contentValues.put(nmi_is_Assigned_to_me, "true");
        } else {
            contentValues.put(nmi_is_Assigned_to_me, "false");
        }
        contentValues.put(nmi_isSync, "false");
        contentValues.put(nmi_installationDate, customerTask.getInstallationDate());
        contentValues.put(nmi_latitude, customerTask.getLatitude());
        contentValues.put(nmi_longitude, customerTask.getLongitude());
        contentValues.put(nmi_location, customerTask.getLocation());
        // Every new NMI row starts as New and unsynced, with an empty field worker.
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
        // Same key and same value as the earlier net metering put, so the stored value does not
        // change.
        contentValues.put(nmi_net_metering, customerTask.getNetMetering());
        // Inserts only for an unseen installation number; otherwise the method just closes the
        // cursor and database.
        if (c.getCount() == 0) {
            db.insertWithOnConflict(nmi_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }
        c.close();
        db.close();
    }

    /**
     * Inserts a PD task when no row has its consumer id; existing rows are left unchanged. Errors
     * are printed and swallowed, so a failed insert returns normally.
     */
    public final void insertPD( PDCustomerTask customerTask) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor c = db.rawQuery("Select * from " + pd_Table_Name + " where " + pd_consumerId + " = ?",
                    new String[]{String.valueOf(customerTask.getConsumerId())});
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
                contentValues.put(pd_MeterReading_Kwh, customerTask.getLastMeterReadingKWH());
                contentValues.put(pd_MeterReading_Kvah, customerTask.getLastMeterReadingKVAH());
                contentValues.put(pd_latitude, customerTask.getLatitude());
                contentValues.put(pd_longitude, customerTask.getLongitude());
                contentValues.put(pdEmailAddress, customerTask.getEmailAddress());
                // Unlike the MI, NMI, SSI and SSR inserts, the task's own verification status is
                // kept instead of being set to New.
                contentValues.put(pdVerificationStatus, customerTask.getVerificationStatus());
                // Replaced just below with 'false' in both branches of the assignment test.
                contentValues.put(pdIsSync, customerTask.isSync());
                contentValues.put(pdAssignedTo, customerTask.getAssignedTo());
                contentValues.put(pdCreatedAt, customerTask.getCreatedAt());
                // Same null-safe comparison as insertCI: the assignee against the current
                // login_user_id preference.
                if (java.util.Objects.equals(customerTask.getAssignedTo(), this.preferenceManager.getPreference("login_user_id"))) {
                    contentValues.put(pd_is_Assigned_to_me, "true");
                    contentValues.put(pdIsSync, "false");
                } else {
                    contentValues.put(pd_is_Assigned_to_me, "false");
                    contentValues.put(pdIsSync, "false");
                }
                // Images, signature, upload time and field worker are not in these values, so a
                // new PD row starts with NULL in those columns until updatePD writes them.
                db.insertWithOnConflict(pd_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
            }
            c.close();
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


  /**
   * Stores an SSI task unless one with the same consumer id exists. New rows start as New and
   * unsynced with an empty field worker, and include the meter photo and signature bytes from the
   * task.
   */
  public final void insertSSI(SSICustomerTask task)
  {
    SQLiteDatabase writableDatabase = getWritableDatabase();
    // Duplicate check by consumer id, bound as an argument.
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
      values.put(ssi_meterImage, task.getNewMeterImageByteArray());
      values.put(ssi_signature_path, task.getSignatureImagePath());
      values.put(ssi_signature, task.getSignImageByteArray());
      if (Objects.equals(task.getAssignedTo(), preferenceManager.getPreference("login_user_id"))) {
        values.put(ssi_is_Assigned_to_me, "true");
      } else {
        values.put(ssi_is_Assigned_to_me, "false");
      }
      values.put(ssi_isSync, "false");
      values.put(ssi_meterStatus, task.getMeterStatus());
      values.put(ssi_meterCondition, task.getMeterCondition());
      values.put(ssi_cmri, task.getCmri());
      values.put(ssi_phaseChange, task.getPhasechange());
      values.put(ssi_recable, task.getRecable());
      values.put(ssi_mismatch, task.getMismatch());
      values.put(ssi_simReset, task.getSimReset());
      values.put(ssi_powerReset, task.getPowerReset());
      values.put(ssi_latitude, task.getLatitude());
      values.put(ssi_longitude, task.getLongitude());
      values.put(ssi_location, task.getLocation());
      // Sets the status to New regardless of what the task holds.
      values.put(ssi_verificationStatus, "New");
      values.put(ssi_assignedTo, task.getAssignedTo());
      values.put(ssi_createdAt, task.getCreatedAt());
      values.put(ssi_updatedAt, task.getUpload_time());
      values.put(ssi_field_worker, "");
      values.put(ssi_net_metering, task.getNetMetering());
      // SQLiteDatabase.CONFLICT_REPLACE only takes effect if a unique
      // or primary key column, such as the id column, clashes with a different existing row,
      // because the consumer id check above has already ruled out a row with the same consumer id.
      writableDatabase.insertWithOnConflict(ssi_Table_Name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
    cursor.close();
    writableDatabase.close();
  }

  /**
   * Stores an SSR task when its consumer id is unseen. The photo and signature bytes and the old
   * image path are not written, so among the image columns a new row holds only the new image path
   * and the signature path.
   */
  public final void insertSSR(SSRCustomerTask task)
  {
    SQLiteDatabase writableDatabase = getWritableDatabase();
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
    // The task's plain phase, meter status and condition go to the OLD_ columns, mirroring how
    // getSSR reads them back.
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
    if (Objects.equals(task.getAssignedTo(), preferenceManager.getPreference("login_user_id"))) {
      values.put(ssr_is_Assigned_to_me, "true");
    } else {
      values.put(ssr_is_Assigned_to_me, "false");
    }
    values.put(ssr_isSync, "false");
    values.put(ssr_installationDate, task.getInstallationDate());
    values.put(ssr_latitude, task.getLatitude());
    values.put(ssr_longitude, task.getLongitude());
    values.put(ssr_location, task.getLocation());
    // Status New and sync 'false' are set here, as in the other task inserts.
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
    // Values are built before this check, so a duplicate costs the work but writes nothing.
    if (cursor.getCount() == 0) {
      // CONFLICT_REPLACE: a clash on a unique column replaces the clashing row.
      writableDatabase.insertWithOnConflict(ssr_Table_Name, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
    cursor.close();
    writableDatabase.close();
  }


    /**
     * Writes a shadow form, updating every row with the same consumer id or adding a new one.
     * Almost every text field must be non-null: each check throws a NullPointerException before
     * the database is opened, so a form with one missing value stores nothing.
     */
    public final void insertShadow(ShadowForm shadowForm) {
        if (shadowForm == null) {
            d_2.a("shadowForm");
            throw null;
        }

        ContentValues contentValues = new ContentValues();

        // Checks run in column order, so the first null field decides where the method stops; no
        // row has been written at that point.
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
        // The pole number goes to the PoleNo column.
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

        // The meter status is checked a second time just before the image decision.
        if (shadowForm.getMeterStatus() == null) {
            d_2.a();
            throw null;
        }
        // No meter image is stored when the form reports no meter
        if (!d_2.a((Object) shadowForm.getMeterStatus(), (Object) "No Meter")) {
            contentValues.put(shadow_MeterImage, shadowForm.getMeterImageByteArray());
        }
        // Sync flag, field worker, net metering and the export and demand readings are put without
        // null checks, so they may be stored as NULL.
        contentValues.put(shadow_IsSync, shadowForm.isSync());
        contentValues.put(shadow_fieldworker, shadowForm.getField_worker());
        contentValues.put(shadow_net_metering, shadowForm.getNet_metering());
        contentValues.put(shadow_export_kwh, shadowForm.getExport_kwh());
        contentValues.put(shadow_export_kvah, shadowForm.getExport_kvah());
        contentValues.put(shadow_md_kwh, shadowForm.getMd_kwh());
        contentValues.put(shadow_md_kvah, shadowForm.getMd_kvah());

        // The database is opened only after every check has passed.
        SQLiteDatabase db = this.getWritableDatabase();
        // The consumer id has passed its null check, so String.valueOf here yields the id itself.
        Cursor c = db.rawQuery("Select * from " + shadow_Table_Name + " where " + shadow_Consumer_ID + " = ? ", new String[]{String.valueOf(shadowForm.getConsumerId())});

        // Any existing row with the id is updated; with duplicates, all of them are.
        if (c.getCount() > 0) {
            // An update writes only the keys present in the values, so a column left out, such as
            // the image when it was not put, keeps its stored value.
            db.update(shadow_Table_Name, contentValues, shadow_Consumer_ID + " = ? ", new String[]{shadowForm.getConsumerId()});
        } else {
            // Without a matching row, the row is inserted with SQLiteDatabase.CONFLICT_REPLACE, so
            // a row that clashes on a unique key is deleted and the new one written in its place.
            db.insertWithOnConflict(shadow_Table_Name, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        }

        c.close();
        db.close();

    }

    /**
     * Rewrites the CI row with ci_id equal to customerID using the given sync flag, status and
     * coordinates plus fields from the task. All six arguments must be non-null. The image and
     * note are not touched by this version; the seven-argument updateCI writes both.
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
        // Coordinates come from the arguments, not from the task object.
        contentValues.put(ci_latitude, latitude);
        contentValues.put(ci_longitude, longitude);
        contentValues.put(ci_meterStatus, customerTask.getMeterStatus());
        // Sync flag and status also come from the arguments, so the caller sets the row's new
        // state here.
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
        // The mismatch column receives whatever is_mismatch returns.
        contentValues.put(ci_mismatch, customerTask.is_mismatch());

        // If no row has the id nothing changes and no insert follows; the returned row count is
        // not used.
        db.update(ci_Table_Name, contentValues, ci_id + " = ? ", new String[]{customerID});
        db.close();
    }

    /**
     * Sets only the assignment flag of the CI row with ci_id equal to CI_CUST_id. The text is
     * stored as given, so it must be 'true' or 'false' for the list filters to match it.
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
     * Deletes the CI row whose ci_id equals CI_CUST_id rather than setting a flag. The id is
     * passed to execSQL as a bound argument.
     */
    public final void updateGS_CUSTOMER_is_Assigned_to_me(String CI_CUST_id) {
        if (CI_CUST_id == null) {
            d_2.a("CI_CUST_id");
            throw null;
        }

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL("DELETE FROM " + ci_Table_Name + " WHERE " + ci_id + "= ?", new Object[]{CI_CUST_id});
        db.close();
    }


    /**
     * Rewrites the PD row whose pdId equals the task's own id with the given status and sync flag
     * and the task's fields, image and signature bytes included. Every argument must be non-null.
     */
    public final void updatePD(String verificationStatus, String isSync, PDCustomerTask customerTask, String consumerID) {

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

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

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
        values.put(pdIsSync, isSync);
        values.put(pdVerificationStatus, verificationStatus);

        values.put(pd_dtCode,customerTask.getDtCode());
        values.put(pd_feederCode,customerTask.getFeederCode());
        values.put(pd_feederName,customerTask.getFeederName());
        values.put(pd_poleNumber,customerTask.getPoleNumber());
        values.put(pdEmailAddress,customerTask.getEmailAddress());

        // The new readings are stored in the same columns that insertPD filled with the last
        // readings.
        values.put(pd_MeterReading_Kwh, customerTask.getNewmeterReadingKwh());
        values.put(pd_MeterReading_Kvah, customerTask.getNewmeterReadingKvah());

        // Image and signature bytes are written unconditionally; a null array stores NULL and
        // clears any earlier image.
        values.put(pdMeterImage, customerTask.getMeterImageByteArray());
        values.put(pdSignature, customerTask.getSignImageByteArray());

        values.put(pdUpdatedAt, customerTask.getUpload_time());
        values.put(pdFieldWorker, customerTask.getField_worker());

        // Matches on the task's id through String.valueOf, so a null id becomes the text null and
        // matches no ordinary row.
        db.update(pd_Table_Name, values, pdId + " = ?", new String[]{String.valueOf(customerTask.getId())});
        db.close();
    }

    /**
     * Sets only the PD assignment flag for the row whose pdId equals CI_CUST_id.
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

    /**
     * Rewrites every MI row with the task's consumer id, storing the given status and sync flag
     * with all task fields, the three image arrays included. All four arguments must be non-null.
     * Net metering is not in the values, so it keeps its stored value.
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
        values.put(mi_NEW_phase, miCustomerTask.getNewPhase());
        values.put(mi_NEW_load, miCustomerTask.getNewLoad());
        values.put(mi_NEW_loadUnit, miCustomerTask.getNewLoadUnit());

        values.put(mi_seal1, miCustomerTask.getSeal1());
        values.put(mi_seal2, miCustomerTask.getSeal2());
        values.put(mi_seal3, miCustomerTask.getSeal3());
        values.put(mi_seal4, miCustomerTask.getSeal4());

        values.put(mi_NEW_MeterImagePath, miCustomerTask.getNewMeterImagePath());
        values.put(mi_NEW_MeterImage, miCustomerTask.getNewMeterImageByteArray());

        values.put(mi_signature_path, miCustomerTask.getSignatureImagePath());
        values.put(mi_signature, miCustomerTask.getSignImageByteArray());

        // The assignment flag is taken from the task, whatever its is_Assigned_to_me returns.
        values.put(mi_is_Assigned_to_me, miCustomerTask.is_Assigned_to_me());
        // Sync and status come from the arguments; the task's own values for them are not used.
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
     * Updates contact and network fields of the MI row whose mi_id equals the consumerID argument;
     * every other column is left as stored.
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
     * Saves the old-meter readings and the export and demand values of the MI row with mi_id equal
     * to consumerID. temp must be non-null.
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

        // Only the exact text yes also writes the old meter image and its path; any other value
        // leaves the stored image as it was.
        if (temp.equals("yes")) {
            values.put(mi_OLD_MeterImage, customerTask.getOldMeterImageByteArray());
            values.put(mi_OLD_MeterImagePath, customerTask.getOldMeterImagePath());
        }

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
     * Sets only the MI assignment flag for the row with mi_id equal to CI_CUST_id.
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

    /**
     * Rewrites the NMI row with nmi_id equal to the task's id using the given status and sync flag
     * and all task fields, photo and signature bytes included. Net metering keeps its stored
     * value. Every argument must be non-null.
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


        values.put(nmi_meterImagePath, nmiCustomerTask.getNewMeterImagePath());
        values.put(nmi_meterImage, nmiCustomerTask.getNewMeterImageByteArray());

        values.put(nmi_signature_path, nmiCustomerTask.getSignatureImagePath());
        values.put(nmi_signature, nmiCustomerTask.getSignImageByteArray());

        // The assignment flag comes from the task.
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

        // String.valueOf turns a null task id into the text null.
        db.update(TABLE_NAME, values, nmi_id + " = ?",
                new String[]{String.valueOf(nmiCustomerTask.getId())});
        db.close();
    }

    /**
     * Updates the location, consumer, network and load fields of the NMI row with nmi_id equal to
     * consumerID. Both arguments must be non-null.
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
     * Sets only the NMI assignment flag for the row with nmi_id equal to CI_CUST_id.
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


    /**
     * Rewrites the SSI row with ssi_id equal to the task's id with the given status and sync flag.
     * There are no null checks here, so a null task fails at its first getter.
     */
    public final void updateSSI(String verificationStatus, String isSync, SSICustomerTask task, String updateBy) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssi_id, task.getId());
        contentValues.put(ssi_userId, task.getUserId());
        contentValues.put(ssi_taskId, task.getTaskId());
        contentValues.put(ssi_subDivisionId, task.getSubDivisionId());
        contentValues.put(ssi_section, task.getSection());
        contentValues.put(ssi_mru, task.getMru());
        contentValues.put(ssi_area, task.getArea());
        contentValues.put(ssi_city, task.getCity());
        contentValues.put(ssi_consumerId, task.getConsumerId());
        contentValues.put(ssi_customerName, task.getConsumerName());
        contentValues.put(ssi_address, task.getConsumerAddress());
        contentValues.put(ssi_mobileNo, task.getConsumerMobile());
        contentValues.put(ssi_emailAddress, task.getConsumerEmail());
        contentValues.put(ssi_installationNumber, task.getInstallationNumber());
        contentValues.put(ssi_dtCode, task.getDtCode());
        contentValues.put(ssi_feederCode, task.getFeederCode());
        contentValues.put(ssi_feederName, task.getFeederName());
        contentValues.put(ssi_poleNumber, task.getPoleNumber());
        contentValues.put(ssi_phase, task.getPhase());
        contentValues.put(ssi_meterNumber, task.getMeterNumber());
        contentValues.put(ssi_meterMake, task.getMeterMake());
        contentValues.put(ssi_OLD_meterReadingKWH, task.getOldMeterReadingKwh());
        contentValues.put(ssi_OLD_meterReadingKVAH, task.getOldMeterReadingKvah());
        contentValues.put(ssi_NEW_meterReadingKWH, task.getNew_meter_reading_kwh());
        contentValues.put(ssi_NEW_meterReadingKVAH, task.getNew_meter_reading_kvah());
        contentValues.put(ssi_seal1, task.getSeal1());
        contentValues.put(ssi_seal2, task.getSeal2());
        contentValues.put(ssi_seal3, task.getSeal3());
        contentValues.put(ssi_seal4, task.getSeal4());
        contentValues.put(ssi_error_code, task.getError_code());
        contentValues.put(ssi_rssi, task.getRssi());
        contentValues.put(ssi_GPRS_coverage, task.getGprs_coverage());
        contentValues.put(ssi_worker_comment, task.getWorker_comment());
        contentValues.put(ssi_meter_replacement, task.getMeter_replacement());
        contentValues.put(ssi_meterStatus, task.getMeterStatus());
        contentValues.put(ssi_meterCondition, task.getMeterCondition());
        contentValues.put(ssi_cmri, task.getCmri());
        contentValues.put(ssi_phaseChange, task.getPhasechange());
        contentValues.put(ssi_recable, task.getRecable());
        contentValues.put(ssi_mismatch, task.getMismatch());
        contentValues.put(ssi_simReset, task.getSimReset());
        contentValues.put(ssi_powerReset, task.getPowerReset());
        // A null image array leaves both the stored image and its path unchanged, so saving
        // without a new photo keeps the earlier one.
        if (task.getNewMeterImageByteArray() != null) {
            contentValues.put(ssi_meterImagePath, task.getNewMeterImagePath());
            contentValues.put(ssi_meterImage, task.getNewMeterImageByteArray());
        }
        // The signature has no such guard: a null array clears the stored signature.
        contentValues.put(ssi_signature_path, task.getSignatureImagePath());
        contentValues.put(ssi_signature, task.getSignImageByteArray());

        // Location and net metering are not in these values and keep their stored text.
        contentValues.put(ssi_is_Assigned_to_me, task.is_Assigned_to_me());
        contentValues.put(ssi_isSync, isSync);
        contentValues.put(ssi_latitude, task.getLatitude());
        contentValues.put(ssi_longitude, task.getLongitude());
        contentValues.put(ssi_verificationStatus, verificationStatus);
        contentValues.put(ssi_assignedTo, task.getAssignedTo());
        contentValues.put(ssi_createdAt, task.getCreatedAt());
        contentValues.put(ssi_updatedAt, task.getUpload_time());
        contentValues.put(ssi_field_worker, task.getField_worker());
        sqLiteDatabase.update(
                ssi_Table_Name,
                contentValues,
                ssi_id + " = ?",
                new String[]{String.valueOf(task.getId())}
        );
        sqLiteDatabase.close();
    }

    /**
     * Sets only the SSI assignment flag; String.valueOf makes a null id the text null.
     */
    public final void updateSSIIsAssignedToMe(String isAssigned, String CI_CUST_id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssi_is_Assigned_to_me, isAssigned);
        sqLiteDatabase.update(
                ssi_Table_Name,
                contentValues,
                ssi_id + " = ?",
                new String[]{String.valueOf(CI_CUST_id)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Rewrites the SSR row with ssr_id equal to the task's id, including both photos, the
     * signature and the new phase, with the given status and sync flag. Location and net metering
     * keep their stored values.
     */
    public final void updateSSR(String verificationStatus, String isSync, SSRCustomerTask ssrCustomerTask, String updateBy) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssr_id, ssrCustomerTask.getId());
        contentValues.put(ssr_userId, ssrCustomerTask.getUserId());
        contentValues.put(ssr_taskId, ssrCustomerTask.getTaskId());
        contentValues.put(ssr_subDivisionId, ssrCustomerTask.getSubDivisionId());
        contentValues.put(ssr_section, ssrCustomerTask.getSection());
        contentValues.put(ssr_mru, ssrCustomerTask.getMru());
        contentValues.put(ssr_area, ssrCustomerTask.getArea());
        contentValues.put(ssr_city, ssrCustomerTask.getCity());
        contentValues.put(ssr_consumerId, ssrCustomerTask.getConsumerId());
        contentValues.put(ssr_customerName, ssrCustomerTask.getConsumerName());
        contentValues.put(ssr_address, ssrCustomerTask.getConsumerAddress());
        contentValues.put(ssr_mobileNo, ssrCustomerTask.getConsumerMobile());
        contentValues.put(ssr_emailAddress, ssrCustomerTask.getConsumerEmail());
        contentValues.put(ssr_installationNumber, ssrCustomerTask.getInstallationNumber());
        contentValues.put(ssr_dtCode, ssrCustomerTask.getDtCode());
        contentValues.put(ssr_feederCode, ssrCustomerTask.getFeederCode());
        contentValues.put(ssr_feederName, ssrCustomerTask.getFeederName());
        contentValues.put(ssr_poleNumber, ssrCustomerTask.getPoleNumber());


        contentValues.put(ssr_OLD_phase, ssrCustomerTask.getPhase());
        contentValues.put(ssr_OLD_meterNumber, ssrCustomerTask.getOld_meter_number());
        contentValues.put(ssr_OLD_meterMake, ssrCustomerTask.getOld_meter_make());
        contentValues.put(ssr_OLD_meterReadingKWH, ssrCustomerTask.getOld_meter_reading_kwh());
        contentValues.put(ssr_OLD_meterReadingKVAH, ssrCustomerTask.getOld_meter_reading_kvah());
        contentValues.put(ssr_OLD_seal1, ssrCustomerTask.getOld_seal1());
        contentValues.put(ssr_OLD_seal2, ssrCustomerTask.getOld_seal2());
        contentValues.put(ssr_OLD_seal3, ssrCustomerTask.getOld_seal3());
        contentValues.put(ssr_OLD_seal4, ssrCustomerTask.getOld_seal4());
        contentValues.put(ssr_OLD_error_code, ssrCustomerTask.getOld_error_code());
        contentValues.put(ssr_OLD_rssi, ssrCustomerTask.getOld_rssi());
        contentValues.put(ssr_OLD_load, ssrCustomerTask.getOld_load());
        contentValues.put(ssr_OLD_loadUnit, ssrCustomerTask.getOld_loadUnit());
        contentValues.put(ssr_OLD_msum, ssrCustomerTask.getOld_msum());
        contentValues.put(ssr_OLD_note, ssrCustomerTask.getOld_note());
        contentValues.put(ssr_OLD_existingNote, ssrCustomerTask.getOld_existingNote());

        contentValues.put(ssr_NEW_meterNumber, ssrCustomerTask.getNew_meter_number());
        contentValues.put(ssr_NEW_meterMake, ssrCustomerTask.getNew_meter_make());
        contentValues.put(ssr_NEW_manufactureYear, ssrCustomerTask.getNew_manufacturing_year());
        contentValues.put(ssr_NEW_meterReadingKWH, ssrCustomerTask.getNew_meter_reading_kwh());
        contentValues.put(ssr_NEW_meterReadingKVAH, ssrCustomerTask.getNew_meter_reading_kvah());
        contentValues.put(ssr_NEW_seal1, ssrCustomerTask.getNew_seal1());
        contentValues.put(ssr_NEW_seal2, ssrCustomerTask.getNew_seal2());
        contentValues.put(ssr_NEW_seal3, ssrCustomerTask.getNew_seal3());
        contentValues.put(ssr_NEW_seal4, ssrCustomerTask.getNew_seal4());
        contentValues.put(ssr_NEW_error_code, ssrCustomerTask.getNew_error_code());
        contentValues.put(ssr_NEW_rssi, ssrCustomerTask.getNew_rssi());
        // The new phase is written here although getSSR does not read it back; the three-argument
        // getSSRList does.
        contentValues.put(ssr_NEW_phase, ssrCustomerTask.getNew_phase());

        contentValues.put(ssr_OLD_MeterImagePath, ssrCustomerTask.getOldMeterImagePath());
        contentValues.put(ssr_OLD_Meter_Image, ssrCustomerTask.getOldMeterImageByteArray());
        contentValues.put(ssr_NEW_MeterImagePath, ssrCustomerTask.getNewMeterImagePath());
        contentValues.put(ssr_NEW_Meter_Image, ssrCustomerTask.getNewMeterImageByteArray());

        contentValues.put(ssr_signature_path, ssrCustomerTask.getSignatureImagePath());
        contentValues.put(ssr_signature, ssrCustomerTask.getSignImageByteArray());

        // The assignment flag comes from the task.
        contentValues.put(ssr_is_Assigned_to_me, ssrCustomerTask.is_Assigned_to_me());
        contentValues.put(ssr_isSync, isSync);
        contentValues.put(ssr_installationDate, ssrCustomerTask.getInstallationDate());
        contentValues.put(ssr_latitude, ssrCustomerTask.getLatitude());
        contentValues.put(ssr_longitude, ssrCustomerTask.getLongitude());
        contentValues.put(ssr_verificationStatus, verificationStatus);
        contentValues.put(ssr_assignedTo, ssrCustomerTask.getAssignedTo());
        contentValues.put(ssr_createdAt, ssrCustomerTask.getCreatedAt());
        contentValues.put(ssr_updatedAt, ssrCustomerTask.getUpload_time());
        contentValues.put(ssr_field_worker, ssrCustomerTask.getField_worker());
        contentValues.put(ssr_export_kwh, ssrCustomerTask.getExport_kwh());
        contentValues.put(ssr_export_kvah, ssrCustomerTask.getExport_kvah());
        contentValues.put(ssr_md_kwh, ssrCustomerTask.getMd_kwh());
        contentValues.put(ssr_md_kvah, ssrCustomerTask.getMd_kvah());


        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(ssrCustomerTask.getId())}
        );
        sqLiteDatabase.close();
    }

    /**
     * Updates only the DT code, feeder and pole fields of the SSR row with ssr_id equal to
     * consumerID.
     */
    public final void updateSSRForm1(String consumerID, SSRCustomerTask customerTask) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssr_dtCode, customerTask.getDtCode());
        contentValues.put(ssr_feederCode, customerTask.getFeederCode());
        contentValues.put(ssr_feederName, customerTask.getFeederName());
        contentValues.put(ssr_poleNumber, customerTask.getPoleNumber());

        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(consumerID)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Saves the old-meter readings and the export and demand values of the SSR row with ssr_id
     * equal to consumerID.
     */
    public final void updateSSRForm2(String consumerID, SSRCustomerTask customerTask, String temp) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The constant comes first, so a null temp is safe and takes the else branch, which also
        // writes the old image and its path. Only the exact text no skips the image.
        if ("no".equals(temp)) {
            contentValues.put(ssr_OLD_meterReadingKWH, customerTask.getOld_meter_reading_kwh());
            contentValues.put(ssr_OLD_meterReadingKVAH, customerTask.getOld_meter_reading_kvah());
        } else {
            contentValues.put(ssr_OLD_meterReadingKWH, customerTask.getOld_meter_reading_kwh());
            contentValues.put(ssr_OLD_meterReadingKVAH, customerTask.getOld_meter_reading_kvah());
            contentValues.put(ssr_OLD_Meter_Image, customerTask.getOldMeterImageByteArray());
            contentValues.put(ssr_OLD_MeterImagePath, customerTask.getOldMeterImagePath());
        }
        contentValues.put(ssr_export_kwh, customerTask.getExport_kwh());
        contentValues.put(ssr_export_kvah, customerTask.getExport_kvah());
        contentValues.put(ssr_md_kwh, customerTask.getMd_kwh());
        contentValues.put(ssr_md_kvah, customerTask.getMd_kvah());

        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(consumerID)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Sets only the SSR assignment flag for the row with ssr_id equal to CI_CUST_id.
     */
    public final void updateSSRIsAssignedToMe(String isAssigned, String CI_CUST_id) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(ssr_is_Assigned_to_me, isAssigned);
        sqLiteDatabase.update(
                ssr_Table_Name,
                contentValues,
                ssr_id + " = ?",
                new String[]{String.valueOf(CI_CUST_id)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Changes only the sync flag of every shadow row with the given consumer id; getShadowList
     * called with false then includes or leaves out those rows accordingly.
     */
    public final void updateShadow(String consumerID, String isSync) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(shadow_IsSync, isSync);

        sqLiteDatabase.update(
                shadow_Table_Name,
                contentValues,
                shadow_Consumer_ID + " = ?",
                new String[]{String.valueOf(consumerID)}
        );
        sqLiteDatabase.close();
    }

    /**
     * Like the six-argument updateCI, but also stores the image argument and the task's note, and
     * has no null checks. Rows are found by ci_id equal to customerID.
     */
    public final void updateCI(
            String customerID,
            String isSync,
            String verificationStatus,
            String latitude,
            String longitude,
            byte[] image,
            CICustomerTask customerTask
    ) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();


        ContentValues contentValues = new ContentValues();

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
        // The bytes come from the argument rather than the task; a null array clears the stored
        // image.
        contentValues.put(ci_Meter_Image, image);
        contentValues.put(ci_note, customerTask.getNote());
        contentValues.put(ci_field_worker, customerTask.getField_worker());
        contentValues.put(ci_meterlocation, customerTask.getMeter_location());
        contentValues.put(ci_new_role, customerTask.getNew_role());
        contentValues.put(ci_new_vp, customerTask.getNew_vp());
        contentValues.put(ci_new_vm, customerTask.getNew_vm());
        contentValues.put(ci_task_type, customerTask.getTask_type());
        contentValues.put(ci_updatedAt, customerTask.getUpload_time());
        contentValues.put(ci_mismatch, customerTask.is_mismatch());
        // String.valueOf turns a null id into the text null.
        sqLiteDatabase.update(ci_Table_Name, contentValues, ci_id + " = ?", new String[]{String.valueOf(customerID)});

        sqLiteDatabase.close();
    }

    /**
     * Empties the CI table without dropping it. SQLite keeps the AUTOINCREMENT counter, so rows
     * inserted later get ids above the deleted ones.
     */
    public final void deleteCI() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + ci_Table_Name);
        sqLiteDatabase.close();
    }

    /**
     * Empties the MI table; the table and its schema stay in place.
     */
    public final void deleteMI() {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.execSQL("delete from " + mi_Table_Name);
        sqLiteDatabase.close();
    }

    /**
     * Empties the SSR table without dropping it.
     */
    public final void deleteSSR() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + ssr_Table_Name);
        db.close();
    }

    /**
     * Empties the SSI table without dropping it.
     */
    public final void deleteSSI() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + ssi_Table_Name);
        db.close();
    }

    /**
     * Empties the PD table without dropping it.
     */
    public final void deletePD() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + pd_Table_Name);
        db.close();
    }

    /**
     * Empties the NMI table without dropping it.
     */
    public final void deleteNMI() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + nmi_Table_Name);
        db.close();
    }

    /**
     * Empties the shadow table, so getShadowList returns an empty list afterwards.
     */
    public final void deleteShadow() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + shadow_Table_Name);
        db.close();
    }

    // Without the role flag, tasks whose verification status is still 'New' are left out.
    public final List<CICustomerTask> getCIList(boolean role, boolean assgined_to_me, boolean syncStatus) {
        // Three-argument CI list: rows must match the sync flag and assignment text. No image
        // bytes, meter location or upload time are read, and there is no try block, so a read
        // error reaches the caller.
        Cursor c = null;

        SQLiteDatabase db = getReadableDatabase();


        // Example: role true, assigned true, syncStatus false gives WHERE ci_isSync = 'false' AND
        // ci_is_Assigned_to_me = 'true'.
        if (role) {
            c = db.rawQuery("Select * from " + ci_Table_Name + " where " + DatabaseHandler.ci_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.ci_is_Assigned_to_me + " = '" + assgined_to_me + "' ", null);
        } else {
            // Adds != 'New'; rows whose status is NULL are excluded too, since a comparison with
            // NULL is never true.
            c = db.rawQuery("Select * from " + ci_Table_Name + " where " + DatabaseHandler.ci_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.ci_is_Assigned_to_me + " = '" + assgined_to_me + "' AND " + DatabaseHandler.ci_verificationStatus + " != 'New' ", null);
        }

        List<CICustomerTask> listCITasks = new ArrayList<>();

        // An empty result leaves the list empty.
        if (c != null && c.moveToFirst()) {
            do {

                CICustomerTask mCITask = new CICustomerTask();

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

        // Checked only when assertions are enabled.
        assert c != null;
        c.close();
        db.close();

        return listCITasks;
    }

    /**
     * The first flag includes New rows when true; when false, != 'New' is appended. The address
     * and all image bytes are not read, and the field worker is not set.
     */
    public final List<MICustomerTask> getMIList(boolean verficationStatus, boolean assigned_to_me, boolean syncStatus) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c = null;
        if (verficationStatus) {
            c = db.rawQuery("Select * from " + mi_Table_Name + " where " + DatabaseHandler.mi_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.mi_is_Assigned_to_me + " = '" + assigned_to_me + "' ", null);
        } else {
            // Example: false, true, true gives WHERE mi_isSync = 'true' AND mi_is_Assigned_to_me =
            // 'true' AND mi_verificationStatus != 'New'.
            c = db.rawQuery("Select * from " + mi_Table_Name + " where " + DatabaseHandler.mi_isSync + " = '" + syncStatus + "' AND " + DatabaseHandler.mi_is_Assigned_to_me + " = '" + assigned_to_me + "' AND " + DatabaseHandler.mi_verificationStatus + " != 'New' ", null);
        }

        List<MICustomerTask> listMITasks = new ArrayList<>();

        if (c != null && c.moveToFirst()) {
            do {

                MICustomerTask mMiTask = new MICustomerTask();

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

                mMiTask.setInstallationNumber(c.getString(c.getColumnIndex(mi_installationNumber)));

                mMiTask.setDtCode(c.getString(c.getColumnIndex(mi_dtCode)));

                mMiTask.setFeederCode(c.getString(c.getColumnIndex(mi_feederCode)));

                mMiTask.setFeederName(c.getString(c.getColumnIndex(mi_feederName)));

                mMiTask.setPoleNumber(c.getString(c.getColumnIndex(mi_poleNumber)));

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

                mMiTask.setInstallationDate(c.getString(c.getColumnIndex(mi_installationDate)));

                mMiTask.setLatitude(c.getString(c.getColumnIndex(mi_latitude)));

                mMiTask.setLongitude(c.getString(c.getColumnIndex(mi_longitude)));

                mMiTask.setVerificationStatus(c.getString(c.getColumnIndex(mi_verificationStatus)));

                mMiTask.setSync(c.getString(c.getColumnIndex(mi_isSync)));

                mMiTask.setAssignedTo(c.getString(c.getColumnIndex(mi_assignedTo)));

                mMiTask.setCreatedAt(c.getString(c.getColumnIndex(mi_createdAt)));

                // updatedAt goes to setUpdatedAt here, whereas getMI and the four-argument
                // getMIList use setUpload_time.
                mMiTask.setUpdatedAt(c.getString(c.getColumnIndex(mi_updatedAt)));

                // The assignment flag stays as stored text.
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
     * Returns each distinct MRU value in the CI table, one entry per value; if some rows have no
     * MRU, a single null entry appears.
     */
    public final List<String> getMRUList() {
        SQLiteDatabase db = getReadableDatabase();
        // DISTINCT applies to the single selected column, so duplicates across rows collapse to
        // one entry.
        Cursor c = db.rawQuery("Select DISTINCT(" + ci_mru + ") from " + ci_Table_Name + " ", null);

        List<String> mruList = new ArrayList<>();

        if (c != null && c.moveToFirst()) {
            do {

                mruList.add(c.getString(c.getColumnIndex(ci_mru)));
            } while (c.moveToNext());
        }

        assert c != null;
        c.close();
        db.close();

        return mruList;
    }

/**
 * SQLite helper that holds the column names and runs the queries that load NMI and PD
 * customer tasks from the database.
 */

  /**
   * Loads NMI tasks with the given sync and assignment flags; unless {@code includeNew} is set,
   * tasks whose verification status is 'New' are left out.
   */
  public final List<NMICustomerTask> getNMIList(boolean includeNew, boolean assignedToMe,
      boolean isSync) {
    // Reads no image bytes; the NMI location and field worker are not set.
    SQLiteDatabase db = this.getReadableDatabase();
    String selectQuery;
    // Example: includeNew false, assignedToMe true, isSync false builds WHERE nmi_isSync = 'false'
    // AND nmi_is_Assigned_to_me = 'true' AND nmi_verificationStatus != 'New'.
    if (includeNew) {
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

    if (c != null && c.moveToFirst()) {
      do {

        NMICustomerTask nmiCustomerTask = new NMICustomerTask();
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
        // updatedAt fills setUpdatedAt in this reader.
        nmiCustomerTask.setUpdatedAt(c.getString(c.getColumnIndex(nmi_updatedAt)));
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

    c.close();
    db.close();

    return taskList;
  }

  /**
   * Loads PD tasks with the given sync and assignment flags; unless {@code includeNew} is set,
   * tasks whose verification status is 'New' are left out.
   */
  public final List<PDCustomerTask> getPDList(boolean includeNew, boolean assignedToMe,
      boolean isSync) {
    // Reads paths but no image bytes; the readings fill the last-reading setters, as in getPD.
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

    if (c != null && c.moveToFirst()) {

      do {

        PDCustomerTask pdCustomerTask = new PDCustomerTask();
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
        pdCustomerTask.setLastMeterReadingKWH(
            c.getString(c.getColumnIndex(pd_MeterReading_Kwh)));
        pdCustomerTask.setLastMeterReadingKVAH(
            c.getString(c.getColumnIndex(pd_MeterReading_Kvah)));
        pdCustomerTask.setLatitude(c.getString(c.getColumnIndex(pd_latitude)));
        pdCustomerTask.setLongitude(c.getString(c.getColumnIndex(pd_longitude)));

        pdCustomerTask.setEmailAddress(c.getString(c.getColumnIndex(pdEmailAddress)));
        pdCustomerTask.setVerificationStatus(c.getString(c.getColumnIndex(pdVerificationStatus)));

        String issync = c.getString(c.getColumnIndex(pdIsSync));

        pdCustomerTask.setSync(issync);

        pdCustomerTask.setAssignedTo(c.getString(c.getColumnIndex(pdAssignedTo)));
        pdCustomerTask.setCreatedAt(c.getString(c.getColumnIndex(pdCreatedAt)));

        String is_Assigned_to_me_str = c.getString(c.getColumnIndex(pd_is_Assigned_to_me));

        // parseBoolean makes NULL or any text but true read as false.
        boolean is_Assigned_to_me = Boolean.parseBoolean(is_Assigned_to_me_str);
        pdCustomerTask.set_Assigned_to_me(is_Assigned_to_me);
        pdCustomerTask.setMeterImagePath(c.getString(c.getColumnIndex(pdMeterImagePath)));
        pdCustomerTask.setField_worker(c.getString(c.getColumnIndex(pdFieldWorker)));
        pdCustomerTask.setSignatureImagePath(c.getString(c.getColumnIndex(pdSignaturePath)));

        taskList.add(pdCustomerTask);
      } while (c.moveToNext());
    }

    // The check only runs when _Assertions.ENABLED is set, and it sits after the loop, so an empty result never
    // reaches it.
    if (_Assertions.ENABLED && c == null) {
      throw new AssertionError("Assertion failed");
    }

    c.close();
    db.close();

    return taskList;
  }

  /**
   * Returns the preference manager the insert methods consult for login_user_id.
   */
  public final PreferenceManager getPreferenceManager() {
    return this.preferenceManager;
  }


    /**
     * Three-argument SSI list: sync and assignment filters, with New rows included only when
     * includeNewStatus is true. Image bytes, location and net metering are not read, and the field
     * worker is not set.
     */
    public final List<SSICustomerTask> getSSIList(boolean includeNewStatus, boolean is_assign_to_me, boolean isSync) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;
        if(includeNewStatus)
        {
            // Example: true, false, true gives WHERE ssi_isSync = 'true' AND ssi_is_Assigned_to_me
            // = 'false'.
            selectQuery = "Select * from " + ssi_Table_Name + " where " +
                    ssi_isSync + " = " + "'" + isSync + "'" + " AND " + ssi_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "' ";
        }
        else
        {
            // Leave out tasks whose verification status is still 'New'
            selectQuery = "Select * from " + ssi_Table_Name + " where " +
                    ssi_isSync + " = " + "'" + isSync + "'" + " AND " + ssi_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "'" + " AND " + ssi_verificationStatus+ " != 'New' ";
        }


        Cursor cursor = db.rawQuery(selectQuery, null);
        List<SSICustomerTask> ssiCallCustomerTaskList = new ArrayList<>();


        if (cursor != null && cursor.moveToFirst()) {
            do {
                SSICustomerTask ssiCustomerVeriCallCustomerTask = new SSICustomerTask();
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
                ssiCustomerVeriCallCustomerTask.setNew_meter_reading_kvah(cursor.getString(cursor.getColumnIndex(ssi_NEW_meterReadingKVAH)));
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
                ssiCustomerVeriCallCustomerTask.setMeterCondition(cursor.getString(cursor.getColumnIndex(ssi_meterCondition)));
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
                // updatedAt fills setUpdatedAt.
                ssiCustomerVeriCallCustomerTask.setUpdatedAt(cursor.getString(cursor.getColumnIndex(ssi_updatedAt)));
                ssiCustomerVeriCallCustomerTask.set_Assigned_to_me(cursor.getString(cursor.getColumnIndex(ssi_is_Assigned_to_me)));

                ssiCallCustomerTaskList.add(ssiCustomerVeriCallCustomerTask);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return ssiCallCustomerTaskList;
    }

    /**
     * Three-argument SSR list with the same filters as the three-argument getSSIList. Only image
     * paths are read, not bytes, and the new phase is read here, unlike getSSR.
     */
    public final List<SSRCustomerTask> getSSRList(boolean includeNewStatus, boolean is_assign_to_me, boolean isSync) {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery;

        if(includeNewStatus) {
            // Example: includeNewStatus true, assignment true, isSync false gives WHERE ssr_isSync
            // = 'false' AND ssr_is_Assigned_to_me = 'true'.
            selectQuery = "Select * from " + ssr_Table_Name + " where " +
                    ssr_isSync + " = " + "'" + isSync + "'" + " AND " + ssr_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "' ";
        }
        else {
            // Leave out tasks whose verification status is still 'New'
            selectQuery = "Select * from " + ssr_Table_Name + " where " +
                    ssr_isSync + " = " + "'" + isSync + "'" + " AND " + ssr_is_Assigned_to_me + " = " + "'" + is_assign_to_me + "'" + " AND " + ssr_verificationStatus + " != 'New' ";
        }


        Cursor cursor = db.rawQuery(selectQuery, null);
        List<SSRCustomerTask>  ssrCustomerTaskList = new ArrayList<>();


        if (cursor != null && cursor.moveToFirst()) {
            do {
                SSRCustomerTask  ssrCustomerTask = new SSRCustomerTask();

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
        cursor.close();
        db.close();
        return ssrCustomerTaskList;
    }

    /**
     * The login id captured in the constructor; it does not change if the preference changes
     * later.
     */
    public final String getUserID() {
        return this.userID;
    }

  /**
   * Declares no fields or methods; DatabaseHandler keeps its single instance in the static
   * Companion field.
   */
  public static final class Companion {
    public Companion() {}
    
    /**
     * Accepts a marker argument and delegates to the empty constructor; the static block passes
     * null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
