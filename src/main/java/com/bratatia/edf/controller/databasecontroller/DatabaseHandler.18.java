package com.bratatia.edf.controller.databasecontroller;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import d.k.b.b_2;

/**
 * Local SQLite schema for consumer records and meter jobs. The column names live in mutable static
 * String fields, not constants, so the schema built in onCreate depends on whatever those fields
 * hold when the database is first created. Changing a field afterwards does not alter existing
 * tables, and queries built from the changed name will no longer match.
 */
final public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Shared row key for every table created here. Each table declares it INTEGER PRIMARY KEY
     * AUTOINCREMENT, so SQLite never reuses a deleted row's id within a table. That is why it must
     * stay distinct from every table's own id field, such as ci_id, which is stored as plain TEXT.
     */
    public static String KEY_ROW_ID;

    /**
     * Fields prefixed ci_ name the table and columns of the first table in onCreate. Declaration
     * order here does not set column order; the CREATE statement does. Any code that reads columns
     * by position must follow the statement, not this list.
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
     * The kWh and kVAh readings sit beside ci_lastMeterReading as separate TEXT columns. Values
     * are stored as text, so numeric comparison or summing needs a cast in SQL or a parse in code.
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
    /**
     * ci_Meter_Image is the only BLOB column in the first table and is written last in the CREATE
     * statement. Image bytes are kept in the row itself, while ci_meterImagePath holds a path
     * alongside them.
     */
    public static String ci_Meter_Image;
    public static String ci_field_worker;
    public static String ci_mismatch;
    public static String ci_meterlocation;


    /**
     * These old and new fields, together with task type and net metering, come after
     * ci_meterlocation in the CREATE statement and before the image column. Their position matters
     * only to code that reads by index.
     */
    public static String ci_old_vp;
    public static String ci_old_vm;
    public static String ci_new_role;
    public static String ci_new_vp;
    public static String ci_new_vm;
    public static String ci_task_type;
    public static String ci_net_metering;


    // shadow Table name

    public static String shadow_Table_Name;

    /**
     * Fields prefixed shadow_ define the second table. It has no userId, taskId or assignment
     * columns, unlike the job tables below. In the CREATE statement the kWh and kVAh reading
     * columns come right after shadow_MeterNumber and ahead of shadow_MeterMake, which differs
     * from the declaration order here.
     */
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

    /**
     * Export and maximum-demand readings, in kWh and kVAh, exist in the shadow table and several
     * job tables. They are absent from the first table, so copying a row between tables cannot
     * carry these four values across.
     */
    public static String shadow_export_kwh;
    public static String shadow_export_kvah;

    public static String shadow_md_kwh;
    public static String shadow_md_kvah;

    /**
     * Fields prefixed mi_ define the third table. It keeps OLD_ and NEW_ meter columns side by
     * side, so a single row records both the meter removed and the meter fitted.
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
    public static String mi_OLD_MeterImagePath;
    public static String mi_OLD_MeterImage;

    /**
     * Only the NEW_ side has a manufacture year. The OLD_ side instead has status, msum and note
     * columns that the NEW_ side lacks, so the two groups are not symmetric.
     */
    public static String mi_NEW_meterNumber;
    public static String mi_NEW_meterMake;
    public static String mi_NEW_manufactureYear;

    public static String mi_NEW_meterReadingKWH;
    public static String mi_NEW_meterReadingKVAH;




    public static String mi_NEW_phase;
    public static String mi_NEW_load;
    public static String mi_NEW_loadUnit;

    /**
     * Seal columns are numbered from 1. The CREATE statement also writes a fourth seal column,
     * mi_seal4, so every seal field used there must name a distinct column.
     */
    public static String mi_seal1;
    public static String mi_seal2;
    public static String mi_seal3;

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // All six tables are created by a single onCreate call, so a failure in any statement
        // leaves the helper without that table and later ones. Every column name comes from a
        // static field read at this moment, so each field must already hold a distinct, non-null
        // identifier. A null field is concatenated as the literal text "null", and two nulls in
        // one table make a duplicate column that fails the statement.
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


        // This table stores three binary payloads per row: the old meter image, the new meter
        // image and a signature. Each sits next to a TEXT path column. Large blobs make rows heavy
        // to read back through a cursor, so queries that only need text columns should select them
        // by name.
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

        // This table has a single meter section with no OLD_ or NEW_ split. Among the job tables
        // here, it is the only one with a utilityId column.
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

        // This table has no load, load unit or installation-date column. It does carry per-visit
        // flags such as phase change, recable, sim reset and power reset, each stored as TEXT.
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
     * Empty holder class with one public no-argument constructor. The second constructor accepts a
     * b_2 argument, ignores it and delegates to the first, so both constructors produce identical
     * instances.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The b_2 parameter is never read, so passing null here has no effect.
         */
        public /* synthetic */ Companion(b_2 b_) {
            this();
        }
    }
}
