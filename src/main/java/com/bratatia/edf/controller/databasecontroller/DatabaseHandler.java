package com.bratatia.edf.controller.databasecontroller;
import android.database.sqlite.SQLiteOpenHelper;
import com.bratatia.edf.utils.PreferenceManager;
import d.k.b.b_2;

/**
 * Open helper for the app's local SQLite store. Every table and column name below is a static
 * field, so all instances share one set of names. Anything that builds SQL from these fields sees
 * the same strings.
 */
public final class DatabaseHandler extends SQLiteOpenHelper {
  /**
   * Single shared holder for the nested Companion type. Being static final, it is bound once per
   * class load and never reassigned afterwards.
   */
  public static final Companion Companion;
  
  /**
   * Not final, so any code can reassign it at run time and every later reader sees the new value.
   * If this is the version handed to the SQLiteOpenHelper constructor, it must be at least 1.
   * Raising it makes the helper run onUpgrade against an existing file, and lowering it below the
   * stored version makes the helper run onDowngrade.
   */
  public static int DATABASE_VERSION;
  
  /**
   * Not final, like the other names here. If this is the name handed to SQLiteOpenHelper, changing
   * it makes the helper open or create a different file. Rows already in the old file stay there
   * and are not carried over.
   */
  public static String DATABASE_NAME;
  
  /**
   * One row key name kept apart from the prefixed column groups, so a change here is not tied to
   * any single table's fields.
   */
  public static String KEY_ROW_ID;
  
  /**
   * Start of the ci_ group. This holds the table name, and the ci_ fields after it hold names used
   * with that table. Renaming one field here without changing the stored schema leaves SQL that
   * names a column the table does not have.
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
  
  /**
   * Reading fields are split by unit into Kwh and Kvah. Code that reads one reading must pick the
   * field for the unit it wants rather than assume a single reading column.
   */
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
   * Start of the shadow_ group. Its fields follow their own naming pattern and do not reuse the
   * ci_ strings, so the two groups can be changed apart.
   */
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
  
  /**
   * Start of the mi_ group. Its column names come in OLD_ and NEW_ pairs, such as meterNumber,
   * meterMake, phase, load and readings. That lets one row carry both the before and after values.
   */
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
  
  /**
   * Each image has both a path field and an image field. A change to one of the two should be
   * checked against the other.
   */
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
  
  /**
   * Four seal fields, seal1 to seal4, are fixed names rather than a list. Holding more seals would
   * need a new field and column.
   */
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
   * Start of the ssi_ group. Its readings use OLD_ and NEW_ fields, while meter identity fields
   * appear only once.
   */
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
  
  /**
   * Start of the nmi_ group. Unlike most groups it includes a utilityId field, which otherwise
   * appears only in the shadow_ group.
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
   * Start of the ssr_ group. It has the widest OLD_/NEW_ split, which also covers seals, error
   * code, rssi and meter images. Each side has its own field, so a change to one side does not
   * carry over to the other.
   */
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
  
  /**
   * Kept apart from ssr_OLD_note, so the two notes are stored under different names.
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
   * Start of the pd_ group. Names here mix the pd_ and pdName styles, so look up each field as
   * written rather than assuming one pattern.
   */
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
  
  public static String pdUpdatedAt;
  
  public static String pd_is_Assigned_to_me;
  
  public static String pdMeterImagePath;
  
  public static String pdMeterImage;
  
  public static String pdFieldWorker;
  
  public static String pdSignaturePath;
  
  public static String pdSignature;
  
  /**
   * Set once per instance and never reassigned, unlike the static names above. Each helper
   * instance keeps the same preference store for its whole life.
   */
  public final PreferenceManager preferenceManager;
  
  /**
   * Fixed for the life of the instance. A helper built for one user id keeps that id even if
   * preferences later change.
   */
  public final String userID;
  
  /**
   * Nested holder type. It has no state of its own.
   */
  public static final class Companion {
    public Companion() {}
    
    /**
     * The marker parameter is never read. This constructor only delegates to the no-argument one,
     * so both paths build the same object.
     */
    public Companion(b_2 marker) {
      this();
    }
  }
}
